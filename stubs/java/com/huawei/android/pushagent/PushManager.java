// Stand-in for the Huawei push SDK 2.x (not served by any registry): requests no token.
package com.huawei.android.pushagent;

import android.content.Context;

public class PushManager {

    public static void requestToken(Context context) {
    }
}
