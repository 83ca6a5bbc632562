/*
 * Binds FaBuORTouZiActivity's three clickable views (two rows and a text) and gives each a
 * debounced listener that calls the Activity's single onClick. The views are kept in fields here
 * because unbind, after nulling the Activity's three fields, must reach them again to clear their
 * listeners. unbind is allowed once, and a second call throws IllegalStateException.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class FaBuORTouZiActivity_ViewBinding implements Unbinder {
  private FaBuORTouZiActivity target;

  /**
   * The view references exist only for unbind; every bound view on this screen is clickable.
   */
  private View viewfabuzs_LL;

  private View viewfabuts_LL;

  private View viewfinshTv;

  @UiThread
  public FaBuORTouZiActivity_ViewBinding(FaBuORTouZiActivity target) {
    // Uses the decor view as the search root, so run it after the Activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuORTouZiActivity_ViewBinding(final FaBuORTouZiActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once with the quoted description if fabuzs_LL is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fabuzs_LL, "field 'fabuzsLL' and method 'onClick'");
    target.fabuzsLL = Utils.castView(view, R.id.fabuzs_LL, "field 'fabuzsLL'", LinearLayout.class);
    viewfabuzs_LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabuts_LL, "field 'fabutsLL' and method 'onClick'");
    target.fabutsLL = Utils.castView(view, R.id.fabuts_LL, "field 'fabutsLL'", LinearLayout.class);
    viewfabuts_LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks that the finshTv view is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.finshTv, "field 'finshTv' and method 'onClick'");
    target.finshTv = Utils.castView(view, R.id.finshTv, "field 'finshTv'", TextView.class);
    viewfinshTv = view;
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
    FaBuORTouZiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabuzsLL = null;
    target.fabutsLL = null;
    target.finshTv = null;

    // Listeners are removed before the references are dropped, since these fields are the only
    // handle this binding has on the views.
    viewfabuzs_LL.setOnClickListener(null);
    viewfabuzs_LL = null;
    viewfabuts_LL.setOnClickListener(null);
    viewfabuts_LL = null;
    viewfinshTv.setOnClickListener(null);
    viewfinshTv = null;
  }
}
