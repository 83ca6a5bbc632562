/*
 * Wraps a TIM message and shows nothing for it. showMessage hides the left, right and system
 * panels of the row holder, getSummary returns an empty string, and save does nothing.
 */
package com.brisatix.domain.model;

import android.content.Context;
import android.view.View;

import com.tencent.imsdk.TIMMessage;
import com.brisatix.domain.adapters.ChatAdapter;

/**
 * 没有 ext 的自定义消息，即 CustomEMessage(Type) 发出的输入状态（正在输入）：
 * 不在聊天列表里显示，也不发通知
 */
public class CustomMessage extends Message {

    public CustomMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // All three panels are hidden explicitly, because a recycled holder may still be showing
        // another message.
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.GONE);
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void save() {

    }
}
