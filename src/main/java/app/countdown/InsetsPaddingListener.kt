/*
 * Pads a view with the status bar height at the top and the navigation bar height at the bottom
 * each time insets are applied, keeping its start and end padding. The heights live in Ref.IntRef
 * holders supplied by the caller and are read only while the stored bottom is zero. The insets are
 * returned as received, without consuming any of them.
 */
package app.countdown

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class InsetsPaddingListener(
    private val posBottom: Ref.IntRef,
    private val posTop: Ref.IntRef,
    private val kind: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        when (kind) {
            0 -> {
                // The bar insets are read once; later passes reuse the stored values.
                if (posBottom.element == 0) {
                    posTop.element = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    // If the navigation bar inset is 0, the check above stays true and both values
                    // are read again on the next pass.
                    posBottom.element = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                }
                view.setPadding(
                    view.paddingStart,
                    posTop.element,
                    view.paddingEnd,
                    posBottom.element,
                )
            }
            else -> {
                // Any kind other than 0 runs this same logic.
                if (posBottom.element == 0) {
                    posTop.element =
                        windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    posBottom.element =
                        windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                }
                view.setPadding(
                    view.paddingStart,
                    posTop.element,
                    view.paddingEnd,
                    posBottom.element,
                )
            }
        }
        return windowInsets
    }
}
