/*
 * Shows a voice message as its fixed summary string through Message.showText, so revoke and send
 * status handling come from the base class.
 */
package com.brisatix.domain.model;

import android.content.Context;

import com.brisatix.domain.adapters.ChatAdapter;

/**
 * 语音消息：气泡里显示 "[语音]"
 */
public class VoiceMessage extends Message {

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        showText(viewHolder, context, getSummary());
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }

    @Override
    public void save() {

    }
}
