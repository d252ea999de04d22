package network

import com.qianfanyun.base.retrofit.rx.RxSchedulers
import com.talnodor.forum.ForumApplication
import com.talnodor.forum.R
import http.HeadersManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The client of the forum's API server, on the base url of the setting R.string.api_base_url.
 */
class RetrofitManager private constructor(baseUrl: String) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            HeadersManager.headers.forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Call callbacks run on the main thread, as they do on a phone.
        .callbackExecutor(RxSchedulers.mainExecutor)
        .build()

    /** A service whose methods return Retrofit Calls. */
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /** A service whose methods return RxJava Observables. */
    fun <T> createRx(service: Class<T>): T = create(service)

    companion object {
        @Volatile
        private var instance: RetrofitManager? = null

        @JvmStatic
        fun getInstance(): RetrofitManager = instance ?: synchronized(this) {
            instance ?: RetrofitManager(ForumApplication.instance.getString(R.string.api_base_url))
                .also { instance = it }
        }
    }
}
