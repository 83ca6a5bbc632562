/*
 * Connects CheckTagActivity's fields to the views in its layout and sends clicks on the start
 * button and the back area to its onClick; unbind undoes all of this. The one-argument constructor
 * looks views up from the window's decor view, so it only works after the content view has been
 * set.
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.brisatix.domain.R;

public class CheckTagActivity_ViewBinding implements Unbinder {
  private CheckTagActivity target;

  /**
   * Both clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131296733;

  private View view2131296310;

  @UiThread
  public CheckTagActivity_ViewBinding(CheckTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckTagActivity_ViewBinding(final CheckTagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and its message names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.onStart, "field 'onStart' and method 'onClick'");
    target.onStart = Utils.castView(view, R.id.onStart, "field 'onStart'", TextView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    view2131296310 = view;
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
    CheckTagActivity target = this.target;
    // A second call fails at once, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onStart = null;
    target.backLL = null;
    target.labels = null;

    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
