/*
 * Connects an ELicense_AppointmentFrag to its inflated layout. The constructor looks up each bound
 * view by id, stores it in the matching fragment field, and gives the date field a click listener
 * that calls clickChooseDay. unbind reverses this by clearing every field and detaching that
 * listener, and it can run only once.
 */
package rtad.sh.com.rtad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rtad.sh.com.rtad.R;

public class ELicense_AppointmentFrag_ViewBinding implements Unbinder {
  private ELicense_AppointmentFrag target;

  /**
   * Keeps the date field's view so unbind can still remove its click listener after the fragment's
   * field has been set to null.
   */
  private View view2131361901;

  @UiThread
  public ELicense_AppointmentFrag_ViewBinding(final ELicense_AppointmentFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.elicense_spinner, "field 'spinner'", Spinner.class);
    target.spnNrcNo = Utils.findRequiredViewAsType(source, R.id.spnNrcNo, "field 'spnNrcNo'", Spinner.class);
    target.spnNrcType = Utils.findRequiredViewAsType(source, R.id.spnNrcType, "field 'spnNrcType'", Spinner.class);
    target.spnGender = Utils.findRequiredViewAsType(source, R.id.spnGender, "field 'spnGender'", Spinner.class);
    target.spnBloodType = Utils.findRequiredViewAsType(source, R.id.spnBloodType, "field 'spnBloodType'", Spinner.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_fathername = Utils.findRequiredViewAsType(source, R.id.et_fathername, "field 'et_fathername'", EditText.class);
    target.et_nrcno = Utils.findRequiredViewAsType(source, R.id.et_nrcno, "field 'et_nrcno'", EditText.class);
    // The date field is looked up once and used twice: it is cast into the fragment field and
    // given the click handler.
    view = Utils.findRequiredView(source, R.id.et_answerday, "field 'et_answerday' and method 'clickChooseDay'");
    target.et_answerday = Utils.castView(view, R.id.et_answerday, "field 'et_answerday'", EditText.class);
    view2131361901 = view;
    // DebouncingOnClickListener drops repeated taps in quick succession, so a double tap does not
    // open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseDay();
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELicense_AppointmentFrag target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.spnNrcNo = null;
    target.spnNrcType = null;
    target.spnGender = null;
    target.spnBloodType = null;
    target.et_name = null;
    target.et_fathername = null;
    target.et_nrcno = null;
    target.et_answerday = null;
    target.et_address = null;
    target.et_phone = null;
    target.et_email = null;

    view2131361901.setOnClickListener(null);
    view2131361901 = null;
  }
}
