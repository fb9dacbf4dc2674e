/*
 * Builds and caches one Retrofit instance per service type, each pointed at the base URL that
 * ApiConstants.switchUrl gives for that type, and hands out ApiService proxies from them. All
 * instances share a single OkHttpClient, created lazily by createClient. That client sets
 * timeouts, a disk cache, a cookie jar, request logging and an interceptor that adds the stored
 * tokenId header. Callers use getApiService or one of the four named shortcuts.
 * DemoApplication.getInstance() must return the running application, because both the cache folder
 * and the token are read from it.
 */
package com.talretix.onehourparents.utils.retrofitutil;

import android.text.TextUtils;
import android.util.SparseArray;

import com.easemob.chatuidemo.DemoApplication;
import com.talretix.onehourparents.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private RetrofitManager() {
        retrofits = new SparseArray<>();
    }
    private static final String TAG = RetrofitManager.class.getSimpleName();
    /**
     * Keyed by service type code, and filled the first time each type is requested.
     */
    private static SparseArray<Retrofit> retrofits = new SparseArray<>();
    /**
     * Created once and reused for every base URL, so all services share connections, cache and
     * cookies.
     */
    private static OkHttpClient client;
    /**
     * 设置缓存
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * max-stale is 60*60*24*2 = 172800 seconds, which is two days.
     */
    private static final String CACHE_CONTROL_CACHE =
            "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    /**
     * 10*1024*1024 = 10,485,760 bytes.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;

    public static final long TIME_OUT = 20L;
    public static final long TIME_OUT_WRITE = 15L;
    public static final long TIME_OUT_READ = 15L;


    // 有 tokenId 时给请求加上 tokenId 请求头
    private static Interceptor tokenInterceptor=new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            Request request;

            // The token is read on every request, so a token stored after login applies to later
            // calls without rebuilding the client.
            String tokenId = DemoApplication.getInstance().getTokenInfo().tokenId;
            LogUtils.d("tokenId------------------"+(TextUtils.isEmpty(tokenId) ? "empty" : "present"));
            if (!TextUtils.isEmpty(tokenId) && !TextUtils.equals("",tokenId)){
                request = original.newBuilder()
                        .header("tokenId",tokenId).build();
            }else {
                request = original.newBuilder().build();
            }
            return chain.proceed(request);
        }
    };

    /**
     * Because the method is static synchronized, it locks RetrofitManager.class, so only one
     * caller at a time runs the lookup and put on retrofits.
     */
    public static synchronized ApiService getApiService(int type) {
        Retrofit retrofit = retrofits.get(type);
        if (retrofit == null) {
            synchronized (RetrofitManager.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(ApiConstants.switchUrl(type))
                            .client(createClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    retrofits.put(type, retrofit);
                }
            }
        }
        // A new proxy is created on each call; it is the Retrofit instance, not the proxy, that
        // gets reused.
        return retrofit.create(ApiService.class);
    }

    public static ApiService oneService(){

        return getApiService(ApiConstants.ONE);
    }
    public static ApiService talretixService(){
        return getApiService(ApiConstants.TALRETIX);
    }
    public static ApiService wdService(){
        return getApiService(ApiConstants.WD);
    }
    public static ApiService bkService(){
        return getApiService(ApiConstants.BK);
    }
    private static OkHttpClient createClient() {
        // The cache lives in "oneLog" under the app's private cache folder and is shared by every base URL.
        File cacheDir = new File(DemoApplication.getInstance().getCacheDir(), "oneLog");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // The logging interceptor and cache directory built above take effect only on the first
        // call, when the client is created.
        if (client == null) {
            synchronized (RetrofitManager.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .readTimeout(TIME_OUT_READ, TimeUnit.SECONDS)
                            .writeTimeout(TIME_OUT_WRITE, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .cache(new Cache(cacheDir, CACHE_SIZE))
                            .cookieJar(new CookieManager())
                            .addInterceptor(tokenInterceptor)
                            .addNetworkInterceptor(tokenInterceptor)
                            .addInterceptor(loggingInterceptor)
                            .build();

                }
            }
        }

        return client;
    }

}
