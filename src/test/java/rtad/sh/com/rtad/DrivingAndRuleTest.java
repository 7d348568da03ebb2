/*
 * Runs the driving licence and traffic rule training booking flows on the main screen against the
 * test server. A form is filled from the drawer, and the check button starts
 * DrivingUserInfoActivity with the holder's details. A request from there shows a success dialog
 * and records a booking whose fields are read back. Re-request and cancel runs go through
 * reRequestAndCancel. drivingFormErrorPaths walks the field errors, toasts and error dialogs in
 * order on one screen and ends with no booking stored.
 */
package rtad.sh.com.rtad;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import rtad.server.RtadServer;
import rtad.sh.com.rtad.fragment.CarRuleAppointmentFrag;
import rtad.sh.com.rtad.fragment.DrivingAppointmentFormFrag;
import rtad.sh.com.rtad.view.DrivingUserInfoActivity;
import rtad.sh.com.rtad.view.MainActivity;

import static org.junit.Assert.*;

public class DrivingAndRuleTest extends AppTest {
    /**
     * Stored booking used by both re-request tests. Its tlicenceNo matches the licence they pass.
     */
    private static final String DRIVING_BOOKING = "office=1&tlicenceNo=B/12345/19&tlicenceIssue=1&slot=slot1";

    /** The driving form filled as a user fills it, up to the check. */
    private MainActivity fillDrivingForm(String licence) {
        MainActivity main = startMain();
        tapDrawerItem(main, R.id.yatchangeONE);
        assertTrue(shown(main) instanceof DrivingAppointmentFormFrag);
        assertEquals(string(R.string.drivingoneuni), text(main, R.id.toolbartitle));
        // Waits for the school list to hold four entries. Until an office is chosen, the answer
        // day field is disabled and the licence type list has one entry; after the choice, that
        // list grows to six.
        waitFor("the schools", () -> ((Spinner) main.findViewById(R.id.training_spinner)).getCount() == 4);
        assertFalse(main.findViewById(R.id.et_answerday).isEnabled());
        assertEquals(1, ((Spinner) main.findViewById(R.id.licensetype_spinner)).getCount());
        select(main, R.id.office_spinner, 2);
        assertEquals(6, ((Spinner) main.findViewById(R.id.licensetype_spinner)).getCount());
        select(main, R.id.licensetype_spinner, 2);
        // waitForServer sits between the licence type and time slot selections, so the slot is
        // chosen only after the pending server call.
        waitForServer();
        select(main, R.id.answertime_spinner, 2);
        select(main, R.id.training_spinner, 1);
        select(main, R.id.currentoffice_spinner, 1);
        type(main, R.id.et_license, licence);
        return main;
    }

    /**
     * Consumes the check button's intent and asserts it targets DrivingUserInfoActivity. Unlike
     * the car flow, there is no type extra to check.
     */
    private static DrivingUserInfoActivity holder(MainActivity main) {
        Intent info = nextStarted(main);
        assertEquals(DrivingUserInfoActivity.class.getName(), info.getComponent().getClassName());
        return Robolectric.buildActivity(DrivingUserInfoActivity.class, info).setup().get();
    }

