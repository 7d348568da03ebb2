/*
 * Checks the main screen's navigation drawer and its font switch. The drawer tests expand and
 * collapse a group, open a form, queue a download through DownloadManager after a confirm dialog,
 * dial a picked number and open a web page. The font test switches the display encoding from the
 * options menu and checks that titles and news reload in that encoding. It also checks that a
 * freshly started main screen keeps the choice, then switches back.
 */
package rtad.sh.com.rtad;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.fragment.CarAppointmentFormFrag;
import rtad.sh.com.rtad.view.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DrawerAndFontTest extends AppTest {

    /**
     * Polls with waitFor until the latest dialog is an AlertDialog that is showing, then returns
     * it. An earlier dialog that has been dismissed does not satisfy the wait.
     */
    private static AlertDialog shownDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void drawerGroupsOpenAndClose() {
        MainActivity main = startMain();
        View handbook = main.findViewById(R.id.handbookTWO);
        // The group's children start hidden. Clicking titletwo shows them, and a second click
        // hides them again.
        assertEquals(View.GONE, handbook.getVisibility());
        click(main, R.id.titletwo);
        assertEquals(View.VISIBLE, handbook.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.deleteyatchangeTWO).getVisibility());
        click(main, R.id.titletwo);
        assertEquals(View.GONE, handbook.getVisibility());
    }

    @Test
    public void drawerItemsOfEachKind() {
        MainActivity main = startMain();
        tapDrawerItem(main, R.id.yatchangeTWO);
        assertTrue(shown(main) instanceof CarAppointmentFormFrag);
        assertEquals(string(R.string.drivingoneuni), text(main, R.id.toolbartitle));

        tapDrawerItem(main, R.id.handbookONE);
        AlertDialog download = shownDialog();
        assertEquals(string(R.string.downloadtitleuni), ((TextView) download.findViewById(android.R.id.message)).getText().toString());
        assertEquals(string(R.string.startdownloaduni), toastAfter(() -> download.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must be queued after the positive button, and its URI must be the
        // user guide PDF.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("https://rtad.gov.mm/wp-content/uploads/2018/01/user_guide.pdf",
                shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

        tapDrawerItem(main, R.id.contact);
        AlertDialog contact = shownDialog();
        assertEquals(3, contact.getListView().getCount());
        // Picking item 2 and confirming dials CommonData.phones[2]. Reopening the dialog must show
        // item 0 checked again, so the pick is not kept between openings.
        contact.getListView().performItemClick(null, 2, 2);
        contact.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent call = nextStarted(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + CommonData.phones[2], call.getDataString());
        tapDrawerItem(main, R.id.contact);
        AlertDialog again = shownDialog();
        assertEquals(0, again.getListView().getCheckedItemPosition());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("tel:" + CommonData.phones[0], nextStarted(main).getDataString());

        click(main, R.id.solutionshub);
        Intent site = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // solutionshub opens an external web page with ACTION_VIEW.
        assertEquals("http://www.vendor-site.example", site.getDataString());
    }

    /**
     * which is the list index in the font dialog. The test uses 1 for the encoding where checkFont
     * returns false, and 0 for the one where it returns true.
     */
    private static void chooseFont(MainActivity main, int which) {
        shadowOf(main).clickMenuItem(R.id.action_font);
        shownDialog().getListView().performItemClick(null, which, which);
    }

    /**
     * Returns an empty string while the list has no laid-out rows. This lets waitFor callers keep
     * polling instead of hitting a null child.
     */
    private static String firstNewsTitle(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recycler);
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(R.id.newtitle)).getText().toString();
    }

    @Test
    public void fontChoiceGoesBothWaysAndIsKept() {
        // The same news title in the two encodings the variable names give. The assertions below
        // compare whole strings.
        String unicodeTitle = "ယာဉ်မောင်းလိုင်စင် အွန်လိုင်းရက်ချိန်းယူခြင်း စတင်ပြီ";
        String zawgyiTitle = "ယာဉ္ေမာင္းလိုင္စင္ အြန္လိုင္းရက္ခ်ိန္းယူျခင္း စတင္ျပီ";
        MainActivity main = startMain();
        RecyclerView scrolled = main.findViewById(R.id.recycler);
        // Scrolling far down loads a second page, making 12 items. After the font switch the list
        // is back to 10, which shows the news reloads from the first page.
        scrolled.scrollBy(0, 100_000);
        waitFor("page 2", () -> scrolled.getAdapter().getItemCount() == 12);
        chooseFont(main, 1);
        assertFalse(CommonData.checkFont(main));
        assertEquals(string(R.string.home), text(main, R.id.toolbartitle));
        assertEquals(string(R.string.home), text(main, R.id.hometitle));
        assertEquals(string(R.string.drivingthree), text(main, R.id.deleteyatchangefourtitle));
        waitFor("the news in Zawgyi", () -> zawgyiTitle.equals(firstNewsTitle(main)));
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // A second startMain must come up already in the chosen encoding, so the choice is kept
        // beyond the first activity.
        MainActivity next = startMain();
        assertEquals(string(R.string.home), text(next, R.id.toolbartitle));
        assertEquals(zawgyiTitle, firstNewsTitle(next));

        chooseFont(next, 0);
        assertTrue(CommonData.checkFont(next));
        assertEquals(string(R.string.homeuni), text(next, R.id.toolbartitle));
        assertEquals(string(R.string.homeuni), text(next, R.id.hometitle));
        waitFor("the news in Unicode", () -> unicodeTitle.equals(firstNewsTitle(next)));
    }
}
