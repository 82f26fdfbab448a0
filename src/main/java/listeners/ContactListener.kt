package listeners

import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.ContactBO

/**
 * What the contact picker (DialogueContacts) reports: one tapped contact, or the list chosen in
 * its multi-select mode with whether all were chosen and the assignment it was opened for.
 */
interface ContactListener {
    fun onContactSelected(contact: ContactBO)

    fun addContacts(contactList: ArrayList<ContactBO>, isSelectedAll: Boolean, item: AllAssignedCombinedBO?)
}
