package com.brisatix.domain.model;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.myBean.CustomEMessage;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The chat shows each message through the Message its first element asks for. */
public class MessageFactoryTest extends AppTestSupport {

    private static Class<?> kindOf(com.tencent.imsdk.TIMElem elem) {
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return MessageFactory.getMessage(message).getClass();
    }

    @Test
    public void theFirstElementChoosesTheMessage() {
        TIMTextElem text = new TIMTextElem();
        text.setText("你好");
        assertEquals(TextMessage.class, kindOf(text));
        assertEquals(MapLoactionMessage.class, kindOf(new TIMLocationElem()));
        TIMCustomElem card = new TIMCustomElem();
        card.setExt("SEND_CARD_MESSAGE".getBytes());
        assertEquals(CustomEMessage.class, kindOf(card));
        assertEquals(CustomMessage.class, kindOf(new TIMCustomElem()));
        assertNull(MessageFactory.getMessage(new TIMMessage()));
    }
}
