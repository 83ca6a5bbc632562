/*
 * Binds AddFriendFragment's recycler view, swipe container and wztLL from a root view, with no
 * click handlers. Each lookup throws if the id is missing or the view has another type. unbind
 * nulls the three fields once and throws IllegalStateException on a second call, because
 * this.target is cleared first.
 */
package com.brisatix.domain.fragment.insertFriendFrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisatix.domain.R;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

public class AddFriendFragment_ViewBinding implements Unbinder {
  private AddFriendFragment target;

  @UiThread
  public AddFriendFragment_ViewBinding(AddFriendFragment target, View source) {
    this.target = target;

    // The order of lookups decides which field a failure names first; the fields assigned before
    // it stay set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecylcerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.wztLL = Utils.findRequiredViewAsType(source, R.id.wztLL, "field 'wztLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeContainer = null;
    target.wztLL = null;
  }
}
