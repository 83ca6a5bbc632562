/*
 * Binds ZiXunListActivity's views: three are only located and stored, while the back row also gets
 * a debounced click listener that calls the Activity's onClick. The view reference kept for that
 * listener lets unbind detach it after nulling all four fields, and unbind works once and throws
 * on a repeat.
 */
package com.brisatix.domain.ui.homeUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class ZiXunListActivity_ViewBinding implements Unbinder {
  private ZiXunListActivity target;

  private View viewbackLL;

  @UiThread
  public ZiXunListActivity_ViewBinding(ZiXunListActivity target) {
    // The decor view is the search root, so this must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiXunListActivity_ViewBinding(final ZiXunListActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    // A missing id, or a view that is not a LinearLayout, fails here with an exception that names
    // the field.
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    viewbackLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up without a listener, so any click on it has to be handled by the Activity itself.
    target.insertFriend = Utils.findRequiredViewAsType(source, R.id.insert_friend, "field 'insertFriend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.myViewPager = null;
    target.backLL = null;
    target.insertFriend = null;

    // Once the listener is removed, a click on this view no longer reaches the Activity.
    viewbackLL.setOnClickListener(null);
    viewbackLL = null;
  }
}
