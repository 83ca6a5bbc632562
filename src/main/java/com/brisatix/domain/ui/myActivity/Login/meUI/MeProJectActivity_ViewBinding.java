/*
 * Binds MeProJectActivity's views by resource id and sends clicks on two of them to the activity's
 * onClick. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each required lookup throws if the id is absent or the
 * view has the wrong type. unbind may run only once after binding: it nulls the activity's view
 * fields, then detaches the two click listeners through the views kept in backLLView and
 * fbORtzView.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

public class MeProJectActivity_ViewBinding implements Unbinder {
    private MeProJectActivity target;

    @UiThread
    public MeProJectActivity_ViewBinding(MeProJectActivity target) {
        // Uses the window's decor view as the search root, so an id placed anywhere in the
        // activity's content is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeProJectActivity_ViewBinding(final MeProJectActivity target, View source) {
        this.target = target;

        View view;
        // The view is kept in a local so it can be cast into the field and also given a listener;
        // the description string ends up in the exception message if the id is missing.
        view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
        target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
        backLLView = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts after a
        // handled click has run, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecylcerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.fbORtz, "field 'fbORtz' and method 'onClick'");
        target.fbORtz = Utils.castView(view, R.id.fbORtz, "field 'fbORtz'", TextView.class);
        fbORtzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.myRL = Utils.findRequiredViewAsType(source, R.id.myRL, "field 'myRL'", RelativeLayout.class);
        target.wztLL = Utils.findRequiredViewAsType(source, R.id.wztLL, "field 'wztLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeProJectActivity target = this.target;
        // A second call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLL = null;
        target.recyclerView = null;
        target.mSwipeContainer = null;
        target.fbORtz = null;
        target.myRL = null;
        target.wztLL = null;

        // Listeners are removed through the stored views because the activity's own fields were
        // nulled just above.
        backLLView.setOnClickListener(null);
        backLLView = null;
        fbORtzView.setOnClickListener(null);
        fbORtzView = null;
    }

    private View backLLView;
    private View fbORtzView;
}
