/*
 * Captures UserBO as a type token so Gson can decode user JSON.
 */
package app.dialog.listeners

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.UserBO

class UserTypeToken : TypeToken<UserBO>()
