// Stand-in for the Tencent IM SDK 3.x (not served by any registry): told when a message reaches this device's last user while that user is logged out.
package com.tencent.imsdk;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
