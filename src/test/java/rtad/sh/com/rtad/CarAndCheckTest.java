/*
 * Tests the car registration and vehicle check booking flows on the main screen, end to end,
 * against the test server held by AppTest. A form is filled through the drawer and a day is
 * picked. The check button then starts a CarInfoActivity whose "type" extra tells the services
 * apart: "1" for car, "2" for check. A request from that screen must show a success dialog and
 * record a booking whose fields the test reads back. Re-request and cancel runs go through
 * reRequestAndCancel, and carFormErrorPaths walks one screen through toast and field errors in a
 * fixed order.
 */
package rtad.sh.com.rtad;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import rtad.server.RtadServer;
import rtad.sh.com.rtad.fragment.CarAppointmentFormFrag;
import rtad.sh.com.rtad.fragment.CheckCarLicenseFrag;
import rtad.sh.com.rtad.fragment.NewsFragment;
import rtad.sh.com.rtad.view.CarInfoActivity;
import rtad.sh.com.rtad.view.MainActivity;

import static org.junit.Assert.*;

public class CarAndCheckTest extends AppTest {
    /**
     * Booking fields in query-string form, handed to reRequestAndCancel by both re-request tests.
     * Its licenceNo matches the licence they pass alongside it.
     */
    private static final String CAR_BOOKING = "office=1&userType=1&slot=slot1&licenceNo=1A/1001";

    /**
     * Consumes the intent that the check button started. It asserts the intent targets
     * CarInfoActivity with the expected string type before building that screen from it.
     */
    private static CarInfoActivity carInfo(MainActivity main, String type) {
        Intent info = nextStarted(main);
        assertEquals(CarInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(type, info.getStringExtra("type"));
        return Robolectric.buildActivity(CarInfoActivity.class, info).setup().get();
    }

    /**
     * waitForServer sits between the apply-type and time selections, so the time spinner is
     * touched only after the pending server call has finished.
     */
    private MainActivity fillCarForm(String carNo) {
        MainActivity main = startMain();
        tapDrawerItem(main, R.id.yatchangeTWO);
        assertTrue(shown(main) instanceof CarAppointmentFormFrag);
        assertEquals(string(R.string.drivingmyantwouni), text(main, R.id.title));
        select(main, R.id.office_spinner, 1);
        select(main, R.id.applyspinner, 2);
        waitForServer();
        select(main, R.id.applytimespinner, 1);
        type(main, R.id.et_carno, carNo);
        return main;
    }

    @Test
    public void carRegistrationBooking() {
        MainActivity main = fillCarForm("1A/1001");
        LocalDate day = pickFirstOpenDay(main, R.id.et_applyday, "Choose Training Day");
        // The car form shows the picked day day first (dd-MM-yyyy), unlike the month-first driving
        // and Kala forms.
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(main, R.id.et_applyday));
        click(main, R.id.bt_check);
        CarInfoActivity car = carInfo(main, "1");
        assertEquals("Toyota Probox", text(car, R.id.username));
        assertEquals("Light van", text(car, R.id.father));
        assertEquals("2027-03-31", text(car, R.id.nrc));
        type(car, R.id.phoneno, "09111222333");
        click(car, R.id.bt_request);
        Dialog success = dialogWith(R.id.pdfdownload);
        Map<String, String> booking = server.bookings().get(0);
        assertEquals("car", booking.get("service"));
        assertEquals("1", booking.get("office"));
        // userType is 2 because applyspinner position 2 was chosen, and office is 1 from
        // office_spinner position 1. The phone key here is usrPhone, while the check booking below
        // uses userPhone.
        assertEquals("2", booking.get("userType"));
        assertEquals("slot1", booking.get("slot"));
        assertEquals("09111222333", booking.get("usrPhone"));
        success.findViewById(R.id.pdfdownload).performClick();
        // Tapping download finishes CarInfoActivity and starts a view of a download link that ends
        // in the booking's appform id.
        assertTrue(car.isFinishing());
        String link = nextStarted(car).getDataString();
        assertTrue(link, link.startsWith("https://") && link.endsWith("download.php?id=" + booking.get("appform")));
        // Pausing and resuming the main screen must clear the car number and reset the office
        // spinner to position 0.
        mainController.pause().resume();
        assertEquals("", text(main, R.id.et_carno));
        assertEquals(0, ((android.widget.Spinner) main.findViewById(R.id.office_spinner)).getSelectedItemPosition());
    }

