/*
 * Connects ZsProjectActivity's back row, list and refresh container to its layout views, and
 * routes back-row clicks to onClick. The constructor resolves each view by id and fails at once if
 * one is missing or has the wrong type. unbind nulls the fields, detaches the click listener and
 * rejects a second call.
 */
package com.brisatix.domain.ui.homeUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

public class ZsProjectActivity_ViewBinding implements Unbinder {
  private ZsProjectActivity target;

  private View view2131296310;

  @UiThread
  public ZsProjectActivity_ViewBinding(ZsProjectActivity target) {
    // Binds against the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZsProjectActivity_ViewBinding(final ZsProjectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    // Kept so unbind can remove the listener after the activity's field is cleared.
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecylcerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZsProjectActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.recyclerView = null;
    target.mSwipeContainer = null;

    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
