/*
 * Collects contact details for a car appointment or request, sends them through MainPresenter and
 * reports the outcome. onCreate reads the "type" string, the earlier server reply and the office,
 * user type, time and license extras, then initializeUI labels the form and pre-fills the car
 * fields from that reply. The request button checks the phone number and the network, then calls
 * bookCarlicenseAppointment for type "1" or requestBookCar otherwise. showSuccessDialog, part of
 * the DrivingUserView contract, offers one button that closes the screen and opens the appointment
 * page. Each visible string has two resource variants, chosen by CommonData.checkFont.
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

public class CarInfoActivity extends AppCompatActivity implements PresenterActions.DrivingUserView {

    @BindView(R.id.toolbartitle)
    TextView toolbartitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.carnametitle)
    TextView carnametitle;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.carexpiretitle)
    TextView carexpiretitle;
    @BindView(R.id.nrc)
    EditText nrc;
    @BindView(R.id.cartypetitle)
    TextView cartypetitle;
    @BindView(R.id.father)
    EditText father;
    @BindView(R.id.emailtitle)
    TextView emailtitle;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.phonenotitle)
    TextView phonenotitle;
    @BindView(R.id.phoneno)
    EditText phoneno;
    @BindView(R.id.bt_requestcanel)
    Button btRequestcanel;
    @BindView(R.id.bt_request)
    Button btRequest;
    private String TAG = "CarInfoActivity";
    private String type;
    private String office;
    private int userType;
    private int applyTime;
    private String licenseNo;
    private String date;
    private MainPresenter mainPresenter;
    private ProgressDialog pd;
    private DataResponse dataResponse;
    /**
     * Static, so its value outlives this instance. onCreate resets it to false, and only
     * cancelAppointment and the success dialog's button set it true; the toolbar back arrow leaves
     * it false.
     */
    public static boolean okornot = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        ButterKnife.bind(this);
        okornot = false;
        // getExtras() is dereferenced directly, so the Intent must carry extras, and "type" must
        // be present because equals is called on it below.
        type = getIntent().getExtras().getString("type");
        // The reply must be present: initializeUI and clickRequestAppointment read its car fields
        // without a null check.
        dataResponse = (DataResponse) getIntent().getSerializableExtra("dataresponse");
        // Logs the office as an int, defaulting to 1, whatever the type.
        Log.i(TAG, getIntent().getIntExtra("office", 1) + "");
        // Type "1" puts "office" as an int, type "2" as a String.
        office = type.equals("1") ? getIntent().getIntExtra("office", 1) + "" : getIntent().getStringExtra("office");
        // userType and applyTime default to 1 when absent, which picks "slot1" later. userType is
        // sent as text, so 2 becomes "2".
        userType = getIntent().getIntExtra("userType", 1);
        applyTime = getIntent().getIntExtra("applyTime", 1);
        licenseNo = getIntent().getStringExtra("licenseNo");
        date = getIntent().getStringExtra("date");
        mainPresenter = new MainPresenter(this, this);
        initializeUI();
    }

    @Override
    public void showMessage(String msgCar) {
        // Inflates a custom toast layout so the text sits in its own TextView. When checkFont
        // returns false, the Unicode text is converted with Rabbit.uni2zg before display.
        View toastView = LayoutInflater.from(this).inflate(R.layout.message_toast_dialog, null);
        TextView message = toastView.findViewById(R.id.message);
        if(CommonData.checkFont(this)){
            message.setText(msgCar);
        } else {
            message.setText(Rabbit.uni2zg(msgCar));
        }
        Toast toast = new Toast(this);
        toast.setView(toastView);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void hideNetworkError() {}

    @Override
    public void hideProgress() {
        if (pd != null)
            pd.dismiss();
    }

    @Override
    public void showProgress() {
        // A new dialog is built on each call and replaces the reference in pd.
        // setCancelable(false) keeps the user from dismissing it, so it stays up until
        // hideProgress runs.
        pd = new ProgressDialog(CarInfoActivity.this);
        if(CommonData.checkFont(this))
            pd.setMessage(getResources().getString(R.string.checkinguni));
        else
            pd.setMessage(getResources().getString(R.string.checking));
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    public void showNetworkError(String msgCar) {
    }

    @OnClick(R.id.bt_request)
    void clickRequestAppointment(){
        // Maps applyTime 1 to "slot1" and 2 to "slot2". Any other value leaves timeTxt null, and
        // null is then what the presenter receives as the slot.
        String timeTxt = null;
        if(applyTime == 1) {
            timeTxt = "slot1";
        }
        if(applyTime == 2){
            timeTxt = "slot2";
        }
        // Only the phone number is required; email is sent as typed, even when empty. An empty
        // phone field gets an error message and nothing is sent.
        if(TextUtils.isEmpty(phoneno.getText().toString())){
            phoneno.setSelection(0);
            phoneno.setFocusableInTouchMode(true);
            if(CommonData.checkFont(this))
                phoneno.setError(getResources().getString(R.string.phone_erroruni));
            else
                phoneno.setError(getResources().getString(R.string.phone_error));
        } else if(MyNetwork.isNetworkConnected(this)){
            // A type of "1" books an appointment and any other value sends a request, both with
            // office first. In both calls the dataResponse fields follow
            // the license number in the order MAKE_MODEL, TYPE, D_E.
            if(type.equals("1"))
                mainPresenter.bookCarlicenseAppointment(office, "" + userType, date, timeTxt, licenseNo
                        , dataResponse.getMAKE_MODEL(), dataResponse.getTYPE(), dataResponse.getD_E(),
                        email.getText().toString(), phoneno.getText().toString());
            else
                mainPresenter.requestBookCar("" + office, date, timeTxt, licenseNo
                        , dataResponse.getMAKE_MODEL(), dataResponse.getTYPE(), dataResponse.getD_E(),
                        email.getText().toString(), phoneno.getText().toString());
        } else {
            // Without a connection nothing is sent, and a toast explains why.
            if(CommonData.checkFont(this))
                showMessage(getResources().getString(R.string.nointernetuni));
            else
                showMessage(getResources().getString(R.string.nointernet));
        }
    }

    @OnClick(R.id.bt_requestcanel)
    void cancelAppointment(){
        okornot = true;
        finish();
    }

    @Override
    public void initializeUI() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every label, button text and hint has a "uni" resource variant, used when checkFont
        // returns true, and a plain one otherwise. Both branches must set the same ten views.
        if(CommonData.checkFont(this)){
            toolbartitle.setText(getResources().getString(R.string.cartitleuni));
            carnametitle.setText(getResources().getString(R.string.carnameunit));
            carexpiretitle.setText(getResources().getString(R.string.carexpiredateuni));
            cartypetitle.setText(getResources().getString(R.string.cartypeuni));
            emailtitle.setText(getResources().getString(R.string.emailhintuni));
            phonenotitle.setText(getResources().getString(R.string.phonehintuni));
            btRequest.setText(getResources().getString(R.string.requestuni));
            btRequestcanel.setText(getResources().getString(R.string.cancelrequestuni));
            email.setHint(getResources().getString(R.string.emailhintuni));
            phoneno.setHint(getResources().getString(R.string.phonehintuni));
        } else {
            toolbartitle.setText(getResources().getString(R.string.cartitle));
            carnametitle.setText(getResources().getString(R.string.carname));
            carexpiretitle.setText(getResources().getString(R.string.carexpiredate));
            cartypetitle.setText(getResources().getString(R.string.cartype));
            emailtitle.setText(getResources().getString(R.string.emailhint));
            phonenotitle.setText(getResources().getString(R.string.phonehint));
            btRequest.setText(getResources().getString(R.string.request));
            btRequestcanel.setText(getResources().getString(R.string.cancelrequest));
            email.setHint(getResources().getString(R.string.emailhint));
            phoneno.setHint(getResources().getString(R.string.phonehint));
        }
        // The three car fields reuse EditTexts named username, nrc and father to show MAKE_MODEL,
        // D_E and TYPE. clickRequestAppointment sends the reply's values, not whatever the user
        // edits here.
        username.setText(dataResponse.getMAKE_MODEL());
        nrc.setText(dataResponse.getD_E());
        father.setText(dataResponse.getTYPE());
    }

    @Override
    public void showSuccessDialog(final DataResponse dataResponse, final int type) {
        // The dialog cannot be cancelled, so the download button is its only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialView = LayoutInflater.from(this).inflate(R.layout.success_bookandrequest_drivinglicense_dialog, null);
        TextView title = dialView.findViewById(R.id.success_title);
        TextView titleone = dialView.findViewById(R.id.success_titleone);
        TextView titletwo = dialView.findViewById(R.id.success_titletwo);
        TextView titlethree = dialView.findViewById(R.id.success_titlethree);
        Button downloadpdf = dialView.findViewById(R.id.pdfdownload);
        builder.setView(dialView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The button dismisses the dialog, sets okornot, finishes the screen and then opens the
        // form page. finish() only schedules the close, so startActivity still runs. A type of 1
        // selects the appointment download page and any other value a second page; both append
        // appform as the id.
        downloadpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okornot = true;
                finish();
                if(type == 1) {
                    Log.d("pdf", "https://portal.example/car/appointment/download.php?id=" + dataResponse.getAppform());
                    downloadPDF("https://portal.example/car/appointment/download.php?id=" + dataResponse.getAppform());
                } else {
                    Log.d("pdf", "https://portal.example/update/carcheck/appointment/thankyou.php?id=" + dataResponse.getAppform());
                    downloadPDF("https://portal.example/update/carcheck/appointment/thankyou.php?id=" + dataResponse.getAppform());
                }
            }
        });
        if(CommonData.checkFont(this)) {
            title.setText(getResources().getString(R.string.successbooktitleuni));
            titleone.setText(getResources().getString(R.string.titleoneuni));
            titletwo.setText(getResources().getString(R.string.titletwouni));
            titlethree.setText(getResources().getString(R.string.titlethreeuni));
            downloadpdf.setText(getResources().getString(R.string.downloadpdfuni));
        } else {
            title.setText(getResources().getString(R.string.successbooktitle));
            titleone.setText(getResources().getString(R.string.titleone));
            titletwo.setText(getResources().getString(R.string.titletwo));
            titlethree.setText(getResources().getString(R.string.titlethree));
            downloadpdf.setText(getResources().getString(R.string.downloadpdf));
        }
    }
    @Override
    public void downloadPDF(String urll) {
        // Hands the URL to whatever app handles ACTION_VIEW. If no app can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urll));
        startActivity(intent);
    }
}
