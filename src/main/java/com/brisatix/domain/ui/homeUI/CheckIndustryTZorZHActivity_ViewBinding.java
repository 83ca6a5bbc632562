/*
 * Connects CheckIndustryTZorZHActivity to its layout through ButterKnife: three views are looked
 * up by id under a root view and stored in the Activity's fields, and the two clickable ones both
 * send clicks to the Activity's single onClick, which must tell them apart by view. The clickable
 * views are also kept here so that unbind can remove their listeners after it clears the
 * Activity's fields, and unbind may run only once.
 */
package com.brisatix.domain.ui.homeUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class CheckIndustryTZorZHActivity_ViewBinding implements Unbinder {
  private CheckIndustryTZorZHActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewback_LL;

  private View viewqfbTv;

  @UiThread
  public CheckIndustryTZorZHActivity_ViewBinding(CheckIndustryTZorZHActivity target) {
    // Uses the window's decor view as root, so the Activity's content must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckIndustryTZorZHActivity_ViewBinding(final CheckIndustryTZorZHActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    viewback_LL = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.qfbTv, "field 'qfbTv' and method 'onClick'");
    target.qfbTv = Utils.castView(view, R.id.qfbTv, "field 'qfbTv'", TextView.class);
    viewqfbTv = view;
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
    CheckIndustryTZorZHActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.myList = null;
    target.qfbTv = null;

    viewback_LL.setOnClickListener(null);
    viewback_LL = null;
    viewqfbTv.setOnClickListener(null);
    viewqfbTv = null;
  }
}
