package app.countdown

import app.reflect.TypeReference
import ps.ooredoo.danden.models.UserBO

/**
 * Carries UserBO as the type argument of TypeReference and adds no members of its own.
 */
class UserBOList : TypeReference<UserBO>()
