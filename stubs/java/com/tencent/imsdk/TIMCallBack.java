// Stand-in for the Tencent IM SDK 3.x (not served by any registry): result callback of login/logout.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
