/*
 * Connects CheckIndustryActivity's back button, list and start button to its fields, and routes
 * taps on the back and start views to its onClick; unbind clears the fields and detaches both
 * listeners. A missing id or wrong view type makes the lookup fail at binding time.
 */
package com.brisatix.domain.ui.myActivity.Login;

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

public class CheckIndustryActivity_ViewBinding implements Unbinder {
  private CheckIndustryActivity target;

  /**
   * Kept so unbind can detach listeners after the target reference is dropped.
   */
  private View view2131296310;
  private View view2131296733;

  @UiThread
  public CheckIndustryActivity_ViewBinding(CheckIndustryActivity target) {
    // Searches from the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckIndustryActivity_ViewBinding(final CheckIndustryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no click binding here; the activity sets its item listener itself.
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.onStart, "field 'onStart' and method 'onClick'");
    target.onStart = Utils.castView(view, R.id.onStart, "field 'onStart'", TextView.class);
    view2131296733 = view;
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
    CheckIndustryActivity target = this.target;
    // Unbinding twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.myList = null;
    target.onStart = null;

    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
  }
}
