/*
 * Wires GongPaiRZActivity to its layout. The constructor looks up five views by id under the
 * source view and stores them in the activity's fields. Clicks on four of them (backLL, myImage,
 * ghRzTV and commitTV, but not rzTv) go through debounced listeners to the activity's single
 * onClick. Those four views are also kept here, so unbind can detach their listeners after the
 * activity fields are cleared. Construct once on the UI thread after the content view exists, and
 * call unbind at most once.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class GongPaiRZActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second unbind finds null and throws.
   */
  private GongPaiRZActivity target;

  private View viewback_LL;

  private View viewmyImage;

  private View viewghRzTV;

  private View viewcommitTV;

  @UiThread
  public GongPaiRZActivity_ViewBinding(GongPaiRZActivity target) {
    // The one-argument form searches the whole window from its decor view, so setContentView must
    // already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongPaiRZActivity_ViewBinding(final GongPaiRZActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, naming the field and
    // method in the message. castView throws the same way if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    viewback_LL = view;
    // The debouncing flag is shared by every such listener. A click that arrives before the reset
    // posted after the previous click is dropped, so a quick tap on two of these views delivers
    // only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rzTv = Utils.findRequiredViewAsType(source, R.id.rzTv, "field 'rzTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myImage, "field 'myImage' and method 'onClick'");
    target.myImage = Utils.castView(view, R.id.myImage, "field 'myImage'", ImageView.class);
    viewmyImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ghRzTV, "field 'ghRzTV' and method 'onClick'");
    target.ghRzTV = Utils.castView(view, R.id.ghRzTV, "field 'ghRzTV'", TextView.class);
    viewghRzTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'onClick'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", TextView.class);
    viewcommitTV = view;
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
    GongPaiRZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above rejects any later call.
    this.target = null;

    target.backLL = null;
    target.rzTv = null;
    target.myImage = null;
    target.ghRzTV = null;
    target.commitTV = null;

    // The activity fields are already null here, so the kept view references are the only way left
    // to remove the listeners.
    viewback_LL.setOnClickListener(null);
    viewback_LL = null;
    viewmyImage.setOnClickListener(null);
    viewmyImage = null;
    viewghRzTV.setOnClickListener(null);
    viewghRzTV = null;
    viewcommitTV.setOnClickListener(null);
    viewcommitTV = null;
  }
}
