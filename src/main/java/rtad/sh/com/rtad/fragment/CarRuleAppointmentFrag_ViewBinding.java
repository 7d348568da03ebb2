/*
 * Connects CarRuleAppointmentFrag to its inflated layout. The constructor finds each bound view by
 * id and writes it straight into the fragment's package-visible fields. It also attaches click
 * handlers on three views that forward to clickLicenseNo, clickChooseAnswerDay and
 * clickCheckLicense. unbind reverses this by nulling those fields and detaching the handlers, and
 * it works only once per instance.
 */
package rtad.sh.com.rtad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rtad.sh.com.rtad.R;

public class CarRuleAppointmentFrag_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private CarRuleAppointmentFrag target;

  /**
   * These three clickable views are kept apart from the fragment's fields, because unbind nulls
   * those fields before it removes the listeners.
   */
  private View etLicenseView;
  private View etAnswerdayView;
  private View btCheckView;

  @UiThread
  public CarRuleAppointmentFrag_ViewBinding(final CarRuleAppointmentFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description when the id is absent from source or
    // the view is not of the stated type, so a layout mismatch shows up at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTrainingoffice = Utils.findRequiredViewAsType(source, R.id.tv_trainingoffice, "field 'tvTrainingoffice'", TextView.class);
    target.officeSpinner = Utils.findRequiredViewAsType(source, R.id.office_spinner, "field 'officeSpinner'", Spinner.class);
    target.tvLicensetype = Utils.findRequiredViewAsType(source, R.id.tv_licensetype, "field 'tvLicensetype'", TextView.class);
    target.licensetype = Utils.findRequiredViewAsType(source, R.id.licensetype, "field 'licensetype'", Spinner.class);
    target.tvLicensemark = Utils.findRequiredViewAsType(source, R.id.tv_licensemark, "field 'tvLicensemark'", TextView.class);
    // Lookup and cast are separate steps here so the same raw view can be kept and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_license, "field 'etLicense' and method 'clickLicenseNo'");
    target.etLicense = Utils.castView(view, R.id.et_license, "field 'etLicense'", EditText.class);
    etLicenseView = view;
    // DebouncingOnClickListener filters quick repeated taps, so a double tap on these views starts
    // the fragment's action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLicenseNo();
      }
    });
    target.tvCurrentoffice = Utils.findRequiredViewAsType(source, R.id.tv_currentoffice, "field 'tvCurrentoffice'", TextView.class);
    target.currentofficeSpinner = Utils.findRequiredViewAsType(source, R.id.currentoffice_spinner, "field 'currentofficeSpinner'", Spinner.class);
    target.tvTrainingattendday = Utils.findRequiredViewAsType(source, R.id.tv_trainingattendday, "field 'tvTrainingattendday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_answerday, "field 'etAnswerday' and method 'clickChooseAnswerDay'");
    target.etAnswerday = Utils.castView(view, R.id.et_answerday, "field 'etAnswerday'", EditText.class);
    etAnswerdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseAnswerDay();
      }
    });
    target.tvTrainingday = Utils.findRequiredViewAsType(source, R.id.tv_trainingday, "field 'tvTrainingday'", TextView.class);
    target.attendday = Utils.findRequiredViewAsType(source, R.id.attendday, "field 'attendday'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'clickCheckLicense'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    btCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckLicense();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarRuleAppointmentFrag target = this.target;
    // A second unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTrainingoffice = null;
    target.officeSpinner = null;
    target.tvLicensetype = null;
    target.licensetype = null;
    target.tvLicensemark = null;
    target.etLicense = null;
    target.tvCurrentoffice = null;
    target.currentofficeSpinner = null;
    target.tvTrainingattendday = null;
    target.etAnswerday = null;
    target.tvTrainingday = null;
    target.attendday = null;
    target.btCheck = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    etLicenseView.setOnClickListener(null);
    etLicenseView = null;
    etAnswerdayView.setOnClickListener(null);
    etAnswerdayView = null;
    btCheckView.setOnClickListener(null);
    btCheckView = null;
  }
}
