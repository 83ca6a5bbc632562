/*
 * Connects FaBuZhaoShangActivity's annotated fields to views found by id under a source view, and
 * wires seven clickable views to the activity's single onClick. The one-argument constructor uses
 * the window's decor view as the source, so the content layout must already be set. Each clickable
 * view is kept in a field so that unbind can detach its listener later. unbind clears all sixteen
 * view fields on the activity and all seven listeners, and it nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class FaBuZhaoShangActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private FaBuZhaoShangActivity target;

  /**
   * Views that were given click listeners, kept only so unbind can remove them.
   */
  private View hangyeLLView;
  private View diquLLView;
  private View moshi1View;
  private View moshi2View;
  private View myBackLLView;
  private View onNextView;
  private View myTvDeleteView;

  @UiThread
  public FaBuZhaoShangActivity_ViewBinding(FaBuZhaoShangActivity target) {
    // The decor view spans the whole window, so the ids from the layout set in onCreate are found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuZhaoShangActivity_ViewBinding(final FaBuZhaoShangActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field, or the field and method, in the error raised when an
    // id is missing or its view has the wrong type.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", EditText.class);
    // Clickable views are found first and then cast, so the same View fills the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.hangyeLL, "field 'hangyeLL' and method 'onClick'");
    target.hangyeLL = Utils.castView(view, R.id.hangyeLL, "field 'hangyeLL'", LinearLayout.class);
    hangyeLLView = view;
    // DebouncingOnClickListener ignores rapid repeat taps; each wired view passes its click to the
    // one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diquLL, "field 'diquLL' and method 'onClick'");
    target.diquLL = Utils.castView(view, R.id.diquLL, "field 'diquLL'", LinearLayout.class);
    diquLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moshi_1, "field 'moshi1' and method 'onClick'");
    target.moshi1 = Utils.castView(view, R.id.moshi_1, "field 'moshi1'", CheckBox.class);
    moshi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moshi_2, "field 'moshi2' and method 'onClick'");
    target.moshi2 = Utils.castView(view, R.id.moshi_2, "field 'moshi2'", CheckBox.class);
    moshi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.beizhiET = Utils.findRequiredViewAsType(source, R.id.beizhiET, "field 'beizhiET'", EditText.class);
    target.hyTV = Utils.findRequiredViewAsType(source, R.id.hyTV, "field 'hyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myBackLL, "field 'myBackLL' and method 'onClick'");
    target.myBackLL = Utils.castView(view, R.id.myBackLL, "field 'myBackLL'", LinearLayout.class);
    myBackLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xmdqTV = Utils.findRequiredViewAsType(source, R.id.xmdqTV, "field 'xmdqTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onNext, "field 'onNext' and method 'onClick'");
    target.onNext = Utils.castView(view, R.id.onNext, "field 'onNext'", TextView.class);
    onNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.titleNameTv, "field 'titleNameTv'", TextView.class);
    target.myLLHZ = Utils.findRequiredViewAsType(source, R.id.myLLHZ, "field 'myLLHZ'", LinearLayout.class);
    target.myTvLine = Utils.findRequiredViewAsType(source, R.id.myTvLine, "field 'myTvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myTvDelete, "field 'myTvDelete' and method 'onClick'");
    target.myTvDelete = Utils.castView(view, R.id.myTvDelete, "field 'myTvDelete'", TextView.class);
    myTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hylbTV = Utils.findRequiredViewAsType(source, R.id.hylbTV, "field 'hylbTV'", TextView.class);
    target.xmdqTV_ME = Utils.findRequiredViewAsType(source, R.id.xmdqTV_ME, "field 'xmdqTV_ME'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuZhaoShangActivity target = this.target;
    // Checking target and nulling it before anything else makes a second unbind fail instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.projectName = null;
    target.hangyeLL = null;
    target.diquLL = null;
    target.moshi1 = null;
    target.moshi2 = null;
    target.beizhiET = null;
    target.hyTV = null;
    target.myBackLL = null;
    target.xmdqTV = null;
    target.onNext = null;
    target.titleNameTv = null;
    target.myLLHZ = null;
    target.myTvLine = null;
    target.myTvDelete = null;
    target.hylbTV = null;
    target.xmdqTV_ME = null;

    // Removing the listeners drops the views' references, through target, back to the activity.
    hangyeLLView.setOnClickListener(null);
    hangyeLLView = null;
    diquLLView.setOnClickListener(null);
    diquLLView = null;
    moshi1View.setOnClickListener(null);
    moshi1View = null;
    moshi2View.setOnClickListener(null);
    moshi2View = null;
    myBackLLView.setOnClickListener(null);
    myBackLLView = null;
    onNextView.setOnClickListener(null);
    onNextView = null;
    myTvDeleteView.setOnClickListener(null);
    myTvDeleteView = null;
  }
}
