package app.ui

import types.TypeReference
import ps.ooredoo.danden.models.ContactBO

/**
 * Declares the same List<ContactBO> argument as ContactListTypeRef, so either can stand for that
 * type.
 */
class ContactListRef : TypeReference<List<ContactBO>>()
