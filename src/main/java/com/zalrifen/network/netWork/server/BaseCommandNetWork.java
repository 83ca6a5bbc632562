/*
 * Retrofit service declarations for the shared requests; each method returns an RxJava Observable
 * that performs the HTTP call when it is subscribed to.
 */
package com.zalrifen.network.netWork.server;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 公共网络请求接口类注册
 */
public interface BaseCommandNetWork {

    /**
     * Sends map as application/x-www-form-urlencoded fields to the complete address passed in url.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postLoad(@Url String url, @FieldMap Map<String, String> map);

    /**
     * File parts are added as they are, and each map entry becomes a separate text part named by
     * its key.
     */
    @Multipart
    @POST
    Observable<ResponseBody> postAddFile(@Url String url, @Part List<MultipartBody.Part> file, @PartMap Map<String, String> map);

    @Multipart
    @POST
    Observable<String> uploadPhotoListFile(@Url String url, @Part List<MultipartBody.Part> file, @PartMap Map<String, String> map);

    /**
     * The only method with a fixed relative path, which is resolved against the Retrofit base URL;
     * the file is sent as the part named user.file.
     */
    @Multipart
    @POST("MyInterface/userAction_uploadImage.action")
    Observable<String> uploadPhoto(@Part("user.file") MultipartBody file, @PartMap Map<String, String> map);

    /**
     * Map entries are appended to url as query parameters.
     */
    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, String> maps);

    /**
     * The caller's RequestBody is sent unchanged; the headers declare JSON both for the request
     * content and for the expected reply.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST
    Observable<ResponseBody> postAddBody(@Url String url, @Body RequestBody body);
}
