/*
 * Loads the device's phone contacts off the main thread, keeps one entry per normalized number,
 * marks entries that match a supplied list as selected, and publishes the result through LiveData.
 * getContacts fills both the contacts LiveData and numberToNameContactsMap, so the map has entries
 * only after a load has run. A separate helper rewrites a phone string into a +961-prefixed form
 * or returns null.
 */
package ps.ooredoo.danden.viewmodels

import android.database.Cursor
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ps.ooredoo.danden.App
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.utils.PhoneNumbers

open class BaseContactsDialogViewModel : ViewModel() {
    /**
     * getContacts sets a new list here with postValue, so observers receive it on the main thread.
     */
    var contacts: MutableLiveData<ArrayList<ContactBO>> = MutableLiveData<ArrayList<ContactBO>>()
    /**
     * Keyed by normalized number and written from the IO dispatcher. It is never cleared, so
     * entries from earlier loads stay and a later load overwrites the name for a repeated number.
     */
    var numberToNameContactsMap: HashMap<String, String> = HashMap()

    /**
     * A null or empty contactDBList excludes nothing and turns off the fallback branch.
     */
    fun getContacts(contactDBList: ArrayList<ContactBO>? = arrayListOf()) {
        val tempContacts = ArrayList<ContactBO>()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Filled from the supplied list so that each phone row can be matched by name or
                // by number.
                val excludedNumbers = HashSet<String?>()
                val excludedNames = HashSet<String>()
                contactDBList?.forEach {
                    excludedNumbers.add(it.msisdn)
                    excludedNames.add(it.name)
                }
                // Keeps only the first row for each normalized number. Rows are sorted by name, so
                // the alphabetically first display name wins.
                val distinctNumbers = HashSet<String>()
                val cursor: Cursor? = App.instance.contentResolver
                    .query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
                            ContactsContract.CommonDataKinds.Phone._ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        ),
                        null,
                        null,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                    )
                try {
                // A null or empty cursor goes to the fallback. A cursor whose rows all fail
                // normalization yields an empty list.
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        val colIndexName: Int =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        val colIndexNumber: Int =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val displayName: String? = cursor.getString(colIndexName)
                        val number: String = cursor.getString(colIndexNumber)
                        // Spaces are stripped before normalizing. A null or empty result drops the row.
                        val realNumber: String = number.replace(" ", "")
                        val msisdn: String = PhoneNumbers.normalizeMobileNumber(realNumber) ?: ""
                        if (!msisdn.isEmpty() && !distinctNumbers.contains(msisdn)) {
                            distinctNumbers.add(msisdn)
                            val contactBO = ContactBO()
                            contactBO.name = displayName!!
                            contactBO.msisdn = msisdn
                            numberToNameContactsMap[msisdn] = displayName
                            contactBO.isSelected = (
                                excludedNames.contains(displayName) ||
                                        excludedNumbers.contains(msisdn)
                            )
                            tempContacts.add(contactBO)
                        }
                    }
                } else if (!contactDBList.isNullOrEmpty()) {
                    // No phone contacts available: fall back to the given list, all marked as selected
                    contactDBList.forEach {
                        it.isSelected = true
                    }
                    tempContacts.addAll(ArrayList(contactDBList))
                }
                } finally {
                    cursor?.close()
                }
                // Posted even when empty, so every call produces a result.
                contacts.postValue(tempContacts)
            }
        }
    }


    /**
     * Prefixes are checked in order: '+961', '961', '00961', '03', then an 8-character string
     * whose first two characters are in 70..85. For example, '03123456' becomes '+9613123456' and
     * '71123456' becomes '+96171123456'. Strings shorter than 8 characters, or matching no rule,
     * return null.
     */
    fun lebaneseValid(phoneNumber: String?): String? {
        var lebanesePhone: String? = null
        if (!phoneNumber.isNullOrEmpty()) {
            if (phoneNumber.length >= 8) {
                if (phoneNumber.startsWith("+961")) {
                    lebanesePhone = phoneNumber
                } else if (phoneNumber.startsWith("961")) {
                    lebanesePhone = "+$phoneNumber"
                } else if (phoneNumber.startsWith("00961")) {
                    lebanesePhone = phoneNumber.replaceFirst("00", "+")
                } else if (phoneNumber.startsWith("03")) {
                    lebanesePhone = phoneNumber.replaceFirst("03", "+9613")
                } else if (phoneNumber.length == 8
                    && (70..85).contains(phoneNumber.substring(0, 2).toInt())
                ) {
                    lebanesePhone = "+961$phoneNumber"
                }
            }
        }
        return lebanesePhone
    }
}
