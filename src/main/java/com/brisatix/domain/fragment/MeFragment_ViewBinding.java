/*
 * Binds MeFragment's profile views and its clickable rows from a root view. Ten views get their
 * own debouncing listener, and each listener forwards to the fragment's single onClick(View),
 * which receives the clicked view. Six further views (the head image, three user texts,
 * myTextValue and isVisLL) are bound without handlers. Every lookup happens in the constructor and
 * throws on a missing id or wrong type. unbind nulls all sixteen fields and detaches the ten
 * listeners, and a second unbind throws because target is already null.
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

import com.brisatix.domain.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which makes unbind a one-time call.
   */
  private MeFragment target;

  /**
   * One view field per clickable view, ten in all, kept only so unbind can remove their listeners.
   */
  private View viewljws;

  private View viewmyProject;

  private View viewmyQrcodeInfo;

  private View viewaboutUsLL;

  private View viewfeedbackLL;

  private View viewshareLL;

  private View viewrzsfLL;

  private View viewprivacyLL;

  private View viewbjLL;

  private View viewsettingLL;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are looked up and cast in one step.
    target.myHeadView = Utils.findRequiredViewAsType(source, R.id.myHeadView, "field 'myHeadView'", ImageView.class);
    target.myUserName = Utils.findRequiredViewAsType(source, R.id.myUserName, "field 'myUserName'", TextView.class);
    target.myUserZW = Utils.findRequiredViewAsType(source, R.id.myUserZW, "field 'myUserZW'", TextView.class);
    target.myUsetGS = Utils.findRequiredViewAsType(source, R.id.myUsetGS, "field 'myUsetGS'", TextView.class);
    // ljws is cast to TextView while the other clickable views are LinearLayouts, so the layout
    // must declare it with a TextView-compatible type or the cast fails.
    view = Utils.findRequiredView(source, R.id.ljws, "field 'ljws' and method 'onClick'");
    target.ljws = Utils.castView(view, R.id.ljws, "field 'ljws'", TextView.class);
    viewljws = view;
    // Each anonymous listener captures target, so it keeps the fragment reachable from the view
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myTextValue = Utils.findRequiredViewAsType(source, R.id.myTextValue, "field 'myTextValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myProject, "field 'myProject' and method 'onClick'");
    target.myProject = Utils.castView(view, R.id.myProject, "field 'myProject'", LinearLayout.class);
    viewmyProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myQrcodeInfo, "field 'myQrcodeInfo' and method 'onClick'");
    target.myQrcodeInfo = Utils.castView(view, R.id.myQrcodeInfo, "field 'myQrcodeInfo'", LinearLayout.class);
    viewmyQrcodeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsLL, "field 'aboutUsLL' and method 'onClick'");
    target.aboutUsLL = Utils.castView(view, R.id.aboutUsLL, "field 'aboutUsLL'", LinearLayout.class);
    viewaboutUsLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackLL, "field 'feedbackLL' and method 'onClick'");
    target.feedbackLL = Utils.castView(view, R.id.feedbackLL, "field 'feedbackLL'", LinearLayout.class);
    viewfeedbackLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLL, "field 'shareLL' and method 'onClick'");
    target.shareLL = Utils.castView(view, R.id.shareLL, "field 'shareLL'", LinearLayout.class);
    viewshareLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rzsfLL, "field 'rzsfLL' and method 'onClick'");
    target.rzsfLL = Utils.castView(view, R.id.rzsfLL, "field 'rzsfLL'", LinearLayout.class);
    viewrzsfLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyLL, "field 'privacyLL' and method 'onClick'");
    target.privacyLL = Utils.castView(view, R.id.privacyLL, "field 'privacyLL'", LinearLayout.class);
    viewprivacyLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // isVisLL is bound between the clickable rows but gets no click handler.
    target.isVisLL = Utils.findRequiredViewAsType(source, R.id.isVisLL, "field 'isVisLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bjLL, "field 'bjLL' and method 'onClick'");
    target.bjLL = Utils.castView(view, R.id.bjLL, "field 'bjLL'", LinearLayout.class);
    viewbjLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // settingLL is the last lookup, so a failure here comes after all the earlier fields have been
    // assigned.
    view = Utils.findRequiredView(source, R.id.settingLL, "field 'settingLL' and method 'onClick'");
    target.settingLL = Utils.castView(view, R.id.settingLL, "field 'settingLL'", LinearLayout.class);
    viewsettingLL = view;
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
    MeFragment target = this.target;
    // Guards against double unbinding, for example when the view is destroyed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its destroyed views.
    target.myHeadView = null;
    target.myUserName = null;
    target.myUserZW = null;
    target.myUsetGS = null;
    target.ljws = null;
    target.myTextValue = null;
    target.myProject = null;
    target.myQrcodeInfo = null;
    target.aboutUsLL = null;
    target.feedbackLL = null;
    target.shareLL = null;
    target.rzsfLL = null;
    target.privacyLL = null;
    target.isVisLL = null;
    target.bjLL = null;
    target.settingLL = null;

    // Each clickable view's listener is cleared before its reference is dropped.
    viewljws.setOnClickListener(null);
    viewljws = null;
    viewmyProject.setOnClickListener(null);
    viewmyProject = null;
    viewmyQrcodeInfo.setOnClickListener(null);
    viewmyQrcodeInfo = null;
    viewaboutUsLL.setOnClickListener(null);
    viewaboutUsLL = null;
    viewfeedbackLL.setOnClickListener(null);
    viewfeedbackLL = null;
    viewshareLL.setOnClickListener(null);
    viewshareLL = null;
    viewrzsfLL.setOnClickListener(null);
    viewrzsfLL = null;
    viewprivacyLL.setOnClickListener(null);
    viewprivacyLL = null;
    viewbjLL.setOnClickListener(null);
    viewbjLL = null;
    viewsettingLL.setOnClickListener(null);
    viewsettingLL = null;
  }
}
