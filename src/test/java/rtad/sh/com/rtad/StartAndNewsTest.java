/*
 * Robolectric tests of the app's start screen, its paged news list, the post detail screen, the
 * quick booking menu and the Zawgyi mode. Each test starts MainActivity with helpers inherited
 * from AppTest, reads its views and the news RecyclerAdapter, drives scrolls and clicks, and uses
 * waitFor to let background fetches land before asserting. The system property rtad.baseurl is
 * shared state: tests point it at a server answering 500, at a closed port, or back at
 * server.url(), and rely on later fetches reading it again. The static fields of NewsFragment and
 * DetailActivity and the default TimeZone are also read or changed across activities.
 */
package rtad.sh.com.rtad;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import rtad.sh.com.rtad.adapter.RecyclerAdapter;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.fragment.CarAppointmentFormFrag;
import rtad.sh.com.rtad.fragment.CarRuleAppointmentFrag;
import rtad.sh.com.rtad.fragment.CheckCarLicenseFrag;
import rtad.sh.com.rtad.fragment.DrivingAppointmentFormFrag;
import rtad.sh.com.rtad.fragment.FragmentDrawer;
import rtad.sh.com.rtad.fragment.NewsFragment;
import rtad.sh.com.rtad.view.DetailActivity;
import rtad.sh.com.rtad.view.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartAndNewsTest extends AppTest {
    /**
     * The newest post's title in the data the test server serves, expected both in the first list
     * row and in the detail intent.
     */
    private static final String FIRST_TITLE = "ယာဉ်မောင်းလိုင်စင် အွန်လိုင်းရက်ချိန်းယူခြင်း စတင်ပြီ";

    /**
     * getChildAt counts only the rows laid out on screen, so row 0 is the first visible row, which
     * matches adapter position 0 only before any scrolling.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsToolbarDrawerAndNewsAndAsksForPermissions() {
        MainActivity main = startMain();
        assertEquals(string(R.string.homeuni), text(main, R.id.toolbartitle));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.drawer_container) instanceof FragmentDrawer);
        assertEquals(string(R.string.homeuni), text(main, R.id.hometitle));
        assertTrue(shown(main) instanceof NewsFragment);
        // Startup must ask for every permission in CommonData.permissions in one request, in that
        // order.
        assertEquals(Arrays.asList(CommonData.permissions), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));

        // A denied CALL_PHONE answer to request code 1 must give the needpermission text as the
        // result of toastAfter.
        assertEquals(string(R.string.needpermissionuni), toastAfter(() -> main.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED})));
    }

    @Test
    public void newsPagesOnScrollingUntilAnEmptyPage() {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recycler);
        RecyclerAdapter adapter = (RecyclerAdapter) list.getAdapter();
        // The first page fills ten rows.
        assertEquals(10, adapter.getItemCount());
        assertEquals(FIRST_TITLE, rowText(list, 0, R.id.newtitle));
        assertEquals("2026-12-14", rowText(list, 0, R.id.postdate));
        assertTrue(rowText(list, 0, R.id.postdescription).startsWith("ယာဉ်မောင်းလိုင်စင် ဖြေဆိုမည့်ရက်ကို"));

        // 100000 px is far past any content, so the last row comes into view and the scroll
        // listener asks for the next page.
        list.scrollBy(0, 100_000);
        assertTrue(adapter.isRefreshing());
        // 11 is the 10 data rows plus the loading row shown while page 2 loads.
        assertEquals(11, adapter.getItemCount());
        // Page 2 holds two posts: 10 + 2 = 12, with the loading row gone.
        waitFor("page 2", () -> adapter.getItemCount() == 12 && !adapter.isRefreshing());

        list.scrollBy(0, 100_000);
        assertTrue(adapter.isRefreshing());
        // Page 3 comes back empty, so the loading row goes and nothing is appended.
        waitFor("the empty page 3", () -> !adapter.isRefreshing());
        assertEquals(12, adapter.getItemCount());
        assertFalse(NewsFragment.isloading);
        // Scrolling up and back down makes a fresh arrival at the bottom, because the listener
        // fires only on arriving there and not while it stays there; no loading row then shows
        // that the fragment stops asking after an empty page.
        list.scrollBy(0, -500);
        list.scrollBy(0, 100_000);
        assertFalse(adapter.isRefreshing());
    }

    @Test
    public void newsShowsItsDatesInTheDevicesTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // Yangon is six and a half hours ahead of UTC, so a shift applied to the post date could
        // move it onto another day; the shown date must stay 2026-12-14.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Yangon"));
        try {
            assertEquals("2026-12-14", rowText(startMain().findViewById(R.id.recycler), 0, R.id.postdate));
        } finally {
            // Restored in finally so the other tests in the same JVM keep their zone even when the
            // assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    /** The app is pointed at a server on this machine that answers each request with 500. */
    private static HttpServer failingServer() throws IOException {
        // Port 0 takes a free port.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("rtad.baseurl", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        return failing;
    }

    @Test
    public void newsServerErrorsLeaveRetryAndPaging() throws IOException {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recycler);
        RecyclerAdapter adapter = (RecyclerAdapter) list.getAdapter();
        View error = main.findViewById(R.id.li_error);
        View progress = main.findViewById(R.id.progressBar);
        // The error counts as shown only once the progress bar has also gone, so a retry still
        // loading does not pass.
        BooleanSupplier errorShows = () -> error.getVisibility() == View.VISIBLE && progress.getVisibility() != View.VISIBLE;
        HttpServer failing = failingServer();
        list.scrollBy(0, 100_000);
        assertTrue(adapter.isRefreshing());
        waitFor("the loading row to go", () -> !adapter.isRefreshing());
        // Retry reloads against the failing server and must end in the error view again.
        click(main, R.id.bt_retry);
        waitFor("the error", errorShows);

        // A refused connection is a different failure from a 500, and it too must end in the error
        // view.
        failing.stop(0); // its port now refuses connections
        String refusing = System.getProperty("rtad.baseurl");
        click(main, R.id.bt_retry);
        waitFor("the error", errorShows);
        System.setProperty("rtad.baseurl", server.url());
        click(main, R.id.bt_retry);
        // The reload puts a new adapter on the list, so waiting for the adapter to change tells
        // the reload from the old rows.
        waitFor("the news", () -> list.getAdapter() != adapter && list.getChildCount() > 0);
        RecyclerAdapter reloaded = (RecyclerAdapter) list.getAdapter();
        // Paging now goes to the closed port: the loading row must go and the count must stay at
        // the 10 reloaded rows.
        System.setProperty("rtad.baseurl", refusing);
        list.scrollBy(0, 100_000);
        assertTrue(reloaded.isRefreshing());
        waitFor("the loading row to go", () -> !reloaded.isRefreshing());
        assertEquals(10, reloaded.getItemCount());
    }

    @Test
    public void offlineShowsTheErrorAndRetryReloads() {
        setOnline(false);
        // Built without startMain, leaving the activity as it stands right after setup while
        // offline.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View error = main.findViewById(R.id.li_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // An offline start puts no adapter on the list.
        assertNull(((RecyclerView) main.findViewById(R.id.recycler)).getAdapter());
        setOnline(true);
        click(main, R.id.bt_retry);
        waitFor("the news", () -> ((RecyclerView) main.findViewById(R.id.recycler)).getChildCount() > 0);
        assertNotEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void tappingAPostShowsItsTitleBodyAndImage() {
        MainActivity main = startMain();
        ((RecyclerView) main.findViewById(R.id.recycler)).getChildAt(0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(FIRST_TITLE, detail.getStringExtra("title"));
        List<Runnable> fetches = new ArrayList<>();
        // The AsyncTask executor queues the image fetch in fetches instead of running it, so the
        // progress bar can be checked before the image arrives.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        assertEquals(FIRST_TITLE, text(activity, R.id.detail_title));
        assertTrue(text(activity, R.id.detail_des).startsWith("ယာဉ်မောင်းလိုင်စင် ဖြေဆိုမည့်ရက်ကို"));
        assertEquals(View.VISIBLE, DetailActivity.progressBar3.getVisibility());
        // The image fetch is the only background task the detail screen starts.
        assertEquals(1, fetches.size());
        // Run on its own thread, since the fetch goes to the network; waitFor then lets its result
        // reach the main thread.
        new Thread(fetches.get(0)).start();
        waitFor("the image", () -> DetailActivity.progressBar3.getVisibility() != View.VISIBLE);
        Spanned body = (Spanned) ((TextView) activity.findViewById(R.id.detail_des)).getText();
        ImageSpan image = body.getSpans(0, body.length(), ImageSpan.class)[0];
        // The image in the post body must end up with a drawable 120 wide.
        assertEquals(120, image.getDrawable().getBounds().width());
        // DetailActivity.images must be emptied once the image is in the text.
        assertTrue(DetailActivity.images.isEmpty());
    }

    @Test
    public void quickMenuOpensTheFourBookingForms() {
        // Four parallel arrays indexed by i: button, form fragment, form title and button label.
        int[] buttons = {R.id.fab_drivinglicense, R.id.fab_carlicense, R.id.fab_carrule, R.id.fab_carcheck};
        Class<?>[] forms = {DrivingAppointmentFormFrag.class, CarAppointmentFormFrag.class, CarRuleAppointmentFrag.class, CheckCarLicenseFrag.class};
        int[] titles = {R.string.drivingmyanuni, R.string.drivingmyantwouni, R.string.drivingmyanthreeuni, R.string.drivingmyanfouruni};
        int[] labels = {R.string.drivinglicenseuni, R.string.carlicenseuni, R.string.drivingtraininguni, R.string.checkcarlicenseuni};
        for (int i = 0; i < buttons.length; i++) {
            // A new activity for each button, so each form opens from the start screen.
            MainActivity main = startMain();
            ((FloatingActionMenu) main.findViewById(R.id.fab_menu)).open(false);
            // The library keeps each button's label TextView as a tag under its fab_label id.
            TextView label = (TextView) main.findViewById(buttons[i]).getTag(com.github.clans.fab.R.id.fab_label);
            waitFor("the label", () -> label.getVisibility() == View.VISIBLE);
            assertEquals(string(labels[i]), label.getText().toString());
            click(main, buttons[i]);
            assertEquals(forms[i], shown(main).getClass());
            // The toolbar title is the same for all four forms, while each form's own title
            // differs.
            assertEquals(string(R.string.drivingoneuni), text(main, R.id.toolbartitle));
            assertEquals(string(titles[i]), text(main, R.id.title));
        }
    }

    @Test
    public void zawgyiModeShowsTheNewsConverted() {
        // false switches the app to Zawgyi before the activity starts, so the toolbar uses the
        // plain home string and rows are converted while the date stays as it is.
        CommonData.changeFontType(context(), false);
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recycler);
        assertEquals(string(R.string.home), text(main, R.id.toolbartitle));
        assertEquals("ယာဉ္ေမာင္းလိုင္စင္ အြန္လိုင္းရက္ခ်ိန္းယူျခင္း စတင္ျပီ", rowText(list, 0, R.id.newtitle));
        assertEquals("2026-12-14", rowText(list, 0, R.id.postdate));
    }

    @Test
    public void calendarDatesTurnIntoThePickersPattern() {
        // A calendar date in yyyy-MM-dd becomes MM/dd/yyyy, the slash form that RtadServer.date
        // reads.
        assertEquals("12/25/2026", CommonData.changeDateFormateType("2026-12-25"));
    }
}
