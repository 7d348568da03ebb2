/*
 * Drives the two list screens reached from the main screen's options menu, the appointment list
 * and the Kala list, under Robolectric and checks where each row leads. listFromMenu starts the
 * main screen, taps a menu item, asserts the started intent's "type" extra and builds an
 * AppointmentActivity from that same intent. formFromRow goes one step further: it clicks a row
 * and builds a KalaActivity from the next started intent. The tests then check row labels, the
 * fragment or type each row opens, spinner sizes against their string arrays, and the confirm
 * dialog behind the calculate button.
 */
package rtad.sh.com.rtad;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.fragment.CarAppointmentFormFrag;
import rtad.sh.com.rtad.fragment.CarRuleAppointmentFrag;
import rtad.sh.com.rtad.fragment.CheckCarLicenseFrag;
import rtad.sh.com.rtad.fragment.DrivingAppointmentFormFrag;
import rtad.sh.com.rtad.view.AppointmentActivity;
import rtad.sh.com.rtad.view.KalaActivity;
import rtad.sh.com.rtad.view.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AppointmentAndKalaTest extends AppTest {

    /**
     * The type is asserted before the list is built, so each menu item is tied to its list kind.
     * getIntExtra falls back to 0 when the extra is missing, so a missing extra fails unless the
     * expected type is itself 0.
     */
    private AppointmentActivity listFromMenu(int menuItem, int type) {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(menuItem);
        Intent intent = nextStarted(main);
        assertEquals(type, intent.getIntExtra("type", 0));
        AppointmentActivity list = Robolectric.buildActivity(AppointmentActivity.class, intent).setup().get();
        return list;
    }

    private static String row(Activity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Reads the label of a child that is already laid out, so position must be below
        // getChildCount(). getChildAt returns null past that, and the findViewById call on it then
        // throws.
        return ((TextView) rows.getChildAt(position).findViewById(R.id.txtItem)).getText().toString();
    }

    /** Opens the options menu's list and taps its row, as a user does; answers the form's screen. */
    private KalaActivity formFromRow(int menuItem, int type, int position) {
        AppointmentActivity list = listFromMenu(menuItem, type);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        // getNextStartedActivity pops the intent that the row click queued. Calling it again
        // before another click gives nothing new.
        return Robolectric.buildActivity(KalaActivity.class, shadowOf(context()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void appointmentListOpensTheFourForms() {
        AppointmentActivity list = listFromMenu(R.id.action_appointment, CommonData.APPOINTMENTVIEW);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Five rows are laid out, but the loop below opens only the first four. Row 4 is checked
        // by label here and is opened by eLicenceFormFillsItsListsAndTakesThePickedDay.
        assertEquals(5, rows.getChildCount());
        assertEquals(string(R.string.checkcarlicense), row(list, 3));
        assertEquals(string(R.string.elicense), row(list, 4));
        Class<?>[] forms = {DrivingAppointmentFormFrag.class, CarAppointmentFormFrag.class, CarRuleAppointmentFrag.class, CheckCarLicenseFrag.class};
        // Each click queues one intent, which the next line consumes, so the forms array must
        // follow row order 0 to 3.
        for (int i = 0; i < forms.length; i++) {
            rows.getChildAt(i).performClick();
            Intent form = shadowOf(context()).getNextStartedActivity();
            KalaActivity kala = Robolectric.buildActivity(KalaActivity.class, form).setup().get();
            assertEquals(forms[i], shown(kala).getClass());
        }
        // The forward button inside row 1 starts a different screen from the row itself. Its
        // intent carries CARLICENSEVIEW instead of opening the car form.
        rows.getChildAt(1).findViewById(R.id.imgbtnForward).performClick();
        assertEquals(CommonData.CARLICENSEVIEW, shadowOf(context()).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void kalaListOpensEachKalaForm() {
        AppointmentActivity list = listFromMenu(R.id.action_kala, CommonData.KALAVIEW);
        assertEquals(string(R.string.kala), text(list, R.id.toolbartitle));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(5, rows.getChildCount());
        assertEquals(string(R.string.tempkala), row(list, 4));
        // Rows 0 to 4 map in this order to these type extras. The forward button on row 4 then
        // opens a KalaActivity titled with the temporary Kala string.
        int[] types = {CommonData.KALANEWVIEW, CommonData.KALARENEWALVIEW, CommonData.KALAEDITVIEW, CommonData.KALACOPYVIEW, CommonData.KALATEMPIEW};
        for (int i = 0; i < types.length; i++) {
            rows.getChildAt(i).performClick();
            assertEquals(types[i], shadowOf(context()).getNextStartedActivity().getIntExtra("type", 0));
        }
        rows.getChildAt(4).findViewById(R.id.imgbtnForward).performClick();
        KalaActivity temp = Robolectric.buildActivity(KalaActivity.class, shadowOf(context()).getNextStartedActivity()).setup().get();
        assertEquals(string(R.string.tempkala), text(temp, R.id.kalatitle));
    }

    @Test
    public void kalaFormFillsItsListsAndConfirmsCalculate() {
        KalaActivity kala = formFromRow(R.id.action_kala, CommonData.KALAVIEW, 0);
        assertEquals(string(R.string.newkala), text(kala, R.id.kalatitle));
        // A second activity is built from the same intent and recreate() is called on it. This
        // checks that the title survives a configuration change, not only the first setup.
        KalaActivity turned = Robolectric.buildActivity(KalaActivity.class, kala.getIntent()).setup().recreate().get();
        assertEquals(string(R.string.newkala), text(turned, R.id.kalatitle));
        assertEquals(context().getResources().getStringArray(R.array.kala_office).length, ((Spinner) kala.findViewById(R.id.spnKalaOffice)).getCount());
        assertEquals(context().getResources().getStringArray(R.array.kala_license_type).length, ((Spinner) kala.findViewById(R.id.spnKalaLicenseType)).getCount());
        assertEquals(context().getResources().getStringArray(R.array.kala_route_type).length, ((Spinner) kala.findViewById(R.id.spnKalaRoute)).getCount());
        assertEquals(context().getResources().getStringArray(R.array.kala_tan_type).length, ((Spinner) kala.findViewById(R.id.spnKalaTon)).getCount());

        // On the first pass, the positive button only closes the confirm dialog and the screen
        // stays open. On the second pass, the negative button finishes the activity, and waitFor
        // polls until it does.
        click(kala, R.id.btnCalculate);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.title_confirm), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the dialog to close", () -> !confirm.isShowing());
        assertFalse(kala.isFinishing());
        click(kala, R.id.btnCalculate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor("the app to close", kala::isFinishing);
    }

    @Test
    public void eLicenceFormFillsItsListsAndTakesThePickedDay() {
        KalaActivity kala = formFromRow(R.id.action_appointment, CommonData.APPOINTMENTVIEW, 4);
        // lists[i] is checked against arrays[i], so the two arrays must keep the same length and
        // order.
        int[] lists = {R.id.elicense_spinner, R.id.spnNrcNo, R.id.spnNrcType, R.id.spnGender, R.id.spnBloodType};
        int[] arrays = {R.array.elicense_office, R.array.nrc_no, R.array.nrc_city, R.array.gender, R.array.bloodtype};
        for (int i = 0; i < lists.length; i++) {
            assertEquals(context().getResources().getStringArray(arrays[i]).length, ((Spinner) kala.findViewById(lists[i])).getCount());
        }
        LocalDate day = pickFirstOpenDay(kala, R.id.et_answerday, "Choose Day");
        // This form writes the picked day month first (MM/dd/yyyy), unlike the day-first car form.
        assertEquals(day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), text(kala, R.id.et_answerday));
    }
}
