/*
 * Connects the activity's views to its fields and routes clicks on the back and next views to its
 * onClick. The constructor looks up each view by id and keeps the two clickable views so unbind()
 * can detach their listeners and clear every field.
 */
package com.brisatix.domain.ui.settingFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.brisatix.domain.R;

public class SettingNickActivity_ViewBinding implements Unbinder {
  private SettingNickActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this view.
   */
  private View view2131296310;

  private View view2131296732;

  @UiThread
  public SettingNickActivity_ViewBinding(SettingNickActivity target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNickActivity_ViewBinding(final SettingNickActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the layout lacks the id; the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    view2131296310 = view;
    // The debouncing listener drops a repeated click that comes straight after another, so one tap
    // on next sends a single update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRamek = Utils.findRequiredViewAsType(source, R.id.edRamek, "field 'edRamek'", EditText.class);
    target.addGroup = Utils.findRequiredViewAsType(source, R.id.addGroup, "field 'addGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.onNext, "field 'onNext' and method 'onClick'");
    target.onNext = Utils.castView(view, R.id.onNext, "field 'onNext'", TextView.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNickActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.edRamek = null;
    target.addGroup = null;
    target.onNext = null;
    target.labels = null;

    // Detaching the listeners drops their reference to the activity before the views are released.
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
  }
}
