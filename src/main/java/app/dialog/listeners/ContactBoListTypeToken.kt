package app.dialog.listeners

import types.TypeReference
import ps.ooredoo.danden.models.ContactBO

/**
 * The non-null List<ContactBO> is kept in the generic superclass past erasure.
 */
class ContactBoListTypeToken : TypeReference<List<ContactBO>>()
