/*
 * Connects ten PassWordLoginActivity fields to their views and sends taps on six of them to the
 * activity's single onClick, which switches on the view id. The clickable views are myLogin,
 * yzm_login, zcLogin, wjmima, imageOnclick and selectXy. Each of them is also kept in a private
 * field of this class so unbind can remove its listener. myPhone, myPhoneCode, myCheck and
 * isVisImage are only looked up and cast. unbind nulls all ten fields and then detaches the six
 * listeners, and a second call throws.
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

public class PassWordLoginActivity_ViewBinding implements Unbinder {
  private PassWordLoginActivity target;

  private View view2131296678;

  private View view2131297088;

  private View view2131297089;

  private View view2131297064;

  private View view2131296510;

  private View view2131296856;

  @UiThread
  public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target) {
    // The decor view is the search root, so setContentView must already have run. In
    // PassWordLoginActivity.onCreate it comes before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordLoginActivity_ViewBinding(final PassWordLoginActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it in one step. A missing id or a view of another type fails the
    // whole bind with this description.
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.myPhone, "field 'myPhone'", EditText.class);
    target.myPhoneCode = Utils.findRequiredViewAsType(source, R.id.myPhoneCode, "field 'myPhoneCode'", EditText.class);
    // Clickable views are found first and then cast separately, because the uncast view is what
    // gets stored and what receives the listener.
    view = Utils.findRequiredView(source, R.id.myLogin, "field 'myLogin' and method 'onClick'");
    target.myLogin = Utils.castView(view, R.id.myLogin, "field 'myLogin'", Button.class);
    view2131296678 = view;
    // Every listener calls the same target.onClick, and onClick tells the views apart by id. A tap
    // that follows another too closely is dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzm_login, "field 'yzm_login' and method 'onClick'");
    target.yzm_login = Utils.castView(view, R.id.yzm_login, "field 'yzm_login'", TextView.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myCheck has no listener. onClick only reads its checked state when login is tapped.
    target.myCheck = Utils.findRequiredViewAsType(source, R.id.myCheck, "field 'myCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.zcLogin, "field 'zcLogin' and method 'onClick'");
    target.zcLogin = Utils.castView(view, R.id.zcLogin, "field 'zcLogin'", TextView.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wjmima, "field 'wjmima' and method 'onClick'");
    target.wjmima = Utils.castView(view, R.id.wjmima, "field 'wjmima'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageOnclick, "field 'imageOnclick' and method 'onClick'");
    target.imageOnclick = Utils.castView(view, R.id.imageOnclick, "field 'imageOnclick'", LinearLayout.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // isVisImage is not clickable itself. Taps land on the surrounding imageOnclick, and onClick
    // then changes this image's tag and background.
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
    PassWordLoginActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPhone = null;
    target.myPhoneCode = null;
    target.myLogin = null;
    target.yzm_login = null;
    target.myCheck = null;
    target.zcLogin = null;
    target.wjmima = null;
    target.imageOnclick = null;
    target.isVisImage = null;
    target.selectXy = null;

    // The six view fields still hold the views after the target's fields are nulled, which is why
    // the listeners can be removed here.
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
