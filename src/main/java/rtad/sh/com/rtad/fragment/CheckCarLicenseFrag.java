/*
 * Runs a screen where the user picks an office from a spinner, enters a license value and picks an
 * answer day, then asks MainPresenter to check the vehicle registration. Choosing an office past
 * position 0 enables the inputs and asks the presenter for that office's disabled dates. The
 * presenter hands the dates back through setDisableDate, which stores them in disabledates.
 * chooseAttendDay reads that map to build the date picker, so the dates must arrive before the
 * answer-day field is tapped. Each label, dialog and toast picks one of two string sets by
 * CommonData.checkFont, and onDateSet writes the chosen day back as dd-MM-yyyy.
 */
package rtad.sh.com.rtad.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.myatminsoe.mdetect.Rabbit;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.networkconfig.MyNetwork;
import rtad.sh.com.rtad.presenter.MainPresenter;
import rtad.sh.com.rtad.presenter.PresenterActions;

public class CheckCarLicenseFrag extends Fragment implements PresenterActions.CheckCarLicenseView, DatePickerDialog.OnDateSetListener {
    @BindView(R.id.office_spinner)
    Spinner officeSpinner;
    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.et_answerday)
    EditText etAnswerday;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_trainingoffice)
    TextView tv_trainingoffice;
    @BindView(R.id.tv_licensemark)
    TextView tv_licensemark;
    @BindView(R.id.bt_check)
    Button bt_check;
    @BindView(R.id.tv_trainingattendday)
    TextView tv_trainingattendday;
    /**
     * Root view inflated in onCreateView; the ButterKnife bindings are made against it.
     */
    private View car;
    private MainPresenter mainPresenter;
    /**
     * Replaced on every showProgress call, so hideProgress dismisses only the most recently
     * created dialog.
     */
    private ProgressDialog pd;
    /**
     * Set only by setDisableDate; chooseAttendDay uses only the values, never the keys.
     */
    private Map<String, String> disabledates;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        car = inflater.inflate(R.layout.fragment_check_car, container, false);
        // Fills every @BindView field and wires the @OnClick methods; this must happen before
        // initializeUI touches any of those fields.
        ButterKnife.bind(this, car);
        return car;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created before initializeUI because the spinner listener set there
        // calls mainPresenter.
        mainPresenter = new MainPresenter(this, getActivity());
        initializeUI();
    }

    @OnClick(R.id.et_answerday)
    void clickChooseAnswerDay() {
        chooseAttendDay();
    }

    @OnClick(R.id.et_license)
    void clickLicenseNo() {
        // A tap re-enables the license field and lets it take focus from touch again.
        etLicense.setEnabled(true);
        etLicense.setFocusableInTouchMode(true);
    }

    @OnClick(R.id.bt_check)
    void clickCheckLicense() {
        if (MyNetwork.isNetworkConnected(getActivity())) {
            // The office is sent as the spinner index in text form, so the third entry gives "2".
            // The day is the dd-MM-yyyy text written by onDateSet.
            mainPresenter.checkVehicleRegistration(etLicense.getText().toString(), etAnswerday.getText().toString(), String.valueOf(officeSpinner.getSelectedItemPosition()));
        } else {
            showMessage(getResources().getString(R.string.nointernetuni));
        }
    }

    @Override
    public void showNetworkError(String errormessage) {
        String retry, warningmsg, exit;
        // When checkFont is true the "uni" string resources are used, otherwise the other set; the
        // same rule recurs in every text-setting method here.
        if (CommonData.checkFont(getActivity())) {
            retry = getResources().getString(R.string.retryuni);
            warningmsg = getResources().getString(R.string.warningmessagetitleuni);
            exit = getResources().getString(R.string.exituni);
        } else {
            retry = getResources().getString(R.string.retry);
            warningmsg = getResources().getString(R.string.warningmessagetitle);
            exit = getResources().getString(R.string.exit);
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(warningmsg)
                .setIcon(R.drawable.ic_warning)
                .setMessage(errormessage)
                .setPositiveButton(retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Retry does not repeat the license check; it asks again for disabled
                        // dates for the current office, with an empty second argument and 4.
                        mainPresenter.getDisableDate(officeSpinner.getSelectedItemPosition() + "", "", 4);
                    }
                })
                .setNegativeButton(exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // finishAffinity closes this activity and those below it in the same task,
                        // ending the app's screen stack.
                        getActivity().finishAffinity();

                    }
                }).setCancelable(false)
                .show();
    }

    @Override
    public void hideNetworkError() {

    }

    @Override
    public void showLicenseNoError() {
    }

    @Override
    public void showMessage(String message) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Inflated with no parent because the view is handed to a Toast rather than placed in a
        // layout.
        View customToast = layoutInflater.inflate(R.layout.message_toast_dialog, null);
        TextView textView = customToast.findViewById(R.id.message);
        if (CommonData.checkFont(getActivity())) {
            textView.setText(message);
        } else {
            // When checkFont is false, the message is passed through Rabbit.uni2zg before it is
            // shown.
            textView.setText(Rabbit.uni2zg(message));
        }
        Toast mToastToShow = new Toast(getActivity());
        mToastToShow.setView(customToast);
        mToastToShow.setGravity(Gravity.BOTTOM, 0, 0);
        mToastToShow.setDuration(Toast.LENGTH_LONG);
        mToastToShow.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers a hideProgress call that arrives before any showProgress.
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    public void showProgress() {
        // A new non-cancelable dialog is made each time, so it stays on screen until hideProgress
        // dismisses it.
        pd = new ProgressDialog(getActivity());
        if (CommonData.checkFont(getActivity())) {
            pd.setMessage(getResources().getString(R.string.checkinguni));
        } else {
            pd.setMessage(getResources().getString(R.string.checking));
        }
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    public void initializeUI() {
        ArrayAdapter<String> adapter;
        if (CommonData.checkFont(getActivity())) {
            title.setText(getActivity().getResources().getString(R.string.drivingmyanfouruni));
            tv_trainingoffice.setText(getActivity().getResources().getString(R.string.chooseofficeuni));
            tv_licensemark.setText(getActivity().getResources().getString(R.string.licensemarkuni));
            tv_trainingattendday.setText(getActivity().getResources().getString(R.string.answerdayuni));
            etAnswerday.setHint(getResources().getString(R.string.answerdayhintuni));
            bt_check.setText(getActivity().getResources().getString(R.string.checkuni));
            // The spinner's entries come from a string array; entry 0 acts as a placeholder
            // because onItemSelected ignores it.
            adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applyofficeuni));
        } else {
            title.setText(getActivity().getResources().getString(R.string.drivingmyanfour));
            tv_trainingoffice.setText(getActivity().getResources().getString(R.string.chooseoffice));
            tv_licensemark.setText(getActivity().getResources().getString(R.string.licensemark));
            tv_trainingattendday.setText(getActivity().getResources().getString(R.string.answerday));
            etAnswerday.setHint(getResources().getString(R.string.answerdayhint));
            bt_check.setText(getActivity().getResources().getString(R.string.check));
            adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applyoffice));
        }
        officeSpinner.setAdapter(adapter);
        officeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The spinner reports its initial selection once the adapter is set. Skipping
                // position 0 keeps that first report from enabling the fields or calling the
                // presenter.
                if (position > 0) {
                    etLicense.setEnabled(true);
                    etAnswerday.setEnabled(true);
                    etLicense.setFocusableInTouchMode(true);
                    // The result comes back asynchronously through setDisableDate, which replaces
                    // disabledates for the new office.
                    mainPresenter.getDisableDate(officeSpinner.getSelectedItemPosition() + "", "", 4);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


    }

    @Override
    public void chooseAttendDay() {
        // disabledates is dereferenced here, so setDisableDate must already have been called.
        Log.d("CarRuleAppointment", "Size of disable date:" + disabledates.size());
        // The field no longer takes focus on touch, so its text comes from the picker's onDateSet.
        etAnswerday.setFocusableInTouchMode(false);
        Calendar mcurrentDate = Calendar.getInstance();
        // The picker opens on today; Calendar.MONTH is 0-based, which is what the picker expects.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, mcurrentDate.get(Calendar.YEAR),
                mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorAccent));
        datePickerDialog.setOkColor(getResources().getColor(R.color.colorAccent));
        datePickerDialog.setCancelColor(getResources().getColor(R.color.colorAccent));
        Calendar minDate = Calendar.getInstance();
        // The earliest selectable day is two days ahead; opened on the 10th, the first allowed day
        // is the 12th.
        minDate.add(Calendar.DAY_OF_YEAR, 2);
        datePickerDialog.setMinDate(minDate);
        Calendar maxDate = Calendar.getInstance();
        // The latest selectable day is one calendar month ahead, so from the 10th the last allowed
        // day is the 10th of the next month.
        maxDate.add(Calendar.MONTH, 1);
        datePickerDialog.setMaxDate(maxDate);
        // With an empty map nothing is disabled, including the two near days added below.
        if (disabledates.size() > 0) {
            List<Calendar> disableDays = new ArrayList<>();
            disableDays.clear();
            Calendar calendar = Calendar.getInstance();
            // Tomorrow and the day after are disabled as well; the second of these matches the
            // minimum date.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            disableDays.add(calendar);
            calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 2);
            disableDays.add(calendar);
            Date date;
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            for (String key : disabledates.keySet()) {
                try {
                    // Each value is reformatted by CommonData.changeDateFormateType and then
                    // parsed as MM/dd/yyyy. A value that fails to parse is logged and skipped, and
                    // the loop goes on with the rest.
                    date = sdf.parse(CommonData.changeDateFormateType(disabledates.get(key)));
                    Log.d("CarRuleAppointment", "Date:" + date.toString());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    disableDays.add(cal);
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.e("CarRuleAppointment", "DATE FORMATE ERROR!");
                }
            }
            // The array passed in is sized to the map, but the list holds two more entries;
            // toArray then allocates a correctly sized array. For example, three parsed dates give
            // a list of 5, an input array of 3 and a returned array of 5.
            datePickerDialog.setDisabledDays(disableDays.toArray(new Calendar[disabledates.size()]));
        }
        datePickerDialog.show(getFragmentManager(), "Choose Training Day");
    }

    @Override
    public void setDisableDate(Map<String, String> disabledates) {
        // The map is kept by reference and replaces the previous office's dates; it is read only
        // later, when chooseAttendDay runs.
        this.disabledates = disabledates;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month, day;
        // monthOfYear is 0-based, hence the +1 and the zero padding; monthOfYear 2 with dayOfMonth
        // 7 gives "07-03-" followed by the year.
        if ((monthOfYear + 1) < 10) {
            month = "0" + (monthOfYear + 1);
        } else {
            month = "" + (monthOfYear + 1);
        }
        if (dayOfMonth < 10) {
            day = "0" + (dayOfMonth);
        } else {
            day = "" + (dayOfMonth);
        }
        etAnswerday.setText(day + "-" + month + "-" + year);
    }
}
