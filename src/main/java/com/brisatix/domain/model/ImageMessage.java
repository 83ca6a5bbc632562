/*
 * Shows an image message as its fixed summary string through Message.showText, so the bubble,
 * revoke notice and send status all follow the base class path.
 */
package com.brisatix.domain.model;

import android.content.Context;

import com.brisatix.domain.adapters.ChatAdapter;

/**
 * 图片消息：气泡里显示 "[图片]"
 */
public class ImageMessage extends Message {

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        showText(viewHolder, context, getSummary());
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }

    @Override
    public void save() {

    }
}
