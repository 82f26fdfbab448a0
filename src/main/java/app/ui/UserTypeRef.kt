/*
 * Gson TypeToken for UserBO, usable wherever a reflective Type is expected.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.UserBO

class UserTypeRef : TypeToken<UserBO>()
