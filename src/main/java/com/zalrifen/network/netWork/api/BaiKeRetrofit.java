/*
 * Lazily builds one Retrofit instance on an OkHttp client with fixed timeouts and an interceptor
 * that can redirect every request, then hands out service proxies from it. The interceptor reads
 * the system property on each request, so setting or clearing it takes effect on the next call
 * without rebuilding the client.
 */
package com.zalrifen.network.netWork.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 全局唯一的 Retrofit。系统属性 baike.server（如 http://127.0.0.1:8123）有值时，
 * 每个请求的协议、主机、端口都改成它，路径和参数不变；没有值时按原地址请求。
 */
public class BaiKeRetrofit {
    private static final String BASE_URL = "https://api.example/";
    private static final String SERVER_KEY = "baike.server";
    private static BaiKeRetrofit baiKeRetrofit;
    private Retrofit retrofit;

    private BaiKeRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String server = System.getProperty(SERVER_KEY);
                        if (server != null && server.trim().length() != 0) {
                            // A value that does not parse as a URL fails the request with an
                            // IOException rather than falling back to the default host.
                            HttpUrl to = HttpUrl.parse(server.trim());
                            if (to == null) {
                                throw new IOException(SERVER_KEY + " 地址无效: " + server);
                            }
                            // If the property gives no port, OkHttp supplies the scheme's default:
                            // 80 for http, 443 for https.
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(to.scheme())
                                    .host(to.host())
                                    .port(to.port())
                                    .build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        // Scalars is added before Gson, so String and primitive bodies are converted as plain text
        // and everything else goes through Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized BaiKeRetrofit getInstance() {
        if (baiKeRetrofit == null) {
            baiKeRetrofit = new BaiKeRetrofit();
        }
        return baiKeRetrofit;
    }

    public <T> T getMyServer(Class<T> service) {
        // Each call creates a new proxy over the shared Retrofit instance.
        return retrofit.create(service);
    }
}
