// Stand-in for the Tencent IM SDK 3.x (not served by any registry): send state of a message.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasRevoked
}
