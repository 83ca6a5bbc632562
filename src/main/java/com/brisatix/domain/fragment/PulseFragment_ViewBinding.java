/*
 * Connects PulseFragment's annotated view fields and its click handler to the views in a given
 * layout, and disconnects them again. The constructor looks up each view by id, checks its type
 * and assigns it to the target field. For each clickable view it keeps a reference and installs a
 * listener that forwards to target.onClick. unbind must be called exactly once per binding: it
 * nulls the target's fields, removes each listener and drops the kept views.
 */
package com.brisatix.domain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrifen.network.weight.MyListView;
import com.brisatix.domain.R;

public class PulseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks this binding as
   * already cleared.
   */
  private PulseFragment target;

  /**
   * Holds the insert_friend view so that unbind can remove its listener; each of the eight view
   * fields below does the same for one clickable view.
   */
  private View view2131296533;

  private View view2131296470;

  private View view2131296561;

  private View view2131297081;

  private View view2131296328;

  private View view2131296900;

  private View view2131297091;

  private View view2131296421;

  private View view2131296778;

  @UiThread
  public PulseFragment_ViewBinding(PulseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted description appears in that error message.
    target.insertFriendImg = Utils.findRequiredViewAsType(source, R.id.insert_friend_img, "field 'insertFriendImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.insert_friend, "field 'insertFriend' and method 'onClick'");
    target.insertFriend = Utils.castView(view, R.id.insert_friend, "field 'insertFriend'", LinearLayout.class);
    view2131296533 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, then forwards
    // the view to the fragment's single onClick, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xpyLL, "field 'xpyLL' and method 'onClick'");
    target.xpyLL = Utils.castView(view, R.id.xpyLL, "field 'xpyLL'", LinearLayout.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kzrmLL, "field 'kzrmLL' and method 'onClick'");
    target.kzrmLL = Utils.castView(view, R.id.kzrmLL, "field 'kzrmLL'", LinearLayout.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fzLL, "field 'fzLL' and method 'onClick'");
    target.fzLL = Utils.castView(view, R.id.fzLL, "field 'fzLL'", LinearLayout.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count labels are plain fields with no click handler, so no view reference is kept for
    // them.
    target.zfTVNum = Utils.findRequiredViewAsType(source, R.id.zfTVNum, "field 'zfTVNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zfLL, "field 'zfLL' and method 'onClick'");
    target.zfLL = Utils.castView(view, R.id.zfLL, "field 'zfLL'", LinearLayout.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dqTVNum = Utils.findRequiredViewAsType(source, R.id.dqTVNum, "field 'dqTVNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dqLL, "field 'dqLL' and method 'onClick'");
    target.dqLL = Utils.castView(view, R.id.dqLL, "field 'dqLL'", LinearLayout.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qyTVNum = Utils.findRequiredViewAsType(source, R.id.qyTVNum, "field 'qyTVNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qyLL, "field 'qyLL' and method 'onClick'");
    target.qyLL = Utils.castView(view, R.id.qyLL, "field 'qyLL'", LinearLayout.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myList is bound here but gets its listeners in PulseFragment.onCreateView, which is why that
    // method has to bind before using it.
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", MyListView.class);
    target.xpyImg = Utils.findRequiredViewAsType(source, R.id.xpyImg, "field 'xpyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnAddGroup, "field 'btnAddGroup' and method 'onClick'");
    target.btnAddGroup = Utils.castView(view, R.id.btnAddGroup, "field 'btnAddGroup'", TextView.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssLL, "field 'ssLL' and method 'onClick'");
    target.ssLL = Utils.castView(view, R.id.ssLL, "field 'ssLL'", LinearLayout.class);
    view2131296900 = view;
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
    PulseFragment target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means later writes to them, after the view is gone, would hit
    // null; PulseFragment.success guards against this with its getView check.
    target.insertFriendImg = null;
    target.insertFriend = null;
    target.xpyLL = null;
    target.kzrmLL = null;
    target.fzLL = null;
    target.zfTVNum = null;
    target.zfLL = null;
    target.dqTVNum = null;
    target.dqLL = null;
    target.qyTVNum = null;
    target.qyLL = null;
    target.myList = null;
    target.xpyImg = null;
    target.btnAddGroup = null;
    target.ssLL = null;

    // Removing the listeners keeps the views from holding on to this binding, and through it the
    // fragment, after unbind.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
