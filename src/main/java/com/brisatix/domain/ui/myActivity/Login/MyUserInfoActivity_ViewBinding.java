/*
 * Connects MyUserInfoActivity's seven view fields to the views in its layout and sends taps on two
 * of them, shareBackChat and imageview_share, to the activity's onClick. The constructor finds
 * each view by id under the source view and casts it to the field's type. It also keeps the two
 * clickable views in private fields so that unbind can remove their listeners. unbind nulls every
 * field it set, and it may run only once per binding.
 */
package com.brisatix.domain.ui.myActivity.Login;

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

public class MyUserInfoActivity_ViewBinding implements Unbinder {
  private MyUserInfoActivity target;

  private View view2131296873;

  private View view2131296519;

  @UiThread
  public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserInfoActivity_ViewBinding(final MyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing, so it names both
    // the field and the method that needs the view.
    view = Utils.findRequiredView(source, R.id.share_back_chat, "field 'shareBackChat' and method 'onClick'");
    target.shareBackChat = Utils.castView(view, R.id.share_back_chat, "field 'shareBackChat'", LinearLayout.class);
    // Kept separately from target.shareBackChat because unbind nulls the target's fields first and
    // still needs this view to detach its listener.
    view2131296873 = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareSiyinum = Utils.findRequiredViewAsType(source, R.id.share_siyinum, "field 'shareSiyinum'", TextView.class);
    target.shareImageviewTouxiang = Utils.findRequiredViewAsType(source, R.id.share_imageview_touxiang, "field 'shareImageviewTouxiang'", ImageView.class);
    target.shareTextviewName = Utils.findRequiredViewAsType(source, R.id.share_textview_name, "field 'shareTextviewName'", TextView.class);
    target.shareHosandkeshi = Utils.findRequiredViewAsType(source, R.id.share_hosandkeshi, "field 'shareHosandkeshi'", TextView.class);
    target.shareImageviewErweima = Utils.findRequiredViewAsType(source, R.id.share_imageview_erweima, "field 'shareImageviewErweima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageview_share, "field 'imageview_share' and method 'onClick'");
    target.imageview_share = Utils.castView(view, R.id.imageview_share, "field 'imageview_share'", ImageView.class);
    view2131296519 = view;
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
    MyUserInfoActivity target = this.target;
    // A second unbind, or an unbind after a failed bind, ends here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBackChat = null;
    target.shareSiyinum = null;
    target.shareImageviewTouxiang = null;
    target.shareTextviewName = null;
    target.shareHosandkeshi = null;
    target.shareImageviewErweima = null;
    target.imageview_share = null;

    // Detaching the listeners releases the anonymous classes that hold the final target reference,
    // so the views stop keeping the activity reachable.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
  }
}
