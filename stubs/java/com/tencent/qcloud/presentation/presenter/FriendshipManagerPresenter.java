// Stand-in for the Tencent IM demo "presentation" module (not served by any registry): friendship actions. The
// in-process IM keeps no friend list (friends live on the app's server), so deleting a friend removes what the IM
// holds for them: the conversation with them.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

public class FriendshipManagerPresenter {

    public void delFriend(String identify) {
        TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, identify);
    }
}
