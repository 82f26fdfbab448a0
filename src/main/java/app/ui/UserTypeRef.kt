package app.ui

import types.TypeReference
import ps.ooredoo.danden.models.UserBO

/**
 * Fixes UserBO as the superclass type argument, which keeps it readable at runtime.
 */
class UserTypeRef : TypeReference<UserBO>()
