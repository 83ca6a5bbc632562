/*
 * Binds KuoZhanActivity's tab strip and pager by id and type, and gives two rows debounced click
 * listeners that both call the Activity's onClick. The two clickable views are kept so that unbind
 * can remove their listeners after it nulls the four fields. unbind runs once and throws if
 * repeated.
 */
package com.brisatix.domain.ui.myActivity.Login.insertFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;
import com.brisatix.domain.weight.CustomViewPager;

public class KuoZhanActivity_ViewBinding implements Unbinder {
  private KuoZhanActivity target;

  /**
   * Saved for unbind, as is viewseekLL below.
   */
  private View viewback_LL;

  private View viewseekLL;

  @UiThread
  public KuoZhanActivity_ViewBinding(KuoZhanActivity target) {
    // The root is the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KuoZhanActivity_ViewBinding(final KuoZhanActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    // The pager in the layout must be a CustomViewPager, or the lookup throws.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    viewback_LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shares onClick with the back row, so the handler has to branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.seekLL, "field 'seekLL' and method 'onClick'");
    target.seekLL = Utils.castView(view, R.id.seekLL, "field 'seekLL'", LinearLayout.class);
    viewseekLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KuoZhanActivity target = this.target;
    // Once target is null, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.myViewPager = null;
    target.backLL = null;
    target.seekLL = null;

    viewback_LL.setOnClickListener(null);
    viewback_LL = null;
    viewseekLL.setOnClickListener(null);
    viewseekLL = null;
  }
}
