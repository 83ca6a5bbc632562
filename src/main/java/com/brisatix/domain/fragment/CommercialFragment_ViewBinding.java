/*
 * Binds CommercialFragment's recycler view, network-address row and text, and swipe container from
 * a root view. Clicks on myNetWorkLL go to target.onClick through a debouncing listener. unbind
 * clears the fields and the listener exactly once, and throws if called again.
 */
package com.brisatix.domain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

public class CommercialFragment_ViewBinding implements Unbinder {
  private CommercialFragment target;

  /**
   * Kept apart from the fragment's field so unbind can detach the listener after that field is
   * nulled.
   */
  private View viewmyNetWorkLL;

  @UiThread
  public CommercialFragment_ViewBinding(final CommercialFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the type differs, so source must be the
    // fragment's inflated layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecylcerView.class);
    view = Utils.findRequiredView(source, R.id.myNetWorkLL, "field 'myNetWorkLL' and method 'onClick'");
    target.myNetWorkLL = Utils.castView(view, R.id.myNetWorkLL, "field 'myNetWorkLL'", LinearLayout.class);
    viewmyNetWorkLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.netWorkAddress = Utils.findRequiredViewAsType(source, R.id.netWorkAddress, "field 'netWorkAddress'", TextView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myNetWorkLL = null;
    target.netWorkAddress = null;
    target.mSwipeContainer = null;

    // Detaching the listener breaks the path from the view back to the fragment that the captured
    // target creates.
    viewmyNetWorkLL.setOnClickListener(null);
    viewmyNetWorkLL = null;
  }
}
