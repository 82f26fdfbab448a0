package app.http

import android.app.Activity
import android.content.Context
import app.network.ToneApi
import app.storage.PreferenceStore
import ps.ooredoo.danden.App

/**
 * Hands out the app-wide objects: the application (as App and as Context), the API service
 * (App.apiService), the "user" preferences store, and the current activity. Everything is read
 * from App.instance, so it is usable once App.onCreate has started.
 */
object ContextProvider {

    private val store: PreferenceStore by lazy { PreferenceStore(App.instance) }

    private var currentActivity: Activity? = null

    @JvmStatic
    fun getApp(): App = App.instance

    @JvmStatic
    fun getContext(): Context = App.instance

    @JvmStatic
    fun getApiService(): ToneApi = App.apiService

    @JvmStatic
    fun getPreferenceStore(): PreferenceStore = store

    @JvmStatic
    fun setActivity(activity: Activity?) {
        currentActivity = activity
    }
}
