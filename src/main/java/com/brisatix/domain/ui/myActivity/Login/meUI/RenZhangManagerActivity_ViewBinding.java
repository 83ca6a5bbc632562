/*
 * Binds RenZhangManagerActivity's views by id and routes clicks on back_LL, gprz and qyyxrz to the
 * activity's single onClick, which tells them apart by view id. Each required lookup throws if a
 * view is missing or of the wrong type, so the layout must contain all six ids. unbind clears the
 * activity fields, removes the three click listeners through the kept views, and may run only
 * once.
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

public class RenZhangManagerActivity_ViewBinding implements Unbinder {
    private RenZhangManagerActivity target;

    @UiThread
    public RenZhangManagerActivity_ViewBinding(RenZhangManagerActivity target) {
        // Delegates to the two-argument constructor with the window's decor view as the search
        // root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenZhangManagerActivity_ViewBinding(final RenZhangManagerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
        target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
        backLLView = view;
        // All three listeners debounce together: after one click is handled, clicks on any of them
        // are ignored until the posted re-enable has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gprz, "field 'gprz' and method 'onClick'");
        target.gprz = Utils.castView(view, R.id.gprz, "field 'gprz'", LinearLayout.class);
        gprzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qyyxrz, "field 'qyyxrz' and method 'onClick'");
        target.qyyxrz = Utils.castView(view, R.id.qyyxrz, "field 'qyyxrz'", LinearLayout.class);
        qyyxrzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These text views get no click handler, so no view reference is kept for them in unbind.
        target.mpTv = Utils.findRequiredViewAsType(source, R.id.mpTv, "field 'mpTv'", TextView.class);
        target.qyTV = Utils.findRequiredViewAsType(source, R.id.qyTV, "field 'qyTV'", TextView.class);
        target.rzTv = Utils.findRequiredViewAsType(source, R.id.rzTv, "field 'rzTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RenZhangManagerActivity target = this.target;
        // target is nulled first, so any later call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLL = null;
        target.gprz = null;
        target.qyyxrz = null;
        target.mpTv = null;
        target.qyTV = null;
        target.rzTv = null;

        // The stored views are used here because the activity fields were already cleared above.
        backLLView.setOnClickListener(null);
        backLLView = null;
        gprzView.setOnClickListener(null);
        gprzView = null;
        qyyxrzView.setOnClickListener(null);
        qyyxrzView = null;
    }

    private View backLLView;
    private View gprzView;
    private View qyyxrzView;
}
