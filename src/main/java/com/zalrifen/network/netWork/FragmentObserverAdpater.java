package com.zalrifen.network.netWork;

import com.zalrifen.network.netWork.moudle.ObserverAdpaterNoDiager;

/**
 * Fragment调用的订阅者，不弹加载框
 */
public class FragmentObserverAdpater<T> extends ObserverAdpaterNoDiager<T> {
}
