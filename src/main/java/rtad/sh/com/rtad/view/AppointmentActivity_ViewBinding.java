/*
 * Connects AppointmentActivity's three annotated view fields to views looked up by id, and
 * unbind() clears them again. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType fails with an exception naming the field when an id is missing or
 * has the wrong class.
 */
package rtad.sh.com.rtad.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rtad.sh.com.rtad.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target, View source) {
    this.target = target;

    target.toolbartitle = Utils.findRequiredViewAsType(source, R.id.toolbartitle, "field 'toolbartitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentActivity target = this.target;
    // A second unbind() throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbartitle = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
