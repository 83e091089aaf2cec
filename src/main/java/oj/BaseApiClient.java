/*
 * Builds and caches the networking objects the app shares: one lazily built OkHttpClient per
 * instance, static Retrofit and Apollo caches, and open WebSockets tracked per callback.
 * initialize must run first, because it fills the static request info, timeouts and server URL
 * tables that getOkHttpClient and the URL lookups read. Every Retrofit, Apollo and WebSocket path
 * goes through getOkHttpClient, so they all share its interceptors, timeouts, SSL setup, cache and
 * DNS. The Rx transformers subscribe on the io scheduler, deliver on the Android main thread and
 * time out after twice streamTimeout, and most of them also run a response check that subclasses
 * supply.
 */
package oj;

import android.text.TextUtils;

import com.apollographql.apollo3.ApolloClient;
import com.pelmebex.network.bean.ICommonRequestInfo;
import com.pelmebex.network.errorhandler.ObservableErrorFunction;
import com.pelmebex.network.errorhandler.SingleErrorFunction;
import com.pelmebex.network.interceptor.LoggingInterceptor;
import com.pelmebex.support.config.ConfigKeys;

import app.context.AppContextHolder;

import io.reactivex.functions.Function;
import io.reactivex.FlowableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import retrofit2.converter.gson.GsonConverterFactory;
import app.converter.MultiConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import sj.NetworkEnvironment;

import app.network.interceptor.HeadersLoggingInterceptor;
import app.network.interceptor.RequestInterceptor;
import app.network.interceptor.ResponseInterceptor;

import uj.WebSocketCallback;

import log.Logger;

public abstract class BaseApiClient implements NetworkEnvironment{

    // 后台服务器地址
    public static final int GRAPHQL_KEY = -1;
    /**
     * REST_KEY and the numbered keys index the same server tables as GRAPHQL_KEY, which also
     * serves as the release fallback in getReleaseUrl.
     */
    public static final int REST_KEY = -2;
    public static final int SERVER_KEY_3 = -3;
    public static final int SERVER_KEY_4 = -4;
    public static final int SERVER_KEY_5 = -5;
    public static final int SERVER_KEY_6 = -6;

    /**
     * Built on the first getOkHttpClient call and reused afterwards; while it is null, the next
     * call builds a new client.
     */
    public OkHttpClient okHttpClient;
    /**
     * Both timeouts are in seconds and are set by initialize; streamTimeout also drives the Rx
     * timeouts at double its value.
     */
    public static int connectTimeout;
    public static int streamTimeout;
    public static ICommonRequestInfo requestInfo ;
    /**
     * Holds one socket per callback; putting the same callback again replaces the entry, so only
     * the latest socket for it can be reached through getWebSocket or closeSocket.
     */
    public Map<WebSocketCallback,WebSocket> webSocketMap = new HashMap<>();
    /**
     * Filled by initialize with putAll, so calling initialize again merges the tables and
     * overwrites keys that repeat.
     */
    public static Map<Integer, String> debugServers = new HashMap<>(16);
    public static Map<Integer, String> releaseServers = new HashMap<>(16);

    /**
     * TextUtils.isEmpty covers both a missing key and an empty URL; for example, getReleaseUrl(-5)
     * with no -5 entry returns the URL stored under GRAPHQL_KEY.
     */
    public static String getReleaseUrl(int server) {
        String url = releaseServers.get(server);
        return TextUtils.isEmpty(url) ? releaseServers.get(GRAPHQL_KEY) : url;
    }

