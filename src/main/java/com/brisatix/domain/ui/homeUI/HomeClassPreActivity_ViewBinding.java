/*
 * Connects HomeClassPreActivity's annotated fields to views found under a source view, and routes
 * clicks on the back and search views to its onClick. unbind undoes both the field assignments and
 * the click listeners. Construction must come after the activity's content view is set, because
 * every lookup is required.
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

public class HomeClassPreActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared in unbind; a null value marks the bindings as already released.
	 */
	private HomeClassPreActivity target;

	/**
	 * The two clickable views are kept so that unbind can remove their click listeners.
	 */
	private View view2131296310;
	private View view2131296901;

	@UiThread
	public HomeClassPreActivity_ViewBinding(HomeClassPreActivity target) {
		// When no source view is given, lookups run against the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HomeClassPreActivity_ViewBinding(final HomeClassPreActivity target, View source) {
		this.target = target;

		View view;
		// A required lookup throws when the id is absent from the tree, and the quoted text names
		// the field in the error message.
		view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
		target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
		view2131296310 = view;
		// DebouncingOnClickListener ignores a click that comes right after another, so a quick
		// double tap on back or search reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
		target.editSs = Utils.findRequiredViewAsType(source, R.id.edit_ss, "field 'editSs'", EditText.class);
		view = Utils.findRequiredView(source, R.id.ssTv, "field 'ssTv' and method 'onClick'");
		target.ssTv = Utils.castView(view, R.id.ssTv, "field 'ssTv'", TextView.class);
		view2131296901 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.titleLL = Utils.findRequiredViewAsType(source, R.id.titleLL, "field 'titleLL'", LinearLayout.class);
		target.wztLL = Utils.findRequiredViewAsType(source, R.id.wztLL, "field 'wztLL'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecylcerView.class);
		target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeClassPreActivity target = this.target;
		// A second unbind fails here instead of touching views that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.backLL = null;
		target.titleName = null;
		target.editSs = null;
		target.ssTv = null;
		target.titleLL = null;
		target.wztLL = null;
		target.recyclerView = null;
		target.mSwipeContainer = null;

		// Removing the listeners stops the views from holding the activity through the anonymous
		// click handlers.
		view2131296310.setOnClickListener(null);
		view2131296310 = null;
		view2131296901.setOnClickListener(null);
		view2131296901 = null;
	}
}
