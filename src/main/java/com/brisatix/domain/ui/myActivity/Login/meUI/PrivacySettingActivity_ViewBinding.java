/*
 * Connects PrivacySettingActivity's four LinearLayout rows (backLL, myAddYZ, myVisPhone and myHMD)
 * to its fields and makes each clickable. Every click goes through a debounced listener to the
 * activity's one onClick, which must tell the rows apart by view id. Each row's View is also
 * stored in a matching field here. unbind sets the activity fields to null, then uses these stored
 * references to remove the listeners.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  private View viewback_LL;

  /**
   * Kept only so unbind can still reach the view after target.myAddYZ is set to null.
   */
  private View viewmyAddYZ;

  private View viewmyVisPhone;

  private View viewmyHMD;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // Delegates with the decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // Every id here is required: a missing view, or one that is not a LinearLayout, throws
    // IllegalStateException instead of leaving a field null.
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    viewback_LL = view;
    // Debounced: a second click that lands before the reset posted after the first is ignored, and
    // the flag covers all of these rows at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAddYZ, "field 'myAddYZ' and method 'onClick'");
    target.myAddYZ = Utils.castView(view, R.id.myAddYZ, "field 'myAddYZ'", LinearLayout.class);
    viewmyAddYZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myVisPhone, "field 'myVisPhone' and method 'onClick'");
    target.myVisPhone = Utils.castView(view, R.id.myVisPhone, "field 'myVisPhone'", LinearLayout.class);
    viewmyVisPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myHMD, "field 'myHMD' and method 'onClick'");
    target.myHMD = Utils.castView(view, R.id.myHMD, "field 'myHMD'", LinearLayout.class);
    viewmyHMD = view;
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
    PrivacySettingActivity target = this.target;
    // Throws on a second unbind, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.myAddYZ = null;
    target.myVisPhone = null;
    target.myHMD = null;

    // Listeners are removed through the kept references, since the matching activity fields were
    // set to null just above.
    viewback_LL.setOnClickListener(null);
    viewback_LL = null;
    viewmyAddYZ.setOnClickListener(null);
    viewmyAddYZ = null;
    viewmyVisPhone.setOnClickListener(null);
    viewmyVisPhone = null;
    viewmyHMD.setOnClickListener(null);
    viewmyHMD = null;
  }
}
