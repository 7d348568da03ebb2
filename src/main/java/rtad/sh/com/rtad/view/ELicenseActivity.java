/*
 * Declares an activity with no members, adding nothing to AppCompatActivity.
 */
package rtad.sh.com.rtad.view;

import android.support.v7.app.AppCompatActivity;

public class ELicenseActivity extends AppCompatActivity {
}
