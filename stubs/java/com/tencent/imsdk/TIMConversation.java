// Stand-in for the Tencent IM SDK 3.x (not served by any registry): the logged-in user's conversation with one peer.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * The SDK sends to Tencent's IM servers; this stub passes the message and callback to
     * TIMManager.send, keyed by the peer.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(peer, msg, callBack);
    }

    /** 最近的 count 条消息，最新的在前 */
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> all = TIMManager.getInstance().getMessages(peer);
        List<TIMMessage> result = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            result.add(all.get(i));
        }
        return result;
    }

    public long getUnreadMessageNum() {
        return TIMManager.getInstance().getUnread(peer);
    }

    /** 全部标为已读 */
    public void setReadMessage() {
        TIMManager.getInstance().setRead(peer);
    }
}
