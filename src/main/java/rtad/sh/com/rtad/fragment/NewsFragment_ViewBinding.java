/*
 * Connects NewsFragment's annotated fields to its layout. It also routes clicks on the retry
 * button and the four floating menu buttons to the fragment's click methods. The constructor looks
 * up each view in the given root, and unbind later clears the fields and removes the click
 * listeners it set. Each clickable view is kept in its own field so unbind can still reach it
 * after the fragment's references are cleared.
 */
package rtad.sh.com.rtad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import rtad.sh.com.rtad.R;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private NewsFragment target;

  /**
   * Holds the retry button for unbind. The four fields after it hold the driving-license,
   * car-license, car-rule and car-check buttons, in that order.
   */
  private View view2131361840;

  private View view2131361929;

  private View view2131361927;

  private View view2131361928;

  private View view2131361926;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView fetches it with a description naming both
    // the field and the method, then castView checks its type for the field.
    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fabMenu'", FloatingActionMenu.class);
    target.liError = Utils.findRequiredViewAsType(source, R.id.li_error, "field 'liError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_retry, "field 'btRetry' and method 'clickRetry'");
    target.btRetry = Utils.castView(view, R.id.bt_retry, "field 'btRetry'", Button.class);
    view2131361840 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs clickRetry once rather than starting two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_drivinglicense, "field 'fabDrivinglicense' and method 'clickFabmenu'");
    target.fabDrivinglicense = Utils.castView(view, R.id.fab_drivinglicense, "field 'fabDrivinglicense'", FloatingActionButton.class);
    view2131361929 = view;
    // Each menu button follows the same pattern. The fragment's click methods are package-private,
    // and this class can call them because both share a package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFabmenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_carlicense, "field 'fabCarlicense' and method 'clickCarLicense'");
    target.fabCarlicense = Utils.castView(view, R.id.fab_carlicense, "field 'fabCarlicense'", FloatingActionButton.class);
    view2131361927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCarLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_carrule, "field 'fabCarrule' and method 'clickCarRule'");
    target.fabCarrule = Utils.castView(view, R.id.fab_carrule, "field 'fabCarrule'", FloatingActionButton.class);
    view2131361928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCarRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_carcheck, "field 'fab_carcheck' and method 'clickCarCheck'");
    target.fab_carcheck = Utils.castView(view, R.id.fab_carcheck, "field 'fab_carcheck'", FloatingActionButton.class);
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCarCheck();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recycler = null;
    target.fabMenu = null;
    target.liError = null;
    target.btRetry = null;
    target.fabDrivinglicense = null;
    target.fabCarlicense = null;
    target.fabCarrule = null;
    target.fab_carcheck = null;

    // Each anonymous listener keeps a reference to the fragment, so removing the listeners lets
    // the views and the fragment be collected separately.
    view2131361840.setOnClickListener(null);
    view2131361840 = null;
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
    view2131361928.setOnClickListener(null);
    view2131361928 = null;
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
  }
}
