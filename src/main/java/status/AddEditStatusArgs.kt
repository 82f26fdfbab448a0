package status

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The add/edit status screen's arguments, as DialogStatusNewDirections puts them: editMode,
 * editDefaultMode (both false when absent) and the status text to prefill ("" when absent).
 */
data class AddEditStatusArgs(
    val editMode: Boolean = false,
    val editDefaultMode: Boolean = false,
    val status: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditStatusArgs {
            bundle.classLoader = AddEditStatusArgs::class.java.classLoader
            return AddEditStatusArgs(
                bundle.getBoolean("editMode", false),
                bundle.getBoolean("editDefaultMode", false),
                bundle.getString("status") ?: ""
            )
        }
    }
}
