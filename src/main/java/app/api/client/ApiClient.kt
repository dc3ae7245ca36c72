/*
 * Builds and holds, in one lazily created singleton, two Retrofit implementations of BrainApi that
 * talk to the server named by a ServerConfig. Callers must run init or initWithContext on
 * getInstance() before getService or getContextService, which return null until then. Both paths
 * build an OkHttp client with the shared timeoutMillis and body-level logging, plus a Gson from
 * createGson. Calling either method again replaces its stored service with one built for the new
 * config.
 */
package app.api.client

import android.content.Context
import android.util.Log
import app.brain.BrainApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zallalin.f.fake.messenger.service.core.BooleanAdapter
import com.zallalin.f.fake.messenger.service.core.DoubleAdapter
import com.zallalin.f.fake.messenger.service.core.IntegerAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Http Client Builder class
 */
class ApiClient {
    /**
     * Set only by init and read through getService; stays null until init has run.
     */
    private var service: BrainApi? = null
    /**
     * Set only by initWithContext and read through getContextService; the context argument plays
     * no part in building it, so it differs from service only by the config passed in.
     */
    private var contextService: BrainApi? = null
    /// init
    fun init(config: ServerConfig) {
        // Writes the config's auth value to the debug log each time a service is built.
        Log.d(TAG, "init: ${config.auth}")
        val gson = createGson()
        // The timeout is read when this client is built, so changing timeoutMillis later only
        // affects services built after the change; BODY logging writes full request and response
        // bodies to the log.
        val client =
            OkHttpClient()
                .newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .addInterceptor(
                    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                )
                .build()
        // Retrofit's builder throws IllegalArgumentException if the base URL from the config does
        // not end in a slash, so a bad config fails here rather than on the first call.
        val retrofit =
            Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .client(client)
                .addConverterFactory(
                    GsonConverterFactory.create(gson)
                )
                .build()
        service = retrofit.create(BrainApi::class.java)
    }

    /**
     * Repeats the build done by init but stores the result in contextService; the context
     * parameter is never read.
     */
    fun initWithContext(config: ServerConfig, context: Context) {
        Log.d(TAG, "init: ${config.auth}")
        val gson = createGson()
        val client =
            OkHttpClient()
                .newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .addInterceptor(
                    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                )
                .build()
        val retrofit =
            Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .client(client)
                .addConverterFactory(
                    GsonConverterFactory.create(gson)
                )
                .build()
        contextService = retrofit.create(BrainApi::class.java)
    }

    companion object {
        private val TAG = ApiClient::class.java.simpleName

        /**
         * The Gson both services read with. Each adapter is registered for both the boxed and
         * primitive type, so nullable and non-null fields are converted the same way.
         */
        @JvmStatic
        fun createGson(): Gson {
            val booleanAdapter = BooleanAdapter()
            val integerAdapter = IntegerAdapter()
            val doubleAdapter = DoubleAdapter()
            return GsonBuilder()
                .registerTypeAdapter(Boolean::class.javaObjectType, booleanAdapter)
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAdapter)
                .registerTypeAdapter(Int::class.javaObjectType, integerAdapter)
                .registerTypeAdapter(Int::class.javaPrimitiveType, integerAdapter)
                .registerTypeAdapter(Double::class.javaObjectType, doubleAdapter)
                .registerTypeAdapter(Double::class.javaPrimitiveType, doubleAdapter)
                .disableHtmlEscaping()
                .create()
        }
        /**
         * Created on first use by getInstance, which holds the companion's lock, so concurrent
         * first calls still share one instance.
         */
        private var instance: ApiClient? = null
        /**
         * One value drives the connect, read and write timeouts alike: 20000 ms, that is 20
         * seconds for each phase.
         */
        var timeoutMillis = 20000.toLong()

        /**
         * To do a request, first get instance of ApiClient
         *
         */
        @JvmStatic @Synchronized
        fun getInstance(): ApiClient {
            if (instance == null) {
                instance =
                    ApiClient()
            }
            return instance as ApiClient
        }

        /**
         * Returns null until init has been called on the singleton.
         */
        @JvmStatic @Synchronized
        fun getService(): BrainApi? {
            return getInstance().service
        }


        /**
         * Returns null until initWithContext has been called on the singleton.
         */
        @JvmStatic @Synchronized
        fun getContextService(): BrainApi? {
            return getInstance().contextService
        }
    }
}