    @Test
    public void vehicleCheckBooking() {
        MainActivity main = startMain();
        tapDrawerItem(main, R.id.yatchangefour);
        assertTrue(shown(main) instanceof CheckCarLicenseFrag);
        select(main, R.id.office_spinner, 3);
        waitForServer();
        type(main, R.id.et_license, "2B/2002");
        LocalDate day = pickFirstOpenDay(main, R.id.et_answerday, "Choose Training Day");
        click(main, R.id.bt_check);
        CarInfoActivity car = carInfo(main, "2");
        assertEquals("Suzuki Carry", text(car, R.id.username));
        type(car, R.id.phoneno, "09444555666");
        click(car, R.id.bt_request);
        Dialog success = dialogWith(R.id.pdfdownload);
        Map<String, String> booking = server.bookings().get(0);
        assertEquals("check", booking.get("service"));
        // office is 3 from office_spinner position 3. The day field holds the picked date in
        // LocalDate.toString() form (yyyy-MM-dd).
        assertEquals("3", booking.get("office"));
        assertEquals("09444555666", booking.get("userPhone"));
        assertEquals(day.toString(), booking.get("day"));
        success.findViewById(R.id.pdfdownload).performClick();
        assertTrue(nextStarted(car).getDataString().endsWith("thankyou.php?id=" + booking.get("appform")));
    }

    @Test
    public void carRegistrationReRequestAndCancel() throws Exception {
        // The car re-request uses the day-first pattern with checkbuttontwo. The check service
        // below reuses checkbuttonone with its own drawer items and thankyou link.
        reRequestAndCancel("rtadcar/appointment/apiresrtad/requestbookcar.php", CAR_BOOKING, "1A/1001", "dd-MM-yyyy", 0,
                R.id.reyatchangeTWO, R.id.deleteyatchangeTWO, R.id.checkbuttontwo, "https://rtad.gov.mm/rtadcar/appointment/download.php?id=");
    }

    @Test
    public void vehicleCheckReRequestAndCancel() throws Exception {
        reRequestAndCancel("rtadupdate/carcheck/appointment/apiresrtad/requestbookcar.php", CAR_BOOKING, "1A/1001", "dd-MM-yyyy", 0,
                R.id.reyatchangefour, R.id.deleteyatchangefour, R.id.checkbuttonone, "https://rtad.gov.mm/rtadupdate/carcheck/appointment/thankyou.php?id=");
    }

    @Test
    public void carFormErrorPaths() {
        MainActivity main = fillCarForm("9Z/9999");
        pickFirstOpenDay(main, R.id.et_applyday, "Choose Training Day");
        // An unknown car number gets the server's UNKNOWN_LICENCE text back as a toast.
        assertEquals(RtadServer.UNKNOWN_LICENCE, toastAfter(() -> click(main, R.id.bt_check)));

        // Slot position 0 is rejected with usererroruni.
        select(main, R.id.applytimespinner, 0);
        assertEquals(string(R.string.usererroruni), toastAfter(() -> click(main, R.id.bt_check)));

        // Offline must give the no-internet toast. Online is restored at once so the later steps
        // reach the server.
        setOnline(false);
        assertEquals(string(R.string.nointernetuni), toastAfter(() -> click(main, R.id.bt_check)));
        setOnline(true);

        select(main, R.id.applytimespinner, 2);
        type(main, R.id.et_carno, "1A/1001");
        click(main, R.id.bt_check);
        CarInfoActivity car = carInfo(main, "1");
        // Requesting with an empty phone puts an error on the phone field and stores no booking.
        click(car, R.id.bt_request);
        assertEquals(string(R.string.phone_erroruni), ((EditText) car.findViewById(R.id.phoneno)).getError().toString());
        assertTrue(server.bookings().isEmpty());

        // From here the server answers with errors. The request and the check are fired and waited
        // out without asserting a message.
        serverAnswersErrors();
        type(car, R.id.phoneno, "09111222333");
        click(car, R.id.bt_request);
        waitForServer();
        click(main, R.id.bt_check);
        waitForServer();

        tapDrawerItem(main, R.id.yatchangefour);
        type(main, R.id.et_license, "2B/2002");
        // The day is typed day first instead of picked. The check must then toast
        // response_erroruni while the server still answers with errors.
        type(main, R.id.et_answerday, "04-01-2027");
        assertEquals(string(R.string.response_erroruni), toastAfter(() -> click(main, R.id.bt_check)));
        waitForServer();

        tapDrawerItem(main, R.id.reyatchangeTWO);
        type(main, R.id.et_license, "1A/1001");
        assertEquals(string(R.string.usererroruni), toastAfter(() -> click(main, R.id.checkbuttontwo)));
        // turning the device recreates the screen, which opens the home screen anew
        assertTrue(shown(mainController.recreate().get()) instanceof NewsFragment);

        // After the server stops, a request from the still-open CarInfoActivity must toast
        // no-internet, and no booking is stored.
        server.stop();
        assertEquals(string(R.string.nointernetuni), toastAfter(() -> click(car, R.id.bt_request)));
        assertTrue(server.bookings().isEmpty());
    }
}
