/*
 * Connects KalaNewFrag's annotated fields to the views of an inflated layout. ButterKnife.bind
 * finds this class for the fragment and runs its constructor, which looks up each id in the given
 * root view and casts it to the field's type. unbind reverses this by clearing the fields, and it
 * can succeed only once per binding.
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
import butterknife.internal.Utils;

import rtad.sh.com.rtad.R;

public class KalaNewFrag_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; a null here marks the binding as spent.
   */
  private KalaNewFrag target;

  @UiThread
  public KalaNewFrag_ViewBinding(KalaNewFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the layout or the view has another type. A layout change therefore shows up at bind
    // time rather than as a null field later.
    target.spnKalaOffice = Utils.findRequiredViewAsType(source, R.id.spnKalaOffice, "field 'spnKalaOffice'", Spinner.class);
    target.spnKalaRoute = Utils.findRequiredViewAsType(source, R.id.spnKalaRoute, "field 'spnKalaRoute'", Spinner.class);
    target.spnKalaTon = Utils.findRequiredViewAsType(source, R.id.spnKalaTon, "field 'spnKalaTon'", Spinner.class);
    target.spnKalaLicenseType = Utils.findRequiredViewAsType(source, R.id.spnKalaLicenseType, "field 'spnKalaLicenseType'", Spinner.class);
    target.kalatitle = Utils.findRequiredViewAsType(source, R.id.kalatitle, "field 'kalatitle'", TextView.class);
    target.btnCalculate = Utils.findRequiredViewAsType(source, R.id.btnCalculate, "field 'btnCalculate'", Button.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", Button.class);
    target.et_currentname = Utils.findRequiredViewAsType(source, R.id.et_currentname, "field 'et_currentname'", EditText.class);
    target.et_businessname = Utils.findRequiredViewAsType(source, R.id.et_businessname, "field 'et_businessname'", EditText.class);
    target.et_currentphone = Utils.findRequiredViewAsType(source, R.id.et_currentphone, "field 'et_currentphone'", EditText.class);
    target.et_totalcar = Utils.findRequiredViewAsType(source, R.id.et_totalcar, "field 'et_totalcar'", EditText.class);
    target.et_nrcno = Utils.findRequiredViewAsType(source, R.id.et_nrcno, "field 'et_nrcno'", EditText.class);
    target.et_telephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'et_telephone'", EditText.class);
    target.et_fax = Utils.findRequiredViewAsType(source, R.id.et_fax, "field 'et_fax'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_carno = Utils.findRequiredViewAsType(source, R.id.et_carno, "field 'et_carno'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KalaNewFrag target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the view tree, so the views can be
    // collected while the fragment object lives on.
    target.spnKalaOffice = null;
    target.spnKalaRoute = null;
    target.spnKalaTon = null;
    target.spnKalaLicenseType = null;
    target.kalatitle = null;
    target.btnCalculate = null;
    target.btnCheck = null;
    target.et_currentname = null;
    target.et_businessname = null;
    target.et_currentphone = null;
    target.et_totalcar = null;
    target.et_nrcno = null;
    target.et_telephone = null;
    target.et_fax = null;
    target.et_address = null;
    target.et_carno = null;
  }
}
