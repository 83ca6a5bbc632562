/*
 * Binds the address activity's views from a root view onto its fields and sends taps on back_LL to
 * the activity's onClick. The constructor fills the fields and attaches the listener, and unbind
 * undoes both. unbind may run only once per binding, and after it the activity's view fields are
 * null.
 */
package com.brisatix.domain.ui.homeUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;
import com.brisatix.domain.weight.addressWeight.AddressPickerView;

public class HomePageAddressActivity_ViewBinding implements Unbinder {
    private HomePageAddressActivity target;

    private View backLLView;

    @UiThread
    public HomePageAddressActivity_ViewBinding(HomePageAddressActivity target) {
        // With no root given, lookups search the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomePageAddressActivity_ViewBinding(final HomePageAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field if the layout lacks this id, so a
        // constructed binding leaves no field null.
        view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
        target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
        // Kept so unbind can still detach the listener after the target's field has been cleared.
        backLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.apvAddress = Utils.findRequiredViewAsType(source, R.id.apvAddress, "field 'apvAddress'", AddressPickerView.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", GridView.class);
        target.myLL = Utils.findRequiredViewAsType(source, R.id.myLL, "field 'myLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageAddressActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching already-nulled
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLL = null;
        target.apvAddress = null;
        target.myGridView = null;
        target.myLL = null;

        backLLView.setOnClickListener(null);
        backLLView = null;
    }
}
