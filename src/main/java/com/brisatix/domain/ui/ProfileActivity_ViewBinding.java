package com.brisatix.domain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.brisatix.domain.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.myFriendJobName = Utils.findRequiredViewAsType(source, R.id.myFriendJobName, "field 'myFriendJobName'", TextView.class);
    target.myFriendHead = Utils.findRequiredViewAsType(source, R.id.myFriendHead, "field 'myFriendHead'", ImageView.class);
    target.myFriendName = Utils.findRequiredViewAsType(source, R.id.myFriendName, "field 'myFriendName'", TextView.class);
    target.myFriendCityAndUserType = Utils.findRequiredViewAsType(source, R.id.myFriendCityAndUserType, "field 'myFriendCityAndUserType'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.myLLBack = Utils.findRequiredViewAsType(source, R.id.myLLBack, "field 'myLLBack'", LinearLayout.class);
    target.callPhoneLL = Utils.findRequiredViewAsType(source, R.id.callPhoneLL, "field 'callPhoneLL'", LinearLayout.class);
    target.MessageChatLL = Utils.findRequiredViewAsType(source, R.id.MessageChatLL, "field 'MessageChatLL'", LinearLayout.class);
    target.addFriendLL = Utils.findRequiredViewAsType(source, R.id.addFriendLL, "field 'addFriendLL'", LinearLayout.class);
    target.settingLL = Utils.findRequiredViewAsType(source, R.id.settingLL, "field 'settingLL'", LinearLayout.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.addFriend, "field 'addFriend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFriendJobName = null;
    target.myFriendHead = null;
    target.myFriendName = null;
    target.myFriendCityAndUserType = null;
    target.labels = null;
    target.myLLBack = null;
    target.callPhoneLL = null;
    target.MessageChatLL = null;
    target.addFriendLL = null;
    target.settingLL = null;
    target.addFriend = null;
  }
}
