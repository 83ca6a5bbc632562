/*
 * Sets up app-wide state when the process starts: multidex loading, static handles to the
 * application context, a main-thread Handler and its thread id, crash reporting, a shared image
 * client and the city picker. In the main process only, it also installs an offline push listener
 * that shows a notification just for group messages set to receive and notify. getContext and
 * getMainThreadHandlerStatic return null, and getMainThreadId returns -1, until onCreate has run.
 */
package com.brisatix.domain;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.lljjcoder.style.citypickerview.CityPickerView;
import com.qcloud.image.ImageClient;
import com.tencent.bugly.Bugly;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushListener;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.zalrifen.network.netWork.MainMoudle;
import com.brisatix.domain.utils.Foreground;

public class MyApplication extends MultiDexApplication {
    private static MyApplication mInstance;
    private static Context context;
    private static Handler mMainThreadHandler;
    /**
     * -1 marks that onCreate has not yet run; onCreate runs on the main thread, so the myTid value
     * stored there is that thread's id.
     */
    private static int mMainThreadId = -1;
    public static final String bucketName = "zql";
    private static ImageClient imageClient;

    @Override
    public void onCreate() {
        super.onCreate();
        Foreground.init(this);
        context = this;
        mInstance = this;
        // A Handler built here binds to the main looper, so work posted through
        // getMainThreadHandlerStatic runs on the UI thread.
        mMainThreadHandler = new Handler();
        mMainThreadId = android.os.Process.myTid();

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        imageClient = new ImageClient("YOUR_QCLOUD_APP_ID",
                "YOUR_QCLOUD_SECRET_ID", "YOUR_QCLOUD_SECRET_KEY");

        CityPickerView.getInstance().init(this);

        //判断是否是主进程，如果是主进程在回调中可以指定不在SDK内部处理收到的通知，防止在应用内收到消息后重复提示。
        if (MsfSdkUtils.isMainProcess(this)) {
            // Notifications with any other group receive option are dropped without being shown.
            TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
                @Override
                public void handleNotification(TIMOfflinePushNotification notification) {
                    //在回调中进行自己的处理
                    if (notification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
                        //消息被设置为需要提醒
                        notification.doNotify(MyApplication.this.getApplicationContext(), R.mipmap.ic_launcher_a);
                    }
                }
            });
        }

    }

    public static ImageClient getImageClientTenxx() {
        // Builds the client on first use if onCreate has not set it; later calls return the same
        // instance.
        if (imageClient == null) {
            imageClient = new ImageClient("YOUR_QCLOUD_APP_ID",
                    "YOUR_QCLOUD_SECRET_ID", "YOUR_QCLOUD_SECRET_KEY");
        }
        return imageClient;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must run here, before onCreate, so classes kept in secondary dex files
        // can be loaded on devices without native multidex.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static Handler getMainThreadHandlerStatic() {
        return mMainThreadHandler;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    MainMoudle workMoudle;
}
