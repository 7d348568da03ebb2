/*
 * Collects a license text, an office choice and a day, then hands them to one presenter call
 * chosen by the constructor's type and dotype. onCreateView inflates the layout and binds the
 * views. onActivityCreated builds the MainPresenter, and initialize() then sets the labels, which
 * controls are visible and the office spinner. Tapping the day field opens a date picker, and
 * onDateSet writes the chosen day as text. A button tap reads the fields and calls the presenter.
 * Results come back through the RequestView callbacks, which show progress, messages, an emptied
 * form or a success dialog whose button opens a download link.
 */
package rtad.sh.com.rtad.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import rtad.sh.com.rtad.model.DataResponse;
import rtad.sh.com.rtad.networkconfig.MyNetwork;
import rtad.sh.com.rtad.presenter.MainPresenter;
import rtad.sh.com.rtad.presenter.PresenterActions;

/**
 * type and dotype are given to the constructor, fixed per instance and final. They choose the
 * labels in initialize() and which presenter call each button makes.
 */
@SuppressLint("ValidFragment")
public class RequestDateApplyFrag extends Fragment implements PresenterActions.RequestView, DatePickerDialog.OnDateSetListener {
    private final int type;
    private final int dotype;
    /**
     * Holds the dialog from the latest showProgress call. It is null until the first call, which
     * is why hideProgress checks it.
     */
    private ProgressDialog pd;
    /**
     * These fields are filled by the generated binding during onCreateView and set back to null
     * when it unbinds, so they are usable only between those points.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.et_answerday)
    EditText etAnswerday;
    @BindView(R.id.office_spinner)
    Spinner officeSpinner;
    @BindView(R.id.li_currentoffice)
    LinearLayout liCurrentoffice;
    @BindView(R.id.checkbuttontwo)
    Button checkbuttontwo;
    @BindView(R.id.checkbuttonone)
    Button checkbuttonone;
    @BindView(R.id.titlethree)
    TextView titlethree;
    @BindView(R.id.tv_getday)
    TextView tvGetday;
    @BindView(R.id.tv_currentoffice)
    TextView tvCurrentoffice;
    /**
     * Created in onActivityCreated with this fragment as its view, so the click handlers rely on
     * that step having run.
     */
    private MainPresenter mainPresenter;
    /**
     * Root of the inflated layout, returned to the system by onCreateView.
     */
    private View request;

    /**
     * For the system, which recreates a restored fragment through it; MainActivity then puts the
     * home screen in its place.
     */
    public RequestDateApplyFrag() {
        this(0, 0);
    }

    /**
     * The no-argument constructor passes 0 and 0, which match no type branch in initialize or in
     * the click handlers. Such an instance gets only the shared labels, and its buttons make no
     * calls.
     */
    @SuppressLint("ValidFragment")
    public RequestDateApplyFrag(int type,int dotype) {
        this.type = type;
        this.dotype = dotype;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the system adds the returned view to the container itself.
        request = inflater.inflate(R.layout.fragment_request_date_apply, container, false);
        // Assigns the @BindView fields and hooks the @OnClick methods through
        // RequestDateApplyFrag_ViewBinding.
        ButterKnife.bind(this, request);
        return request;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built here because it needs getActivity(). initialize() runs after it,
        // once the views bound in onCreateView exist.
        mainPresenter = new MainPresenter(this, getActivity());
        initialize();
    }

    /**
     * Type 1 passes service code 1 and type 3 passes code 2, with dotype passed through as the
     * action. For example, type 3 with dotype 2 sends (license, spinner index, day, 2, 2). Type 4
     * calls reCheckCarLicense for dotype 1 and deleteCheckCarLicense for dotype 2, and neither
     * uses the spinner. Type 2, or any other pair, makes no call here. The spinner position is a
     * zero-based index.
     */
    @OnClick(R.id.checkbuttonone)
    void clickDeleteRequestOne() {
        if (type == 1&&dotype==1) {
            mainPresenter.deleteOrReNewDrivingLicenseAppointment(etLicense.getText().toString(), officeSpinner.getSelectedItemPosition(), etAnswerday.getText().toString(), 1,1);
        }
        if (type == 1&&dotype==2) {
            mainPresenter.deleteOrReNewDrivingLicenseAppointment(etLicense.getText().toString(), officeSpinner.getSelectedItemPosition(), etAnswerday.getText().toString(), 1,2);
        }
        if (type == 3&&dotype==1) {
            mainPresenter.deleteOrReNewDrivingLicenseAppointment(etLicense.getText().toString(), officeSpinner.getSelectedItemPosition(), etAnswerday.getText().toString(), 2,1);
        }
        if (type == 3&&dotype==2) {
            mainPresenter.deleteOrReNewDrivingLicenseAppointment(etLicense.getText().toString(), officeSpinner.getSelectedItemPosition(), etAnswerday.getText().toString(), 2,2);
        }
        if (type == 4&&dotype==1) {
            mainPresenter.reCheckCarLicense(etLicense.getText().toString(), etAnswerday.getText().toString());
        }
        if (type == 4&&dotype==2) {
            mainPresenter.deleteCheckCarLicense(etLicense.getText().toString(), etAnswerday.getText().toString());
        }
    }

