/*
 * Binds MessageFeedBackActivity's back link, two EditTexts, the messageSize TextView and the send
 * button to its fields. Clicks on the back link and the send button reach the activity's onClick
 * through debounced listeners. Only those two clickable views are held here, so unbind can strip
 * their listeners after the fields are set to null.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatix.domain.R;

public class MessageFeedBackActivity_ViewBinding implements Unbinder {
  private MessageFeedBackActivity target;

  private View viewback_LL;

  private View viewsendMessage;

  @UiThread
  public MessageFeedBackActivity_ViewBinding(MessageFeedBackActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageFeedBackActivity_ViewBinding(final MessageFeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_LL, "field 'backLL' and method 'onClick'");
    target.backLL = Utils.castView(view, R.id.back_LL, "field 'backLL'", LinearLayout.class);
    viewback_LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two EditTexts and messageSize get no listener. findRequiredViewAsType throws
    // IllegalStateException if the id is missing or the view has a different type.
    target.edMessage = Utils.findRequiredViewAsType(source, R.id.edMessage, "field 'edMessage'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.messageSize = Utils.findRequiredViewAsType(source, R.id.messageSize, "field 'messageSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendMessage, "field 'sendMessage' and method 'onClick'");
    target.sendMessage = Utils.castView(view, R.id.sendMessage, "field 'sendMessage'", TextView.class);
    viewsendMessage = view;
    // A send tap arriving before the reset posted after an earlier debounced click is ignored, and
    // the back link shares the same flag.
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
    MessageFeedBackActivity target = this.target;
    // unbind is single-use: the first call sets target to null, so any repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.edMessage = null;
    target.phone = null;
    target.messageSize = null;
    target.sendMessage = null;

    viewback_LL.setOnClickListener(null);
    viewback_LL = null;
    viewsendMessage.setOnClickListener(null);
    viewsendMessage = null;
  }
}
