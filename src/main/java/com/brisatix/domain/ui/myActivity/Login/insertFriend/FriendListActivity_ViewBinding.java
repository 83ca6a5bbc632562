/*
 * Binds FriendListActivity's views by id: six are fetched with a type check and stored, and the
 * back row also gets a debounced click listener that passes clicks to the Activity's onClick. The
 * back row reference stays here so that unbind can drop the listener after it nulls all seven
 * fields, and calling unbind twice throws.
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

public class FriendListActivity_ViewBinding implements Unbinder {
  private FriendListActivity target;

  /**
   * Needed by unbind to remove the back row's listener.
   */
  private View viewback_LL;

  @UiThread
  public FriendListActivity_ViewBinding(FriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
    this.target = target;

    View view;
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // Several fields differ from their layout ids (country_lvcountry, sidrbar, filter_edit,
    // fram_LL); the ids, not the field names, decide which view is found.
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    // The view must be a ClearEditText in the layout, or the type check throws.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
    target.wztLL = Utils.findRequiredViewAsType(source, R.id.wztLL, "field 'wztLL'", LinearLayout.class);
    target.framLL = Utils.findRequiredViewAsType(source, R.id.fram_LL, "field 'framLL'", FrameLayout.class);
    // Bound last; findRequiredView fails with the quoted text if back_LL is absent.
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    viewback_LL = view;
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
    FriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog = null;
    target.sortListView = null;
    target.sideBar = null;
    target.mClearEditText = null;
    target.wztLL = null;
    target.framLL = null;
    target.backLL = null;

    // Only the back row had a listener, so it is the only one cleared here.
    viewback_LL.setOnClickListener(null);
    viewback_LL = null;
  }
}
