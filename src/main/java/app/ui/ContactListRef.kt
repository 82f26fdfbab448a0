/*
 * Captures List<ContactBO> as a Gson TypeToken, so the element type survives erasure.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.ContactBO

class ContactListRef : TypeToken<List<ContactBO>>()
