/*
 * Binds SettingAccountActivity's back link, the upDataPhone and upDataPwd rows and the phoneTV
 * label. The first three get debounced click listeners that all call the activity's onClick, while
 * phoneTV is display-only and has no listener. The three clickable views are remembered here
 * because unbind clears the activity's fields before removing listeners.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class SettingAccountActivity_ViewBinding implements Unbinder {
  private SettingAccountActivity target;

  private View viewback_LL;

  private View viewupDataPhone;

  private View viewupDataPwd;

  @UiThread
  public SettingAccountActivity_ViewBinding(SettingAccountActivity target) {
    // The decor view is the lookup root, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAccountActivity_ViewBinding(final SettingAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    viewback_LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing upDataPhone id, or one not backed by a LinearLayout, stops binding with
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.upDataPhone, "field 'upDataPhone' and method 'onClick'");
    target.upDataPhone = Utils.castView(view, R.id.upDataPhone, "field 'upDataPhone'", LinearLayout.class);
    viewupDataPhone = view;
    // Debounced listener: taps on different views in quick succession share one flag, so only the
    // first goes through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upDataPwd, "field 'upDataPwd' and method 'onClick'");
    target.upDataPwd = Utils.castView(view, R.id.upDataPwd, "field 'upDataPwd'", LinearLayout.class);
    viewupDataPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and without a listener, so nothing is stored for it beyond the activity field.
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'phoneTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAccountActivity target = this.target;
    // Guards against a double unbind; target is set to null right after, so this fires on every
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.upDataPhone = null;
    target.upDataPwd = null;
    target.phoneTV = null;

    viewback_LL.setOnClickListener(null);
    viewback_LL = null;
    viewupDataPhone.setOnClickListener(null);
    viewupDataPhone = null;
    viewupDataPwd.setOnClickListener(null);
    viewupDataPwd = null;
  }
}
