/*
 * Binds the SettingPwdMeActivity layout to the activity's fields and its clicks to onClick, and
 * releases both in unbind. Only back_LL, button_login_getyzm and myLogin get a listener, each
 * stored so unbind can detach it; the other six views are just looked up and cast. unbind works
 * once per instance and leaves every bound field null.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class SettingPwdMeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private SettingPwdMeActivity target;

  private View backLLClick;
  private View getyzmClick;
  private View myLoginClick;

  @UiThread
  public SettingPwdMeActivity_ViewBinding(SettingPwdMeActivity target) {
    // Searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPwdMeActivity_ViewBinding(final SettingPwdMeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    backLLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.myPhone, "field 'myPhone'", EditText.class);
    target.myPhoneCode = Utils.findRequiredViewAsType(source, R.id.myPhoneCode, "field 'myPhoneCode'", EditText.class);
    // The code button goes through the same debounced listener as the other clickable views, so
    // its taps reach the button_login_getyzm case of onClick.
    view = Utils.findRequiredView(source, R.id.button_login_getyzm, "field 'buttonLoginGetyzm' and method 'onClick'");
    target.buttonLoginGetyzm = Utils.castView(view, R.id.button_login_getyzm, "field 'buttonLoginGetyzm'", TextView.class);
    getyzmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myLogin, "field 'myLogin' and method 'onClick'");
    target.myLogin = Utils.castView(view, R.id.myLogin, "field 'myLogin'", Button.class);
    myLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myPwd and newPwdLL are bound in both modes; the activity hides newPwdLL only in the phone
    // flow.
    target.myPwd = Utils.findRequiredViewAsType(source, R.id.myPwd, "field 'myPwd'", EditText.class);
    target.newPwdLL = Utils.findRequiredViewAsType(source, R.id.newPwdLL, "field 'newPwdLL'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.newPhone, "field 'newPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPwdMeActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.myPhone = null;
    target.myPhoneCode = null;
    target.buttonLoginGetyzm = null;
    target.myLogin = null;
    target.myPwd = null;
    target.newPwdLL = null;
    target.titleName = null;
    target.newPhone = null;

    // Detaching the three listeners releases their references to the activity.
    backLLClick.setOnClickListener(null);
    backLLClick = null;
    getyzmClick.setOnClickListener(null);
    getyzmClick = null;
    myLoginClick.setOnClickListener(null);
    myLoginClick = null;
  }
}
