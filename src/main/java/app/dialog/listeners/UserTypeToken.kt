package app.dialog.listeners

import types.TypeReference
import ps.ooredoo.danden.models.UserBO

/**
 * Subclassing keeps UserBO in the generic superclass, which erasure would drop.
 */
class UserTypeToken : TypeReference<UserBO>()
