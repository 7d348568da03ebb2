/*
 * Binds CarInfoActivity's fourteen annotated views by id, wires both buttons to the activity's
 * handler methods, and undoes all of it in unbind(). Each button is also kept in its own field so
 * unbind can detach its click listener; the text fields and labels are only looked up and
 * assigned. The one-argument constructor searches the window's decor view. A missing id, or a view
 * of the wrong class, ends binding with an exception naming the field.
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

public class CarInfoActivity_ViewBinding implements Unbinder {
  private CarInfoActivity target;

  /**
   * Keeps the cancel button after binding so unbind can clear its listener.
   */
  private View view2131361839;

  /**
   * Same role for the request button.
   */
  private View view2131361838;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbartitle = Utils.findRequiredViewAsType(source, R.id.toolbartitle, "field 'toolbartitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.carnametitle = Utils.findRequiredViewAsType(source, R.id.carnametitle, "field 'carnametitle'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.carexpiretitle = Utils.findRequiredViewAsType(source, R.id.carexpiretitle, "field 'carexpiretitle'", TextView.class);
    target.nrc = Utils.findRequiredViewAsType(source, R.id.nrc, "field 'nrc'", EditText.class);
    target.cartypetitle = Utils.findRequiredViewAsType(source, R.id.cartypetitle, "field 'cartypetitle'", TextView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", EditText.class);
    target.emailtitle = Utils.findRequiredViewAsType(source, R.id.emailtitle, "field 'emailtitle'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.phonenotitle = Utils.findRequiredViewAsType(source, R.id.phonenotitle, "field 'phonenotitle'", TextView.class);
    target.phoneno = Utils.findRequiredViewAsType(source, R.id.phoneno, "field 'phoneno'", EditText.class);
    // findRequiredView fetches the view once as a plain View, so the same reference can be cast
    // into the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_requestcanel, "field 'btRequestcanel' and method 'cancelAppointment'");
    target.btRequestcanel = Utils.castView(view, R.id.bt_requestcanel, "field 'btRequestcanel'", Button.class);
    view2131361839 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches cancelAppointment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_request, "field 'btRequest' and method 'clickRequestAppointment'");
    target.btRequest = Utils.castView(view, R.id.bt_request, "field 'btRequest'", Button.class);
    view2131361838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRequestAppointment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbartitle = null;
    target.toolbar = null;
    target.carnametitle = null;
    target.username = null;
    target.carexpiretitle = null;
    target.nrc = null;
    target.cartypetitle = null;
    target.father = null;
    target.emailtitle = null;
    target.email = null;
    target.phonenotitle = null;
    target.phoneno = null;
    target.btRequestcanel = null;
    target.btRequest = null;

    // Removing the listeners drops the references to the activity that the two buttons held
    // through them.
    view2131361839.setOnClickListener(null);
    view2131361839 = null;
    view2131361838.setOnClickListener(null);
    view2131361838 = null;
  }
}
