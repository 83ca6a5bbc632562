/*
 * Fills SettingMessageActivity's seven view fields by looking up ids under a root view. The back,
 * closeApp, accountLL and vesionLL views also get debouncing listeners that call the activity's
 * onClick. The constructor keeps those four views so unbind can detach their listeners later.
 * unbind clears every field and listener and may run only once.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class SettingMessageActivity_ViewBinding implements Unbinder {
  private SettingMessageActivity target;

  private View view2131296310;

  private View view2131296386;

  private View view2131296273;

  private View view2131297052;

  @UiThread
  public SettingMessageActivity_ViewBinding(SettingMessageActivity target) {
    // The decor view is the root here, so the activity must call setContentView before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMessageActivity_ViewBinding(final SettingMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing. The text names the field and the click method
    // for that error.
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    // The view is kept so unbind can remove its listener.
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myTitleLL is only looked up and cast; it gets no listener.
    target.myTitleLL = Utils.findRequiredViewAsType(source, R.id.myTitleLL, "field 'myTitleLL'", LinearLayout.class);
    // No listener is set on the check box here. onCreate attaches its change listener after
    // restoring the saved state.
    target.newMessageSetting = Utils.findRequiredViewAsType(source, R.id.newMessageSetting, "field 'newMessageSetting'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.closeApp, "field 'closeApp' and method 'onClick'");
    target.closeApp = Utils.castView(view, R.id.closeApp, "field 'closeApp'", TextView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountLL, "field 'accountLL' and method 'onClick'");
    target.accountLL = Utils.castView(view, R.id.accountLL, "field 'accountLL'", LinearLayout.class);
    view2131296273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_version is bound here so onCreate can write the version text right after binding.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vesionLL, "field 'vesionLL' and method 'onClick'");
    target.vesionLL = Utils.castView(view, R.id.vesionLL, "field 'vesionLL'", LinearLayout.class);
    view2131297052 = view;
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
    SettingMessageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.myTitleLL = null;
    target.newMessageSetting = null;
    target.closeApp = null;
    target.accountLL = null;
    target.tv_version = null;
    target.vesionLL = null;

    // Each of the four clickable views loses its listener and reference, which releases the
    // activity held by those listeners.
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296273.setOnClickListener(null);
    view2131296273 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
