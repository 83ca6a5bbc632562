// Stand-in for the Tencent IM SDK 3.x (not served by any registry): how a received message is to be announced.
package com.tencent.imsdk;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify, ReceiveNotNotify
}
