/*
 * Connects HomeQySeekActivity's annotated fields to the views of its layout and routes clicks on
 * the search buttons and the back row to the activity's onClick. The constructor looks up every
 * view by id in the source view and fails if one is missing or has the wrong type. It also keeps
 * the three clickable views so that unbind can later detach their listeners. unbind reverses all
 * of this once and rejects a second call.
 */
package com.brisatix.domain.ui.homeUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

public class HomeQySeekActivity_ViewBinding implements Unbinder {
  private HomeQySeekActivity target;

  private View view2131296901;

  private View view2131296898;

  private View view2131296310;

  @UiThread
  public HomeQySeekActivity_ViewBinding(HomeQySeekActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeQySeekActivity_ViewBinding(final HomeQySeekActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is absent or the view cannot be
    // cast, so a layout mismatch surfaces at bind time rather than at first use.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
    target.wztLL = Utils.findRequiredViewAsType(source, R.id.wztLL, "field 'wztLL'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecylcerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.titleLL = Utils.findRequiredViewAsType(source, R.id.titleLL, "field 'titleLL'", LinearLayout.class);
    target.ssLL = Utils.findRequiredViewAsType(source, R.id.ssLL, "field 'ssLL'", LinearLayout.class);
    target.editSs = Utils.findRequiredViewAsType(source, R.id.edit_ss, "field 'editSs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ssTv, "field 'ssTv' and method 'onClick'");
    target.ssTv = Utils.castView(view, R.id.ssTv, "field 'ssTv'", TextView.class);
    // The view is kept in its own field so unbind can clear its listener after the activity's
    // field has been nulled.
    view2131296901 = view;
    // Forwards the click to onClick and ignores further clicks that arrive before the previous one
    // has cleared, so a quick double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssB, "field 'ssB' and method 'onClick'");
    target.ssB = Utils.castView(view, R.id.ssB, "field 'ssB'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'back_LL' and method 'onClick'");
    target.back_LL = Utils.castView(view, R.id.back_LL, "field 'back_LL'", LinearLayout.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeQySeekActivity target = this.target;
    // A null target means unbind has already run, so a second call is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call fail the check above.
    this.target = null;

    target.filterEdit = null;
    target.wztLL = null;
    target.recyclerView = null;
    target.mSwipeContainer = null;
    target.titleLL = null;
    target.ssLL = null;
    target.editSs = null;
    target.ssTv = null;
    target.ssB = null;
    target.back_LL = null;
    target.titleName = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
