/*
 * Runs a car appointment form with three linked spinners (office, apply type, time), a day field
 * and a car-number field. Labels and choices come from one of two resource sets, picked by
 * CommonData.checkFont. Android first calls onCreateView, which inflates and binds the views, and
 * then onActivityCreated, which builds the MainPresenter and calls initialize to fill the labels
 * and wire the spinner listeners. Picking an apply type enables the time list, computes
 * selectedapplyday and asks the presenter for blocked dates. Those dates return through
 * setDisableDate and are read when the date picker opens. The check button hands the selections to
 * the presenter, which answers through the progress, message and network-error callbacks.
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
import butterknife.OnItemSelected;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.myatminsoe.mdetect.Rabbit;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.networkconfig.MyNetwork;
import rtad.sh.com.rtad.presenter.MainPresenter;
import rtad.sh.com.rtad.presenter.PresenterActions;
import rtad.sh.com.rtad.view.CarInfoActivity;

/**
 * Serves as the CarAppointment view that MainPresenter calls back into, and as the listener that
 * receives the date picked in the dialog through onDateSet.
 */
public class CarAppointmentFormFrag extends Fragment implements PresenterActions.CarAppointment, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.office_spinner)
    Spinner officeSpinner;
    @BindView(R.id.applyspinner)
    Spinner applyspinner;
    @BindView(R.id.et_applyday)
    EditText etApplyday;
    @BindView(R.id.applytimespinner)
    Spinner applytimespinner;
    @BindView(R.id.et_carno)
    EditText etCarno;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_dooffice)
    TextView tvDooffice;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_applyday)
    TextView tvApplyday;
    @BindView(R.id.tv_applytime)
    TextView tvApplytime;
    @BindView(R.id.tv_carno)
    TextView tvCarno;
    @BindView(R.id.bt_check)
    Button btCheck;
    /**
     * Root view inflated in onCreateView; ButterKnife binds the annotated fields against it.
     */
    private View car;
    /**
     * Created in onActivityCreated, so every click or selection handler that uses it depends on
     * that method having run first.
     */
    private MainPresenter mainPresenter;
    private ProgressDialog pd;
    /**
     * Blocked dates from the presenter, assigned only in setDisableDate; chooseApplyDay walks the
     * keys but parses only the values as dates.
     */
    private Map<String, String> disabledates;
    /**
     * Full apply and time lists built in initialize; showApplyType replaces applyadapter for each
     * office, while applytimeadapter is reused whenever showApplyTime asks for the full list.
     */
    private ArrayAdapter applyadapter, applytimeadapter;
    /**
     * Apply-day code sent with the blocked-date request and the license check; it stays 0 until an
     * apply entry other than the first is chosen.
     */
    private int selectedapplyday = 0;
    private final String TAG = "CarAppointmentFormFrag";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        car = inflater.inflate(R.layout.fragment_car_appointment_form, container, false);
        // Binding here, before onActivityCreated, means the view fields are already set by the
        // time initialize writes labels into them.
        ButterKnife.bind(this, car);
        return car;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter takes the activity, so it is built here; initialize runs afterwards so its
        // listeners can reach the presenter.
        mainPresenter = new MainPresenter(this, getActivity());
        initialize();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Hands the chosen office position to the presenter, which may reply through changeApplyType.
     */
    @OnItemSelected(R.id.office_spinner)
    void onItemSelectedOffice(int pos) {
        mainPresenter.changeApplyType(pos);
    }

    /**
     * Replaces the apply spinner's choices with the given array, shown with the platform dropdown
     * row layout.
     */
    @Override
    public void changeApplyType(String[] applyTypes) {
        ArrayAdapter applyofficeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, applyTypes);
        applyspinner.setAdapter(applyofficeadapter);
    }


    @OnClick(R.id.et_applyday)
    void clickChooseDay() {
        chooseApplyDay();
    }

    @OnClick(R.id.et_carno)
    void clickCarNo() {
        etCarno.setFocusableInTouchMode(true);
    }

    /**
     * Sends the office position, typed car number, selectedapplyday, the day text written by
     * onDateSet (or empty) and the time position to the presenter; without a connection only a
     * message is shown and nothing is sent.
     */
    @OnClick(R.id.bt_check)
    void checkCarlicnese() {
        if (MyNetwork.isNetworkConnected(getActivity())) {
            mainPresenter.checkCarlicense(officeSpinner.getSelectedItemPosition(), etCarno.getText().toString(), selectedapplyday, etApplyday.getText().toString(), applytimespinner.getSelectedItemPosition());
        } else {
            // checkFont chooses between the two string sets; the same test decides every text this
            // fragment shows.
            if (CommonData.checkFont(getActivity())) {
                showMessage(getResources().getString(R.string.nointernetuni));
            } else {
                showMessage(getResources().getString(R.string.nointernet));
            }
        }
    }

    /**
     * Fills every label, hint and button text from the chosen resource set, builds the full
     * adapters, and installs the linked listeners on the office and apply spinners.
     */
    @Override
    public void initialize() {

        ArrayAdapter applyofficeadapter = null;
        if (CommonData.checkFont(getActivity())) {
            title.setText(getActivity().getResources().getString(R.string.drivingmyantwouni));
            tvDooffice.setText(getActivity().getResources().getString(R.string.applyofficeuni));
            tvApply.setText(getActivity().getResources().getString(R.string.applyuni));
            tvApplyday.setText(getActivity().getResources().getString(R.string.applydayuni));
            tvApplytime.setText(getActivity().getResources().getString(R.string.applytimeuni));
            tvCarno.setText(getActivity().getResources().getString(R.string.carnouni));
            etApplyday.setHint(getResources().getString(R.string.choosedayuni));
            btCheck.setText(getActivity().getResources().getString(R.string.checkuni));
            applyofficeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applyofficeuni));
            applyadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applyoneuni));
            applytimeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applydaytimeuni));
        } else {
            title.setText(getActivity().getResources().getString(R.string.drivingmyantwo));
            tvDooffice.setText(getActivity().getResources().getString(R.string.applyoffice));
            tvApplyday.setText(getActivity().getResources().getString(R.string.applyday));
            tvApply.setText(getActivity().getResources().getString(R.string.apply));
            tvApplytime.setText(getActivity().getResources().getString(R.string.applytime));
            tvCarno.setText(getActivity().getResources().getString(R.string.carno));
            etApplyday.setHint(getResources().getString(R.string.chooseday));
            btCheck.setText(getActivity().getResources().getString(R.string.check));
            applyofficeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applyoffice));
            applytimeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applydaytime));
            applyadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applyone));
        }

        officeSpinner.setAdapter(applyofficeadapter);

        // The first office entry limits the apply spinner to its first item; any other office
        // loads the list showApplyType picks for it, e.g. office position 2 loads the applythree
        // set.
        officeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position > 0) {
                    showApplyType(2, position);
                } else
                    showApplyType(1, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        applyspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The first apply entry shrinks the time spinner to one item; any other entry
                // shows the full time list, enables the day field, recomputes selectedapplyday and
                // requests blocked dates.
                if (position > 0) {
                    showApplyTime(2);
                    etApplyday.setEnabled(true);
                    // map the office/apply selection to the apply-day code sent to the server
                    if (officeSpinner.getSelectedItemPosition() == 0) {
                        selectedapplyday = 0;
                    } else {
                        // Offices 1, 3 and 4 use the apply position directly (office 3 with apply
                        // position 2 gives 2); office 2 always gives 4; office 5 gives 3 for apply
                        // position 1 and 5 otherwise.
                        if (officeSpinner.getSelectedItemPosition() == 1 || officeSpinner.getSelectedItemPosition() == 3 || officeSpinner.getSelectedItemPosition() == 4) {
                            selectedapplyday = applyspinner.getSelectedItemPosition();
                        }
                        if (officeSpinner.getSelectedItemPosition() == 2) {
                            selectedapplyday = 4;
                        }
                        if (officeSpinner.getSelectedItemPosition() == 5) {
                            if (applyspinner.getSelectedItemPosition() == 1) {
                                selectedapplyday = 3;
                            } else selectedapplyday = 5;
                        }
                    }
                    Log.d(TAG, "Selected Applyday:" + selectedapplyday);
                    // Positions are sent to the presenter as strings; the final 2 is also passed
                    // unchanged by the retry button in showNetworkError.
                    mainPresenter.getDisableDate(officeSpinner.getSelectedItemPosition() + "", selectedapplyday + "", 2);
                } else {
                    showApplyTime(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Builds a date picker that opens on today and allows only days from two days ahead to one
     * month ahead. Before showing it, tomorrow, the day after and each date in disabledates are
     * marked unselectable.
     */
    @Override
    public void chooseApplyDay() {
        Log.d(TAG, "Size of disable date:" + disabledates.size());
        // With touch-mode focus off, a tap on the day field goes to its click handler instead of
        // placing a cursor.
        etApplyday.setFocusableInTouchMode(false);
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(CarAppointmentFormFrag.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        dpd.setAccentColor(getResources().getColor(R.color.colorAccent));
        dpd.setOkColor(getResources().getColor(R.color.colorAccent));
        dpd.setCancelColor(getResources().getColor(R.color.colorAccent));
        Calendar mindate = Calendar.getInstance();
        // Example: opened on the 10th, the earliest selectable day is the 12th and the latest is
        // the 10th of the next month.
        mindate.add(Calendar.DAY_OF_YEAR, 2);
        dpd.setMinDate(mindate);
        Calendar maxdate = Calendar.getInstance();
        maxdate.add(Calendar.MONTH, 1);
        dpd.setMaxDate(maxdate);


        // With an empty map no days are disabled at all; the two sample days below are added only
        // when the presenter supplied some dates.
        if (disabledates.size() > 0) {

            List<Calendar> dates = new ArrayList<>();
            dates.clear();
            Calendar sampledisablecalendar = Calendar.getInstance();
            sampledisablecalendar.add(Calendar.DAY_OF_YEAR, 1);
            dates.add(sampledisablecalendar);
            Calendar sampledisablecalendar1 = Calendar.getInstance();
            sampledisablecalendar1.add(Calendar.DAY_OF_YEAR, 2);
            dates.add(sampledisablecalendar1);

            // Each value goes through CommonData.changeDateFormateType and must then match
            // MM/dd/yyyy; a value that fails to parse is logged and skipped, and the other dates
            // are kept.
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
            Iterator it = disabledates.keySet().iterator();

            while (it.hasNext()) {

                try {
                    Date date = df.parse(CommonData.changeDateFormateType(disabledates.get(it.next())));
                    Log.d(TAG, "Date:" + date.toString());
                    Calendar arraycale = Calendar.getInstance();
                    arraycale.setTime(date);
                    dates.add(arraycale);
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.e(TAG, "DATE FORMATE ERROR!");
                }

            }

            // The collected Calendars, the two sample days included, are handed to the picker as
            // its disabled days.
            dpd.setDisabledDays(dates.toArray(new Calendar[disabledates.size()]));
        }
        // This fragment was passed to newInstance as the listener, so the chosen day arrives in
        // onDateSet.
        dpd.show(getFragmentManager(), "Choose Training Day");
    }

    /**
     * Option 1 shows a one-item list with only the first apply entry. Any other option picks the
     * full list by office position: 1, 3 and 4 use applyone, 2 uses applythree and 5 uses
     * applytwo. For any other position the previous applyadapter is shown again.
     */
    @Override
    public void showApplyType(int option, int positon) {
        Log.d(TAG, "Position:" + positon);
        if (option == 1) {
            List<String> signapply = new ArrayList<>();
            signapply.clear();
            if (CommonData.checkFont(getActivity())) {
                signapply.add(getResources().getStringArray(R.array.applyoneuni)[0]);
            } else
                signapply.add(getResources().getStringArray(R.array.applyone)[0]);
            applyspinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, signapply));
        } else {
            if (positon == 1 || positon == 3 || positon == 4) {
                if (CommonData.checkFont(getActivity())) {
                    applyadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applyoneuni));
                } else applyadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applyone));

            }

            if (positon == 2) {
                if (CommonData.checkFont(getActivity())) {
                    applyadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applythreeuni));
                } else applyadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applythree));

            }
            if (positon == 5) {
                if (CommonData.checkFont(getActivity())) {
                    applyadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applytwouni));
                } else
                    applyadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.applytwo));
            }

            applyspinner.setAdapter(applyadapter);
        }
    }

    /**
     * Option 1 shows a list holding only the first time entry; any other value shows the full
     * applytimeadapter built in initialize.
     */
    @Override
    public void showApplyTime(int option) {
        if (option == 1) {
            List<String> signapplytime = new ArrayList<>();
            signapplytime.clear();
            if (CommonData.checkFont(getActivity())) {
                signapplytime.add(getResources().getStringArray(R.array.applydaytimeuni)[0]);
            } else signapplytime.add(getResources().getStringArray(R.array.applydaytime)[0]);
            applytimespinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, signapplytime));
        } else applytimespinner.setAdapter(applytimeadapter);
    }

    /**
     * Keeps the presenter's map by reference; chooseApplyDay reads it each time the day field is
     * tapped.
     */
    @Override
    public void setDisableDate(Map<String, String> dateslist) {
        disabledates = dateslist;
    }

    /**
     * Shows a dialog that back and outside taps cannot close. Retry repeats the blocked-date
     * request with the current office position and selectedapplyday. Exit calls finishAffinity,
     * which finishes this activity and those below it in the task that share its affinity.
     */
    @Override
    public void showNetworkError(String message) {
        String retrytext, btnnegativetext, title;
        if (CommonData.checkFont(getActivity())) {
            retrytext = getResources().getString(R.string.retryuni);
            btnnegativetext = getResources().getString(R.string.exituni);
            title = getResources().getString(R.string.warningmessagetitleuni);
        } else {
            retrytext = getResources().getString(R.string.retry);
            title = getResources().getString(R.string.warningmessagetitle);
            btnnegativetext = getResources().getString(R.string.exit);
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setIcon(R.drawable.ic_warning)
                .setMessage(message)
                .setPositiveButton(retrytext, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        mainPresenter.getDisableDate(officeSpinner.getSelectedItemPosition() + "", selectedapplyday + "", 2);
                    }
                })
                .setNegativeButton(btnnegativetext, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        getActivity().finishAffinity();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void hideNetworkError() {

    }

    /**
     * Shows the message in a custom toast at the bottom for the long duration; when checkFont is
     * false the text is passed through Rabbit.uni2zg first.
     */
    @Override
    public void showMessage(String message) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.message_toast_dialog, null);
        TextView messagetv = view.findViewById(R.id.message);
        if (CommonData.checkFont(getActivity())) {
            messagetv.setText(message);
        } else {
            messagetv.setText(Rabbit.uni2zg(message));
        }
        Toast toast = new Toast(getActivity());
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();

    }

    @Override
    public void hideProgress() {
        // Dismisses only the newest dialog; the null check covers a call before showProgress has
        // ever run.
        if (pd != null)
            pd.dismiss();
    }

    /**
     * Each call creates and shows a new dialog and keeps only the newest one in pd; the user
     * cannot cancel it.
     */
    @Override
    public void showProgress() {
        pd = new ProgressDialog(getActivity());
        if (CommonData.checkFont(getActivity())) {
            pd.setMessage(getResources().getString(R.string.checkinguni));
        } else
            pd.setMessage(getResources().getString(R.string.checking));

        pd.setCancelable(false);
        pd.show();
    }

    /**
     * Writes the picked day as dd-MM-yyyy with zero padding, adding 1 because monthOfYear is
     * zero-based; e.g. monthOfYear 2 and dayOfMonth 7 give text starting "07-03-".
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        String month, day;
        int addmonth = monthOfYear + 1;
        if (addmonth < 10)
            month = "0" + addmonth;
        else month = "" + addmonth;
        if (dayOfMonth < 10) day = "0" + dayOfMonth;
        else day = "" + dayOfMonth;
        etApplyday.setText(day + "-" + month + "-" + year);
    }


    /**
     * When the static CarInfoActivity.okornot flag is set, each spinner goes back to its first
     * entry and both text fields are emptied whenever this fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CarInfoActivity.okornot) {
            officeSpinner.setSelection(0);
            applyspinner.setSelection(0);
            applytimespinner.setSelection(0);
            etCarno.setText("");
            etApplyday.setText("");
        }
    }
}
