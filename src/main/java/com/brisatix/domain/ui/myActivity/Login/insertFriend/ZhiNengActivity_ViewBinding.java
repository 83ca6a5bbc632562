/*
 * Connects ZhiNengActivity's annotated fields to views in its layout and routes clicks on back_LL
 * to its onClick. The one-argument constructor binds against the activity's decor view. The
 * two-argument one looks up each id in the given view and fails if a view is missing or has the
 * wrong type. unbind reverses this once: it clears the fields and the click listener and refuses a
 * second call.
 */
package com.brisatix.domain.ui.myActivity.Login.insertFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;
import com.brisatix.domain.weight.ClearEditText;
import com.brisatix.domain.weight.SideBar;

public class ZhiNengActivity_ViewBinding implements Unbinder {
  private ZhiNengActivity target;

  private View backLLView;

  @UiThread
  public ZhiNengActivity_ViewBinding(ZhiNengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiNengActivity_ViewBinding(final ZhiNengActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    // The back view is kept so unbind can remove its listener later.
    backLLView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.framLL = Utils.findRequiredViewAsType(source, R.id.fram_LL, "field 'framLL'", FrameLayout.class);
    target.wztLL = Utils.findRequiredViewAsType(source, R.id.wztLL, "field 'wztLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiNengActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.mClearEditText = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.titleName = null;
    target.framLL = null;
    target.wztLL = null;

    // Removing the listener ends the view's reference to the activity.
    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}
