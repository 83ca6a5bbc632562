// Stand-in for the Tencent IM demo "presentation" module (not served by any registry): IM start-up.
package com.tencent.qcloud.presentation.business;

import android.content.Context;

public class InitBusiness {

    /** 进程内的 IM 无需初始化；日志级别只有 DEBUG（TIMLogLevel），总是输出 */
    public static void start(Context context, int logLevel) {
    }
}
