/*
 * Maps a received SDK message to a display Message by the type of its first element only; later
 * elements do not affect the choice. A null message, an empty one or an unhandled type gives null,
 * so callers must check the result.
 */
package com.brisatix.domain.model;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.brisatix.domain.myBean.CustomEMessage;

/**
 * 按 TIMMessage 第一个元素的类型生成对应的 Message，认不出的返回 null
 */
public class MessageFactory {

    private MessageFactory() {
    }

    public static Message getMessage(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        TIMElem elem = message.getElement(0);
        switch (elem.getType()) {
            case Text:
                return new TextMessage(message);
            case Location:
                return new MapLoactionMessage(message);
            case Custom:
                // Custom elements are split on their ext bytes: missing or empty gives
                // CustomMessage, anything else gives CustomEMessage.
                byte[] ext = ((TIMCustomElem) elem).getExt();
                if (ext == null || ext.length == 0) {
                    return new CustomMessage(message);
                }
                return new CustomEMessage(message);
            default:
                return null;
        }
    }
}
