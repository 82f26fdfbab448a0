/*
 * Holds a list of tones with count and total numbers; not parcelable.
 */
package ps.ooredoo.danden.models

import java.util.ArrayList

data class SubCategoryToneBO(
    var count: Int = 0,
    var total: Int = 0,
    var categoryTones: ArrayList<ToneBO>
)
