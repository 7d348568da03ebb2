/*
 * Shows an appointment form: spinners filled from string-array resources, several text fields, and
 * a date field that opens a picker. ButterKnife binds the views in onCreateView, and initialize,
 * run from onActivityCreated, then fills the spinners, so the views exist before adapters are set
 * on them. The progress, error and message methods are the callbacks of the
 * PresenterActions.ELicenseAppointment view contract, and each picks its strings or text form from
 * CommonData.checkFont. The fragment is its own date listener, so a picked date comes back through
 * onDateSet and is written into the date field.
 */
package rtad.sh.com.rtad.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import me.myatminsoe.mdetect.Rabbit;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.presenter.PresenterActions;

public class ELicense_AppointmentFrag extends Fragment implements PresenterActions.ELicenseAppointment,
        DatePickerDialog.OnDateSetListener{

    /**
     * Holds the dialog from the latest showProgress call; hideProgress dismisses only that one and
     * does nothing while pd is still null.
     */
    private ProgressDialog pd;

    @BindView(R.id.elicense_spinner)
    Spinner spinner;

    @BindView(R.id.spnNrcNo)
    Spinner spnNrcNo;

    @BindView(R.id.spnNrcType)
    Spinner spnNrcType;

    @BindView(R.id.spnGender)
    Spinner spnGender;

    @BindView(R.id.spnBloodType)
    Spinner spnBloodType;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_fathername)
    EditText et_fathername;

    @BindView(R.id.et_nrcno)
    EditText et_nrcno;

    @BindView(R.id.et_answerday)
    EditText et_answerday;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_email)
    EditText et_email;

    /**
     * ButterKnife hooks this to taps on the date field, so tapping that field opens the picker.
     */
    @OnClick(R.id.et_answerday)
    void clickChooseDay() {
        chooseDay();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_elicense_appointment,container,false);
        // Fills every @BindView field and attaches clickChooseDay to the date field; this must
        // happen before any of those fields are used.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here because by this lifecycle stage getActivity is attached and onCreateView has
        // already bound the spinners.
        initialize();
    }

    @Override
    public void initialize() {

        // Elicense Office spinner
        ArrayAdapter<String> adapterElicense = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item
                ,getActivity().getResources().getStringArray(R.array.elicense_office));
        // The adapter uses the same row layout for the closed spinner and its drop-down list,
        // since no separate drop-down resource is set; item order follows the resource array.
        spinner.setAdapter(adapterElicense);
        // Nrc No spinner
        ArrayAdapter<String> adapterNrc = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item
                ,getActivity().getResources().getStringArray(R.array.nrc_no));
        spnNrcNo.setAdapter(adapterNrc);
        // Nrc Type spinner
        ArrayAdapter<String> adapterNrcType = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item
                ,getActivity().getResources().getStringArray(R.array.nrc_city));
        spnNrcType.setAdapter(adapterNrcType);
        // Blood Type spinner
        ArrayAdapter<String> adapterBloodType = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item
                ,getActivity().getResources().getStringArray(R.array.bloodtype));
        spnBloodType.setAdapter(adapterBloodType);
        // Gender spinner
        ArrayAdapter<String> adapterGender = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item
                ,getActivity().getResources().getStringArray(R.array.gender));
        spnGender.setAdapter(adapterGender);
    }

    @Override
    public void hideProgress() {
        if(pd != null)
            pd.dismiss();
    }

    @Override
    public void showProgress() {
        // A new dialog is built on each call and replaces the reference in pd.
        pd = new ProgressDialog(getActivity());
        if(CommonData.checkFont(getActivity()))
            pd.setMessage(getResources().getString(R.string.checkinguni));
        else
            pd.setMessage(getResources().getString(R.string.checking));
        // Not cancelable, so the back key cannot close it and only hideProgress does.
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    public void hideNetworkError() {

    }

    @Override
    public void showNetworkError(String message) {
        String retry, exit, title;
        // checkFont true selects the "uni" string resources, false the plain ones.
        if(CommonData.checkFont(getActivity())) {
            retry = getResources().getString(R.string.retryuni);
            exit = getResources().getString(R.string.exituni);
            title = getResources().getString(R.string.warningmessagetitleuni);
        }else {
            retry = getResources().getString(R.string.retry);
            title = getResources().getString(R.string.warningmessagetitle);
            exit = getResources().getString(R.string.exit);
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setIcon(R.drawable.ic_warning)
                .setMessage(message)
                .setPositiveButton(retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Retry only closes the dialog, while Exit also calls finishAffinity,
                        // which finishes this activity and the ones below it in the task that
                        // share its affinity.
                        getActivity().finishAffinity();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showMessage(String message) {
        View toastView = LayoutInflater.from(getActivity()).inflate(R.layout.message_toast_dialog,null);
        TextView textView = toastView.findViewById(R.id.message);
        // When checkFont is false the text goes through Rabbit.uni2zg before display; when true it
        // is shown as given.
        if(CommonData.checkFont(getActivity())) {
            textView.setText(message);
        }else {
            textView.setText(Rabbit.uni2zg(message));
        }
        // A Toast with the custom message_toast_dialog view, pinned to the bottom with no offset
        // and shown for the long duration.
        Toast toast = new Toast(getActivity());
        toast.setView(toastView);
        toast.setGravity(Gravity.BOTTOM,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    private void chooseDay() {
        // The picker opens on today's year, month and day from the device calendar, and this
        // fragment is passed in as the OnDateSetListener.
        final Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(this
                ,now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setAccentColor(getResources().getColor(R.color.colorAccent));
        dpd.setOkColor(getResources().getColor(R.color.colorAccent));
        dpd.setCancelColor(getResources().getColor(R.color.colorAccent));
        dpd.show(getFragmentManager(),"Choose Day");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month , day;
        // monthOfYear is zero-based like Calendar.MONTH, hence the +1, and values under 10 get a
        // leading zero; for example monthOfYear 8 and dayOfMonth 5 become 09 and 05.
        if((monthOfYear+1) < 10) {
            month = "0"+(monthOfYear+1);
        }else {
            month = ""+(monthOfYear+1);
        }
        if(dayOfMonth < 10) {
            day = "0"+dayOfMonth;
        }else {
            day = String.valueOf(dayOfMonth);
        }
        // The field ends up in MM/dd/yyyy form, with the year left unpadded.
        et_answerday.setText(month+"/"+day+"/"+year);
    }
}
