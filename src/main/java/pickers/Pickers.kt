package pickers

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import java.util.Calendar

/** Opens the platform date picker on today's date; the pick goes to [listener]. */
fun showDatePicker(activity: Activity, listener: DatePickerDialog.OnDateSetListener) {
    val now = Calendar.getInstance()
    DatePickerDialog(activity, listener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
}

/** Opens the platform 24-hour time picker on the current time; the pick goes to [listener]. */
fun showTimePicker(activity: Activity, listener: TimePickerDialog.OnTimeSetListener) {
    val now = Calendar.getInstance()
    TimePickerDialog(activity, listener, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
}
