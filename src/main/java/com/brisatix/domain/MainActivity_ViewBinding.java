/*
 * Connects MainActivity's five bottom radio buttons, its ViewPager and its RadioGroup to views
 * found under a root view. Clicks on the five buttons go to the activity's single onClick(View)
 * through debouncing listeners. The constructor needs the layout to be in place already, because
 * each lookup throws when its id is missing or the view has the wrong type. unbind reverses the
 * binding once: it nulls the activity's fields, detaches the listeners and throws if called a
 * second time.
 */
package com.brisatix.domain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. null marks the binding as cleared.
   */
  private MainActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can still detach its
   * listener after the activity's fields are nulled.
   */
  private View viewrb_wd;

  private View viewrb_sm;

  private View viewrb_lt;

  private View viewrb_yq;

  private View viewrb_sy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.rb_wd, "field 'rbWd' and method 'onClick'");
    target.rbWd = Utils.castView(view, R.id.rb_wd, "field 'rbWd'", RadioButton.class);
    viewrb_wd = view;
    // A debouncing listener stops a rapid double tap from calling onClick twice. The anonymous
    // class captures target, so it holds the activity until it is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sm, "field 'rbSm' and method 'onClick'");
    target.rbSm = Utils.castView(view, R.id.rb_sm, "field 'rbSm'", RadioButton.class);
    viewrb_sm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lt, "field 'rbLt' and method 'onClick'");
    target.rbLt = Utils.castView(view, R.id.rb_lt, "field 'rbLt'", RadioButton.class);
    viewrb_lt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yq, "field 'rbYq' and method 'onClick'");
    target.rbYq = Utils.castView(view, R.id.rb_yq, "field 'rbYq'", RadioButton.class);
    viewrb_yq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sy, "field 'rbSy' and method 'onClick'");
    target.rbSy = Utils.castView(view, R.id.rb_sy, "field 'rbSy'", RadioButton.class);
    viewrb_sy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views have no click handler and are just looked up and cast by type.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    target.myGroup = Utils.findRequiredViewAsType(source, R.id.myGroup, "field 'myGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbWd = null;
    target.rbSm = null;
    target.rbLt = null;
    target.rbYq = null;
    target.rbSy = null;
    target.myViewPager = null;
    target.myGroup = null;

    // Removing each listener drops the last reference from the views to the activity that the
    // captured target creates.
    viewrb_wd.setOnClickListener(null);
    viewrb_wd = null;
    viewrb_sm.setOnClickListener(null);
    viewrb_sm = null;
    viewrb_lt.setOnClickListener(null);
    viewrb_lt = null;
    viewrb_yq.setOnClickListener(null);
    viewrb_yq = null;
    viewrb_sy.setOnClickListener(null);
    viewrb_sy = null;
  }
}
