/*
 * Binds KuozhanSeekActivity's search views. clearEd and ssTv get debounced listeners that call the
 * activity's onClick. The search field ssEt, two LinearLayout panels, the SwipeRefreshLayout and
 * the XRecylcerView list are only stored in fields. The two clickable views are kept here, so
 * unbind can remove their listeners after all seven activity fields are set to null.
 */
package com.brisatix.domain.ui.myActivity.Login.seekUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

public class KuozhanSeekActivity_ViewBinding implements Unbinder {
  private KuozhanSeekActivity target;

  private View viewclearEd;

  private View viewssTv;

  @UiThread
  public KuozhanSeekActivity_ViewBinding(KuozhanSeekActivity target) {
    // Lookups start at the decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KuozhanSeekActivity_ViewBinding(final KuozhanSeekActivity target, View source) {
    this.target = target;

    View view;
    // clearEd must be an ImageView; a missing or mistyped view throws IllegalStateException with
    // the field named in the message.
    view = Utils.findRequiredView(source, R.id.clearEd, "field 'clearEd' and method 'onClick'");
    target.clearEd = Utils.castView(view, R.id.clearEd, "field 'clearEd'", ImageView.class);
    viewclearEd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ssEt = Utils.findRequiredViewAsType(source, R.id.ssEt, "field 'ssEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ssTv, "field 'ssTv' and method 'onClick'");
    target.ssTv = Utils.castView(view, R.id.ssTv, "field 'ssTv'", TextView.class);
    viewssTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekLL = Utils.findRequiredViewAsType(source, R.id.seekLL, "field 'seekLL'", LinearLayout.class);
    target.wztLL = Utils.findRequiredViewAsType(source, R.id.wztLL, "field 'wztLL'", LinearLayout.class);
    // The id swipe_container maps to the field mSwipeContainer, so renaming either side means
    // changing this line or binding fails.
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    // The view with id recycler_view must be an XRecylcerView from the app's weight.recylcerView
    // package.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecylcerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KuozhanSeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated unbind throws at the guard above.
    this.target = null;

    target.clearEd = null;
    target.ssEt = null;
    target.ssTv = null;
    target.seekLL = null;
    target.wztLL = null;
    target.mSwipeContainer = null;
    target.recyclerView = null;

    viewclearEd.setOnClickListener(null);
    viewclearEd = null;
    viewssTv.setOnClickListener(null);
    viewssTv = null;
  }
}
