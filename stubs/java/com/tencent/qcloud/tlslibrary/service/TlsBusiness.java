// Stand-in for the Tencent TLS login library (not served by any registry): init and logout of the saved login.
package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;

public class TlsBusiness {

    public static void init(Context context) {
        TLSService.getInstance().init(context);
    }

    /** 退出：本机不再保存该用户的票据 */
    public static void logout(String identifier) {
        TLSService.getInstance().clearUserSig(identifier);
    }
}
