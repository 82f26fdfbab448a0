package ps.ooredoo.danden.models

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * At most two decimals, trailing zeros dropped, always '.': 12.5 gives "12.5", 3.456 gives
 * "3.46" and 7.0 gives "7". NaN gives "0.0".
 */
fun formatTo2DecimalPlaces(value: Double): String {
    if (value.isNaN()) return "0.0"
    val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    df.applyPattern("#.##")
    return df.format(value)
}
