/*
 * Binds SwyqActivity's form: five views are only found and stored, while six get debounced
 * listeners that all call the same onClick. Because all six clicks reach one method, that method
 * has to branch on the view it receives. The six clickable views are kept in fields here so that
 * unbind, after nulling all eleven fields on the Activity, can strip their listeners; unbind may
 * run only once.
 */
package com.brisatix.domain.ui.myActivity.Login.insertFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class SwyqActivity_ViewBinding implements Unbinder {
  private SwyqActivity target;

  /**
   * This field and the five view fields below hold the clickable views only for unbind.
   */
  private View viewinviteTime;

  private View viewinviteAddress;

  private View viewjujue;

  private View viewtongyi;

  private View viewonNext;

  private View viewback_LL;

  @UiThread
  public SwyqActivity_ViewBinding(SwyqActivity target) {
    // The single-argument form uses the Activity's decor view as the lookup root, which needs the
    // layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwyqActivity_ViewBinding(final SwyqActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups with no listener; a missing id or a wrong type throws here.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // Lookup and cast are split so that the raw view can be stored for unbind and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.inviteTime, "field 'inviteTime' and method 'onClick'");
    target.inviteTime = Utils.castView(view, R.id.inviteTime, "field 'inviteTime'", TextView.class);
    viewinviteTime = view;
    // ButterKnife's debounce flag is shared by all its listeners, so a tap on another of these
    // views in the same instant is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteAddress, "field 'inviteAddress' and method 'onClick'");
    target.inviteAddress = Utils.castView(view, R.id.inviteAddress, "field 'inviteAddress'", TextView.class);
    viewinviteAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no listener in this binding.
    target.xqAddress = Utils.findRequiredViewAsType(source, R.id.xqAddress, "field 'xqAddress'", EditText.class);
    target.messageSize = Utils.findRequiredViewAsType(source, R.id.messageSize, "field 'messageSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jujue, "field 'jujue' and method 'onClick'");
    target.jujue = Utils.castView(view, R.id.jujue, "field 'jujue'", TextView.class);
    viewjujue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongyi, "field 'tongyi' and method 'onClick'");
    target.tongyi = Utils.castView(view, R.id.tongyi, "field 'tongyi'", TextView.class);
    viewtongyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onNext, "field 'onNext' and method 'onClick'");
    target.onNext = Utils.castView(view, R.id.onNext, "field 'onNext'", TextView.class);
    viewonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    viewback_LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found last, with no listener attached.
    target.llclick = Utils.findRequiredViewAsType(source, R.id.llclick, "field 'llclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwyqActivity target = this.target;
    // The first unbind sets target to null, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.userName = null;
    target.inviteTime = null;
    target.inviteAddress = null;
    target.xqAddress = null;
    target.messageSize = null;
    target.jujue = null;
    target.tongyi = null;
    target.onNext = null;
    target.backLL = null;
    target.llclick = null;

    // Every listener captured target; clearing all six stops the views from calling the Activity
    // after unbind.
    viewinviteTime.setOnClickListener(null);
    viewinviteTime = null;
    viewinviteAddress.setOnClickListener(null);
    viewinviteAddress = null;
    viewjujue.setOnClickListener(null);
    viewjujue = null;
    viewtongyi.setOnClickListener(null);
    viewtongyi = null;
    viewonNext.setOnClickListener(null);
    viewonNext = null;
    viewback_LL.setOnClickListener(null);
    viewback_LL = null;
  }
}
