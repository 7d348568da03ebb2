/*
 * Drives a driving-license appointment form: the user picks an office, then a license type, then
 * an answer time, a training school, a day and a current office, and submits them to MainPresenter
 * for a license check. The fragment is the presenter's view, so MainPresenter calls back into it
 * to fill the training-school spinner, hand over blocked dates, show progress and report errors
 * and messages. The dependent spinners start with a single placeholder entry and get their full
 * lists only once the spinner before them has a real selection, meaning a position above 0. Every
 * label and list comes from either the "uni" resource set or the plain one, depending on
 * CommonData.checkFont.
 */
package rtad.sh.com.rtad.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import java.text.DateFormat;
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
import rtad.sh.com.rtad.model.DataResponse;
import rtad.sh.com.rtad.networkconfig.MyNetwork;
import rtad.sh.com.rtad.presenter.MainPresenter;
import rtad.sh.com.rtad.presenter.PresenterActions;
import rtad.sh.com.rtad.view.DrivingUserInfoActivity;

public class DrivingAppointmentFormFrag extends Fragment implements PresenterActions.DrivingAppointment, DatePickerDialog.OnDateSetListener {

    private final String TAG = "DrivingAppointment";
    /**
     * Root view inflated in onCreateView; ButterKnife binds all the annotated fields below against
     * it.
     */
    private View drivinglicnese;

    @BindView(R.id.office_spinner)
    Spinner officeSpinner;

    @BindView(R.id.licensetype_spinner)
    Spinner licensetypeSpinner;

    @BindView(R.id.answertime_spinner)
    Spinner answertimeSpinner;

    @BindView(R.id.training_spinner)
    Spinner trainingSpinner;

    @BindView(R.id.currentoffice_spinner)
    Spinner currentofficeSpinner;

    @BindView(R.id.et_license)
    EditText etLicense;