    /**
     * Used only by type 2, which passes dotype 1 or 2 as the last argument. Connectivity is
     * checked first; when offline, the no-internet message is shown and the presenter is not
     * called.
     */
    @OnClick(R.id.checkbuttontwo)
    void clickDeleteRequestTwo() {
        if (MyNetwork.isNetworkConnected(getActivity())) {
            if (type == 2&&dotype==1) {
                mainPresenter.cancelOrreRequestCarAppointment(etLicense.getText().toString(), etAnswerday.getText().toString(), 1);
            }
            if (type == 2&&dotype==2) {
                mainPresenter.cancelOrreRequestCarAppointment(etLicense.getText().toString(), etAnswerday.getText().toString(), 2);
            }
        } else {
            showMessage(getResources().getString(R.string.nointernetuni));
        }
    }

    /**
     * The day field is filled only by onDateSet, after the picker opened here closes.
     */
    @OnClick(R.id.et_answerday)
    void clickChooseDay() {
        chooseDay();
    }

    /**
     * Opens the picker at today's date, with this fragment as the listener that receives the
     * chosen day. The three colour setters give the picker the app's accent colour.
     */
    private void chooseDay() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorAccent));
        datePickerDialog.setOkColor(getResources().getColor(R.color.colorAccent));
        datePickerDialog.setCancelColor(getResources().getColor(R.color.colorAccent));
        datePickerDialog.show(getFragmentManager(), "Choose Day");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initialize() {
        if (type == 1) {
            if (dotype==1) {
                if (CommonData.checkFont(getActivity())) {
                    checkbuttonone.setText(getResources().getString(R.string.rerequestuni));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttitleoneuni));
                } else {
                    checkbuttonone.setText(getResources().getString(R.string.rerequest));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttitleone));
                }
            }else{
                if (CommonData.checkFont(getActivity())) {
                    checkbuttonone.setText(getResources().getString(R.string.deleterequestuni));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttwononeuni));
                } else {
                    checkbuttonone.setText(getResources().getString(R.string.deleterequest));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttwonone));
                }
            }
        }
        if (type == 2) {
            if (dotype==1){
                if (CommonData.checkFont(getActivity())) {
                    checkbuttontwo.setText(getResources().getString(R.string.rerequestuni));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttitletwouni));
                } else {
                    checkbuttontwo.setText(getResources().getString(R.string.rerequest));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttitletwo));
                }
            }else{
                if (CommonData.checkFont(getActivity())) {
                    checkbuttontwo.setText(getResources().getString(R.string.deleterequestuni));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttwotwouni));
                } else {
                    checkbuttontwo.setText(getResources().getString(R.string.deleterequest));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttwotwo));
                }
            }
            // Type 2 sets titlethree here, which is why the shared block below skips titlethree
            // when type is 2.
            if (CommonData.checkFont(getActivity())) {
                titlethree.setText(getActivity().getResources().getString(R.string.requestsubtitleuni));
            } else {
                titlethree.setText(getActivity().getResources().getString(R.string.requestsubtitle));
            }
            title.setText(getActivity().getResources().getString(R.string.drivingtitetwo));
            // INVISIBLE hides the office row and the first button but keeps their space in the
            // layout. The type 2 call does not read the spinner.
            liCurrentoffice.setVisibility(View.INVISIBLE);
            checkbuttonone.setVisibility(View.INVISIBLE);
            checkbuttontwo.setVisibility(View.VISIBLE);
            // The sample format hint is set only for type 2; other types keep the layout's hint.
            etLicense.setHint("1A/1001");
        }
        if (type == 3) {
            if (dotype==1) {
                if (CommonData.checkFont(getActivity())) {
                    checkbuttonone.setText(getResources().getString(R.string.rerequestuni));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttitlethreeuni));
                } else {
                    checkbuttonone.setText(getResources().getString(R.string.rerequest));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttitlethree));
                }
            }else{
                if (CommonData.checkFont(getActivity())) {
                    checkbuttonone.setText(getResources().getString(R.string.deleterequestuni));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttwothreeuni));
                } else {
                    checkbuttonone.setText(getResources().getString(R.string.deleterequest));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttwothree));
                }
            }
        }
        if (type == 4) {
            if (dotype==1){
                if (CommonData.checkFont(getActivity())) {
                    checkbuttonone.setText(getResources().getString(R.string.rerequestuni));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttitlefouruni));
                } else {
                    checkbuttonone.setText(getResources().getString(R.string.rerequest));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttitlefour));
                }
            }else{
                if (CommonData.checkFont(getActivity())) {
                    checkbuttonone.setText(getResources().getString(R.string.deleterequestuni));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttwofouruni));
                } else {
                    checkbuttonone.setText(getResources().getString(R.string.deleterequest));
                    subtitle.setText(getActivity().getResources().getString(R.string.requesttwofour));
                }
            }
        }
        // This block runs for every type. The spinner's office list, the day and office labels and
        // the day hint all follow the same checkFont choice. The index sent by
        // clickDeleteRequestOne is therefore a position in whichever array was loaded.
        ArrayAdapter<String> adapter;
        if (CommonData.checkFont(getActivity())) {
            if (type != 2) {
                titlethree.setText(getActivity().getResources().getString(R.string.currentmarkuni));
            }
            adapter = new
                    ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                    getActivity().getResources().getStringArray(R.array.currentofficeuni));
            tvGetday.setText(getActivity().getResources().getString(R.string.getdayuni));
            tvCurrentoffice.setText(getActivity().getResources().getString(R.string.currentofficeuni));
            etAnswerday.setHint(getResources().getString(R.string.choosedayuni));
        } else {
            adapter = new
                    ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                    getActivity().getResources().getStringArray(R.array.currentoffice));
            if (type != 2) {
                titlethree.setText(getActivity().getResources().getString(R.string.currentmark));
            }
            tvGetday.setText(getActivity().getResources().getString(R.string.getday));
            tvCurrentoffice.setText(getActivity().getResources().getString(R.string.currentoffice));
            etAnswerday.setHint(getResources().getString(R.string.chooseday));
        }
        officeSpinner.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        View toastview = LayoutInflater.from(getActivity()).inflate(R.layout.message_toast_dialog, null);
        TextView tv_message = toastview.findViewById(R.id.message);
        if (CommonData.checkFont(getActivity())) {
            tv_message.setText(message);
        } else {
            tv_message.setText(Rabbit.uni2zg(message));
        }
        Toast toast = new Toast(getActivity());
        toast.setView(toastview);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void showProgress() {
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

    /**
     * Both network-error callbacks do nothing on this screen. The second button reports being
     * offline through its own check instead.
     */
    @Override
    public void showNetworkError(String errorMessage) {

    }

    @Override
    public void hideNetworkError() {

    }

    @Override
    public void clearData() {
        etAnswerday.setText("");
        etLicense.setText("");
        officeSpinner.setSelection(0);
    }

    @Override
    public void showSuccessDialog(final DataResponse dataResponse, final int downloadtype) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.success_bookandrequest_drivinglicense_dialog, null);
        final TextView title = item.findViewById(R.id.success_title);
        final TextView titleone = item.findViewById(R.id.success_titleone);
        final TextView titletwo = item.findViewById(R.id.success_titletwo);
        final TextView titlethree = item.findViewById(R.id.success_titlethree);
        final Button button = item.findViewById(R.id.pdfdownload);
        builder.setView(item);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order on tap: close the dialog, clear the form, then leave the app to view the
                // file. As a result, the form is empty on return. The link is the one of this
                // screen's service.
                alertDialog.dismiss();
                clearData();
                downloadPDF(dataResponse.getAppform(), type);
            }
        });
        if (CommonData.checkFont(getActivity())) {
            title.setText(getResources().getString(R.string.renewtitleuni));
            titleone.setText(getResources().getString(R.string.titleoneuni));
            titletwo.setText(getResources().getString(R.string.titletwouni));
            titlethree.setText(getResources().getString(R.string.titlethreeuni));
            button.setText(getResources().getString(R.string.downloadpdfuni));
        } else {
            title.setText(getResources().getString(R.string.renewtitle));
            titleone.setText(getResources().getString(R.string.titleone));
            titletwo.setText(getResources().getString(R.string.titletwo));
            titlethree.setText(getResources().getString(R.string.titlethree));
            button.setText(getResources().getString(R.string.downloadpdf));
        }
    }

    @Override
    public void downloadPDF(String file, int downloadtype) {
        String url = "";
        switch (downloadtype) {
            case 1:
                url = "https://rtad.gov.mm/appointment/download.php?id=" + file;
                break;
            case 2:
                url = "https://rtad.gov.mm/rtadcar/appointment/download.php?id=" + file;
                break;
            case 3:
                url = "https://rtad.gov.mm/rtadrule/appointment/thankyou.php?id=" + file;
                break;
            default:
                url = "https://rtad.gov.mm/rtadupdate/carcheck/appointment/thankyou.php?id=" + file;
                break;
        }
        Log.d("PDF", url);
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(url)));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String monthString;
        String dayString;
        if (monthOfYear + 1 < 10) {
            monthString = "0" + (monthOfYear + 1);
        } else {
            monthString = (monthOfYear + 1) + "";
        }
        if (dayOfMonth < 10) {
            dayString = "0" + dayOfMonth;
        } else {
            dayString = dayOfMonth + "";
        }
        // Types 2 and 4 use dd-MM-yyyy, the others MM/dd/yyyy
        if (type == 2||type==4) {
            etAnswerday.setText(dayString + "-" + monthString + "-" + year);
        } else {
            etAnswerday.setText(monthString + "/" + dayString + "/" + year);
        }
    }
}
