/*
 * Binds CheckCarLicenseFrag's views to its fields and its clicks to its methods in the manner of
 * ButterKnife. The constructor looks up each view in source by id and assigns it to the fragment.
 * It also attaches debouncing click listeners to the license field, the answer-day field and the
 * check button, which forward to the fragment's click methods. Those three views are kept in
 * fields so unbind can detach their listeners. unbind nulls everything and may run only once.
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

public class CheckCarLicenseFrag_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, which marks the bindings as cleared.
   */
  private CheckCarLicenseFrag target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view2131361911;

  private View view2131361901;

  private View view2131361837;

  @UiThread
  public CheckCarLicenseFrag_ViewBinding(final CheckCarLicenseFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not a Spinner.
    target.officeSpinner = Utils.findRequiredViewAsType(source, R.id.office_spinner, "field 'officeSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.et_license, "field 'etLicense' and method 'clickLicenseNo'");
    target.etLicense = Utils.castView(view, R.id.et_license, "field 'etLicense'", EditText.class);
    view2131361911 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLicenseNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_answerday, "field 'etAnswerday' and method 'clickChooseAnswerDay'");
    target.etAnswerday = Utils.castView(view, R.id.et_answerday, "field 'etAnswerday'", EditText.class);
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseAnswerDay();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_trainingoffice = Utils.findRequiredViewAsType(source, R.id.tv_trainingoffice, "field 'tv_trainingoffice'", TextView.class);
    target.tv_licensemark = Utils.findRequiredViewAsType(source, R.id.tv_licensemark, "field 'tv_licensemark'", TextView.class);
    target.tv_trainingattendday = Utils.findRequiredViewAsType(source, R.id.tv_trainingattendday, "field 'tv_trainingattendday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'bt_check' and method 'clickCheckLicense'");
    target.bt_check = Utils.castView(view, R.id.bt_check, "field 'bt_check'", Button.class);
    view2131361837 = view;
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
    CheckCarLicenseFrag target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds views after unbinding.
    target.officeSpinner = null;
    target.etLicense = null;
    target.etAnswerday = null;
    target.title = null;
    target.tv_trainingoffice = null;
    target.tv_licensemark = null;
    target.tv_trainingattendday = null;
    target.bt_check = null;

    // Listeners are removed because each anonymous listener captures target.
    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
    view2131361837.setOnClickListener(null);
    view2131361837 = null;
  }
}
