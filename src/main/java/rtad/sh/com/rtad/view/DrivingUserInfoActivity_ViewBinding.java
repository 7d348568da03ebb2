/*
 * Wires DrivingUserInfoActivity's annotated views by id and routes clicks on the request and
 * cancel buttons to requestAppointment and cancelAppointment. The constructor looks up each id in
 * source, which is the window's decor view for the one-argument form, and fails when a view is
 * missing or has the wrong type. Both button views are also held in their own fields so unbind can
 * remove the listeners set here. unbind nulls target first, so calling it a second time throws
 * IllegalStateException.
 */
package rtad.sh.com.rtad.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rtad.sh.com.rtad.R;

public class DrivingUserInfoActivity_ViewBinding implements Unbinder {
  private DrivingUserInfoActivity target;

  /**
   * Set only in the constructor; unbind clears its listener and then the field.
   */
  private View view2131361838;

  private View view2131361839;

  @UiThread
  public DrivingUserInfoActivity_ViewBinding(DrivingUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingUserInfoActivity_ViewBinding(final DrivingUserInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbartitle = Utils.findRequiredViewAsType(source, R.id.toolbartitle, "field 'toolbartitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.usernametitle = Utils.findRequiredViewAsType(source, R.id.usernametitle, "field 'usernametitle'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.nrctitle = Utils.findRequiredViewAsType(source, R.id.nrctitle, "field 'nrctitle'", TextView.class);
    target.nrc = Utils.findRequiredViewAsType(source, R.id.nrc, "field 'nrc'", EditText.class);
    target.fathertitle = Utils.findRequiredViewAsType(source, R.id.fathertitle, "field 'fathertitle'", TextView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", EditText.class);
    target.dobtitle = Utils.findRequiredViewAsType(source, R.id.dobtitle, "field 'dobtitle'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", EditText.class);
    target.addresstitle = Utils.findRequiredViewAsType(source, R.id.addresstitle, "field 'addresstitle'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.emailtitle = Utils.findRequiredViewAsType(source, R.id.emailtitle, "field 'emailtitle'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.phonenotitle = Utils.findRequiredViewAsType(source, R.id.phonenotitle, "field 'phonenotitle'", TextView.class);
    target.phoneno = Utils.findRequiredViewAsType(source, R.id.phoneno, "field 'phoneno'", EditText.class);
    // The view is fetched untyped so it can serve both as btRequest, once castView has checked it
    // is a Button, and as the view whose listener unbind later clears.
    view = Utils.findRequiredView(source, R.id.bt_request, "field 'btRequest' and method 'requestAppointment'");
    target.btRequest = Utils.castView(view, R.id.bt_request, "field 'btRequest'", Button.class);
    view2131361838 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap calls requestAppointment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.requestAppointment();
      }
    });
    // The cancel button is bound the same way as the request button, with its own listener field.
    view = Utils.findRequiredView(source, R.id.bt_requestcanel, "field 'btRequestcanel' and method 'cancelAppointment'");
    target.btRequestcanel = Utils.castView(view, R.id.bt_requestcanel, "field 'btRequestcanel'", Button.class);
    view2131361839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelAppointment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbartitle = null;
    target.toolbar = null;
    target.usernametitle = null;
    target.username = null;
    target.nrctitle = null;
    target.nrc = null;
    target.fathertitle = null;
    target.father = null;
    target.dobtitle = null;
    target.dob = null;
    target.addresstitle = null;
    target.address = null;
    target.emailtitle = null;
    target.email = null;
    target.phonenotitle = null;
    target.phoneno = null;
    target.btRequest = null;
    target.btRequestcanel = null;

    // Each listener holds the activity through target, so the listeners are removed as well as the
    // fields; otherwise the button views would still keep the activity reachable after unbind.
    view2131361838.setOnClickListener(null);
    view2131361838 = null;
    view2131361839.setOnClickListener(null);
    view2131361839 = null;
  }
}
