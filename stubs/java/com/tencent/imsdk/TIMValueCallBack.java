// Stand-in for the Tencent IM SDK 3.x (not served by any registry): result callback that carries a value (e.g. the sent message).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
