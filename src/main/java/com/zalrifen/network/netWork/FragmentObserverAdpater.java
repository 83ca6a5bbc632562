package com.zalrifen.network.netWork;

import rx.Subscriber;

/**
 * Fragment调用的订阅者，不弹加载框
 */
public class FragmentObserverAdpater<T> extends Subscriber<T> {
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
