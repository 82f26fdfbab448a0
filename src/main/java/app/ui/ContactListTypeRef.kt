package app.ui

import types.TypeReference
import ps.ooredoo.danden.models.ContactBO

/**
 * The type argument is fixed in the superclass declaration, so it stays readable at runtime
 * despite erasure.
 */
class ContactListTypeRef : TypeReference<List<ContactBO>>()
