/*
 * Binds the single fbORtz TextView of RenZhengActivity and forwards its clicks, debounced, to the
 * activity's onClick. unbind sets the field to null, removes that listener, and may run only once.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class RenZhengActivity_ViewBinding implements Unbinder {
  private RenZhengActivity target;

  private View viewfbORtz;

  @UiThread
  public RenZhengActivity_ViewBinding(RenZhengActivity target) {
    // Searches from the decor view, so call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZhengActivity_ViewBinding(final RenZhengActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if fbORtz is absent from the layout or is not a TextView.
    view = Utils.findRequiredView(source, R.id.fbORtz, "field 'fbORtz' and method 'onClick'");
    target.fbORtz = Utils.castView(view, R.id.fbORtz, "field 'fbORtz'", TextView.class);
    viewfbORtz = view;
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
    RenZhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbORtz = null;

    // viewfbORtz is the only reference left once target.fbORtz is set to null.
    viewfbORtz.setOnClickListener(null);
    viewfbORtz = null;
  }
}
