/*
 * Connects the views of the SettingMyInfoActivity layout to its fields and routes clicks to its
 * onClick, then undoes both in unbind. The constructor looks up each id under the given root view
 * and assigns the typed view to the activity field. For the five clickable views it keeps a
 * reference and attaches a listener that calls target.onClick with the clicked view. unbind clears
 * the activity fields and detaches those five listeners, and it can run only once per instance.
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

public class SettingMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled in unbind, and that null is
   * how a second unbind is detected.
   */
  private SettingMyInfoActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View backLLClick;
  private View onNextClick;
  private View haoyouLLClick;
  private View tongshiLLClick;
  private View suoyouLLClick;

  @UiThread
  public SettingMyInfoActivity_ViewBinding(SettingMyInfoActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMyInfoActivity_ViewBinding(final SettingMyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView reports a missing id using the description string, which names both the
    // field and the onClick method it feeds; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    backLLClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks and hands the rest to doClick, which
    // forwards them to the activity's onClick. The same pattern repeats for each clickable view
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and need no stored reference.
    target.myTitleLL = Utils.findRequiredViewAsType(source, R.id.myTitleLL, "field 'myTitleLL'", LinearLayout.class);
    target.haoyou = Utils.findRequiredViewAsType(source, R.id.haoyou, "field 'haoyou'", CheckBox.class);
    target.tongshi = Utils.findRequiredViewAsType(source, R.id.tongshi, "field 'tongshi'", CheckBox.class);
    target.suoyou = Utils.findRequiredViewAsType(source, R.id.suoyou, "field 'suoyou'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.onNext, "field 'onNext' and method 'onClick'");
    target.onNext = Utils.castView(view, R.id.onNext, "field 'onNext'", TextView.class);
    onNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haoyouLL, "field 'haoyouLL' and method 'onClick'");
    target.haoyouLL = Utils.castView(view, R.id.haoyouLL, "field 'haoyouLL'", LinearLayout.class);
    haoyouLLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongshiLL, "field 'tongshiLL' and method 'onClick'");
    target.tongshiLL = Utils.castView(view, R.id.tongshiLL, "field 'tongshiLL'", LinearLayout.class);
    tongshiLLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suoyouLL, "field 'suoyouLL' and method 'onClick'");
    target.suoyouLL = Utils.castView(view, R.id.suoyouLL, "field 'suoyouLL'", LinearLayout.class);
    suoyouLLClick = view;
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
    SettingMyInfoActivity target = this.target;
    // Calling unbind a second time throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.myTitleLL = null;
    target.haoyou = null;
    target.tongshi = null;
    target.suoyou = null;
    target.onNext = null;
    target.haoyouLL = null;
    target.tongshiLL = null;
    target.suoyouLL = null;

    // Removing the listeners means the views no longer hold the anonymous classes, which reference
    // the activity.
    backLLClick.setOnClickListener(null);
    backLLClick = null;
    onNextClick.setOnClickListener(null);
    onNextClick = null;
    haoyouLLClick.setOnClickListener(null);
    haoyouLLClick = null;
    tongshiLLClick.setOnClickListener(null);
    tongshiLLClick = null;
    suoyouLLClick.setOnClickListener(null);
    suoyouLLClick = null;
  }
}
