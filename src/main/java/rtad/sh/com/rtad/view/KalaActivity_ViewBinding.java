package rtad.sh.com.rtad.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rtad.sh.com.rtad.R;

public class KalaActivity_ViewBinding implements Unbinder {
  private KalaActivity target;

  @UiThread
  public KalaActivity_ViewBinding(KalaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KalaActivity_ViewBinding(KalaActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KalaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
