// Stand-in for the Tencent IM SDK 3.x (not served by any registry): user state listener kept by TIMUserConfig (see TIMManager.simulateForceOffline).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
