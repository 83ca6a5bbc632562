/*
 * Connects HomeCardInfoActivity's annotated fields to views in its layout by id, and routes clicks
 * on the back, call, chat and add-friend views to its single onClick. Binding must run after the
 * layout is set, since every lookup searches the given root view. unbind reverses the wiring, and
 * calling it a second time throws.
 */
package com.brisatix.domain.ui.homeUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrifen.network.weight.MyListView;
import com.brisatix.domain.R;

public class HomeCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; unbind sets it to null, which is how a repeat call is
   * detected.
   */
  private HomeCardInfoActivity target;

  /**
   * The four clickable views are kept so unbind can later remove their listeners.
   */
  private View myLLBackView;
  private View callPhoneLLView;
  private View MessageChatLLView;
  private View inseFriendView;

  @UiThread
  public HomeCardInfoActivity_ViewBinding(HomeCardInfoActivity target) {
    // Uses the window's decor view as the root, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCardInfoActivity_ViewBinding(final HomeCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw with the field and method named in the message, so a
    // layout lacking any of these ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.myLLBack, "field 'myLLBack' and method 'onClick'");
    target.myLLBack = Utils.castView(view, R.id.myLLBack, "field 'myLLBack'", LinearLayout.class);
    myLLBackView = view;
    // The debouncing listener ignores taps that arrive in quick succession, then forwards to the
    // shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast to their declared type in one call.
    target.userImageTv = Utils.findRequiredViewAsType(source, R.id.userImageTv, "field 'userImageTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.userGsTv = Utils.findRequiredViewAsType(source, R.id.userGsTv, "field 'userGsTv'", TextView.class);
    target.userHyTv = Utils.findRequiredViewAsType(source, R.id.userHyTv, "field 'userHyTv'", TextView.class);
    target.userSjh = Utils.findRequiredViewAsType(source, R.id.userSjh, "field 'userSjh'", TextView.class);
    target.userAddresstv = Utils.findRequiredViewAsType(source, R.id.userAddresstv, "field 'userAddresstv'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag_1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag_2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag_3, "field 'tag3'", TextView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag_4, "field 'tag4'", TextView.class);
    target.hyfwTv = Utils.findRequiredViewAsType(source, R.id.hyfwTv, "field 'hyfwTv'", TextView.class);
    target.szdTv = Utils.findRequiredViewAsType(source, R.id.szdTv, "field 'szdTv'", TextView.class);
    target.xbTv = Utils.findRequiredViewAsType(source, R.id.xbTv, "field 'xbTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.callPhoneLL, "field 'callPhoneLL' and method 'onClick'");
    target.callPhoneLL = Utils.castView(view, R.id.callPhoneLL, "field 'callPhoneLL'", LinearLayout.class);
    callPhoneLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MessageChatLL, "field 'MessageChatLL' and method 'onClick'");
    target.MessageChatLL = Utils.castView(view, R.id.MessageChatLL, "field 'MessageChatLL'", LinearLayout.class);
    MessageChatLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settingLL = Utils.findRequiredViewAsType(source, R.id.settingLL, "field 'settingLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.inseFriend, "field 'inseFriend' and method 'onClick'");
    target.inseFriend = Utils.castView(view, R.id.inseFriend, "field 'inseFriend'", LinearLayout.class);
    inseFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.myListPro = Utils.findRequiredViewAsType(source, R.id.myListPro, "field 'myListPro'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCardInfoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.myLLBack = null;
    target.userImageTv = null;
    target.userNameTv = null;
    target.userGsTv = null;
    target.userHyTv = null;
    target.userSjh = null;
    target.userAddresstv = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.hyfwTv = null;
    target.szdTv = null;
    target.xbTv = null;
    target.callPhoneLL = null;
    target.MessageChatLL = null;
    target.settingLL = null;
    target.inseFriend = null;
    target.titleName = null;
    target.myListPro = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    myLLBackView.setOnClickListener(null);
    myLLBackView = null;
    callPhoneLLView.setOnClickListener(null);
    callPhoneLLView = null;
    MessageChatLLView.setOnClickListener(null);
    MessageChatLLView = null;
    inseFriendView.setOnClickListener(null);
    inseFriendView = null;
  }
}
