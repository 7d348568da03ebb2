/*
 * Fills the three text fields of RecyclerAdapter.NewHolder from a new_item row. The constructor
 * finds the date, title and description views by id, and unbind sets them and its own target back
 * to null, so unbind runs only once.
 */
package rtad.sh.com.rtad.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rtad.sh.com.rtad.R;

public class RecyclerAdapter$NewHolder_ViewBinding implements Unbinder {
    private RecyclerAdapter.NewHolder target;

    @UiThread
    public RecyclerAdapter$NewHolder_ViewBinding(RecyclerAdapter.NewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView, so a layout that
        // does not match fails while the row is created, not while it is filled.
        target.postdate = Utils.findRequiredViewAsType(source, R.id.postdate, "field 'postdate'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.newtitle, "field 'title'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.postdescription, "field 'des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerAdapter.NewHolder target = this.target;
        // Calling unbind again fails here instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postdate = null;
        target.title = null;
        target.des = null;
    }
}
