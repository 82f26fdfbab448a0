package app.watchers

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat

/**
 * Shows typed text in the filled font and the empty field (its hint) in the hint font.
 */
class PhoneNumberTextWatcher(
    private val editText: EditText,
    private val context: Context,
    private val filledFont: Int,
    private val hintFont: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val font = if (s.isNullOrEmpty()) hintFont else filledFont
        editText.typeface = Typeface.create(ResourcesCompat.getFont(context, font), Typeface.NORMAL)
    }
}
