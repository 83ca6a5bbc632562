// Stand-in for the Tencent IM demo "presentation" module (not served by any registry): IM start-up.
package com.tencent.qcloud.presentation.business;

import android.content.Context;

import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;

public class InitBusiness {

    /** 初始化 IM，设置日志级别（TIMLogLevel 的序号） */
    public static void start(Context context, int logLevel) {
        TIMLogLevel[] levels = TIMLogLevel.values();
        TIMManager.getInstance().setLogLevel(levels[Math.max(0, Math.min(logLevel, levels.length - 1))]);
    }
}
