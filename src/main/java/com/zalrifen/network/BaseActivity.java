/*
 * An abstract activity base that keeps every instance in ActivityCollector from onCreate to
 * onDestroy. This gives the collector and AppManager a list of open pages.
 */
package com.zalrifen.network;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zalrifen.network.netWork.callback.OnResponse;

/**
 * 活动基类：子类自己 setContentView 和 ButterKnife.bind，请求结果走 OnResponse
 */
public abstract class BaseActivity extends AppCompatActivity implements OnResponse {
    /**
     * One Gson instance per activity, available to subclasses.
     */
    public Gson gson = new Gson();

    /**
     * 状态栏颜色资源（各页面都返回 0）
     */
    protected abstract int getLayoutColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
