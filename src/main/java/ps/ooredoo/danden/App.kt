package ps.ooredoo.danden

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.gson.Gson
import app.http.ContextProvider
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import locale.LocaleHelper
import app.network.TokenInterceptor
import app.network.ToneApi
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Registers itself for activity lifecycle callbacks, but only activity destruction does anything
 * here.
 */
class App : Application(), Application.ActivityLifecycleCallbacks {
    override fun onCreate() {
        super.onCreate()

        registerActivityLifecycleCallbacks(this)
        // Set before any other start-up work because FirebaseMessaging reads App.instance; reading
        // the lateinit before onCreate throws UninitializedPropertyAccessException.
        instance = this

        // Java-heap buffers: the native memory chunks need Fresco's native library, which a host without it lacks.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())

        // Forces night mode off and re-applies it to every live delegate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        LocaleHelper.setLocale(this, LocaleHelper.getLanguage())
    }

    companion object {
        lateinit var instance: App

        /**
         * The API base URL. The system property "danden.baseUrl" points it elsewhere (e.g. a server
         * on this machine); it must end in "/".
         */
        @JvmField
        val BASE_URL: String = System.getProperty("danden.baseUrl", "https://rbtapi.example:9801/mid/api/v1/")

        /** Where the terms pages stand; the system property "danden.termsUrl" points it elsewhere. */
        @JvmField
        val TERMS_URL: String = System.getProperty("danden.termsUrl", "http://203.0.113.10:7128/")

        /**
         * Built on first access. Kotlin's default lazy is synchronized, and if the initializer
         * throws, the next access retries it.
         */
        val apiService: ToneApi by lazy {
            val dispatcher = Dispatcher()
            // With a limit of one, requests run one at a time and the rest wait in the
            // dispatcher queue.
            dispatcher.maxRequests = 1
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(2L, TimeUnit.MINUTES)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .callTimeout(30L, TimeUnit.SECONDS)
                .dispatcher(dispatcher)
                .addInterceptor(TokenInterceptor())
                .build()
            // The base URL must end in "/"; Retrofit.Builder.baseUrl throws otherwise.
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(ToneApi::class.java)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the stored activity whenever any activity is destroyed, not only the one that was
        // stored.
        ContextProvider.setActivity(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
