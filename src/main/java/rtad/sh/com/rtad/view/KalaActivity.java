package rtad.sh.com.rtad.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.fragment.CarAppointmentFormFrag;
import rtad.sh.com.rtad.fragment.CarRuleAppointmentFrag;
import rtad.sh.com.rtad.fragment.CheckCarLicenseFrag;
import rtad.sh.com.rtad.fragment.DrivingAppointmentFormFrag;
import rtad.sh.com.rtad.fragment.ELicense_AppointmentFrag;
import rtad.sh.com.rtad.fragment.KalaNewFrag;

/**
 * Shows the form for the int extra "type": one of the four bookings, the e-licence form or a
 * kala form.
 */
public class KalaActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kala);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        int type = getIntent().getIntExtra("type", 0);
        Fragment fragment;
        if (type == CommonData.DRIVENLICENSEVIEW) {
            fragment = new DrivingAppointmentFormFrag();
        } else if (type == CommonData.CARLICENSEVIEW) {
            fragment = new CarAppointmentFormFrag();
        } else if (type == CommonData.TRAININGVIEW) {
            fragment = new CarRuleAppointmentFrag();
        } else if (type == CommonData.CHECKLICENSEVIEW) {
            fragment = new CheckCarLicenseFrag();
        } else if (type == CommonData.ELICENSEVIEW) {
            fragment = new ELicense_AppointmentFrag();
        } else if (type >= CommonData.KALANEWVIEW && type <= CommonData.KALATEMPIEW) {
            fragment = new KalaNewFrag(type);
        } else {
            return;
        }
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
