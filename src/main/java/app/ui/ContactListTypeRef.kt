/*
 * Gson TypeToken that captures List<ContactBO>, keeping the element type past erasure.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.ContactBO

class ContactListTypeRef : TypeToken<List<ContactBO>>()
