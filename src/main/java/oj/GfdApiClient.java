/*
 * Concrete singleton client that picks a server URL from requestInfo.isTest() and a server key,
 * then hands it to the base class to get Retrofit services, Apollo clients or WebSockets. It also
 * supplies the two response checks the base transformers use: an Apollo response with errors, or
 * an app response with a non-zero code, becomes an ExceptionHandler.ServerDataException. The base
 * initialize must run before any URL lookup, because every branch reads requestInfo and the static
 * server tables.
 */
package oj;

import android.text.TextUtils;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Error;
import com.pelmebex.network.bean.BaseArrayResponse;
import com.pelmebex.network.bean.BaseResponse;
import com.pelmebex.network.errorhandler.ExceptionHandler;

import io.reactivex.functions.Function;

import java.util.List;

import log.Logger;

import okhttp3.WebSocket;

import uj.WebSocketCallback;

/*
 * 网络请求客户端，负责构建网络请求
 * */
public class GfdApiClient extends BaseApiClient {

    public static GfdApiClient getClient() {
        return GfdApiClient.SingletonHolder.getInstance();
    }

    /**
     * The JVM builds INSTANCE lazily and thread-safely when the holder class is first used. The
     * public constructor still allows other instances, each with its own OkHttpClient and socket
     * map but sharing the static caches.
     */
    public static class SingletonHolder {
        public static final GfdApiClient INSTANCE = new GfdApiClient();

        public static GfdApiClient getInstance() {
            return INSTANCE;
        }
    }

    public GfdApiClient() {
    }

    /**
     * In typeTest mode, GRAPHQL_KEY and REST_KEY go through getGraphql and getRest, and other keys
     * read debugServers directly with no fallback, so an unknown key gives null. typePreview and
     * every other value read the release table with the GraphQL fallback; for example, a missing
     * key -4 gives the GRAPHQL_KEY release URL.
     */
    public final String resolveServerUrl(int server) {
        int test = requestInfo.isTest();
        if (test == typeTest) {
                if (server == GRAPHQL_KEY) {
                    return getGraphql();
                } else if (server == REST_KEY) {
                    return getRest();
                } else {
                    return debugServers.get(server);
                }
        } else if (test == typePreview) {
            String url = releaseServers.get(server);
            return TextUtils.isEmpty(url) ? releaseServers.get(GRAPHQL_KEY) : url;
        } else {
            return getReleaseUrl(server);
        }
    }

    /**
     * Cached per class and resolved URL; a null URL from resolveServerUrl makes the Retrofit
     * builder throw.
     */
    public <T> T createService(Class<T> cls, int server) {
        return getRetrofit(cls, resolveServerUrl(server)).create(cls);
    }

    /**
     * use createService(Class<T> cls, int server) instead
     */
    @Deprecated
    public <T> T createServiceByUrl(Class<T> cls,String url) {
        return getRetrofit(cls, url).create(cls);
    }

    /**
     * The token is added raw after '?', so the caller must format it as a query string; a token of
     * "t=1" gives the server URL followed by "?t=1".
     */
    public WebSocket openSocketForServer(int server, String token, WebSocketCallback callback) {
        String url = resolveServerUrl(server) + "?" + token;
        return openWebSocket(url,callback);
    }

    public void cancelAllSockets() {
        closeAllSockets();
    }

    public void cancelSocket(WebSocketCallback callback) {
        closeSocket(callback);
    }

    public WebSocket getSocket(WebSocketCallback callback) {
        return getWebSocket(callback);
    }

    /**
     * Shares the URL-keyed Apollo cache, so a key and a literal URL that resolve to the same
     * string return the same client.
     */
    public ApolloClient getApolloClientByType(int type) {
        return getApolloClient(resolveServerUrl(type));
    }

    /**
     * use getApolloClientByType(int type) instead
     */
    @Deprecated
    public ApolloClient getApolloClientLegacy(String url) {
        return getApolloClient(url);
    }

    @Override
    public <T> Function<T, T> getApolloDataErrorHandler() {
        // Non-error responses and non-ApolloResponse values pass through unchanged. An error response always
        // throws.
        return upstream -> {
            if (upstream instanceof ApolloResponse) {
                ApolloResponse response = (ApolloResponse) upstream;
                // Only the first error is read: its message, then the "code" entry of its
                // extensions. For example, "1001" parses to 1001 and is compared with
                // invalidTokenCode, while "abc" fails to parse and leaves code at 0. Any other
                // exception, such as null extensions, keeps whatever message was already read, and
                // code stays 0.
                if (response.hasErrors()) {//error
                    String errorMsg = "";
                    int code = 0;
                    boolean isTokenInvalid = false;
                    try {
                        List<Error> errors = response.errors;
                        errorMsg = errors.get(0).getMessage();
                        Logger.e( "GfdApiClient getApolloDataError error msg: " + errorMsg);
                        code = 0;

                        Object codeObject = errors.get(0).getExtensions().get("code");
                        if (codeObject != null) {
                            try {
                                code = Integer.parseInt(codeObject.toString());
                                Logger.e( "GfdApiClient getApolloDataError error code: " + code);
                                if (code == requestInfo.invalidTokenCode()) {
                                    isTokenInvalid = true;
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isTokenInvalid) {
                        throw new ExceptionHandler.ServerDataException(errorMsg,requestInfo.invalidTokenCode());
                    }

                    throw new ExceptionHandler.ServerDataException(errorMsg,code);

                }else {
                    Logger.e( "GfdApiClient getApolloDataError response: " + response.data);
                }
            }
            return upstream;
        };
    }

    @Override
    public <T> Function<T, T> getAppDataErrorHandler() {
        // Every value is logged. A code of 0 counts as success, and values of any other type pass
        // through unchanged.
        return upstream -> {
            Logger.e( "GfdApiClient getAppDataError " + upstream);
            if (upstream instanceof BaseResponse) {
                BaseResponse response = (BaseResponse) upstream;
                if (response.getCode() != 0) {//error
                    // Empty or null parts become "", so msg "a" with a null message throws with
                    // "a"; BaseArrayResponse below uses msg alone.
                    String errorMsg = TextUtils.isEmpty(response.getMsg()) ? "" : response.getMsg();
                    String errorMessage = TextUtils.isEmpty(response.getMessage()) ? "" : response.getMessage();
                    throw new ExceptionHandler.ServerDataException(errorMsg+errorMessage, response.getCode());
                }
            }
            if (upstream instanceof BaseArrayResponse) {
                BaseArrayResponse response = (BaseArrayResponse) upstream;
                if (response.getCode() != 0) {//error
                    throw new ExceptionHandler.ServerDataException(response.getMsg(),response.getCode());
                }
            }
            return upstream;
        };
    }

    /**
     * Reads the debug table, and returns null when no GRAPHQL_KEY entry is set.
     */
    @Override
    public String getGraphql() {
        return debugServers.get(GRAPHQL_KEY);
    }

    @Override
    public String getRest() {
        // Returns null when debugServers has no REST_KEY entry.
        return debugServers.get(REST_KEY);
    }
}
