/*
 * Sends form or JSON POST requests through a Retrofit service created in the constructor, runs
 * them on the io scheduler and delivers results on the Android main thread. Each call carries an
 * integer code that is handed back, with either the response text or the exception, to the
 * inherited onResponse callback, so one listener can tell several requests apart.
 */
package com.zalrifen.network.netWork;

import android.content.Context;

import com.zalrifen.network.netWork.api.BaiKeRetrofit;
import com.zalrifen.network.netWork.moudle.BaseMoudle;
import com.zalrifen.network.netWork.server.BaseCommandNetWork;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainMoudle extends BaseMoudle {
    /**
     * Service proxy obtained once per instance in the constructor; every request method here goes
     * through it.
     */
    BaseCommandNetWork baseCommandNetWork;

    public MainMoudle(Context context) {
        super(context);
        baseCommandNetWork = BaiKeRetrofit.getInstance().getMyServer(BaseCommandNetWork.class);
    }

    public void getCommPost(final String url, Map<String, String> map, final int code) {
        baseCommandNetWork.postLoad("https://api.example/" + url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentObserverAdpater<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody body) {
                        super.onNext(body);
                        try {
                            // Code 1 additionally prints the requested path to standard output
                            // before the result is delivered.
                            if (code == 1) {
                                System.out.println("" + url);
                            }
                            // body.string() reads the whole body in one go. A failure while reading,
                            // or inside success, is reported as fail with the same code.
                            onResponse.success(code, "", body.string());
                        } catch (Exception e) {
                            onResponse.fail(code, e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The same code-1 path print happens on failure, so both outcomes of that
                        // request leave a trace.
                        if (code == 1) {
                            System.out.println("" + url);
                        }
                        onResponse.fail(code, (Exception) e);
                    }
                });

    }

    /**
     * Unlike getCommPost, url is used exactly as given, with no base prefix, and requestBody is
     * sent as the request body.
     */
    public void getDataBody(String url, RequestBody requestBody, final int code) {
        baseCommandNetWork.postAddBody(url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentObserverAdpater<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody body) {
                        super.onNext(body);
                        try {
                            onResponse.success(code, "", body.string());
                        } catch (JSONException e) {
                            // A read failure or a JSONException from success is only printed here;
                            // onResponse.fail is not called, so the listener gets neither callback
                            // for this code.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onResponse.fail(code, (Exception) e);
                    }
                });

    }
}
