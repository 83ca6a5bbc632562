/*
 * Connects CheckDemandActivity's fields to views in its layout and forwards taps on the two tab
 * views and the next button to the activity's onClick; unbind reverses all of it once. Each
 * required view lookup fails if the id is missing or the view has the wrong type.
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

public class CheckDemandActivity_ViewBinding implements Unbinder {
  private CheckDemandActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View view2131296686;
  private View view2131296681;
  private View view2131296732;

  @UiThread
  public CheckDemandActivity_ViewBinding(CheckDemandActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDemandActivity_ViewBinding(final CheckDemandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myPro, "field 'myPro' and method 'onClick'");
    target.myPro = Utils.castView(view, R.id.myPro, "field 'myPro'", LinearLayout.class);
    view2131296686 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myObj, "field 'myObj' and method 'onClick'");
    target.myObj = Utils.castView(view, R.id.myObj, "field 'myObj'", LinearLayout.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no click binding here; its item listener is set in the activity's onCreate.
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.onNext, "field 'onNext' and method 'onClick'");
    target.onNext = Utils.castView(view, R.id.onNext, "field 'onNext'", TextView.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myProTv = Utils.findRequiredViewAsType(source, R.id.myProTv, "field 'myProTv'", TextView.class);
    target.myObjTv = Utils.findRequiredViewAsType(source, R.id.myObjTv, "field 'myObjTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDemandActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPro = null;
    target.myObj = null;
    target.myList = null;
    target.onNext = null;
    target.myProTv = null;
    target.myObjTv = null;

    // Listeners are detached so the views no longer hold the activity through them.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
  }
}
