package app.dialog.listeners

import types.TypeReference
import ps.ooredoo.danden.models.ContactBO

/**
 * The nullable List<ContactBO>? survives erasure in this subclass's superclass signature.
 */
class ContactListTypeToken : TypeReference<List<ContactBO>?>()
