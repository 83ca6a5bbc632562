// Stand-in for the Tencent IM SDK 3.x (not served by any registry): connection state listener kept by TIMUserConfig.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
