/*
 * Connects the form's views to CarAppointmentFormFrag through ButterKnife, and later disconnects
 * them. The constructor finds each required view in the inflated source, casts it, and stores it
 * in the fragment's fields. It then attaches listeners that call the fragment's handlers, and
 * keeps the views with listeners in fields so unbind can detach them. unbind may run once: it
 * nulls every bound field of the fragment and removes those listeners.
 */
package rtad.sh.com.rtad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rtad.sh.com.rtad.R;

public class CarAppointmentFormFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private CarAppointmentFormFrag target;

  /**
   * Office spinner, kept so unbind can remove its item-selected listener.
   */
  private View view2131362069;

  /**
   * Day field, kept so unbind can remove its click listener.
   */
  private View view2131361902;

  /**
   * Car number field, kept so unbind can remove its click listener.
   */
  private View view2131361904;

  /**
   * Check button, kept so unbind can remove its click listener.
   */
  private View view2131361837;

  @UiThread
  public CarAppointmentFormFrag_ViewBinding(final CarAppointmentFormFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent from the layout, so
    // a layout that drops one of these views fails here.
    view = Utils.findRequiredView(source, R.id.office_spinner, "field 'officeSpinner' and method 'onItemSelectedOffice'");
    target.officeSpinner = Utils.castView(view, R.id.office_spinner, "field 'officeSpinner'", Spinner.class);
    view2131362069 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectedOffice(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.applyspinner = Utils.findRequiredViewAsType(source, R.id.applyspinner, "field 'applyspinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.et_applyday, "field 'etApplyday' and method 'clickChooseDay'");
    target.etApplyday = Utils.castView(view, R.id.et_applyday, "field 'etApplyday'", EditText.class);
    view2131361902 = view;
    // ButterKnife's debouncing wrapper ignores rapid repeat clicks before forwarding to
    // clickChooseDay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseDay();
      }
    });
    target.applytimespinner = Utils.findRequiredViewAsType(source, R.id.applytimespinner, "field 'applytimespinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.et_carno, "field 'etCarno' and method 'clickCarNo'");
    target.etCarno = Utils.castView(view, R.id.et_carno, "field 'etCarno'", EditText.class);
    view2131361904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCarNo();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDooffice = Utils.findRequiredViewAsType(source, R.id.tv_dooffice, "field 'tvDooffice'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvApplyday = Utils.findRequiredViewAsType(source, R.id.tv_applyday, "field 'tvApplyday'", TextView.class);
    target.tvApplytime = Utils.findRequiredViewAsType(source, R.id.tv_applytime, "field 'tvApplytime'", TextView.class);
    target.tvCarno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'checkCarlicnese'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    view2131361837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCarlicnese();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAppointmentFormFrag target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeSpinner = null;
    target.applyspinner = null;
    target.etApplyday = null;
    target.applytimespinner = null;
    target.etCarno = null;
    target.title = null;
    target.tvDooffice = null;
    target.tvApply = null;
    target.tvApplyday = null;
    target.tvApplytime = null;
    target.tvCarno = null;
    target.btCheck = null;

    ((AdapterView<?>) view2131362069).setOnItemSelectedListener(null);
    view2131362069 = null;
    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131361904.setOnClickListener(null);
    view2131361904 = null;
    view2131361837.setOnClickListener(null);
    view2131361837 = null;
  }
}
