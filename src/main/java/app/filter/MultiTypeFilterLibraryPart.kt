// LEFT OUT OF THE BUILD FOR GOOD: the suggestion-cursor branch (type 0) that MultiTypeFilter.kt
// carried, moved here unchanged. It is appcompat's CursorFilter inlined with its package-private
// SuggestionsAdapter (obfuscated members U, V, g); no app class makes a filter of this type.
package app.filter

import android.database.Cursor
import android.util.Log
import androidx.appcompat.widget.SuggestionsAdapter

// MultiTypeFilter's constructor for it:
    /**
     * This always selects the suggestion-cursor branch, so only the cursor path ever sees a
     * SuggestionCursorAdapter.
     */
    constructor(client: SuggestionCursorAdapter) : this(TYPE_SUGGESTION_CURSOR, client as Any)

// convertResultToString:
            TYPE_SUGGESTION_CURSOR -> {
                ((owner as SuggestionCursorAdapter) as SuggestionsAdapter).convertToString(resultValue as Cursor)
            }

// performFiltering:
            TYPE_SUGGESTION_CURSOR -> {
                val adapter = (owner as SuggestionCursorAdapter) as SuggestionsAdapter
                val constraintStr = constraint?.toString() ?: ""

                var cursor: Cursor? = null
                // The query runs only while the view and its window are both visible. Otherwise
                // the result is empty with count 0.
                if (adapter.U.visibility == android.view.View.VISIBLE
                    && adapter.U.windowVisibility == android.view.View.VISIBLE) {
                    try {
                        // A RuntimeException from the query or from reading the count is logged
                        // and turned into a null cursor, so filtering never fails on it.
                        cursor = adapter.g(adapter.V, constraintStr)
                        // Force execution of the query
                        cursor?.count
                    } catch (e: RuntimeException) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        cursor = null
                    }
                }

                // Only this branch sets `count`. The list branches leave it at its default of 0.
                FilterResults().apply {
                    if (cursor != null) {
                        count = cursor.count
                        values = cursor
                    } else {
                        count = 0
                        values = null
                    }
                }
            }

// publishResults:
            TYPE_SUGGESTION_CURSOR -> {
                val adapter = owner as SuggestionCursorAdapter
                val oldCursor = (adapter as BaseCursorAdapter).cursor
                val newCursor = results?.values
                // A null result, which includes a failed or skipped query, keeps the current
                // cursor. Passing the same cursor again is also skipped.
                if (newCursor != null && newCursor !== oldCursor) {
                    (adapter as SuggestionsAdapter).changeCursor(newCursor as Cursor)
                }
            }
