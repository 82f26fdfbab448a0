// LEFT OUT OF THE BUILD FOR GOOD: the library code that App.kt inlined, moved here unchanged from
// App.onCreate and App.apiService. It names the internals of Fresco (Fresco.initialize: native-code
// setup, ImagePipelineFactory.initialize, SimpleDraweeView.initialize), AppCompatDelegate
// (setDefaultNightMode), Toasty (Config.getInstance().setTextSize(13).apply(), a library not served)
// and Retrofit/OkHttp (Retrofit.Builder.build() and Retrofit.create). App.kt now calls those
// libraries' own methods instead; this file is kept for the record and is not compiled.
package ps.ooredoo.danden

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.internal.measurement.o0_2
import com.google.gson.Gson
import drawee.FrescoInitializer
import drawee.ImageRequestListener
import gsonconverter.GsonConverterFactory
import http.BaseUrlBuilder
import http.CallFactory
import app.http.ContextProvider
import http.HttpClient
import http.HttpClientBuilder
import http.Url
import httputil.TimeUtil
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import base.BaseApplication
import dispatch.CallDispatcher
import loader.SystemLoaderDelegate
import locale.LocaleHelper
import logging.LoggingInterceptor
import nativeloader.NativeLibraryLoader
import app.network.TokenInterceptor
import app.network.ToneApi
import nightmode.NightModeDelegate
import nightmode.NightModeDelegateImpl
import okhttp3.logging.HttpLoggingInterceptor
import pipeline.PipelineConfig
import pipeline.PipelineConfigBuilder
import pipeline.PipelineFactory
import restclient.AdapterFactory
import restclient.BuiltInConverterFactory
import restclient.DefaultAdapterFactory
import restclient.FutureAdapterFactory
import restclient.OptionalValueConverterFactory
import restclient.RuntimePlatform
import restclient.ServiceInvocationHandler
import scalars.ScalarsConverterFactory
import style.TypefaceHolder
import tracing.TraceUtil

/**
 * Sets up the image pipeline in a fixed order: it marks the initializer as done, makes sure a
 * native library loader is in place, builds and installs the pipeline factory from the application
 * context, and then assigns a request listener built from that same context. A repeat call does
 * not stop early. It logs warnings and runs every step again.
 */
private fun App.frescoInitialize() {
        TraceUtil.isTracing()
        // Log priority 5 is Log.WARN. A second call only produces this warning and carries on, so
        // the flag is left true either way.
        if (FrescoInitializer.initialized) {
            Log.println(
                5,
                "unknown:" + FrescoInitializer::class.java.simpleName,
                "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!",
            )
        } else {
            FrescoInitializer.initialized = true
        }
        o0_2.i = true
        // The delegate is read under the loader's class lock so that a value set on another thread
        // is seen. The reflection path below runs only when no delegate is set yet.
        val nativeLoaderReady = synchronized(NativeLibraryLoader::class.java) {
            NativeLibraryLoader.delegate != null
        }
        if (!nativeLoaderReady) {
            TraceUtil.isTracing()
            // Falls back to plain system library loading when the native initializer is unavailable.
            try {
                // The initializer is looked up by name and called through reflection, so its class
                // need not be present. Each of the four caught reflection failures installs the
                // same system-loader delegate, while any other exception propagates out of this
                // method.
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                    .getMethod("init", Context::class.java).invoke(null, this)
            } catch (e: ClassNotFoundException) {
                NativeLibraryLoader.init(SystemLoaderDelegate(13))
            } catch (e: IllegalAccessException) {
                NativeLibraryLoader.init(SystemLoaderDelegate(13))
            } catch (e: InvocationTargetException) {
                NativeLibraryLoader.init(SystemLoaderDelegate(13))
            } catch (e: NoSuchMethodException) {
                NativeLibraryLoader.init(SystemLoaderDelegate(13))
            } finally {
                TraceUtil.isTracing()
            }
        }
        val context = applicationContext
        val factoryClass = PipelineFactory::class.java
        // The inner block locks the same class again. Java monitors are reentrant, so this nesting
        // cannot deadlock the thread that already holds the lock.
        synchronized(factoryClass) {
            TraceUtil.isTracing()
            val configBuilder = PipelineConfigBuilder(context)
            val config = PipelineConfig(configBuilder)
            synchronized(factoryClass) {
                // An existing factory is not kept. The code warns and then replaces it with one
                // built from the new config.
                if (PipelineFactory.instance != null) {
                    Log.println(
                        5,
                        "unknown:" + factoryClass.simpleName,
                        "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.",
                    )
                }
                PipelineFactory.instance = PipelineFactory(config)
            }
            TraceUtil.isTracing()
        }
        TraceUtil.isTracing()
        SimpleDraweeView.S = ImageRequestListener(context)
        TraceUtil.isTracing()
        TraceUtil.isTracing()
}

