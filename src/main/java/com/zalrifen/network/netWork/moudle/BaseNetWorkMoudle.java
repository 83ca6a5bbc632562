/*
 * Activity-side request helper that sends form, JSON and multipart POST requests through a
 * Retrofit service, subscribing on the io scheduler and observing on the Android main thread. Each
 * method tags its request with an integer code and reports the response text or the exception to
 * the inherited onResponse callback. getCommPost and getCommPostNoDia send the same request but
 * subscribe with different observer adapters, and of all the methods only getCommPost trims the
 * body text.
 */
package com.zalrifen.network.netWork.moudle;

import android.app.Activity;

import com.zalrifen.network.netWork.api.BaiKeRetrofit;
import com.zalrifen.network.netWork.server.BaseCommandNetWork;
import com.zalrifen.network.utils.StringUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity调用
 */
public class BaseNetWorkMoudle extends BaseMoudle {
    /**
     * Service proxy obtained once per instance in the constructor and shared by all request
     * methods.
     */
    BaseCommandNetWork baseCommandNetWork;

    /**
     * Takes an Activity rather than any Context and passes it on to the base class.
     */
    public BaseNetWorkMoudle(Activity context) {
        super(context);
        baseCommandNetWork = BaiKeRetrofit.getInstance().getMyServer(BaseCommandNetWork.class);
    }

    public void getCommPost(String url, Map<String, String> map, final int code) {
        baseCommandNetWork.postLoad("https://api.example/" + url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdpater<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody body) {
                        super.onNext(body);
                        try {
                            // Leading and trailing whitespace, including line breaks, is trimmed
                            // before success sees the text; any exception, including one thrown
                            // inside success, is reported as fail with the same code.
                            onResponse.success(code, "", StringUtil.objectToStr(body.string()).trim());
                        } catch (Exception e) {
                            onResponse.fail(code, e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onResponse.fail(code, (Exception) e);
                    }
                });
    }

    /**
     * Same address and form fields as getCommPost, but subscribed with ObserverAdpaterNoDiager and
     * with the body text passed on untrimmed.
     */
    public void getCommPostNoDia(String url, Map<String, String> map, final int code) {
        baseCommandNetWork.postLoad("https://api.example/" + url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdpaterNoDiager<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        super.onNext(body);
                        try {
                            onResponse.success(code, "", body.string());
                        } catch (Exception e) {
                            onResponse.fail(code, e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onResponse.fail(code, (Exception) e);
                    }
                });

    }

    /**
     * url is used as given, without the base prefix, and requestBody is sent as the JSON body.
     */
    public void getDataBody(String url, RequestBody requestBody, final int code) {
        baseCommandNetWork.postAddBody(url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdpater<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody body) {
                        super.onNext(body);
                        try {
                            onResponse.success(code, "", body.string());
                        } catch (JSONException e) {
                            // Read or JSON errors are only printed; neither success nor fail
                            // reaches the listener for them.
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

    /**
     * Sends the file parts together with the text parts from mp as one multipart request to url as
     * given, without the base prefix.
     */
    public void getCommTup(List<MultipartBody.Part> map, String url, Map<String, String> mp, final int code) {
        baseCommandNetWork.postAddFile(url, map, mp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdpater<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody body) {
                        super.onNext(body);
                        try {
                            onResponse.success(code, "", body.string());
                        } catch (JSONException e) {
                            // As in getDataBody, errors while reading or in success are only
                            // printed and never reach onResponse.fail.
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
