/*
 * Connects the fields and click handlers of DrivingAppointmentFormFrag to the views of its layout,
 * then releases them. The constructor looks up each view in source by id, casts it to the field's
 * type and attaches click listeners to the answer-day field and the check button. unbind undoes
 * all of this and clears the stored target, so a second unbind is rejected.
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

public class DrivingAppointmentFormFrag_ViewBinding implements Unbinder {
  private DrivingAppointmentFormFrag target;

  /**
   * view2131361837 holds the check button and view2131361901 holds the answer-day field, so unbind
   * can detach their listeners.
   */
  private View view2131361837;

  private View view2131361901;

  @UiThread
  public DrivingAppointmentFormFrag_ViewBinding(final DrivingAppointmentFormFrag target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view has a
    // different type.
    target.officeSpinner = Utils.findRequiredViewAsType(source, R.id.office_spinner, "field 'officeSpinner'", Spinner.class);
    target.licensetypeSpinner = Utils.findRequiredViewAsType(source, R.id.licensetype_spinner, "field 'licensetypeSpinner'", Spinner.class);
    target.answertimeSpinner = Utils.findRequiredViewAsType(source, R.id.answertime_spinner, "field 'answertimeSpinner'", Spinner.class);
    target.trainingSpinner = Utils.findRequiredViewAsType(source, R.id.training_spinner, "field 'trainingSpinner'", Spinner.class);
    target.currentofficeSpinner = Utils.findRequiredViewAsType(source, R.id.currentoffice_spinner, "field 'currentofficeSpinner'", Spinner.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", EditText.class);
    // The answer-day view backs one field and two methods, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.et_answerday, "field 'etAnswerday', method 'clickAnswerDay', and method 'clickChooseAnswerDay'");
    target.etAnswerday = Utils.castView(view, R.id.et_answerday, "field 'etAnswerday'", EditText.class);
    view2131361901 = view;
    // One listener runs both handlers in a fixed order: clickAnswerDay first, then
    // clickChooseAnswerDay, which leaves the field non-focusable while the picker is open. The
    // debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAnswerDay();
        target.clickChooseAnswerDay();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvChooseoffice = Utils.findRequiredViewAsType(source, R.id.tv_chooseoffice, "field 'tvChooseoffice'", TextView.class);
    target.tvLicensetype = Utils.findRequiredViewAsType(source, R.id.tv_licensetype, "field 'tvLicensetype'", TextView.class);
    target.tvAnswertime = Utils.findRequiredViewAsType(source, R.id.tv_answertime, "field 'tvAnswertime'", TextView.class);
    target.tvLicensemark = Utils.findRequiredViewAsType(source, R.id.tv_licensemark, "field 'tvLicensemark'", TextView.class);
    target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tv_training, "field 'tvTraining'", TextView.class);
    target.tvAnswerday = Utils.findRequiredViewAsType(source, R.id.tv_answerday, "field 'tvAnswerday'", TextView.class);
    target.tvCurrentoffice = Utils.findRequiredViewAsType(source, R.id.tv_currentoffice, "field 'tvCurrentoffice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btcheck' and method 'checkLicense'");
    target.btcheck = Utils.castView(view, R.id.bt_check, "field 'btcheck'", Button.class);
    view2131361837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkLicense();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingAppointmentFormFrag target = this.target;
    // Clearing target first means any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeSpinner = null;
    target.licensetypeSpinner = null;
    target.answertimeSpinner = null;
    target.trainingSpinner = null;
    target.currentofficeSpinner = null;
    target.etLicense = null;
    target.etAnswerday = null;
    target.title = null;
    target.tvChooseoffice = null;
    target.tvLicensetype = null;
    target.tvAnswertime = null;
    target.tvLicensemark = null;
    target.tvTraining = null;
    target.tvAnswerday = null;
    target.tvCurrentoffice = null;
    target.btcheck = null;

    // Removing the listeners stops the views from holding references to the fragment through their
    // click handlers.
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
    view2131361837.setOnClickListener(null);
    view2131361837 = null;
  }
}