/**
 * The body runs only when the default mode differs from 1, so a repeat call does nothing. While
 * the lock is held, the list of delegates cannot change during the loop, and references already
 * cleared by the garbage collector are skipped.
 */
private fun nightModeOff() {
        // Forces night mode off and re-applies it to every live delegate.
        if (NightModeDelegate.defaultNightMode != 1) {
            NightModeDelegate.defaultNightMode = 1
            val lock = NightModeDelegate.delegatesLock
            synchronized(lock) {
                for (reference in NightModeDelegate.activeDelegates as Iterable<WeakReference<*>>) {
                    val delegate = reference.get() as NightModeDelegate?
                    if (delegate != null) {
                        (delegate as NightModeDelegateImpl).applyDayNight(true, true)
                    }
                }
            }
        }
}

/**
 * Keeps the current typeface, sets the toast text size to 13 and marks the holder as configured.
 */
private fun toastyConfig() {
        TypefaceHolder.typeface = TypefaceHolder.typeface
        TypefaceHolder.textSize = 13
        val typeface: Typeface? = TypefaceHolder.typeface
        TypefaceHolder.isConfigured = true
}

/**
 * Builds the HTTP client first and then the REST client on top of it. It checks the shape of the
 * ToneApi interface and returns a dynamic proxy that serves the interface's calls.
 */