    /**
     * Out-of-range timeouts get defaults: a connect timeout of 0 or less becomes 10 seconds, and a
     * stream timeout of 10 or less becomes 60, so a configured 8 ends up as 60 while 11 stays 11.
     */
    public static void initialize(ICommonRequestInfo requestInfo) {
        BaseApiClient.requestInfo = requestInfo;
        connectTimeout = (int) AppContextHolder.getConfig().getConfiguration(ConfigKeys.CONNECT_TIMEOUT.name());
        if (connectTimeout <= 0) {
            connectTimeout = 10;
        }
        streamTimeout = (int) AppContextHolder.getConfig().getConfiguration(ConfigKeys.STREAM_TIMEOUT.name());
        if (streamTimeout <= 10) {
            streamTimeout = 60;
        }
        debugServers.putAll(requestInfo.getDebugServer());
        releaseServers.putAll(requestInfo.getReleaseServer());
    }

    /**
     * Initializing the factory with a null KeyStore makes it use the platform's default trust
     * store, so this returns the system trust managers.
     */
    private TrustManager[] getTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

    /**
     * Static form with no response check; with streamTimeout at 60, the Single fails with a
     * TimeoutException after 120 seconds.
     */
    public static <T> SingleTransformer<T, T> singleTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .timeout(streamTimeout * 2, TimeUnit.SECONDS)
                ;
    }

    /**
     * Flowable form of singleTransformer; a Flowable timeout fires when the gap before any item,
     * including the first, exceeds twice streamTimeout.
     */
    public static <T> FlowableTransformer<T, T> observableTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .timeout(streamTimeout * 2, TimeUnit.SECONDS)
                ;
    }

    /**
     * Cache directory and size come from config; OkHttp treats the size as a maximum in bytes.
     */
    private void setCacheFile(OkHttpClient.Builder builder) {
        String path = (String) AppContextHolder.getConfig().getConfiguration(ConfigKeys.CACHE_PATH.name());
        File cacheFile = new File(path);
        int cacheSize = (int)AppContextHolder.getConfig().getConfiguration(ConfigKeys.CACHE_SIZE.name());
        Cache cache = new Cache(cacheFile, cacheSize);
        builder.cache(cache);
    }

    /**
     * When a trust manager exists, the first one is passed along with the factory so OkHttp can
     * validate certificate chains with it. With none, the single-argument form is used. Any
     * exception is printed, and the builder keeps OkHttp's default SSL setup.
     */
    private void setSSLSocketFactory(OkHttpClient.Builder builder) {
        try {
            final TrustManager[] trustManagers = getTrustManager();

            // Install the platform's default trust managers
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, getTrustManager(), new SecureRandom());
            if (trustManagers.length == 0) {
                builder.sslSocketFactory(sslContext.getSocketFactory());
            } else {
                builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ICommonRequestInfo getRequestInfo() {
        return requestInfo;
    }


    /**
     * Keys join the class's toString with the base URL. The map is static, so every instance
     * shares it, and each Retrofit keeps the OkHttpClient of the instance that built it.
     */
    public static HashMap<String,Retrofit> retrofitCache = new HashMap<>();

    /**
     * A cached Retrofit is returned when its key exists; otherwise a new one is built. Retrofit's
     * builder throws on a null base URL or on one whose path does not end in '/'.
     */
    public Retrofit getRetrofit(Class clazz,String baseUrl){
        if (retrofitCache.get(clazz+baseUrl)!=null){
            return retrofitCache.get(clazz+baseUrl);
        }
        // Converter order matters. Retrofit asks MultiConverterFactory first and uses
        // GsonConverterFactory only when the first declines a type.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MultiConverterFactory.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build();
        retrofitCache.put(clazz+baseUrl,retrofit);
        return retrofit;
    }

    /**
     * The connection is made asynchronously and this returns at once. Listener events arrive on
     * OkHttp's threads, not the main thread, and each one is forwarded to callback only when it is
     * non-null; binary frames go to onBytes.
     */
    public WebSocket openWebSocket(String url,WebSocketCallback callback){
        Request request = new Request.Builder().url(url).build();
        WebSocket webSocket =  getOkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                if (callback!=null){
                    callback.onClosing(webSocket,code,reason);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                if (callback!=null){
                    callback.onFailure(webSocket,t,response);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if (callback!=null){
                    callback.onMessage(webSocket,text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                if (callback!=null){
                    callback.onBytes(webSocket,bytes);
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                if (callback!=null){
                    callback.onOpen(webSocket,response);
                }
            }

        });
        // Stored even when callback is null, since HashMap accepts a null key.
        webSocketMap.put(callback,webSocket);
        return webSocket;
    }

    public WebSocket getWebSocket(WebSocketCallback callback){
        return webSocketMap.get(callback);
    }

    /**
     * Application interceptors run in the order added, so RequestInterceptor sees each request
     * before ResponseInterceptor and the debug logging interceptor. HeadersLoggingInterceptor is a
     * network interceptor, so it runs once per network attempt, redirects and retries included.
     */
    public OkHttpClient getOkHttpClient() {
        if (this.okHttpClient == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(requestInfo))
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(streamTimeout, TimeUnit.SECONDS)
                    .writeTimeout(streamTimeout, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            this.configure(client);
            client.addInterceptor(new ResponseInterceptor())
                    .addNetworkInterceptor(new HeadersLoggingInterceptor())
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    });
            // requestInfo is dereferenced here, so initialize must already have run; outside debug
            // mode, NO_PROXY makes the client ignore the system proxy settings.
            if (!requestInfo.isDebug()) {
                client.proxy(Proxy.NO_PROXY);
            }
            setSSLSocketFactory(client);
            addLoggingInterceptor(client);// 增加日志拦截器
            setCacheFile(client);
            // A DNS override is applied only when requestInfo supplies one; otherwise OkHttp uses
            // system DNS.
            if (requestInfo != null && requestInfo.dns() != null) {
                client.dns(requestInfo.dns());
            }
            this.okHttpClient = client.build();
        }

        return this.okHttpClient;
    }

    public final void configure(OkHttpClient.Builder client) { }

    /**
     * Adds the interceptor in debug mode only, created at Level.NONE.
     */
    public final void addLoggingInterceptor(OkHttpClient.Builder client) {
        if (requestInfo.isDebug()) {
            LoggingInterceptor interceptor = new LoggingInterceptor(LoggingInterceptor.Level.NONE);
            client.addInterceptor(interceptor);
        }
    }

    /**
     * The response check runs on the main thread because it comes after observeOn. A
     * ServerDataException thrown by the handler reaches ObservableErrorFunction through
     * onErrorResumeNext, but a TimeoutException does not, because the timeout comes after it.
     */
    public <T> FlowableTransformer<T, T> apolloObservableTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())//执行线程
                .observeOn(AndroidSchedulers.mainThread())//执行完成线程 切换回主线程执行
                .unsubscribeOn(Schedulers.io())//取消线程
                .map(getApolloDataErrorHandler())//解析返回的数据
                .onErrorResumeNext(new ObservableErrorFunction<>())//异常处理
                .timeout(streamTimeout *2, TimeUnit.SECONDS)
                ;
    }

    /**
     * Same chain as apolloObservableTransformer, using the app response handler instead.
     */
    public <T> FlowableTransformer<T, T> appObservableTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())//执行线程
                .observeOn(AndroidSchedulers.mainThread())//执行完成线程 切换回主线程执行
                .unsubscribeOn(Schedulers.io())//取消线程
                .map(getAppDataErrorHandler())//解析返回的数据
                .onErrorResumeNext(new ObservableErrorFunction<>())//异常处理
                .timeout(streamTimeout *2, TimeUnit.SECONDS)
                ;
    }
    /**
     * Without onErrorResumeNext, handler exceptions and timeouts both go straight to the
     * subscriber's onError.
     */
    public <T> FlowableTransformer<T, T> apolloObservableNoErrorMap() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())//执行线程
                .observeOn(AndroidSchedulers.mainThread())//执行完成线程 切换回主线程执行
                .unsubscribeOn(Schedulers.io())//取消线程
                .map(getApolloDataErrorHandler())//解析返回的数据
                .timeout(streamTimeout *2, TimeUnit.SECONDS)
                ;
    }

    /**
     * Same as apolloObservableNoErrorMap, using the app response handler.
     */
    public <T> FlowableTransformer<T, T> appObservableNoErrorMap() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())//执行线程
                .observeOn(AndroidSchedulers.mainThread())//执行完成线程 切换回主线程执行
                .unsubscribeOn(Schedulers.io())//取消线程
                .map(getAppDataErrorHandler())//解析返回的数据
                .timeout(streamTimeout *2, TimeUnit.SECONDS)
                ;
    }

    /**
     * Each implementation returns the value unchanged or throws, and a throw becomes a stream
     * error in the transformers above.
     */
    public abstract <T> Function<T,T> getApolloDataErrorHandler();
    public abstract <T> Function<T,T> getAppDataErrorHandler();


    /**
     * Here timeout comes before map and onErrorResumeNext, so a TimeoutException is also passed to
     * SingleErrorFunction along with handler errors.
     */
    public <T> SingleTransformer<T, T> apolloSingleTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .timeout(streamTimeout * 2, TimeUnit.SECONDS)
                .map(getApolloDataErrorHandler())//解析
                .onErrorResumeNext(new SingleErrorFunction())
                ;
    }


    /**
     * Same ordering as apolloSingleTransformer, using the app response handler.
     */
    public <T> SingleTransformer<T, T> appSingleTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .timeout(streamTimeout *2, TimeUnit.SECONDS)
                .map(getAppDataErrorHandler())//解析
                .onErrorResumeNext(new SingleErrorFunction())
                ;
    }

    /**
     * No error replacement, so handler exceptions and timeouts reach onError unchanged.
     */
    public <T> SingleTransformer<T, T> apolloSingleNoErrorMap() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .map(getApolloDataErrorHandler())//解析
                .timeout(streamTimeout *2, TimeUnit.SECONDS)
                ;
    }

    /**
     * Same as apolloSingleNoErrorMap, using the app response handler.
     */
    public <T> SingleTransformer<T, T> appSingleNoErrorMap() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .map(getAppDataErrorHandler())//解析
                .timeout(streamTimeout *2, TimeUnit.SECONDS)
                ;
    }

    /**
     * Loops over a copy of the map and then clears the original. cancel drops each connection at
     * once, with no close handshake. If an exception is thrown partway, it is logged and
     * swallowed, later sockets stay open and the map is not cleared.
     */
    public void closeAllSockets() {
        try {
            Map<WebSocketCallback,WebSocket> copy = new HashMap<>(webSocketMap);
            for (Map.Entry<WebSocketCallback, WebSocket> entry : copy.entrySet()) {
                WebSocket socket = entry.getValue();
                if (socket != null) {
                    socket.cancel();
                }
            }
            webSocketMap.clear();
            copy.clear();
        } catch (Exception e) {
            Logger.e("ApiClient closeAllSocket " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Removes the entry even when no socket was stored; a null callback also works as a key.
     */
    public void closeSocket(WebSocketCallback callback) {
        WebSocket socket = webSocketMap.get(callback);
        if (socket != null) {
            socket.cancel();
        }
        webSocketMap.remove(callback);
    }

    /**
     * Keyed by URL alone and static, so every instance shares one Apollo client per URL.
     */
    public static HashMap<String,ApolloClient> apolloClientCache = new HashMap<>();

    /**
     * On a cache miss, ApolloClientFactory builds the client on this instance's OkHttpClient, and
     * the result is stored under url.
     */
    public ApolloClient getApolloClient(String url){
        if (apolloClientCache.get(url)!=null){
            return apolloClientCache.get(url);
        }
        ApolloClient apolloClient = ApolloClientFactory.INSTANCE.create(url,getOkHttpClient());
        apolloClientCache.put(url,apolloClient);
        return apolloClient;

    }
}
