/*
 * A subscriber whose callbacks do nothing except print errors. Subclasses override onNext to use
 * results without a loading dialog.
 */
package com.zalrifen.network.netWork.moudle;

import rx.Subscriber;

/**
 * 不弹加载框的订阅者
 */
public class ObserverAdpaterNoDiager<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
    }
}
