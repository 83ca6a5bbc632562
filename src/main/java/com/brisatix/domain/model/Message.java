/*
 * Wraps one IM SDK message and draws it into a reused chat list row. Subclasses implement
 * showMessage, usually by calling showText, which empties the bubble, checks for a revoke, adds a
 * text view and then shows the send status. getBubbleView picks the left or right panel from
 * isSelf and fills in the time line and avatar. It reads hasTime, so setHasTime must be called
 * before the message is shown.
 */
package com.brisatix.domain.model;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.ChatAdapter;
import com.brisatix.domain.utils.ProJectUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 聊天消息的基类：包着一条 TIMMessage，子类在 showMessage 里把内容放进气泡
 */
public abstract class Message {

    /**
     * Set by subclass constructors; the display, sender and time methods all dereference it, so it
     * must be non-null before any of them run.
     */
    protected TIMMessage message;
    /**
     * 是否在消息上方显示时间
     */
    private boolean hasTime;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 在聊天列表里显示这条消息
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    /**
     * 会话列表和通知里显示的摘要
     */
    public abstract String getSummary();

    public abstract void save();

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getSender() {
        return StringUtil.objectToStr(message.getSender());
    }

    /**
     * 和上一条消息相隔超过5分钟（或没有上一条）才显示时间
     *
     * @param message 上一条消息
     */
    public void setHasTime(TIMMessage message) {
        // timestamp() is in seconds, so 300 is five minutes: a message at 1000 after one at 650
        // gets a time line (350 > 300), while one at 950 does not (50). Exactly 300 apart still
        // hides the time.
        hasTime = message == null || this.message.timestamp() - message.timestamp() > 300;
    }

    /**
     * 根据收发方显示左边或右边的一栏（连同时间和头像），返回放内容的气泡
     */
    protected RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        // Seconds are multiplied by 1000 because Date takes milliseconds; the text is set even
        // when the line is hidden.
        viewHolder.systemMessage.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(message.timestamp() * 1000)));
        // Exactly one side panel is made visible on each call, so a recycled row never keeps the
        // other side showing.
        if (message.isSelf()) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            showHead(viewHolder.rightAvatar, viewHolder.rightHeadPath);
            return viewHolder.rightMessage;
        } else {
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            showHead(viewHolder.leftAvatar, viewHolder.leftHeadPath);
            return viewHolder.leftMessage;
        }
    }

    private void showHead(ImageView head, String path) {
        // A path that is blank after trimming falls back to the bundled head drawable; otherwise
        // Glide loads the URL built from the path.
        if (StringUtil.objectToStr(path).trim().length() != 0) {
            Glide.with(head.getContext()).load(ProJectUtils.getImagePathURL(path)).into(head);
        } else {
            head.setImageResource(R.drawable.head_other);
        }
    }

    /**
     * 条目是复用的，先清掉气泡里上一条的内容
     */
    protected void clearView(ChatAdapter.ViewHolder viewHolder) {
        RelativeLayout bubble = getBubbleView(viewHolder);
        bubble.removeAllViews();
        // Also drops any click listener that an earlier message set on the same recycled bubble
        // view.
        bubble.setOnClickListener(null);
    }

    /**
     * 已撤回的消息只显示一行提示，返回true
     */
    protected boolean checkRevoke(ChatAdapter.ViewHolder viewHolder) {
        // Revoked messages skip the bubble entirely: both panels are hidden and the time line is
        // reused as the notice, worded by isSelf.
        if (message.status() != TIMMessageStatus.HasRevoked) {
            return false;
        }
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText((isSelf() ? "你" : "对方") + "撤回了一条消息");
        return true;
    }

    /**
     * 发送中显示进度，发送失败显示感叹号
     */
    protected void showStatus(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.sending.setVisibility(message.status() == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        viewHolder.error.setVisibility(message.status() == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
    }

    /**
     * 在气泡里显示一段文字（自己的消息白字，对方的黑字）
     */
    protected void showText(ChatAdapter.ViewHolder viewHolder, Context context, String text) {
        // Clearing comes first, so a revoked row also starts from an empty bubble; checkRevoke
        // then hides the panels that clearView just made visible.
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.black));
        tv.setText(text);
        // getBubbleView runs a second time here, reapplying visibility, avatar and time, and
        // returns the same side's bubble that clearView emptied.
        getBubbleView(viewHolder).addView(tv);
        // Send status is set last and is never reached on the revoke path.
        showStatus(viewHolder);
    }
}