private fun buildApiService(): ToneApi {
    return run {
            val retrofitBuilder = RetrofitBuilderHolder(2)
            val dispatcher = CallDispatcher()
            synchronized(dispatcher) {
                // With a limit of 1, only one request runs at a time and later ones wait in the
                // queue. promoteAndExecute then starts any queued calls under the new limit.
                dispatcher.maxRequests = 1
            }
            dispatcher.promoteAndExecute()
            val clientBuilder = HttpClientBuilder()
            val loggingInterceptor = LoggingInterceptor()
            // BODY logs the headers and bodies of both requests and responses.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.interceptors.add(loggingInterceptor)
            // The values are 120000 ms to connect, 20000 ms per write, 30000 ms per read and 30000
            // ms for the whole call. The call timeout covers connecting too, so a slow connect
            // ends after 30 s, not 2 minutes.
            clientBuilder.connectTimeout = TimeUtil.toMillis(2L, TimeUnit.MINUTES)
            clientBuilder.writeTimeout = TimeUtil.toMillis(20L, TimeUnit.SECONDS)
            clientBuilder.readTimeout = TimeUtil.toMillis(30L, TimeUnit.SECONDS)
            clientBuilder.callTimeout = TimeUtil.toMillis(30L, TimeUnit.SECONDS)
            clientBuilder.dispatcher = dispatcher
            // Interceptors run in the order they are added. The logging interceptor therefore logs
            // each request before this one handles it.
            clientBuilder.interceptors.add(TokenInterceptor())
            retrofitBuilder.callFactory = HttpClient(clientBuilder)

            val urlBuilder = BaseUrlBuilder()
            urlBuilder.parse(
                null,
                "https://rbtapi.example:9801/mid/api/v1/",
            )
            val baseUrl = urlBuilder.build()
            val pathSegments = baseUrl.pathSegments
            // The last path segment is empty only when the URL ends in "/". With ".../v1/",
            // relative endpoint paths resolve under v1; with ".../v1", v1 itself would be
            // replaced.
            if ("" != pathSegments[pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            retrofitBuilder.baseUrl = baseUrl
            (retrofitBuilder.converterFactories as MutableList<Any?>).add(ScalarsConverterFactory())
            (retrofitBuilder.converterFactories as MutableList<Any?>).add(GsonConverterFactory(Gson()))

            if (retrofitBuilder.baseUrl as Url? == null) {
                throw IllegalStateException("Base URL required.")
            }
            // Uses the client set above, or a new default client if none was set; the same pattern
            // picks the callback executor.
            val configuredCallFactory = retrofitBuilder.callFactory as CallFactory?
            val callFactory: CallFactory = configuredCallFactory ?: HttpClient()
            val configuredExecutor = retrofitBuilder.callbackExecutor as Executor?
            val platformObject = retrofitBuilder.platform
            val executor: Executor =
                configuredExecutor ?: (platformObject as RuntimePlatform).defaultCallbackExecutor()
            val callAdapterFactories = ArrayList<Any?>(retrofitBuilder.callAdapterFactories as List<Any?>)
            val platform = platformObject as RuntimePlatform
            val defaultAdapterFactory = DefaultAdapterFactory(executor)
            // The builder's own adapter factories come first, followed by the platform ones. The
            // default factory is placed last so that it handles plain calls that nothing earlier
            // claimed.
            callAdapterFactories.addAll(
                if (platform.hasJava8Types) {
                    Arrays.asList<AdapterFactory>(FutureAdapterFactory.instance, defaultAdapterFactory)
                } else {
                    Collections.singletonList(defaultAdapterFactory)
                },
            )
            // The built-in converter goes first, then scalars and Gson in the order added, then
            // Optional on Java 8 platforms. The first factory that accepts a type wins, so strings
            // go to scalars before Gson. The capacity is exact: 2 added + 1 + 1 gives 4.
            val converterFactories = retrofitBuilder.converterFactories as List<Any?>
            val allConverterFactories =
                ArrayList<Any?>(converterFactories.size + 1 + (if (platform.hasJava8Types) 1 else 0))
            allConverterFactories.add(BuiltInConverterFactory())
            allConverterFactories.addAll(converterFactories)
            allConverterFactories.addAll(
                if (platform.hasJava8Types) {
                    Collections.singletonList(OptionalValueConverterFactory.instance)
                } else {
                    Collections.emptyList()
                },
            )
            val retrofit = RetrofitBuilderHolder(
                callFactory,
                retrofitBuilder.baseUrl as Url,
                Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(callAdapterFactories),
                executor,
                retrofitBuilder.validateEagerly,
            )

            if (!ToneApi::class.java.isInterface) {
                throw IllegalArgumentException("API declarations must be interfaces.")
            }
            // Walks ToneApi and every interface it extends, breadth first. Any generic interface
            // found is rejected, and the message names the interface that extends it.
            val pending = ArrayDeque<Class<*>>(1)
            pending.add(ToneApi::class.java)
            while (!pending.isEmpty()) {
                val type = pending.removeFirst()
                if (type.typeParameters.size != 0) {
                    val builder = StringBuilder("Type parameters are unsupported on ")
                    builder.append(type.name)
                    if (type != ToneApi::class.java) {
                        builder.append(" which is an interface of ")
                        builder.append(ToneApi::class.java.name)
                    }
                    throw IllegalArgumentException(builder.toString())
                }
                Collections.addAll(pending, *type.interfaces)
            }
            // With eager validation, every method that is neither a Java 8 default method nor
            // static is parsed now. A bad declaration then fails here instead of on its first
            // call.
            if (retrofit.validateEagerly) {
                val currentPlatform = RuntimePlatform.current
                for (method in ToneApi::class.java.declaredMethods) {
                    if (!(currentPlatform.hasJava8Types && method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                        retrofit.loadServiceMethod(method)
                    }
                }
            }
            // Every ToneApi method call on the returned object goes to ServiceInvocationHandler,
            // which holds the client built above.
            val service = Proxy.newProxyInstance(
                ToneApi::class.java.classLoader,
                arrayOf<Class<*>>(ToneApi::class.java),
                ServiceInvocationHandler(retrofit),
            )
            service as ToneApi
    }
}
