/*
 * Binds HomeIndustyActivity's views from its layout by id: two of them take clicks that both call
 * the Activity's onClick, and four are only looked up, type-checked and stored. References to the
 * two clickable views stay here until unbind removes their listeners and nulls every bound field
 * on the Activity. A second call to unbind throws.
 */
package com.brisatix.domain.ui.homeUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

public class HomeIndustyActivity_ViewBinding implements Unbinder {
  private HomeIndustyActivity target;

  private View viewback_LL;

  /**
   * Held only for unbind, which needs the view to clear its listener.
   */
  private View viewssB;

  @UiThread
  public HomeIndustyActivity_ViewBinding(HomeIndustyActivity target) {
    // Searches the decor view of the Activity's window, so this constructor has to run after the
    // layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeIndustyActivity_ViewBinding(final HomeIndustyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    viewback_LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView throws when the id is missing, and castView then checks that the view
    // really is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.ssB, "field 'ssB' and method 'onClick'");
    target.ssB = Utils.castView(view, R.id.ssB, "field 'ssB'", TextView.class);
    viewssB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step; it is used for views
    // that take no click.
    target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", EditText.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    // Declared as XRecylcerView here, so the layout's recycler_view must be that class or this
    // check throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecylcerView.class);
    target.wztLL = Utils.findRequiredViewAsType(source, R.id.wztLL, "field 'wztLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndustyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.ssB = null;
    target.filter_edit = null;
    target.mSwipeContainer = null;
    target.recyclerView = null;
    target.wztLL = null;

    // Each anonymous listener holds the Activity through target; detaching it drops that reference
    // from the view.
    viewback_LL.setOnClickListener(null);
    viewback_LL = null;
    viewssB.setOnClickListener(null);
    viewssB = null;
  }
}
