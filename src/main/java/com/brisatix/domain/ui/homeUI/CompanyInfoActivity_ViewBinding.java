/*
 * Connects CompanyInfoActivity's annotated fields to views found under a source view, and routes
 * clicks on back_LL to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the source, so the activity's content view must already be set. unbind reverses
 * every step: it nulls each field, detaches the click listener and clears target, so a second call
 * throws IllegalStateException.
 */
package com.brisatix.domain.ui.homeUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind; null marks bindings that have already been cleared.
   */
  private CompanyInfoActivity target;

  /**
   * Kept so that unbind can detach the listener even after target.backLL has been nulled.
   */
  private View backLLView;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // The decor view is the root of the window, so every id in the content view can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the error ButterKnife raises when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    backLLView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, then
    // forwards the rest to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myCompanyHead = Utils.findRequiredViewAsType(source, R.id.myCompanyHead, "field 'myCompanyHead'", TextView.class);
    target.myCompanyName = Utils.findRequiredViewAsType(source, R.id.myCompanyName, "field 'myCompanyName'", TextView.class);
    target.myCompanyUserName = Utils.findRequiredViewAsType(source, R.id.myCompanyUserName, "field 'myCompanyUserName'", TextView.class);
    target.djjgTV = Utils.findRequiredViewAsType(source, R.id.djjgTV, "field 'djjgTV'", TextView.class);
    target.jjdzTV = Utils.findRequiredViewAsType(source, R.id.jjdzTV, "field 'jjdzTV'", TextView.class);
    target.jydzTV = Utils.findRequiredViewAsType(source, R.id.jydzTV, "field 'jydzTV'", TextView.class);
    target.jjfwTV = Utils.findRequiredViewAsType(source, R.id.jjfwTV, "field 'jjfwTV'", TextView.class);
    target.businessStatus = Utils.findRequiredViewAsType(source, R.id.business_status, "field 'businessStatus'", TextView.class);
    target.regNumber = Utils.findRequiredViewAsType(source, R.id.reg_number, "field 'regNumber'", TextView.class);
    target.faRen = Utils.findRequiredViewAsType(source, R.id.fa_ren, "field 'faRen'", TextView.class);
    target.regMoney = Utils.findRequiredViewAsType(source, R.id.reg_money, "field 'regMoney'", TextView.class);
    target.issueTime = Utils.findRequiredViewAsType(source, R.id.issue_time, "field 'issueTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // Guards against a double unbind, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.myCompanyHead = null;
    target.myCompanyName = null;
    target.myCompanyUserName = null;
    target.djjgTV = null;
    target.jjdzTV = null;
    target.jydzTV = null;
    target.jjfwTV = null;
    target.businessStatus = null;
    target.regNumber = null;
    target.faRen = null;
    target.regMoney = null;
    target.issueTime = null;

    // Removing the listener drops the view's reference to the anonymous class, which in turn holds
    // the activity.
    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}
