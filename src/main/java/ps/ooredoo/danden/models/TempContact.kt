/*
 * Contact with an id and a name; numbers sit outside the constructor, so equals and hashCode
 * ignore them.
 */
package ps.ooredoo.danden.models

import java.util.ArrayList

data class TempContact(val id: String, val name: String) {
    var numbers = ArrayList<String>()
}
