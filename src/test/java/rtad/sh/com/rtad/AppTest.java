package rtad.sh.com.rtad;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import rtad.host.Host;
import rtad.server.RtadServer;
import rtad.sh.com.rtad.fragment.FragmentDrawer;
import rtad.sh.com.rtad.fragment.RequestDateApplyFrag;
import rtad.sh.com.rtad.view.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user does: MainActivity and its screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected RtadServer server;
    protected ActivityController<MainActivity> mainController;

    @Before
    public void startServer() throws Exception {
        server = Host.start();
    }

    @After
    public void stopServer() {
        // runs what the last tap left queued, such as ButterKnife's re-enabling of clicks
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    protected static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        assertTrue("timed out waiting for " + what, Host.idleUntil(condition));
    }

    protected MainActivity startMain() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        waitFor("the news", () -> ((RecyclerView) main.findViewById(R.id.recycler)).getChildCount() > 0);
        shadowOf(main).getNextStartedActivity(); // the permission request
        return main;
    }

    /**
     * Opens the drawer, taps the item and waits until it has run. The drawer slides on the
     * display's frames, which the host does not draw: each wait step stands for one.
     */
    protected static void tapDrawerItem(MainActivity main, int itemId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        waitFor("the drawer to open", () -> frame(drawer) && drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(itemId).performClick();
        waitFor("the item to run", () -> frame(drawer) && !FragmentDrawer.click);
        main.getFragmentManager().executePendingTransactions();
    }

    private static boolean frame(DrawerLayout drawer) {
        drawer.computeScroll();
        return true;
    }

    protected static Fragment shown(Activity activity) {
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String string(int id) {
        return context().getString(id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void select(Activity activity, int spinnerId, int position) {
        Spinner spinner = activity.findViewById(spinnerId);
        assertTrue(spinner.getCount() > position);
        spinner.setSelection(position);
        Host.idleUntil(() -> spinner.getSelectedItemPosition() == position);
    }

    protected static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        View view = activity.findViewById(id);
        assertTrue(view.isEnabled());
        view.performClick();
    }

    /** Waits for the last progress dialog shown to go, whatever dialog shows over it. */
    protected static void waitForServer() {
        waitFor("the server", () -> ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof android.app.ProgressDialog)
                .reduce((earlier, later) -> later).map(dialog -> !dialog.isShowing()).orElse(true));
    }

    /** Points the app at a folder of the server stand-in that it does not serve: each request gets 404. */
    protected void serverAnswersErrors() {
        System.setProperty("rtad.baseurl", server.url() + "gone/");
    }

    /** Waits for a dialog that shows the view id. */
    protected static Dialog dialogWith(int id) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Does the action, waits for the app's next toast and answers its text. */
    protected static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitFor("a message", () -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        return toast.getView() != null ? ((TextView) toast.getView().findViewById(R.id.message)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The date picker that pickFirstOpenDay used last. */
    protected static DatePickerDialog picker;

    /** Taps the date field and picks the first day that the picker offers. */
    protected static LocalDate pickFirstOpenDay(Activity activity, int fieldId, String tag) {
        click(activity, fieldId);
        activity.getFragmentManager().executePendingTransactions();
        picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(tag);
        Calendar day = Calendar.getInstance();
        while (picker.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))) {
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        activity.getFragmentManager().executePendingTransactions();
        return LocalDate.of(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    protected static Intent nextStarted(Activity activity) {
        waitFor("a screen to start", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Books at the server stand-in directly, on the first day from three days on that it takes;
     * answers that day.
     */
    protected LocalDate bookAtServer(String path, String fields, String datePattern) throws Exception {
        LocalDate day = LocalDate.now().plusDays(3);
        while (!post(path, fields + "&date=" + day.format(DateTimeFormatter.ofPattern(datePattern))).contains("\"000\"")) {
            day = day.plusDays(1);
        }
        return day;
    }

    /**
     * Re-requests a booking held by the server stand-in through the drawer's re-request item, then
     * cancels it through the cancel item, and cancels it once more; office 0 leaves the office list
     * as it is.
     */
    protected void reRequestAndCancel(String bookPath, String bookFields, String licence, String datePattern, int office,
                                      int reRequestItem, int cancelItem, int button, String formLink) throws Exception {
        String date = bookAtServer(bookPath, bookFields, datePattern).format(DateTimeFormatter.ofPattern(datePattern));
        String appform = server.bookings().get(0).get("appform");
        MainActivity main = startMain();
        Runnable fill = () -> {
            type(main, R.id.et_license, licence);
            if (office > 0) {
                select(main, R.id.office_spinner, office);
            }
            type(main, R.id.et_answerday, date);
        };

        tapDrawerItem(main, reRequestItem);
        assertTrue(shown(main) instanceof RequestDateApplyFrag);
        fill.run();
        click(main, button);
        Dialog renewed = dialogWith(R.id.pdfdownload);
        assertEquals(string(R.string.renewtitleuni), ((TextView) renewed.findViewById(R.id.success_title)).getText().toString());
        renewed.findViewById(R.id.pdfdownload).performClick();
        assertEquals(formLink + appform, nextStarted(main).getDataString());
        assertEquals("", text(main, R.id.et_license));

        tapDrawerItem(main, cancelItem);
        fill.run();
        assertEquals(RtadServer.CANCELLED, toastAfter(() -> click(main, button)));
        assertEquals("", text(main, R.id.et_answerday));
        assertTrue(server.bookings().isEmpty());
        fill.run();
        assertEquals(RtadServer.NO_BOOKING, toastAfter(() -> click(main, button)));

        serverAnswersErrors();
        fill.run();
        click(main, button);
        waitForServer();
    }

    protected String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
