/*
 * Runs a booking form for a training day: spinners pick the training office, license type,
 * attendance option and current office, one text field takes the license number, and another opens
 * a calendar picker. User choices go to MainPresenter, which calls back through the RuleView
 * methods to deliver disabled dates, show or hide progress, and report errors and messages.
 * Picking a real license type asks the presenter for disabled dates, which are stored and applied
 * only when the date picker is next opened. Every label, list and message comes from either the
 * uni-suffixed resources or the plain ones, chosen each time by CommonData.checkFont.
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

public class CarRuleAppointmentFrag extends Fragment implements PresenterActions.RuleView, DatePickerDialog.OnDateSetListener{
    private MainPresenter mainPresenter;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.office_spinner)
    Spinner officeSpinner;
    @BindView(R.id.licensetype)
    Spinner licensetype;
    @BindView(R.id.currentoffice_spinner)
    Spinner currentofficeSpinner;
    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.et_answerday)
    EditText etAnswerday;
    @BindView(R.id.bt_check)
    Button btCheck;

    @BindView(R.id.tv_trainingoffice)
    TextView tvTrainingoffice;
    @BindView(R.id.tv_licensetype)
    TextView tvLicensetype;
    @BindView(R.id.tv_licensemark)
    TextView tvLicensemark;
    @BindView(R.id.tv_currentoffice)
    TextView tvCurrentoffice;
    @BindView(R.id.tv_trainingattendday)
    TextView tvTrainingattendday;
    @BindView(R.id.tv_trainingday)
    TextView tvTrainingday;
    @BindView(R.id.attendday)
    Spinner attendday;

    /**
     * Kept as fields, unlike the office adapters, because showAttendTrainingTime and
     * showGetLicenseType put them back on their spinners after a one-entry list has been shown.
     */
    private ArrayAdapter trainingtimeadapter;
    private ArrayAdapter licensetypeadapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is also the ButterKnife source, so
        // every bound view field is set before onActivityCreated runs.
        carrule = inflater.inflate(R.layout.fragment_car_rule_appointment,container,false);
        ButterKnife.bind(this,carrule);
        return carrule;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter takes the activity, so it is built here once the activity exists;
        // initialize then runs with bound views and a presenter ready for the spinner listeners to
        // call.
        mainPresenter = new MainPresenter(this,getActivity());
        initialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Root view returned from onCreateView and used as the binding source.
     */
    private View carrule;
    /**
     * Filled only by setDisableDate; chooseAttendDay reads its size, so a presenter fetch has to
     * have delivered it before the date field is tapped.
     */
    private Map<String,String> disabledates;

    @OnClick(R.id.et_answerday)
    void clickChooseAnswerDay(){
        chooseAttendDay();
    }

    @OnClick(R.id.et_license)
    void clickLicenseNo(){
        // Makes the license field editable again, also after showLicenseNoError or another handler
        // has changed it.
        etLicense.setEnabled(true);
        etLicense.setFocusableInTouchMode(true);
    }

    @OnClick(R.id.bt_check)
    void clickCheckLicense(){
        // The presenter is called only with a connection. It gets the four spinner positions, the
        // typed license text and the chosen date text, plus the fixed values -1 and 2 as they
        // stand.
        if(MyNetwork.isNetworkConnected(getActivity()))
            mainPresenter.checkLicense(officeSpinner.getSelectedItemPosition(),licensetype.getSelectedItemPosition(),attendday.getSelectedItemPosition(),etLicense.getText().toString(),-1,etAnswerday.getText().toString(),currentofficeSpinner.getSelectedItemPosition(),2);
        else
            showMessage(getResources().getString(R.string.nointernetuni));
    }

    @Override
    public void initialize() {
        // Local because these two adapters are set once below and never swapped.
        ArrayAdapter officeadapter,currentadapter;
        // The same branch choice recurs in every method, so each string and array has a
        // uni-suffixed twin used when CommonData.checkFont returns true.
        if(CommonData.checkFont(getActivity())){
            title.setText(getActivity().getResources().getString(R.string.drivingmyanthreeuni));
            tvTrainingoffice.setText(getActivity().getResources().getString(R.string.trainingofficeuni));
            tvLicensetype.setText(getActivity().getResources().getString(R.string.licensetypeuni));
            tvLicensemark.setText(getActivity().getResources().getString(R.string.licensemarkuni));
            tvCurrentoffice.setText(getActivity().getResources().getString(R.string.currentofficeuni));
            tvTrainingattendday.setText(getActivity().getResources().getString(R.string.trainattenddayuni));
            tvTrainingday.setText(getActivity().getResources().getString(R.string.trainingdayuni));

            etAnswerday.setHint(getResources().getString(R.string.choosedayuni));
            btCheck.setText(getActivity().getResources().getString(R.string.checkuni));
            officeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.chooseofficeuni));
            licensetypeadapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,getActivity().getResources().getStringArray(R.array.licensetypetwouni));
            currentadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.currentofficeuni));
            trainingtimeadapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,getActivity().getResources().getStringArray(R.array.attenddayuni));
        }else{
            title.setText(getActivity().getResources().getString(R.string.drivingmyanthree));
            tvTrainingoffice.setText(getActivity().getResources().getString(R.string.trainingoffice));
            tvLicensetype.setText(getActivity().getResources().getString(R.string.licensetype));
            tvLicensemark.setText(getActivity().getResources().getString(R.string.licensemark));
            tvCurrentoffice.setText(getActivity().getResources().getString(R.string.currentoffice));
            tvTrainingattendday.setText(getActivity().getResources().getString(R.string.trainattendday));
            tvTrainingday.setText(getActivity().getResources().getString(R.string.trainingday));

            etAnswerday.setHint(getResources().getString(R.string.chooseday));
            btCheck.setText(getActivity().getResources().getString(R.string.check));
            officeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.chooseoffice));
            licensetypeadapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,getActivity().getResources().getStringArray(R.array.licensetypetwo)); 
            currentadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.currentoffice));
            trainingtimeadapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,getActivity().getResources().getStringArray(R.array.attendday));
        }

        // License type and attendance spinners get no adapter here; the office and license-type
        // listeners below give them a list.
        officeSpinner.setAdapter(officeadapter);
        currentofficeSpinner.setAdapter(currentadapter);
        officeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows only the first license type entry, so no real type can be
                // chosen until a later office is picked. Any later position restores the full
                // license type list.
                if(position > 0){
                    showGetLicenseType(2);
                }else {
                    showGetLicenseType(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        licensetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A position above 0 shows the full attendance list and enables both text fields.
                // It then requests disabled dates with the office and license positions as decimal
                // strings. For example, office 2 and type 1 send "2", "1" and 3.
                if(position > 0){
                    showAttendTrainingTime(2);
                    etLicense.setEnabled(true);
                    etAnswerday.setEnabled(true);
                    etLicense.setFocusableInTouchMode(true);
                    mainPresenter.getDisableDate(officeSpinner.getSelectedItemPosition()+"",licensetype.getSelectedItemPosition()+"",3);
                }else{
                    // Position 0 leaves only the first attendance entry; the text fields keep
                    // whatever enabled state they already had.
                    showAttendTrainingTime(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void showGetLicenseType(int status) {
        // Status 1 builds a new one-entry adapter from the first array element; any other status
        // restores the full licensetypeadapter.
        if(status == 1){
            List<String> listtype = new ArrayList<String>();
            listtype.clear();
            if(CommonData.checkFont(getActivity())){
                listtype.add(getResources().getStringArray(R.array.licensetypetwouni)[0]);
            }else{
                listtype.add(getResources().getStringArray(R.array.licensetypetwo)[0]);
            }
            licensetype.setAdapter(new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,listtype));
        }else{
            licensetype.setAdapter(licensetypeadapter);
        }
    }

    @Override
    public void showAttendTrainingTime(int status) {
        // Mirrors showGetLicenseType for the attendance spinner: status 1 shows only the first
        // entry, any other status shows trainingtimeadapter.
        if(status == 1){
            List<String> listtime = new ArrayList<String>();
            listtime.clear();

            if(CommonData.checkFont(getActivity())){
                listtime.add(getResources().getStringArray(R.array.attenddayuni)[0]);
            }else{
                listtime.add(getResources().getStringArray(R.array.attendday)[0]);
            }
            attendday.setAdapter(new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,listtime));
        }else{
            attendday.setAdapter(trainingtimeadapter);
        }
    }

    @Override
    public void setDisableDate(Map<String, String> disabledates) {
        // Stores the map reference the presenter passes; each later fetch, including the retry in
        // showNetworkError, replaces it.
        this.disabledates = disabledates;
    }

    @Override
    public void chooseAttendDay() {
        Log.d("CarRuleAppointment","Size of disable date:"+disabledates.size());
        // Turning off touch-mode focus means later taps arrive as clicks that reopen the picker,
        // instead of focusing the field for typing.
        etAnswerday.setFocusableInTouchMode(false);

        Calendar now = Calendar.getInstance();
        // The picker opens on today; this fragment is the listener, so a confirmed choice arrives
        // in onDateSet.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );
        dpd.setAccentColor(getResources().getColor(R.color.colorAccent));
        dpd.setOkColor(getResources().getColor(R.color.colorAccent));
        dpd.setCancelColor(getResources().getColor(R.color.colorAccent));

        // Both bounds are taken from the moment of the call: the earliest choice is two days ahead
        // and the latest is one calendar month ahead.
        Calendar min = Calendar.getInstance();
        min.add(Calendar.DAY_OF_YEAR, 2);
        dpd.setMinDate(min);

        Calendar max = Calendar.getInstance();
        max.add(Calendar.MONTH, 1);
        dpd.setMaxDate(max);

        // With an empty map no disabled days are set, so only the min and max bounds limit the
        // choice.
        if(disabledates.size()>0){
            // Tomorrow and the day after are always disabled, plus the dates from the server
            List<Calendar> days = new ArrayList<Calendar>();
            days.clear();
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_YEAR,1);
            days.add(tomorrow);
            Calendar dayAfterTomorrow = Calendar.getInstance();
            dayAfterTomorrow.add(Calendar.DAY_OF_YEAR,2);
            days.add(dayAfterTomorrow);
            Date date = null;
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            for(String key:disabledates.keySet()){
                try {
                    // Only the values are used; the keys are ignored. Each value is reformatted by
                    // CommonData.changeDateFormateType and parsed as MM/dd/yyyy. A value that
                    // fails to parse is logged and skipped, so the list can hold fewer than two
                    // plus the map size entries.
                    date = sdf.parse(CommonData.changeDateFormateType(disabledates.get(key)));
                    Log.d("CarRuleAppointment","Date:"+date.toString());
                    Calendar dayss = Calendar.getInstance();
                    dayss.setTime(date);
                    days.add(dayss);
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.e("CarRuleAppointment","DATE FORMATE ERROR!");
                }
            }
            // toArray returns a new array sized to the list whenever the list is longer than the
            // array passed in, so both fixed days and every parsed date reach the picker.
            dpd.setDisabledDays(days.toArray(new Calendar[disabledates.size()]));
        }
        dpd.show(getFragmentManager(), "Choose Training Day");
    }

    @Override
    public void showLicenseNoError() {
        // Makes the license field focusable again and moves the cursor to the start before showing
        // the error in the chosen text set.
        etLicense.setFocusableInTouchMode(true);
        etLicense.setSelection(0);
        if(CommonData.checkFont(getActivity()))
            etLicense.setError(getResources().getString(R.string.nolicensenouni));
        else
            etLicense.setError(getResources().getString(R.string.nolicneseno));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0, so 1 is added and both parts are zero-padded. For example,
        // monthOfYear 2 and dayOfMonth 7 give "03/07/" followed by the year.
        String month_of_year = ""+(monthOfYear+1);
        if((monthOfYear+1) < 10)
            month_of_year = "0"+(monthOfYear+1);
        String day = ""+(dayOfMonth);
        if(dayOfMonth < 10)
            day = "0"+dayOfMonth;
        // The text uses the same MM/dd/yyyy layout as the disabled dates, and clickCheckLicense
        // sends it to the presenter as it stands.
        etAnswerday.setText(""+month_of_year+"/"+day+"/"+year);
    }

    @Override
    public void showNetworkError(String message) {
        String title,retry,exit;
        if(CommonData.checkFont(getActivity())){
            retry = getResources().getString(R.string.retryuni);
            title = getResources().getString(R.string.warningmessagetitleuni);
            exit = getResources().getString(R.string.exituni);
        }else{
            retry = getResources().getString(R.string.retry);
            title = getResources().getString(R.string.warningmessagetitle);
            exit = getResources().getString(R.string.exit);
        }
        // The dialog cannot be cancelled, so the user must pick retry or exit. Retry repeats the
        // disabled-date request with the current spinner positions. Exit calls finishAffinity,
        // which finishes this activity and those below it in the same task.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setIcon(R.drawable.ic_warning)
                .setMessage(message)
                .setPositiveButton(retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mainPresenter.getDisableDate(officeSpinner.getSelectedItemPosition()+"",licensetype.getSelectedItemPosition()+"",3);
                    }
                })
                .setNegativeButton(exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finishAffinity();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void hideNetworkError() {

    }

    @Override
    public void showMessage(String message) {
        // Shows a long toast at the bottom using a custom layout, inflated with no parent because
        // a toast view has none.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.message_toast_dialog, null);
        TextView tv = layout.findViewById(R.id.message);
        if(CommonData.checkFont(getActivity())){
            tv.setText(message);
        }else{
            // When checkFont is false the message is passed through Rabbit.uni2zg before display;
            // otherwise it is shown unchanged.
            tv.setText(Rabbit.uni2zg(message));
        }
        Toast toast = new Toast(getActivity());
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Holds the most recent dialog from showProgress; hideProgress checks for null so it can be
     * called before any dialog exists.
     */
    private ProgressDialog pd;
    @Override
    public void hideProgress() {
        if(pd!=null)
            pd.dismiss();
    }

    @Override
    public void showProgress() {
        // Each call creates a new non-cancellable dialog and replaces the reference, so
        // hideProgress dismisses only the latest one.
        pd = new ProgressDialog(getActivity());
        if(CommonData.checkFont(getActivity())){
            pd.setMessage(getResources().getString(R.string.checkinguni));
        }else{
            pd.setMessage(getResources().getString(R.string.checking));
        }
        pd.setCancelable(false);
        pd.show();
    }
}
