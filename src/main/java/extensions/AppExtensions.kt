package extensions

import android.content.Context
import ps.ooredoo.danden.App

/** The application context. */
fun App.Companion.appContext(): Context = App.instance
