/*
 * Wraps one private SharedPreferences file named "user": the constructor opens it into target, and
 * each method casts target back to SharedPreferences before reading or writing. Primitive settings
 * go through getValue and putValue, which pick the typed accessor from the value's runtime type.
 * User and plan objects are stored as Gson JSON strings under fixed keys. Writes use apply, so
 * they reach disk asynchronously.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import ps.ooredoo.danden.models.GetPlansBO
import ps.ooredoo.danden.models.UserBO

/**
 * The app's settings, kept in the private "user" SharedPreferences file.
 */
class PreferenceStore {

    constructor(context: Context) {
        target = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    /**
     * Holds the SharedPreferences opened in the constructor; because it is typed Any?, every
     * method must cast it before use.
     */
    var target: Any? = null
    /**
     * The type of defaultValue picks the getter: getValue("count", 0) with 5 stored returns 5 via
     * getInt. A missing key, or a type other than Boolean, String, Int, Float or Long, yields
     * defaultValue.
     */
    fun getValue(key: String?, defaultValue: Any): Any? {
        val prefs = target as SharedPreferences
        if (prefs.contains(key)) {
            val value = defaultValue
            when (value) {
                is Boolean -> {
                    return prefs.getBoolean(key, value)
                }
                is String -> {
                    return prefs.getString(key, value)!!
                }
                is Int -> {
                    return prefs.getInt(key, value)
                }
                is Float -> {
                    return prefs.getFloat(key, value)
                }
                is Long -> {
                    return prefs.getLong(key, value)
                }
                else -> {
                }
            }
        }

            return defaultValue

    }
    /**
     * Writes with the editor method that matches the value's runtime type; values of any other
     * type are dropped without writing.
     */
    fun putValue(key: String?, value: Any) {
        val editor = (target as SharedPreferences).edit()

        when (value) {
            is Boolean ->{
                editor.putBoolean(key, value).apply()}
            is String ->{
                editor.putString(key, value).apply()}
            is Int ->{
                editor.putInt(key, value).apply()}
            is Float ->{
                editor.putFloat(key, value).apply()}
            is Long ->{
                editor.putLong(key, value).apply()}
            else -> {}
        }

    }

    fun saveUser(bo: UserBO?) {

        (target as SharedPreferences).edit().apply {
            // The outer apply is Kotlin's scope function; the inner one is Editor.apply, which
            // queues the write asynchronously.
            putString("USER_BO", Gson().toJson(bo)).apply()
        }

    }

    /**
     * Returns a fresh UserBO when USER_BO is absent or its JSON parses to null; type is the target
     * type given to Gson.
     */
    fun loadUser(type: Type): UserBO {

        val prefs = target as SharedPreferences
        if (prefs.contains("USER_BO")) {
            val gson = Gson()
            val json = prefs.getString("USER_BO", null)

            return gson.fromJson<UserBO?>(json.toString().reader(), type) ?: UserBO()
        }

        return UserBO()

    }

    /**
     * Overwrites all_bundles with bo's JSON; getAllBundles reads it back and yields null when the
     * key is absent.
     */
    fun saveAllBundles(bo : GetPlansBO){
        (target as SharedPreferences).edit().apply {
            putString("all_bundles", Gson().toJson(bo)).apply()
        }

    }

    /** The plans saveAllBundles kept for the payment screen (ActivityPaymentMethod), or null. */
    fun getAllBundles(): GetPlansBO? =
        Gson().fromJson((target as SharedPreferences).getString("all_bundles", null), GetPlansBO::class.java)

    /**
     * Both flags default to false when never stored; only isAppTesting has a setter here.
     */
    fun isAppTesting() = (target as SharedPreferences).getBoolean("isAppTesting", false)

    /** A free user is shown free tones only (see the home screen). */
    fun isFreeUser() = (target as SharedPreferences).getBoolean("isFreeUser", false)

    fun setAppTesting(b : Boolean){
        (target as SharedPreferences).edit().apply {
            putBoolean("isAppTesting", b).apply()
        }

    }
}
