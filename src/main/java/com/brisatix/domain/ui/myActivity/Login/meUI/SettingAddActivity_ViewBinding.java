/*
 * Fills SettingAddActivity's view fields by looking up ids under a root view. It also sends taps
 * on the back, NoLL and YesLL rows to the activity's onClick through debouncing listeners. The
 * constructor keeps each clickable view so unbind can detach its listener later. unbind clears
 * every field and listener and may run only once.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class SettingAddActivity_ViewBinding implements Unbinder {
  private SettingAddActivity target;

  private View view2131296310;

  private View view2131296266;

  private View view2131296271;

  @UiThread
  public SettingAddActivity_ViewBinding(SettingAddActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set. onCreate calls setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAddActivity_ViewBinding(final SettingAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The quoted text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    // The clickable view is kept so unbind can remove its listener.
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check boxes only get a type cast here; they have no listener because the activity
    // changes them through the rows.
    target.noCheck = Utils.findRequiredViewAsType(source, R.id.noCheck, "field 'noCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.NoLL, "field 'NoLL' and method 'onClick'");
    target.NoLL = Utils.castView(view, R.id.NoLL, "field 'NoLL'", LinearLayout.class);
    view2131296266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yesCheck = Utils.findRequiredViewAsType(source, R.id.yesCheck, "field 'yesCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.YesLL, "field 'YesLL' and method 'onClick'");
    target.YesLL = Utils.castView(view, R.id.YesLL, "field 'YesLL'", LinearLayout.class);
    view2131296271 = view;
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
    SettingAddActivity target = this.target;
    // A second unbind call reaches here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the guard above.
    this.target = null;

    target.backLL = null;
    target.noCheck = null;
    target.NoLL = null;
    target.yesCheck = null;
    target.YesLL = null;

    // Each stored row view loses its listener, which drops the reference to the activity held by
    // the anonymous class.
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296266.setOnClickListener(null);
    view2131296266 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
  }
}
