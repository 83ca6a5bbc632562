/*
 * A base for network modules. It holds the Context used for dialogs and an OnResponse listener set
 * through setListener, and offers a subscriber that ties a loading dialog to one request.
 */
package com.zalrifen.network.netWork.moudle;

import android.app.Dialog;
import android.content.Context;

import com.zalrifen.network.netWork.callback.OnResponse;
import com.zalrifen.network.utils.WeiboDialogUtils;

import rx.Subscriber;

/**
 * 网络模块基类：持有上下文和结果回调
 */
public class BaseMoudle {
    protected Context context;
    protected OnResponse onResponse;

    public BaseMoudle(Context context) {
        this.context = context;
    }

    public void setListener(OnResponse onResponse) {
        this.onResponse = onResponse;
    }

    /**
     * 订阅时在当前页面弹出加载框，有结果或出错时关掉
     */
    public class ObserverAdpater<T> extends Subscriber<T> {
        private Dialog dialog;

        @Override
        public void onStart() {
            // As an inner class, the subscriber uses the module's context, which must be able to
            // show a dialog.
            dialog = WeiboDialogUtils.createLoadingDialog(context, "加载中");
        }

        @Override
        public void onCompleted() {
            WeiboDialogUtils.closeDialog(dialog);
        }

        @Override
        public void onError(Throwable e) {
            WeiboDialogUtils.closeDialog(dialog);
            e.printStackTrace();
        }

        @Override
        public void onNext(T t) {
            // The dialog also closes on the first item, so a stream with several items shows it
            // only until the first arrives.
            WeiboDialogUtils.closeDialog(dialog);
        }
    }
}
