/*
 * Declares hooks for view creation, resume, pause and view teardown.
 */
package com.zalrifen.network.netWork.callback;

public interface LifeCycleModel {
    void onCreateView();

    void onResume();

    void onPause();

    void onDestroyView();
}
