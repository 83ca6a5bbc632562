/*
 * Looks up all sixteen views of the register and reset screen under a root view and assigns them
 * to the activity's fields. Six clickable views get debouncing listeners that all call the
 * activity's one onClick, which switches on the view id: back, get-code, submit, pwdText, the eye
 * toggle and the agreement link. Each clickable view is also kept in a field here, so unbind can
 * null the activity's references, detach every listener, and throw if called a second time.
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class ZhuCeActivity_ViewBinding implements Unbinder {
  private ZhuCeActivity target;

  /**
   * Each of these six fields holds one clickable view so its listener can be removed after the
   * activity's field is set to null.
   */
  private View view2131296308;

  private View view2131296358;

  private View view2131296678;

  private View view2131296510;

  private View view2131296856;

  private View view2131296775;

  @UiThread
  public ZhuCeActivity_ViewBinding(ZhuCeActivity target) {
    // The decor view is the root, so the lookup covers the whole window content; setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuCeActivity_ViewBinding(final ZhuCeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // named type. The message text names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.backImag, "field 'backImag' and method 'onClick'");
    target.backImag = Utils.castView(view, R.id.backImag, "field 'backImag'", ImageView.class);
    view2131296308 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap on
    // these buttons reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.myTitleTv, "field 'myTitleTv'", TextView.class);
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", LinearLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.myPhone, "field 'myPhone'", EditText.class);
    target.myPhoneCode = Utils.findRequiredViewAsType(source, R.id.myPhoneCode, "field 'myPhoneCode'", EditText.class);
    // The get-code button reaches the same onClick as the other five clickable views; only its
    // view id tells the activity's switch what to do.
    view = Utils.findRequiredView(source, R.id.button_login_getyzm, "field 'buttonLoginGetyzm' and method 'onClick'");
    target.buttonLoginGetyzm = Utils.castView(view, R.id.button_login_getyzm, "field 'buttonLoginGetyzm'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myPassWord = Utils.findRequiredViewAsType(source, R.id.myPassWord, "field 'myPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myLogin, "field 'myLogin' and method 'onClick'");
    target.myLogin = Utils.castView(view, R.id.myLogin, "field 'myLogin'", Button.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myLLLogin = Utils.findRequiredViewAsType(source, R.id.myLLLogin, "field 'myLLLogin'", LinearLayout.class);
    target.myCheck = Utils.findRequiredViewAsType(source, R.id.myCheck, "field 'myCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pwdText, "field 'pwdText' and method 'onClick'");
    target.pwdText = Utils.castView(view, R.id.pwdText, "field 'pwdText'", TextView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myPwdLL = Utils.findRequiredViewAsType(source, R.id.myPwdLL, "field 'myPwdLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageOnclick, "field 'imageOnclick' and method 'onClick'");
    target.imageOnclick = Utils.castView(view, R.id.imageOnclick, "field 'imageOnclick'", LinearLayout.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isVisImage = Utils.findRequiredViewAsType(source, R.id.isVisImage, "field 'isVisImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selectXy, "field 'selectXy' and method 'onClick'");
    target.selectXy = Utils.castView(view, R.id.selectXy, "field 'selectXy'", TextView.class);
    view2131296856 = view;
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
    ZhuCeActivity target = this.target;
    // The first unbind sets target to null, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is set back to null, leaving the activity without references to the
    // views.
    target.backImag = null;
    target.myTitleTv = null;
    target.myTitle = null;
    target.imageIcon = null;
    target.myPhone = null;
    target.myPhoneCode = null;
    target.buttonLoginGetyzm = null;
    target.myPassWord = null;
    target.myLogin = null;
    target.myLLLogin = null;
    target.myCheck = null;
    target.pwdText = null;
    target.myPwdLL = null;
    target.imageOnclick = null;
    target.isVisImage = null;
    target.selectXy = null;

    // A null listener removes each anonymous listener, which holds the activity through the
    // captured final target; the order of these six removals has no effect.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
