// Stand-in for the Tencent IM SDK 3.x (not served by any registry): a message, its elements and its sender.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    /** 发送者与接收者，发出时由 TIMManager 填入 */
    String sender;
    String peer;
    long time = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    /** 返回 0 表示成功 */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    /** 未发出的消息属于当前登录用户 */
    public String getSender() {
        return sender != null ? sender : TIMManager.getInstance().getLoginUser();
    }

    public boolean isSelf() {
        return sender == null || sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** 当前登录用户眼中这条消息所在的会话 */
    public TIMConversation getConversation() {
        return new TIMConversation(TIMConversationType.C2C, isSelf() ? peer : sender);
    }

    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    /** 秒 */
    public long timestamp() {
        return time;
    }

    public TIMMessageStatus status() {
        return status;
    }
}
