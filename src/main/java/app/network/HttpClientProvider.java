/*
 * Builds the Retrofit instances the app's API calls go through, configured alike apart from
 * timeout, caching and base URL. buildRetrofit assembles an OkHttp client whose interceptors run
 * in the order they are added: backend rewrite, then logging, then addCommonHeaders, which stamps
 * auth, app and device headers on each request. A socket factory tags every socket's traffic. One
 * Retrofit is kept in the static retrofit field and returned again only under the default-timeout
 * path. UserPreferences is read per request, so stored token or language changes apply without
 * rebuilding the client.
 */
package app.network;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;
import android.text.TextUtils;

import app.userdata.CommonUtils;
import app.userdata.UserPreferences;

import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientProvider {

    public static Retrofit retrofit;
    /**
     * Measured in seconds. It is the connect timeout when no positive timeout is given, and
     * buildRetrofit compares timeout against it to decide whether the shared instance may be
     * returned.
     */
    public static long defaultTimeout = 10;

    public static Retrofit createCachedRetrofit(Context context) {
        return buildRetrofit(context, -1, null, true);
    }

    public static Retrofit createDefaultRetrofit(Context context) {
        return buildRetrofit(context, -1, null, false);
    }

    public static Retrofit createRetrofitWithTimeout(Context context, long timeout) {
        return buildRetrofit(context, timeout, null, false);
    }

    public static Response interceptWithHeaders(Context context, Interceptor.Chain chain) throws IOException {
        return addCommonHeaders(context, chain);
    }

    public static Retrofit buildRetrofit(
            final Context context,
            long timeout,
            String baseUrl,
            boolean isCachingEnabled) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A positive timeout applies to connect, read and write. Zero or a negative value sets
        // only the connect timeout and leaves read and write at OkHttp's defaults.
        if (timeout > 0) {
            builder.connectTimeout(timeout, TimeUnit.SECONDS);
            builder.readTimeout(timeout, TimeUnit.SECONDS);
            builder.writeTimeout(timeout, TimeUnit.SECONDS);
        } else {
            builder.connectTimeout(defaultTimeout, TimeUnit.SECONDS);
        }

        // The backend rewrite runs first, so later interceptors see the final address. The logging
        // interceptor runs before addCommonHeaders, so the headers added there are not in what it
        // sees.
        builder.addInterceptor(createBackendInterceptor());
        builder.addInterceptor(createLoggingInterceptor());

        // Only clients from createCachedRetrofit store responses, in the context's cache
        // directory, capped at 5 MB.
        if (isCachingEnabled) {
            int maxCacheSize = 5 * 1024 * 1024; // 5 MB cache size
            Cache cache = new Cache(context.getCacheDir(), maxCacheSize);
            builder.cache(cache);
        }

        // Add headers using a lambda
        builder.interceptors().add(chain -> interceptWithHeaders(context, chain));


        // Every socket the client opens goes through configureSocket. It sets the opening thread's
        // TrafficStats tag, so Android attributes the traffic to that tag, and it returns the
        // socket unchanged.
        builder.socketFactory(new DelegatingSocketFactory(SocketFactory.getDefault()) {
            @Override
            public Socket configureSocket(Socket socket) {
                TrafficStats.setThreadStatsTag(0x78);
                return socket;
            }
        });

        // Example: createDefaultRetrofit passes timeout -1, which differs from defaultTimeout 10,
        // so it takes the third branch and gets a new instance on every call. An explicit base URL
        // or caching also always yields a new instance. The shared field is reached only when
        // timeout is exactly 10, with no base URL and caching off.
        if (!TextUtils.isEmpty(baseUrl)) {
            return createRetrofitFor(baseUrl, builder);
        } else if(isCachingEnabled) {
            return createRetrofitFor("https://be.backend.example/", builder);
        } else if(timeout != defaultTimeout) {
            return createRetrofitFor("https://be.backend.example/", builder);
        }

        // The first call that gets here stores its instance. Later calls return that instance and
        // discard the builder they just configured, including the context captured by its header
        // interceptor.
        if (retrofit == null) {
            retrofit = createRetrofitFor("https://be.backend.example/", builder);
        }
        return retrofit;
    }

    /**
     * Retrofit requires the base URL to end with a slash. builder.build() creates a fresh
     * OkHttpClient here, so each Retrofit gets its own client and connection pool.
     */
    public static Retrofit createRetrofitFor(String baseUrl, OkHttpClient.Builder builder) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(builder.build());
        return retrofitBuilder.build();
    }

    /** The hosts of the app's backend and of its links (all served by one server; see createBackendInterceptor). */
    public static final List<String> BACKEND_HOSTS = Arrays.asList(
            "be.backend.example", "backend.example", "shops.service.example", "media.upload.example", "links.example");

    /**
     * The backend setting: when the system property "backend.url" is set (e.g.
     * "http://127.0.0.1:8080/"), requests to the backend's hosts go to that server instead, with
     * the same path. Unset, the addresses stay as given.
     */
    public static Interceptor createBackendInterceptor() {
        // Only the address can change here; the method, headers and body of the chain's current
        // request pass through untouched.
        return chain -> chain.proceed(chain.request().newBuilder().url(backendAddress(chain.request().url())).build());
    }

    /** The address with the backend setting applied (see createBackendInterceptor). */
    public static HttpUrl backendAddress(HttpUrl url) {
        // The property is read on every request, so setting or clearing it takes effect without
        // rebuilding the client.
        String backendUrl = System.getProperty("backend.url");
        // Host matching is exact, so a subdomain of a listed host, or any other host, is left
        // alone.
        if (TextUtils.isEmpty(backendUrl) || !BACKEND_HOSTS.contains(url.host())) {
            return url;
        }
        // Only the scheme, host and port come from the property, and its path is ignored, so the
        // request keeps its own path and query. Example: a request to a listed host over https on
        // port 443, with the property naming an http server on 8080, goes out over http to that
        // server on 8080. A malformed property makes HttpUrl.get throw IllegalArgumentException.
        HttpUrl backend = HttpUrl.get(backendUrl);
        return url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
    }

    public static Interceptor createLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    public static Response addCommonHeaders(Context context, Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        // Token headers are set only when getAuthToken returns non-null. X-AUTH-TOKEN also needs
        // the token to be non-empty, while X-Auth-Id needs only its own id to be non-empty, so an
        // empty token with a stored id still sends X-Auth-Id.
        String userAuthTokenKey = UserPreferences.getInstance().getAuthToken(context);

        if (userAuthTokenKey != null) {
            if (!TextUtils.isEmpty(userAuthTokenKey)) {
                builder.header("X-AUTH-TOKEN", userAuthTokenKey);
            }
            String userAuthTokenId = UserPreferences.getInstance().getXmppId(context);
            if (!TextUtils.isEmpty(userAuthTokenId)) {
                builder.header("X-Auth-Id", userAuthTokenId);
            }
        }

            // Every branch ends with a single appName header of the same value, because header()
            // replaces any earlier value. The path checks only decide which branch sets it.
            if (originalRequest.url() == null || originalRequest.url().url() == null || originalRequest.url().url().getPath() == null)
                builder.header("appName", "local91");

            else if (originalRequest.url().url().getPath().contains("app-version")) {
                builder.removeHeader("appName");
                builder.header("appName", "local91");
            } else if (originalRequest.url().url().getPath().contains("fetchAppStringResourcesV1")) {
                builder.removeHeader("appName");
                builder.header("appName", "local91");
            } else
                builder.header("appName", "local91");

            // The version, language, source and density headers are set whether or not a user is
            // logged in. The lang value is the code of the stored language object.
            builder.header("vcode", String.valueOf(14));
            builder.header("vname", "2.3");
            builder.header("lang", UserPreferences.getInstance()
                    .getLanguage(context)
                    .getLanguage_code());

            builder.header("source", "local91");
            builder.header("density", CommonUtils.getDensityName(context));

        // When a JWT is stored and non-empty, it goes out as a Bearer Authorization header
        // alongside the token headers above.
        if (!TextUtils.isEmpty(UserPreferences.getInstance().getJwtToken(context)))
            builder.header("Authorization", "Bearer " + UserPreferences.getInstance().getJwtToken(context));

        // Device details come from android.os.Build and are sent on every request.
        builder.header("brand", Build.MANUFACTURER);
        builder.header("model", Build.MODEL);
        builder.header("osVersion", Build.VERSION.RELEASE);
        builder.header("apiLevel", String.valueOf(Build.VERSION.SDK_INT));

        // These headers go on every call through these clients, including full-address and @Url
        // requests to hosts outside BACKEND_HOSTS.
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
