/*
 * Shows the applicant's details from the "userinfo" DataResponse extra, collects an email and a
 * phone number, and passes an appointment request to MainPresenter. The
 * PresenterActions.DrivingUserView methods here cover the progress dialog, messages, the success
 * dialog and the PDF link. onCreate reads the booking choices from int and string extras, builds
 * the presenter with this activity in both argument places, and then fills the form in
 * initializeUI. The public static successornot is reset to false on each create and set true by
 * cancel or by the dialog's download button. CommonData.checkFont picks between uni and plain
 * resource strings throughout.
 */
package rtad.sh.com.rtad.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.myatminsoe.mdetect.Rabbit;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.model.DataResponse;
import rtad.sh.com.rtad.networkconfig.MyNetwork;
import rtad.sh.com.rtad.presenter.MainPresenter;
import rtad.sh.com.rtad.presenter.PresenterActions;

public class DrivingUserInfoActivity extends AppCompatActivity implements PresenterActions.DrivingUserView {

    @BindView(R.id.toolbartitle)
    TextView toolbartitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.usernametitle)
    TextView usernametitle;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.nrctitle)
    TextView nrctitle;
    @BindView(R.id.nrc)
    EditText nrc;
    @BindView(R.id.father)
    EditText father;
    @BindView(R.id.fathertitle)
    TextView fathertitle;
    @BindView(R.id.dobtitle)
    TextView dobtitle;
    @BindView(R.id.dob)
    EditText dob;
    @BindView(R.id.addresstitle)
    TextView addresstitle;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.emailtitle)
    TextView emailtitle;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.phonenotitle)
    TextView phonenotitle;
    @BindView(R.id.phoneno)
    EditText phoneno;
    @BindView(R.id.bt_request)
    Button btRequest;
    @BindView(R.id.bt_requestcanel)
    Button btRequestcanel;
    private DataResponse dataResponse;
    /**
     * Filled from intent extras in onCreate; each int is 1 when its extra is absent.
     * trainingschool also decides which getAppointment variant requestAppointment sends.
     */
    private int answeroffice, licensetype, answertiem, trainingschool, currentoffice;
    private String licenseno, answerday;
    /**
     * False on every create, and true after cancel or after the download button; no code in this
     * class reads it.
     */
    public static boolean successornot;
    private MainPresenter mainPresenter;
    /**
     * Replaced by each showProgress call, so hideProgress dismisses only the most recent dialog.
     */
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_user_info);
        ButterKnife.bind(this);
        successornot = false;

        // The "userinfo" extra must be present, since initializeUI calls this object's getters
        // without a null check.
        dataResponse = (DataResponse) getIntent().getSerializableExtra("userinfo");
        answeroffice = getIntent().getIntExtra("answeroffice", 1);
        licensetype = getIntent().getIntExtra("licensetype", 1);
        answertiem = getIntent().getIntExtra("answertiem", 1);
        trainingschool = getIntent().getIntExtra("trainingschool", 1);
        currentoffice = getIntent().getIntExtra("currentoffice", 1);
        // If these string extras are missing, the values are null and are passed to getAppointment
        // as null.
        licenseno = getIntent().getStringExtra("licenseno");
        answerday = getIntent().getStringExtra("answerday");
        mainPresenter = new MainPresenter(this, this);
        initializeUI();
    }

    @Override
    public void initializeUI() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (CommonData.checkFont(this)) {
            toolbartitle.setText(getResources().getString(R.string.requestusertitleuni));
        } else {
            toolbartitle.setText(getResources().getString(R.string.requestusertitle));
        }

        username.setText(dataResponse.getNameEng());
        nrc.setText(dataResponse.getNRC_no());
        // An empty or null father's name is shown as "-", but requestAppointment still sends the
        // raw getF_name() value.
        if (TextUtils.isEmpty(dataResponse.getF_name())) {
            father.setText("-");
        } else {
            father.setText(dataResponse.getF_name());
        }
        dob.setText(dataResponse.getDOB());
        address.setText(dataResponse.getAddress());


        if (CommonData.checkFont(this)) {
            // usernametitle takes the same requestusertitle string as the toolbar; in each branch
            // every label, button and hint is set from one resource set.
            usernametitle.setText(getResources().getString(R.string.requestusertitleuni));
            nrctitle.setText(getResources().getString(R.string.nrcuni));
            fathertitle.setText(getResources().getString(R.string.fatheruni));
            dobtitle.setText(getResources().getString(R.string.dobuni));
            addresstitle.setText(getResources().getString(R.string.addressuni));
            emailtitle.setText(getResources().getString(R.string.emialuni));
            phonenotitle.setText(getResources().getString(R.string.phonenouni));
            btRequest.setText(getResources().getString(R.string.requestuni));
            btRequestcanel.setText(getResources().getString(R.string.cancelrequestuni));
            email.setHint(getResources().getString(R.string.emailhintuni));
            phoneno.setHint(getResources().getString(R.string.phonehintuni));
        } else {
            usernametitle.setText(getResources().getString(R.string.requestusertitle));
            nrctitle.setText(getResources().getString(R.string.nrc));
            fathertitle.setText(getResources().getString(R.string.father));
            dobtitle.setText(getResources().getString(R.string.dob));
            addresstitle.setText(getResources().getString(R.string.address));
            emailtitle.setText(getResources().getString(R.string.email));
            phonenotitle.setText(getResources().getString(R.string.phoneno));
            btRequest.setText(getResources().getString(R.string.request));
            btRequestcanel.setText(getResources().getString(R.string.cancelrequest));
            email.setHint(getResources().getString(R.string.emailhint));
            phoneno.setHint(getResources().getString(R.string.phonehint));
        }
    }

    @Override
    public void showSuccessDialog(final DataResponse dataResponse, int code) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.success_bookandrequest_drivinglicense_dialog, null);
        TextView title = view.findViewById(R.id.success_title);
        TextView titleone = view.findViewById(R.id.success_titleone);
        TextView titletwo = view.findViewById(R.id.success_titletwo);
        TextView titlethree = view.findViewById(R.id.success_titlethree);
        Button pdfdownload = view.findViewById(R.id.pdfdownload);
        dialog.setView(view);
        // With setCancelable(false), back presses and outside taps leave the dialog open; in this
        // code only the download button dismisses it.
        dialog.setCancelable(false);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        pdfdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set, the dialog dismissed and the activity finished before the
                // download link is opened.
                successornot = true;
                alertDialog.dismiss();
                finish();
                // The appointment form id from getAppform() is appended to the form address of
                // the booking's service: code 1 driving, otherwise rule training.
                String url = (code == 1 ? "https://rtad.gov.mm/appointment/download.php?id="
                        : "https://rtad.gov.mm/rtadrule/appointment/thankyou.php?id=") + dataResponse.getAppform();
                Log.d("pdf", url);
                downloadPDF(url);
            }
        });

        if (CommonData.checkFont(this)) {
            title.setText(getResources().getString(R.string.successbooktitleuni));
            titleone.setText(getResources().getString(R.string.titleoneuni));
            titletwo.setText(getResources().getString(R.string.titletwouni));
            titlethree.setText(getResources().getString(R.string.titlethreeuni));
            pdfdownload.setText(getResources().getString(R.string.downloadpdfuni));
        } else {
            title.setText(getResources().getString(R.string.successbooktitle));
            titleone.setText(getResources().getString(R.string.titleone));
            titletwo.setText(getResources().getString(R.string.titletwo));
            titlethree.setText(getResources().getString(R.string.titlethree));
            pdfdownload.setText(getResources().getString(R.string.downloadpdf));
        }
    }

    @Override
    public void downloadPDF(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it. startActivity throws
        // ActivityNotFoundException when no app does.
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void showNetworkError(String errors) {

    }

    @Override
    public void hideNetworkError() {

    }

    @Override
    public void showProgress() {
        // Each call builds a new non-cancelable dialog that stays until hideProgress dismisses it.
        pd = new ProgressDialog(this);
        if (CommonData.checkFont(this)) {
            pd.setMessage(getResources().getString(R.string.checkinguni));
        } else {
            pd.setMessage(getResources().getString(R.string.checking));
        }
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    public void showMessage(String messages) {
        View view = LayoutInflater.from(this).inflate(R.layout.message_toast_dialog, null);
        TextView message = view.findViewById(R.id.message);
        if (CommonData.checkFont(this)) {
            // On the uni branch the text is shown as is; otherwise it passes through
            // Rabbit.uni2zg. Either way it appears in a custom-layout toast at the bottom for
            // LENGTH_LONG.
            message.setText(messages);
        } else {
            message.setText(Rabbit.uni2zg(messages));
        }
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void hideProgress() {
        // pd is null until showProgress first runs, so this check lets hideProgress come first
        // without a NullPointerException.
        if (pd != null)
            pd.dismiss();
    }

    @OnClick(R.id.bt_request)
    void requestAppointment() {
        // The slot name is "slot" plus answertiem, e.g. 2 gives "slot2". For a driving booking
        // (trainingschool is not -1, the rule form's mark) and answertiem 3, a space is added:
        // "slot 3".
        String slot;
        if (trainingschool != -1) {
            if (answertiem != 3) {
                slot = "slot" + answertiem;
            } else {
                slot = "slot " + answertiem;
            }

        } else {
            // The rule branch never adds the space: answertiem 3 gives "slot3".
            slot = "slot" + answertiem;
        }
        // An empty phone number stops the request: the field shows an error and nothing is sent.
        // An empty email is still accepted.
        if (TextUtils.isEmpty(phoneno.getText().toString())) {
            // The cursor moves to the start and the field is made focusable by touch, so the user
            // can tap into the field that shows the error.
            phoneno.setSelection(0);
            phoneno.setFocusableInTouchMode(true);
            if (CommonData.checkFont(this)) {
                phoneno.setError(getResources().getString(R.string.phone_erroruni));
            } else {
                phoneno.setError(getResources().getString(R.string.phone_error));
            }
        } else {
            // A driving booking (trainingschool not -1) sends D_E "-1" and 1 as the last
            // argument; a rule booking sends getD_E() and 2. Both book at answeroffice. Ints are
            // sent as strings via + "".
            if (trainingschool != -1) {
                // Connectivity is checked first; when offline, only a message is shown and no
                // request starts.
                if (MyNetwork.isNetworkConnected(this)) {
                    // Example: answeroffice 4, licensetype 2, currentoffice 4, trainingschool 7
                    // and answertiem 3 send "4", "1", "2", answerday, "slot 3", licenseno, "4",
                    // "7", the user's details, the typed email and phone, the address, "-1" and 1.
                    mainPresenter.getAppointment(answeroffice + "", "1", licensetype + "", answerday, slot, licenseno, currentoffice + "", trainingschool + "", dataResponse.getNameEng(),
                            dataResponse.getNRC_no(), dataResponse.getF_name(), dataResponse.getDOB(), email.getText().toString(), phoneno.getText().toString(), dataResponse.getAddress(), "-1", 1);
                } else {
                    if (CommonData.checkFont(this)) {
                        showMessage(getResources().getString(R.string.nointernetuni));
                    } else {
                        showMessage(getResources().getString(R.string.nointernet));
                    }
                }
            } else {
                if (MyNetwork.isNetworkConnected(this)) {
                    // In this branch trainingschool is -1, so "-1" is also sent in the training
                    // school place.
                    mainPresenter.getAppointment(answeroffice + "", "1", licensetype + "", answerday, slot, licenseno, currentoffice + "", trainingschool + "", dataResponse.getNameEng(),
                            dataResponse.getNRC_no(), dataResponse.getF_name(), dataResponse.getDOB(), email.getText().toString(), phoneno.getText().toString(), dataResponse.getAddress(), dataResponse.getD_E(), 2);
                } else {
                    // Unlike the driving branch, this message always uses the plain nointernet
                    // string, whatever checkFont returns.
                    showMessage(getResources().getString(R.string.nointernet));
                }
            }

        }

    }

    @OnClick(R.id.bt_requestcanel)
    void cancelAppointment() {
        // Sets the same flag as the dialog's download button, then closes without sending any
        // request.
        successornot = true;
        finish();
    }
}
