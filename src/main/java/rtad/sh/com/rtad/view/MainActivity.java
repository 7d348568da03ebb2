package rtad.sh.com.rtad.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.fragment.FragmentDrawer;
import rtad.sh.com.rtad.fragment.NewsFragment;
import rtad.sh.com.rtad.presenter.PresenterActions;

/**
 * The app's start: a toolbar, the screen container and the navigation drawer. A drawer item only
 * records its code and closes the drawer; the item runs here once the drawer has closed.
 */
public class MainActivity extends AppCompatActivity implements PresenterActions.MainView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbartitle)
    TextView toolbartitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * The latest MainActivity. The static calls from the drawer and the news screen act on it.
     */
    private static MainActivity mainActivity;
    private FragmentDrawer fragmentDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mainActivity = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                if (FragmentDrawer.click) {
                    FragmentDrawer.click = false;
                    FragmentDrawer.mainPresenter.clickNavigationItem(FragmentDrawer.clickdraweritem);
                }
            }
        });

        fragmentDrawer = new FragmentDrawer();
        getFragmentManager().beginTransaction().replace(R.id.drawer_container, fragmentDrawer).commit();
        if (CommonData.checkFont(this)) {
            changeFragment(new NewsFragment(), getResources().getString(R.string.homeuni), getFragmentManager());
        } else {
            changeFragment(new NewsFragment(), getResources().getString(R.string.home), getFragmentManager());
        }
        checkPermissions();
    }

    public static void closeDrawer() {
        mainActivity.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public static void changeFragment(Fragment fragment, String title, FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
        mainActivity.toolbartitle.setText(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_font:
                showFontChangeDialog(item);
                return true;
            case R.id.action_appointment:
                startActivity(new Intent(this, AppointmentActivity.class).putExtra("type", CommonData.APPOINTMENTVIEW));
                return true;
            case R.id.action_kala:
                startActivity(new Intent(this, AppointmentActivity.class).putExtra("type", CommonData.KALAVIEW));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unicode or Zawgyi: the choice is kept by CommonData, the drawer is filled again from the
     * chosen strings, and the home screen opens anew as the drawer's home item opens it.
     */
    @Override
    public void showFontChangeDialog(MenuItem item) {
        new AlertDialog.Builder(this)
                .setTitle(item.getTitle())
                .setSingleChoiceItems(new String[]{"Unicode", "Zawgyi"}, CommonData.checkFont(this) ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CommonData.changeFontType(MainActivity.this, which == 0);
                        fragmentDrawer.changeFontToDrawer();
                        FragmentDrawer.mainPresenter.clickNavigationItem(0);
                    }
                })
                .show();
    }

    @Override
    public void checkPermissions() {
        List<String> notGranted = new ArrayList<>();
        for (String permission : CommonData.permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        if (!notGranted.isEmpty()) {
            ActivityCompat.requestPermissions(this, notGranted.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (CommonData.checkFont(this)) {
                    showMessage(getResources().getString(R.string.needpermissionuni));
                } else {
                    showMessage(getResources().getString(R.string.needpermission));
                }
                return;
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
