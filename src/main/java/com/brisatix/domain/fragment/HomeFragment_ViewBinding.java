/*
 * Wires a HomeFragment to its inflated layout. The constructor looks up twenty views by id in the
 * given root and stores them in the fragment's fields. Twelve of those views also get a click
 * listener that forwards to the fragment's single onClick. unbind reverses this: it nulls every
 * field and detaches each listener, and it may be called only once per binding object.
 */
package com.brisatix.domain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zalrifen.network.weight.MyGridView;
import com.zalrifen.network.weight.MyListView;
import com.brisatix.domain.R;
import com.brisatix.domain.weight.MarqueeTextView;

/**
 * Holds the bound fragment plus the twelve clickable views, so unbind can still reach those views
 * after it has cleared the fragment's own fields.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the "still bound" flag: it is non-null from construction until the first unbind
     * call, which sets it to null.
     */
    private HomeFragment target;

    /**
     * One field per clickable view, filled in the same order the listeners are attached and
     * cleared pairwise in unbind.
     */
    private View viewSource;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;
    private View viewSource5;
    private View viewSource6;
    private View viewSource7;
    private View viewSource8;
    private View viewSource9;
    private View viewSource10;
    private View viewSource11;
    private View viewSource12;

    /**
     * Must run on the main thread, because it touches views. If any id is missing or has an
     * unexpected type, the library throws. Binding then stops at that view, and fields assigned
     * before it keep their values.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Non-clickable views are looked up and cast in one call. The quoted description is used
        // only in the error message when the lookup or cast fails.
        target.myBanner = Utils.findRequiredViewAsType(source, R.id.myBanner, "field 'myBanner'", Banner.class);
        target.marqueeTv = Utils.findRequiredViewAsType(source, R.id.marqueeTv, "field 'marqueeTv'", MarqueeTextView.class);
        // Clickable views are looked up and cast in two steps. This keeps the raw View so it can
        // be stored in a viewSource field and given a listener.
        view = Utils.findRequiredView(source, R.id.image_1, "field 'image1' and method 'onClick'");
        target.image1 = Utils.castView(view, R.id.image_1, "field 'image1'", ImageView.class);
        viewSource = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same fragment method, which has to tell the twelve
                // views apart by the id of the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_2, "field 'image2' and method 'onClick'");
        target.image2 = Utils.castView(view, R.id.image_2, "field 'image2'", ImageView.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
        target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.tv_tc, "field 'tvTc' and method 'onClick'");
        target.tvTc = Utils.castView(view, R.id.tv_tc, "field 'tvTc'", TextView.class);
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_th, "field 'tvTh' and method 'onClick'");
        target.tvTh = Utils.castView(view, R.id.tv_th, "field 'tvTh'", TextView.class);
        viewSource4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exChageLL, "field 'exChageLL' and method 'onClick'");
        target.exChageLL = Utils.castView(view, R.id.exChageLL, "field 'exChageLL'", LinearLayout.class);
        viewSource5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zsPro, "field 'zsPro' and method 'onClick'");
        target.zsPro = Utils.castView(view, R.id.zsPro, "field 'zsPro'", LinearLayout.class);
        viewSource6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
        target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
        viewSource7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This edit text is bound for reading only; it gets no listener and so has no viewSource
        // field.
        target.qyNameOrProName = Utils.findRequiredViewAsType(source, R.id.qyNameOrProName, "field 'qyNameOrProName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.selectMore, "field 'selectMore' and method 'onClick'");
        target.selectMore = Utils.castView(view, R.id.selectMore, "field 'selectMore'", TextView.class);
        viewSource8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhzLL, "field 'zhzLL' and method 'onClick'");
        target.zhzLL = Utils.castView(view, R.id.zhzLL, "field 'zhzLL'", LinearLayout.class);
        viewSource9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.myLL_1 = Utils.findRequiredViewAsType(source, R.id.myLL_1, "field 'myLL_1'", RelativeLayout.class);
        target.myLL_2 = Utils.findRequiredViewAsType(source, R.id.myLL_2, "field 'myLL_2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.selectQy, "field 'selectQy' and method 'onClick'");
        target.selectQy = Utils.castView(view, R.id.selectQy, "field 'selectQy'", TextView.class);
        viewSource10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zqyTv, "field 'zqyTv' and method 'onClick'");
        target.zqyTv = Utils.castView(view, R.id.zqyTv, "field 'zqyTv'", TextView.class);
        viewSource11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.myListPro = Utils.findRequiredViewAsType(source, R.id.myListPro, "field 'myListPro'", MyListView.class);
        // selectQY here and selectQy above are two separate ids and fields that differ only in
        // letter case. The earlier one is a TextView and this one is an ImageView.
        view = Utils.findRequiredView(source, R.id.selectQY, "field 'selectQY' and method 'onClick'");
        target.selectQY = Utils.castView(view, R.id.selectQY, "field 'selectQY'", ImageView.class);
        viewSource12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call through, as CallSuper requires, or the fields and
     * listeners here stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind on the same object fails fast here instead of throwing a
        // NullPointerException halfway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field resets, so the bound state is given up even
        // though the work continues on the local copy.
        this.target = null;

        // Nulling the fragment's view fields keeps them from pointing at a destroyed layout after
        // the view is torn down.
        target.myBanner = null;
        target.marqueeTv = null;
        target.image1 = null;
        target.image2 = null;
        target.myGridView = null;
        target.myList = null;
        target.tvTc = null;
        target.tvTh = null;
        target.exChageLL = null;
        target.zsPro = null;
        target.selectTv = null;
        target.qyNameOrProName = null;
        target.selectMore = null;
        target.zhzLL = null;
        target.myLL_1 = null;
        target.myLL_2 = null;
        target.selectQy = null;
        target.zqyTv = null;
        target.myListPro = null;
        target.selectQY = null;

        // Each listener captures the fragment. Removing it from the view breaks that reference,
        // and nulling the field drops this object's hold on the view.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
        viewSource6.setOnClickListener(null);
        viewSource6 = null;
        viewSource7.setOnClickListener(null);
        viewSource7 = null;
        viewSource8.setOnClickListener(null);
        viewSource8 = null;
        viewSource9.setOnClickListener(null);
        viewSource9 = null;
        viewSource10.setOnClickListener(null);
        viewSource10 = null;
        viewSource11.setOnClickListener(null);
        viewSource11 = null;
        viewSource12.setOnClickListener(null);
        viewSource12 = null;
    }
}
