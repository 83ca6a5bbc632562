/*
 * Wraps an SDK text message, either received or built here for sending, and displays the joined
 * text of its text elements in the base class text bubble.
 */
package com.brisatix.domain.model;

import android.content.Context;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.brisatix.domain.adapters.ChatAdapter;

/**
 * 文字消息
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 要发送的文字消息
     */
    public TextMessage(String s) {
        // A new message holding a single text element, so getSummary returns s unchanged.
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        showText(viewHolder, context, getSummary());
    }

    /**
     * 所有文字元素连起来
     */
    @Override
    public String getSummary() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            // Other element types are skipped, so a message with no text elements gives an empty
            // string; elements "a" and "b" give "ab" with no separator.
            if (elem instanceof TIMTextElem) {
                sb.append(((TIMTextElem) elem).getText());
            }
        }
        return sb.toString();
    }

    @Override
    public void save() {

    }
}