    @BindView(R.id.et_answerday)
    EditText etAnswerday;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_chooseoffice)
    TextView tvChooseoffice;

    @BindView(R.id.tv_licensetype)
    TextView tvLicensetype;

    @BindView(R.id.tv_answertime)
    TextView tvAnswertime;

    @BindView(R.id.tv_licensemark)
    TextView tvLicensemark;

    @BindView(R.id.tv_training)
    TextView tvTraining;

    @BindView(R.id.tv_answerday)
    TextView tvAnswerday;

    @BindView(R.id.tv_currentoffice)
    TextView tvCurrentoffice;

    @BindView(R.id.bt_check)
    Button btcheck;

    /**
     * Full-list adapters built once in initialize; setLicenseTypeData(2) and setAnswerTimeData(2)
     * install them again, while status 1 swaps in a one-item placeholder without touching these
     * fields.
     */
    private ArrayAdapter licensetype, answertime;
    private MainPresenter mainPresenter;
    /**
     * Replaced on each showProgress call, so hideProgress dismisses only the most recently shown
     * dialog.
     */
    private ProgressDialog pd;

    /**
     * Filled only by setDisableDate after the presenter answers getDisableDate;
     * clickChooseAnswerDay reads its values, not its keys, as dates.
     */
    private Map<String, String> disabledate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        drivinglicnese = inflater.inflate(R.layout.fragment_drivingappointment_form, container, false);
        // Binding happens before the view is returned, so every view field is set before
        // onActivityCreated runs initialize.
        ButterKnife.bind(this, drivinglicnese);
        return drivinglicnese;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before initialize, because initialize calls
        // loadDrivingSchoolData and the spinner listeners call the presenter too.
        mainPresenter = new MainPresenter(this, getActivity());
        initialize();
    }

    @OnClick(R.id.et_answerday)
    void clickAnswerDay() {
        // The binding class calls this and then clickChooseAnswerDay from one click listener, so
        // the field becomes focusable here and is set non-focusable again right after.
        etAnswerday.setFocusableInTouchMode(true);
    }

    @OnClick(R.id.bt_check)
    void checkLicense() {
        if (MyNetwork.isNetworkConnected(getActivity())) {
            // Spinner positions are sent rather than labels, so position 0 always means the
            // placeholder entry; the trailing 1 is passed unchanged to the presenter.
            mainPresenter.checkLicense(officeSpinner.getSelectedItemPosition(),
                    licensetypeSpinner.getSelectedItemPosition(), answertimeSpinner.getSelectedItemPosition(),
                    etLicense.getText().toString(), trainingSpinner.getSelectedItemPosition(),
                    etAnswerday.getText().toString(), currentofficeSpinner.getSelectedItemPosition(), 1);
        } else {
            // With no connection, nothing is sent and only a message is shown.
            showMessage(getResources().getString(R.string.nointernetuni));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initialize() {
        // The office adapters stay local because they are set once, unlike the license-type and
        // answer-time adapters that are reinstalled later.
        ArrayAdapter officeAdapter, currentofficeAdapter;
        if (CommonData.checkFont(getActivity())) {
            title.setText(getActivity().getResources().getString(R.string.drivingmyanuni));
            tvChooseoffice.setText(getActivity().getResources().getString(R.string.chooseofficeuni));
            tvLicensetype.setText(getActivity().getResources().getString(R.string.licensetypeuni));
            tvAnswertime.setText(getActivity().getResources().getString(R.string.answertimeuni));
            tvLicensemark.setText(getActivity().getResources().getString(R.string.licensemarkuni));
            tvTraining.setText(getActivity().getResources().getString(R.string.traininguni));
            tvAnswerday.setText(getActivity().getResources().getString(R.string.answerdayuni));
            tvCurrentoffice.setText(getActivity().getResources().getString(R.string.currentofficeuni));
            etAnswerday.setHint(getResources().getString(R.string.answerdayhintuni));
            btcheck.setText(getActivity().getResources().getString(R.string.checkuni));
            officeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.chooseofficeuni));
            licensetype = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.licensetypeuni));
            answertime = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.answertimechooseuni));
            currentofficeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.currentofficeuni));
        } else {
            title.setText(getActivity().getResources().getString(R.string.drivingmyan));
            tvChooseoffice.setText(getActivity().getResources().getString(R.string.chooseoffice));
            tvLicensetype.setText(getActivity().getResources().getString(R.string.licensetype));
            tvAnswertime.setText(getActivity().getResources().getString(R.string.answertime));
            tvLicensemark.setText(getActivity().getResources().getString(R.string.licensemark));
            tvTraining.setText(getActivity().getResources().getString(R.string.training));
            tvAnswerday.setText(getActivity().getResources().getString(R.string.answerday));
            tvCurrentoffice.setText(getActivity().getResources().getString(R.string.currentoffice));
            etAnswerday.setHint(getResources().getString(R.string.answerdayhint));
            btcheck.setText(getActivity().getResources().getString(R.string.check));
            officeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.chooseoffice));
            licensetype = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.licensetype));
            answertime = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.answertimechoose));
            currentofficeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.currentoffice));
        }
        officeSpinner.setAdapter(officeAdapter);
        // Both dependent spinners start as placeholders until an office and a license type are
        // chosen.
        setLicenseTypeData(1);
        setAnswerTimeData(1);
        currentofficeSpinner.setAdapter(currentofficeAdapter);
        // The training-school list arrives later through showTrainingSchool.
        mainPresenter.loadDrivingSchoolData();

        officeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the placeholder, so going back to it resets both dependent
                // spinners and disables the day field until a license type is picked again.
                if (position > 0) {
                    setLicenseTypeData(2);
                } else {
                    setLicenseTypeData(1);
                    setAnswerTimeData(1);
                    etAnswerday.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        licensetypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position > 0) {
                    setAnswerTimeData(2);
                    etAnswerday.setEnabled(true);
                    etLicense.setFocusableInTouchMode(true);
                    etLicense.setEnabled(true);
                    // Positions are sent as strings, for example office 3 and license type 2
                    // become "3" and "2"; the reply comes back through setDisableDate.
                    mainPresenter.getDisableDate(officeSpinner.getSelectedItemPosition() + "", position + "", 1);
                } else {
                    setAnswerTimeData(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @OnClick(R.id.et_answerday)
    void clickChooseAnswerDay() {
        Log.d(TAG, "Size of disable date:" + disabledate.size());
        etAnswerday.setFocusableInTouchMode(false);
        Calendar now = Calendar.getInstance();
        // The picker opens on today and reports the chosen day to onDateSet.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setAccentColor(getResources().getColor(R.color.colorAccent));
        dpd.setOkColor(getResources().getColor(R.color.colorAccent));
        dpd.setCancelColor(getResources().getColor(R.color.colorAccent));
        // The selectable window runs from two days ahead up to one month ahead of today.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 2);
        dpd.setMinDate(c);
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 1);
        dpd.setMaxDate(nextMonth);
        // When the map is empty, only the min and max bounds limit the choice and no single days
        // are blocked.
        if (disabledate.size() > 0) {
            List<Calendar> disableDays = new ArrayList();
            disableDays.clear();
            // tomorrow and the day after are always blocked
            Calendar one = Calendar.getInstance();
            one.add(Calendar.DAY_OF_YEAR, 1);
            disableDays.add(one);
            Calendar two = Calendar.getInstance();
            two.add(Calendar.DAY_OF_YEAR, 2);
            disableDays.add(two);
            // Each value is first passed through CommonData.changeDateFormateType and then parsed
            // as MM/dd/yyyy; a value that fails to parse is logged and skipped, and the other
            // dates still apply.
            DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            for (String key : disabledate.keySet()) {
                Date date = null;
                try {
                    date = dateFormat.parse(CommonData.changeDateFormateType(disabledate.get(key)));
                    Calendar disableD = Calendar.getInstance();
                    disableD.setTime(date);
                    disableDays.add(disableD);
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.e(TAG, "DATE FORMATE ERROR!");
                }
            }
            // When the passed array is too small, List.toArray returns a new array sized to the
            // whole list, so the two fixed days are kept along with the map dates.
            dpd.setDisabledDays(disableDays.toArray(new Calendar[disabledate.size()]));
        }
        dpd.show(getFragmentManager(), "Choose Training Day");
    }

    @Override
    public void showTrainingSchool(List<DataResponse> data) {
        // CommonData.filterTrainingSchoolData turns the response list into the entries shown in
        // the spinner.
        ArrayAdapter trainingschoolAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, CommonData.filterTrainingSchoolData(data, getActivity()));
        trainingSpinner.setAdapter(trainingschoolAdapter);
    }


    @Override
    public void showProgress() {
        // A new dialog is made on each call; setCancelable(false) keeps the user from closing it
        // with back, so it stays until hideProgress.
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
    public void hideProgress() {
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    public void showNetworkError(String error) {
        String retry, title, exit;
        if (CommonData.checkFont(getActivity())) {
            retry = getResources().getString(R.string.retryuni);
            title = getResources().getString(R.string.warningmessagetitleuni);
            exit = getResources().getString(R.string.exituni);
        } else {
            retry = getResources().getString(R.string.retry);
            title = getResources().getString(R.string.warningmessagetitle);
            exit = getResources().getString(R.string.exit);
        }
        // The form is reset to its first step, because a retry reloads only the training-school
        // list.
        officeSpinner.setSelection(0);
        setLicenseTypeData(1);
        new AlertDialog.Builder(getActivity()).setTitle(title).setIcon(R.drawable.ic_warning).setMessage(error).setPositiveButton(retry, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                mainPresenter.loadDrivingSchoolData();
            }
        }).setNegativeButton(exit, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the same task.
                getActivity().finishAffinity();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void hideNetworkError() {

    }

    @Override
    public void showMessage(String msg) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // The message is shown in a custom layout inside a long toast at the bottom of the screen,
        // not as the default toast text.
        View view = layoutInflater.inflate(R.layout.message_toast_dialog, null);
        TextView message = view.findViewById(R.id.message);
        if (CommonData.checkFont(getActivity())) {
            message.setText(msg);
        } else {
            // When checkFont is false, the text is passed through Rabbit.uni2zg before it is
            // shown.
            message.setText(Rabbit.uni2zg(msg));
        }
        Toast toast = new Toast(getActivity());
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void setLicenseTypeData(int status) {
        // Status 1 shows only the first element of the licensetypetwo array; any other value puts
        // back the full list built in initialize.
        if (status == 1) {
            List<String> notchoose = new ArrayList<>();
            notchoose.clear();
            if (CommonData.checkFont(getActivity())) {
                notchoose.add(getResources().getStringArray(R.array.licensetypetwouni)[0]);
            } else {
                notchoose.add(getResources().getStringArray(R.array.licensetypetwo)[0]);
            }
            // This local adapter shadows the field of the same name, so the field still holds the
            // full list for status 2.
            ArrayAdapter licensetype = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, notchoose);
            licensetypeSpinner.setAdapter(licensetype);
        } else {
            licensetypeSpinner.setAdapter(licensetype);
        }

    }

    @Override
    public void setAnswerTimeData(int status) {
        if (status == 1) {
            List<String> notchoose = new ArrayList<>();
            notchoose.clear();
            if (CommonData.checkFont(getActivity())) {
                // The placeholder is item 0 of the same array used for the full list, so it
                // matches position 0 of the full spinner.
                notchoose.add(getResources().getStringArray(R.array.answertimechooseuni)[0]);
            } else {
                notchoose.add(getResources().getStringArray(R.array.answertimechoose)[0]);
            }
            ArrayAdapter answertimechoose = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, notchoose);
            answertimeSpinner.setAdapter(answertimechoose);
        } else {
            answertimeSpinner.setAdapter(answertime);
        }
    }

    @Override
    public void setDisableDate(Map<String, String> disableSet) {
        // Only the reference is stored; each value and then the count are logged.
        disabledate = disableSet;
        for (String key : disabledate.keySet()) {
            Log.d(TAG, "value:" + disabledate.get(key));
        }
        Log.d(TAG, "SIZE OF DISABLE DATE:" + disableSet.size());
    }

    @Override
    public void showLicenseNoError() {
        etLicense.setFocusableInTouchMode(true);
        // Moves the cursor to the start of the field and shows the error there, in the font
        // variant matching checkFont.
        etLicense.setSelection(0);
        if (CommonData.checkFont(getActivity())) {
            etLicense.setError(getResources().getString(R.string.nolicensenouni));
        } else {
            etLicense.setError(getResources().getString(R.string.nolicneseno));
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String day = "", month = "";
        // The picker's month is zero-based: monthOfYear 2 gives newm 3, padded to "03", and
        // dayOfMonth 7 is padded to "07".
        int newm = monthOfYear + 1;
        if (newm < 10) {
            month = "0" + newm;
        } else {
            month = "" + newm;
        }
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = "" + dayOfMonth;
        }
        // Builds MM/dd/yyyy, the same pattern used to parse the blocked dates.
        String dateString = month + "/" + day + "/" + year;
        etAnswerday.setText(dateString);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is checked on every resume, including the first one, and when it is true
        // every field is cleared back to its placeholder or empty text.
        if (DrivingUserInfoActivity.successornot) {
            officeSpinner.setSelection(0);
            licensetypeSpinner.setSelection(0);
            answertimeSpinner.setSelection(0);
            etAnswerday.setText("");
            trainingSpinner.setSelection(0);
            etLicense.setText("");
            currentofficeSpinner.setSelection(0);
        }
    }
}
