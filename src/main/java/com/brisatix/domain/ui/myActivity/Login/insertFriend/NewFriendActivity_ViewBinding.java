/*
 * Connects NewFriendActivity's annotated fields to views found under a root view and routes clicks
 * on myBack and insert_friend to the activity's onClick. unbind reverses all of this.
 */
package com.brisatix.domain.ui.myActivity.Login.insertFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class NewFriendActivity_ViewBinding implements Unbinder {
  private NewFriendActivity target;

  private View myBackView;

  private View insertFriendView;

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendActivity_ViewBinding(final NewFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The view is kept so unbind can
    // later detach its listener.
    view = Utils.findRequiredView(source, R.id.myBack, "field 'myBack' and method 'onClick'");
    target.myBack = Utils.castView(view, R.id.myBack, "field 'myBack'", LinearLayout.class);
    myBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap doesn't run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.insertFriendImg = Utils.findRequiredViewAsType(source, R.id.insert_friend_img, "field 'insertFriendImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.insert_friend, "field 'insertFriend' and method 'onClick'");
    target.insertFriend = Utils.castView(view, R.id.insert_friend, "field 'insertFriend'", LinearLayout.class);
    insertFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    target.wztLL = Utils.findRequiredViewAsType(source, R.id.wztLL, "field 'wztLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBack = null;
    target.insertFriendImg = null;
    target.insertFriend = null;
    target.myList = null;
    target.wztLL = null;

    // Removing the listeners stops the views from keeping references to the activity.
    myBackView.setOnClickListener(null);
    myBackView = null;
    insertFriendView.setOnClickListener(null);
    insertFriendView = null;
  }
}