    @Test
    public void drivingLicenceBookingWithoutSchool() {
        MainActivity main = fillDrivingForm("B/12345/19");
        // School position 0 means no school is picked, and the booking still goes through.
        select(main, R.id.training_spinner, 0);
        LocalDate day = pickFirstOpenDay(main, R.id.et_answerday, "Choose Training Day");
        // This form shows the picked day month first (MM/dd/yyyy).
        assertEquals(day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), text(main, R.id.et_answerday));
        LocalDate sunday = day.with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.SUNDAY));
        // The picker takes months counted from 0, hence getMonthValue() - 1. The Sunday after the
        // picked day must lie outside the picker's allowed range.
        assertTrue(picker.isOutOfRange(sunday.getYear(), sunday.getMonthValue() - 1, sunday.getDayOfMonth()));
        click(main, R.id.bt_check);
        DrivingUserInfoActivity user = holder(main);
        assertEquals("U Aung Aung", text(user, R.id.username));
        assertEquals("12/ThaGaKa(N)123456", text(user, R.id.nrc));
        type(user, R.id.phoneno, "09123456789");
        click(user, R.id.bt_request);
        Dialog success = dialogWith(R.id.pdfdownload);
        assertEquals(string(R.string.successbooktitleuni), ((android.widget.TextView) success.findViewById(R.id.success_title)).getText().toString());
        Map<String, String> booking = server.bookings().get(0);
        assertEquals("driving", booking.get("service"));
        assertEquals("2", booking.get("office"));
        assertEquals("1", booking.get("tlicenceIssue"));
        // office 2 and slot2 follow the office_spinner and answertime_spinner positions set in
        // fillDrivingForm. tlicenceIssue 1 follows currentoffice_spinner position 1.
        assertEquals("slot2", booking.get("slot"));
        assertEquals(day.toString(), booking.get("day"));
        success.findViewById(R.id.pdfdownload).performClick();
        // Tapping download sets the static success flag on DrivingUserInfoActivity and starts a
        // view of the download link with the appform id.
        assertTrue(DrivingUserInfoActivity.successornot);
        assertEquals("https://rtad.gov.mm/appointment/download.php?id=" + booking.get("appform"), nextStarted(user).getDataString());
    }

    @Test
    public void trafficRuleTrainingBooking() {
        MainActivity main = startMain();
        tapDrawerItem(main, R.id.yatchangeTHREE);
        assertTrue(shown(main) instanceof CarRuleAppointmentFrag);
        assertEquals(string(R.string.drivingmyanthreeuni), text(main, R.id.title));
        select(main, R.id.office_spinner, 1);
        select(main, R.id.licensetype, 1);
        waitForServer();
        select(main, R.id.attendday, 1);
        select(main, R.id.currentoffice_spinner, 2);
        type(main, R.id.et_license, "A/54321/20");
        LocalDate day = pickFirstOpenDay(main, R.id.et_answerday, "Choose Training Day");
        click(main, R.id.bt_check);
        DrivingUserInfoActivity user = holder(main);
        assertEquals("Daw Hla Hla", text(user, R.id.username));
        assertEquals("-", text(user, R.id.father));
        type(user, R.id.phoneno, "09987654321");
        click(user, R.id.bt_request);
        Dialog success = dialogWith(R.id.pdfdownload);
        Map<String, String> booking = server.bookings().get(0);
        assertEquals("rule", booking.get("service"));
        assertEquals("1", booking.get("office"));
        // tlicenceIssue 2 follows currentoffice_spinner position 2, and slot1 follows attendday
        // position 1.
        assertEquals("2", booking.get("tlicenceIssue"));
        assertEquals("slot1", booking.get("slot"));
        assertEquals("09987654321", booking.get("usrPhone"));
        assertEquals(day.toString(), booking.get("day"));
        success.findViewById(R.id.pdfdownload).performClick();
        assertEquals("https://rtad.gov.mm/rtadrule/appointment/thankyou.php?id=" + booking.get("appform"), nextStarted(user).getDataString());
    }

    @Test
    public void drivingLicenceReRequestAndCancel() throws Exception {
        // Unlike the car tests, these use the month-first day pattern and pass 1 instead of 0.
        // Both services here share checkbuttonone.
        reRequestAndCancel("appointment/apiresrtad/requestbook.php", DRIVING_BOOKING, "B/12345/19", "MM/dd/yyyy", 1,
                R.id.reyatchangeONE, R.id.deleteyatchangeONE, R.id.checkbuttonone, "https://rtad.gov.mm/appointment/download.php?id=");
    }

    @Test
    public void trafficRuleReRequestAndCancel() throws Exception {
        reRequestAndCancel("rtadrule/appointment/apiresrtad/requestbook.php", DRIVING_BOOKING, "B/12345/19", "MM/dd/yyyy", 1,
                R.id.reyatchangeTHREE, R.id.deleteyatchangeTHREE, R.id.checkbuttonone, "https://rtad.gov.mm/rtadrule/appointment/thankyou.php?id=");
    }

    @Test
    public void drivingFormErrorPaths() {
        // With an empty licence, the check puts an error on the licence field itself rather than
        // showing a toast.
        MainActivity main = fillDrivingForm("");
        pickFirstOpenDay(main, R.id.et_answerday, "Choose Training Day");
        click(main, R.id.bt_check);
        assertEquals(string(R.string.nolicensenouni), ((EditText) main.findViewById(R.id.et_license)).getError().toString());

        type(main, R.id.et_license, "B/99999/99");
        assertEquals(RtadServer.UNKNOWN_LICENCE, toastAfter(() -> click(main, R.id.bt_check)));

        // Slot position 0 is rejected with usererroruni.
        select(main, R.id.answertime_spinner, 0);
        assertEquals(string(R.string.usererroruni), toastAfter(() -> click(main, R.id.bt_check)));

        setOnline(false);
        assertEquals(string(R.string.nointernetuni), toastAfter(() -> click(main, R.id.bt_check)));
        setOnline(true);

        select(main, R.id.answertime_spinner, 1);
        type(main, R.id.et_license, "B/12345/19");
        click(main, R.id.bt_check);
        DrivingUserInfoActivity user = holder(main);
        // An empty phone sets a field error and stores no booking.
        click(user, R.id.bt_request);
        assertEquals(string(R.string.phone_erroruni), ((EditText) user.findViewById(R.id.phoneno)).getError().toString());
        assertTrue(server.bookings().isEmpty());

        // Once the server answers with errors, the check shows an AlertDialog instead of a toast.
        serverAnswersErrors();
        click(main, R.id.bt_check);
        AlertDialog error = warning();
        assertEquals(string(R.string.response_erroruni), ((android.widget.TextView) error.findViewById(android.R.id.message)).getText().toString());
        waitForServer();

        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the first warning must lead to a new one. Changing office and licence type
        // then brings up another.
        assertNotSame(error, warning());
        waitForServer();
        select(main, R.id.office_spinner, 2);
        select(main, R.id.licensetype_spinner, 2);
        warning();
        waitForServer();

        // A request with a valid phone against the failing server still stores nothing.
        type(user, R.id.phoneno, "09123456789");
        click(user, R.id.bt_request);
        waitForServer();
        assertTrue(server.bookings().isEmpty());
    }

    /**
     * Polls until the latest dialog is a showing AlertDialog and returns it, the same way as
     * shownDialog in DrawerAndFontTest.
     */
    private static AlertDialog warning() {
        waitFor("the warning", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
