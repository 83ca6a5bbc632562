/*
 * Binds LoginActivity's login form to its layout: ten views are looked up by id and stored on the
 * Activity, and four of them send clicks to its lowercase onclick method, which must tell them
 * apart by view. The binding keeps those four views so that unbind, after nulling all ten fields,
 * can clear their listeners. unbind may be called only once.
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * This field and the three view fields below exist only so that unbind can detach their
   * listeners.
   */
  private View viewmyLogin;

  private View viewselectXy;

  private View viewbutton_login_getyzm;

  private View viewpwdText;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views under the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if myLogin is missing, and the message string names both the field and the handler
    // that needed it.
    view = Utils.findRequiredView(source, R.id.myLogin, "field 'myLogin' and method 'onclick'");
    target.myLogin = Utils.castView(view, R.id.myLogin, "field 'myLogin'", Button.class);
    viewmyLogin = view;
    // Each clickable view gets its own debouncing listener, so quick repeated taps collapse into
    // one onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectXy, "field 'selectXy' and method 'onclick'");
    target.selectXy = Utils.castView(view, R.id.selectXy, "field 'selectXy'", TextView.class);
    viewselectXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views that take no clicks are found and type-checked in one call, and unbind only has to
    // null their fields.
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.myPhone, "field 'myPhone'", EditText.class);
    target.myPhoneCode = Utils.findRequiredViewAsType(source, R.id.myPhoneCode, "field 'myPhoneCode'", EditText.class);
    target.myCheck = Utils.findRequiredViewAsType(source, R.id.myCheck, "field 'myCheck'", CheckBox.class);
    // The layout id button_login_getyzm maps onto the camel-case field buttonLoginGetyzm, so
    // renaming either side needs the other to match.
    view = Utils.findRequiredView(source, R.id.button_login_getyzm, "field 'buttonLoginGetyzm' and method 'onclick'");
    target.buttonLoginGetyzm = Utils.castView(view, R.id.button_login_getyzm, "field 'buttonLoginGetyzm'", Button.class);
    viewbutton_login_getyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwdText, "field 'pwdText' and method 'onclick'");
    target.pwdText = Utils.castView(view, R.id.pwdText, "field 'pwdText'", TextView.class);
    viewpwdText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.myTitleTv, "field 'myTitleTv'", TextView.class);
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", LinearLayout.class);
    target.myPwdLL = Utils.findRequiredViewAsType(source, R.id.myPwdLL, "field 'myPwdLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the Activity reachable while this.target is cleared, so a repeat call
    // hits the null check.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLogin = null;
    target.selectXy = null;
    target.myPhone = null;
    target.myPhoneCode = null;
    target.myCheck = null;
    target.buttonLoginGetyzm = null;
    target.pwdText = null;
    target.myTitleTv = null;
    target.myTitle = null;
    target.myPwdLL = null;

    // Each listener captures the Activity; removing them keeps the views from calling back into it
    // after unbind.
    viewmyLogin.setOnClickListener(null);
    viewmyLogin = null;
    viewselectXy.setOnClickListener(null);
    viewselectXy = null;
    viewbutton_login_getyzm.setOnClickListener(null);
    viewbutton_login_getyzm = null;
    viewpwdText.setOnClickListener(null);
    viewpwdText = null;
  }
}
