/*
 * Binds SettingHMDActivity's back link, the jbLL row, the newHMDeSetting CheckBox and the onNext
 * button. backLL, jbLL and onNext get debounced click listeners that call the activity's onClick.
 * The CheckBox gets no listener here, so its state is only read or set through the field. The
 * three clickable views are also stored here, so unbind can detach their listeners after the
 * fields are set to null.
 */
package com.brisatix.domain.ui.settingFriend;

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

public class SettingHMDActivity_ViewBinding implements Unbinder {
  private SettingHMDActivity target;

  private View viewback_LL;

  private View viewjbLL;

  private View viewonNext;

  @UiThread
  public SettingHMDActivity_ViewBinding(SettingHMDActivity target) {
    // Searches the whole window from the decor view; call only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingHMDActivity_ViewBinding(final SettingHMDActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.jbLL, "field 'jbLL' and method 'onClick'");
    target.jbLL = Utils.castView(view, R.id.jbLL, "field 'jbLL'", LinearLayout.class);
    viewjbLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Must be a CheckBox in the layout, otherwise binding throws IllegalStateException.
    target.newHMDeSetting = Utils.findRequiredViewAsType(source, R.id.newHMDeSetting, "field 'newHMDeSetting'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.onNext, "field 'onNext' and method 'onClick'");
    target.onNext = Utils.castView(view, R.id.onNext, "field 'onNext'", TextView.class);
    viewonNext = view;
    // Debouncing is shared by all these listeners: a second click before the reset posted after
    // the first is ignored.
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
    SettingHMDActivity target = this.target;
    // A repeated unbind throws here, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.jbLL = null;
    target.newHMDeSetting = null;
    target.onNext = null;

    viewback_LL.setOnClickListener(null);
    viewback_LL = null;
    viewjbLL.setOnClickListener(null);
    viewjbLL = null;
    viewonNext.setOnClickListener(null);
    viewonNext = null;
  }
}
