/*
 * Connects AppointmentAdapter.Holder's text and button fields to views of an inflated row: the
 * constructor finds both by id and stores them in the holder, and unbind clears them, after which
 * the binding cannot be used again.
 */
package rtad.sh.com.rtad.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rtad.sh.com.rtad.R;

public class AppointmentAdapter$Holder_ViewBinding implements Unbinder {
    private AppointmentAdapter.Holder target;

    @UiThread
    public AppointmentAdapter$Holder_ViewBinding(AppointmentAdapter.Holder target, View source) {
        // Kept so unbind can later reach the same holder; a null here marks the binding as
        // cleared.
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.txtItem, "field 'textView'", TextView.class);
        target.imageButton = Utils.findRequiredViewAsType(source, R.id.imgbtnForward, "field 'imageButton'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentAdapter.Holder target = this.target;
        // A second unbind call fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.imageButton = null;
    }
}
