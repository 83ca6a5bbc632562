// Stand-in for the Tencent IM SDK 3.x (not served by any registry): listener told of each message that reaches the logged-in user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
