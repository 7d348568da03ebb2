/*
 * Connects the fragment's annotated fields and click methods to the views of its inflated layout,
 * and undoes that connection on unbind. The constructor finds each view by id in the given root,
 * casts it to the field's type and assigns it. For the day field and both buttons, it also
 * installs a debounced click listener that calls the matching fragment method. Those three views
 * are kept so unbind can remove their listeners. unbind then clears every field it set, along with
 * the target.
 */
package rtad.sh.com.rtad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rtad.sh.com.rtad.R;

public class RequestDateApplyFrag_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private RequestDateApplyFrag target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View chooseDayView;

  private View checkButtonTwoView;

  private View checkButtonOneView;

  @UiThread
  public RequestDateApplyFrag_ViewBinding(final RequestDateApplyFrag target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_answerday, "field 'etAnswerday' and method 'clickChooseDay'");
    target.etAnswerday = Utils.castView(view, R.id.et_answerday, "field 'etAnswerday'", EditText.class);
    chooseDayView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // first one. A quick double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseDay();
      }
    });
    target.officeSpinner = Utils.findRequiredViewAsType(source, R.id.office_spinner, "field 'officeSpinner'", Spinner.class);
    target.liCurrentoffice = Utils.findRequiredViewAsType(source, R.id.li_currentoffice, "field 'liCurrentoffice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbuttontwo, "field 'checkbuttontwo' and method 'clickDeleteRequestTwo'");
    target.checkbuttontwo = Utils.castView(view, R.id.checkbuttontwo, "field 'checkbuttontwo'", Button.class);
    checkButtonTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteRequestTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbuttonone, "field 'checkbuttonone' and method 'clickDeleteRequestOne'");
    target.checkbuttonone = Utils.castView(view, R.id.checkbuttonone, "field 'checkbuttonone'", Button.class);
    checkButtonOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteRequestOne();
      }
    });
    target.titlethree = Utils.findRequiredViewAsType(source, R.id.titlethree, "field 'titlethree'", TextView.class);
    target.tvGetday = Utils.findRequiredViewAsType(source, R.id.tv_getday, "field 'tvGetday'", TextView.class);
    target.tvCurrentoffice = Utils.findRequiredViewAsType(source, R.id.tv_currentoffice, "field 'tvCurrentoffice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestDateApplyFrag target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.etLicense = null;
    target.etAnswerday = null;
    target.officeSpinner = null;
    target.liCurrentoffice = null;
    target.checkbuttontwo = null;
    target.checkbuttonone = null;
    target.titlethree = null;
    target.tvGetday = null;
    target.tvCurrentoffice = null;

    // Removing the listeners means the views no longer reach the fragment through them once
    // unbound.
    chooseDayView.setOnClickListener(null);
    chooseDayView = null;
    checkButtonTwoView.setOnClickListener(null);
    checkButtonTwoView = null;
    checkButtonOneView.setOnClickListener(null);
    checkButtonOneView = null;
  }
}
