package app.countdown

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.UserBO

/**
 * Carries UserBO as the type argument of TypeToken and adds no members of its own.
 */
class UserBOList : TypeToken<UserBO>()
