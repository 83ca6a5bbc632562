/*
 * Binds the company search activity's fields to views under a root view and sends taps on ssB and
 * back_LL to its onClick through debouncing listeners. unbind nulls the fields, removes both
 * listeners and can be called only once.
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

public class HomeQYSousuoActivity_ViewBinding implements Unbinder {
    private HomeQYSousuoActivity target;

    /**
     * Both clickable views are kept here so that unbind can detach their listeners after it has
     * cleared the target's fields.
     */
    private View ssBView;
    private View backLLView;

    @UiThread
    public HomeQYSousuoActivity_ViewBinding(HomeQYSousuoActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeQYSousuoActivity_ViewBinding(final HomeQYSousuoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or the view has
        // another type. A successful bind therefore leaves recyclerView and mSwipeContainer set
        // before initView uses them.
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
        target.wztLL = Utils.findRequiredViewAsType(source, R.id.wztLL, "field 'wztLL'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecylcerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        target.titleLL = Utils.findRequiredViewAsType(source, R.id.titleLL, "field 'titleLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ssB, "field 'ssB' and method 'onClick'");
        target.ssB = Utils.castView(view, R.id.ssB, "field 'ssB'", TextView.class);
        ssBView = view;
        // The search button and back_LL share one onClick, which starts a search or finishes the
        // activity depending on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_LL, "field 'back_LL' and method 'onClick'");
        target.back_LL = Utils.castView(view, R.id.back_LL, "field 'back_LL'", LinearLayout.class);
        backLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeQYSousuoActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterEdit = null;
        target.wztLL = null;
        target.recyclerView = null;
        target.mSwipeContainer = null;
        target.titleLL = null;
        target.ssB = null;
        target.back_LL = null;
        target.titleName = null;

        // The listeners are detached through the views stored here, because the target's fields
        // are already null.
        ssBView.setOnClickListener(null);
        ssBView = null;
        backLLView.setOnClickListener(null);
        backLLView = null;
    }
}
