/*
 * Parcelable search result page with page and element counts and a list of SearchResultsBO.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class SearchBO constructor(
    var totalPages: Int = 0,
    var totalElements: Int = 0,
    var elements: ArrayList<SearchResultsBO> = ArrayList(),
) : Parcelable
