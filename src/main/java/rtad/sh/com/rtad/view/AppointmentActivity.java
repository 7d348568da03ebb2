/*
 * Shows a titled list of five options in a RecyclerView, choosing between two menus from the int
 * "type" extra of the starting Intent. The chosen strings and the same type value go to
 * AppointmentAdapter, which renders the rows, and the toolbar's back arrow just closes the screen.
 */
package rtad.sh.com.rtad.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.adapter.AppointmentAdapter;
import rtad.sh.com.rtad.data.CommonData;

public class AppointmentActivity extends AppCompatActivity {

    @BindView(R.id.toolbartitle)
    TextView toolbartitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);
        // The toolbar is made the action bar so it shows the up arrow. Its built-in title is
        // cleared, and the heading goes in toolbartitle instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Rows appear in the order added: with the default type, position 0 is the driving license
        // entry and position 4 is the e-license entry.
        List<String> appList = new ArrayList<>();
        // APPOINTMENTVIEW is used when no "type" extra is given. Any other value gets the kala
        // list.
        int appType = getIntent().getIntExtra("type", CommonData.APPOINTMENTVIEW);
        if(appType == CommonData.APPOINTMENTVIEW){
            toolbartitle.setText(getResources().getString(R.string.appointment));
            appList.add(getString(R.string.drivinglicense));
            appList.add(getString(R.string.carlicense));
            appList.add(getString(R.string.drivingtraining));
            appList.add(getString(R.string.checkcarlicense));
            appList.add(getString(R.string.elicense));
        } else {
            toolbartitle.setText(getResources().getString(R.string.kala));
            appList.add(getString(R.string.newkala));
            appList.add(getString(R.string.renewalkala));
            appList.add(getString(R.string.editkala));
            appList.add(getString(R.string.copykala));
            appList.add(getString(R.string.tempkala));
        }
        AppointmentAdapter mAdapter = new AppointmentAdapter(getApplicationContext(), appList, appType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }
}
