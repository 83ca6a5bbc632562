// Stand-in for the Tencent IM demo "presentation" module (not served by any registry): the splash screen's view.
package com.tencent.qcloud.presentation.viewfeatures;

public interface SplashView {
    void navToHome();

    void navToLogin();

    boolean isUserLogin();
}
