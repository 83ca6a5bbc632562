/*
 * Looks up the password-setting screen's phone field, submit button and back image under a root
 * view, and stores them in the activity's fields. Clicks on the submit button and the back image
 * both go to the activity's single onClick through debouncing listeners. unbind clears those
 * fields and listeners once and throws if it is called again.
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class SettingPwdActivity_ViewBinding implements Unbinder {
  private SettingPwdActivity target;

  /**
   * Holds the clickable view so unbind can still reach it and detach its listener after the
   * activity's own field has been nulled.
   */
  private View view2131296678;

  private View view2131296308;

  @UiThread
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity layout; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.myPhone, "field 'myPhone'", EditText.class);
    // findRequiredView throws, naming the field, if the id is absent, so a layout without it fails
    // here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.myLogin, "field 'myLogin' and method 'onClick'");
    target.myLogin = Utils.castView(view, R.id.myLogin, "field 'myLogin'", Button.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImag, "field 'backImag' and method 'onClick'");
    target.backImag = Utils.castView(view, R.id.backImag, "field 'backImag'", ImageView.class);
    view2131296308 = view;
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
    SettingPwdActivity target = this.target;
    // A second call ends here, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPhone = null;
    target.myLogin = null;
    target.backImag = null;

    // Clearing the listener drops the anonymous listener, which holds the activity through the
    // captured target.
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
