/*
 * Gives Gson the full generic type for decoding a list of contacts.
 */
package app.dialog.listeners

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.ContactBO

class ContactBoListTypeToken : TypeToken<List<ContactBO>>()
