/*
 * Binds the web page activity's views to its fields and wires the back and share containers to the
 * activity's onClick. Construction looks up every view and fails if one is missing. unbind then
 * nulls the fields, detaches both click listeners, and may be called only once.
 */
package com.brisatix.domain.webActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class CommandWebActivity_ViewBinding implements Unbinder {
  private CommandWebActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this container.
   */
  private View viewmyBack;

  private View viewll_share;

  @UiThread
  public CommandWebActivity_ViewBinding(CommandWebActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommandWebActivity_ViewBinding(final CommandWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myBack, "field 'myBack' and method 'onClick'");
    target.myBack = Utils.castView(view, R.id.myBack, "field 'myBack'", LinearLayout.class);
    viewmyBack = view;
    // The debounced listener drops a click that arrives before the previous one is handled. Both
    // containers call the same onClick, so the activity must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.imageviewShare = Utils.findRequiredViewAsType(source, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    viewll_share = view;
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
    CommandWebActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBack = null;
    target.titleName = null;
    target.imageviewShare = null;
    target.webView = null;
    target.llShare = null;

    viewmyBack.setOnClickListener(null);
    viewmyBack = null;
    viewll_share.setOnClickListener(null);
    viewll_share = null;
  }
}
