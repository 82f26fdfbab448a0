/*
 * Keeps header names and values in one flat list, alternating name then value, and wraps a copy of
 * that list in a HeaderList when build is called. add runs the DialogHolder name and value checks
 * before passing the pair to DialogHolder.addLenient. removeAll deletes matching pairs in place,
 * and applyTrimPaths walks the same list from the end.
 */
package app.headers

import android.graphics.Path
import app.http.HeaderList
import shapes.PathTrimmer
import ui.DialogHolder

class HeadersBuilder constructor() {
    @JvmField
    val namesAndValues: ArrayList<String> = ArrayList(20)

    constructor(kind: Int) : this()

    fun build(): HeaderList {
        // toTypedArray copies the entries, so later changes to the builder do not reach this
        // array.
        return HeaderList(namesAndValues.toTypedArray())
    }

    fun add(name: String, value: String) {
        DialogHolder.checkName(name)
        DialogHolder.checkValue(value, name)
        DialogHolder.addLenient(this, name, value)
    }

    // The list may also hold trim path contents; they are applied from last to first.
    fun applyTrimPaths(path: Path) {
        val contents: List<Any?> = namesAndValues
        var index = contents.size
        while (--index >= 0) {
            val trimPath = contents[index] as? TrimPathContent
            if (trimPath != null && !trimPath.hidden) {
                // Start 25 and end 75 become 0.25 and 0.75, and an offset of 90 becomes 0.25.
                PathTrimmer.applyTrimPath(
                    path,
                    trimPath.start.floatValue() / 100.0f,
                    trimPath.end.floatValue() / 100.0f,
                    trimPath.offset.floatValue() / 360.0f
                )
            }
        }
    }

    // Names and values are stored alternately, so every match removes a pair.
    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                // Stepping back 2 cancels the +2 below, so the pair that shifts into slot i is
                // checked too: removing "a" from [a,1,A,2] tests index 0 twice and leaves the list
                // empty.
                i -= 2
            }
            i += 2
        }
    }
}
