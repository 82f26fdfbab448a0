/*
 * Gives Gson a nullable contact list type so it can decode JSON.
 */
package app.dialog.listeners

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.ContactBO

class ContactListTypeToken : TypeToken<List<ContactBO>?>()
