/*
 * Builds the Retrofit service through MyApi(...), with 10-second connect, read and write timeouts
 * and a Gson converter. Application interceptors run in the order added: the HttpClientProvider
 * interceptor, the connectivity check, the header interceptor, then logging. Logging therefore
 * sees the request with headers already added, and an offline device fails before the header step
 * runs.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

interface MyApi {

  companion object {
    operator fun invoke(
        networkConnectionInterceptor: NetworkConnectionInterceptor,
        headerInterceptor: HeaderInterceptor
    ): MyApi {

      val okHttpClient =
          OkHttpClient.Builder()
              .connectTimeout(10, TimeUnit.SECONDS)
              .readTimeout(10, TimeUnit.SECONDS)
              .writeTimeout(10, TimeUnit.SECONDS)
              .addInterceptor(HttpClientProvider.createBackendInterceptor())
              .addInterceptor(networkConnectionInterceptor)
              .addInterceptor(headerInterceptor)
              .addInterceptor(createLoggingInterceptor())
              .build()

      return Retrofit.Builder()
          .client(okHttpClient)
          .baseUrl("https://backend.example/")
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(MyApi::class.java)
    }

    /**
     * A default HttpLoggingInterceptor starts at level NONE, so it logs nothing.
     */
    fun createLoggingInterceptor(): Interceptor = HttpLoggingInterceptor()
  }
}
