/*
 * Connects HMDListActivity's fields to views in its layout and routes back_LL clicks to its
 * onClick, and unbind undoes all of it. The single-argument constructor binds against the window's
 * decor view. findRequiredView throws if an id is missing, and a second unbind throws
 * IllegalStateException.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class HMDListActivity_ViewBinding implements Unbinder {
  private HMDListActivity target;

  private View view2131296310;

  @UiThread
  public HMDListActivity_ViewBinding(HMDListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HMDListActivity_ViewBinding(final HMDListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    // Kept so unbind can remove the click listener again.
    view2131296310 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HMDListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.myList = null;

    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
