package app.widgets

import android.content.res.ColorStateList
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import ps.ooredoo.danden.R

/** Colours the switch's thumb and track by its checked state: tomato when on, warm grey when off. */
fun SwitchCompat.setupSwitch() {
    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
    val colors = intArrayOf(ContextCompat.getColor(context, R.color.tomato), ContextCompat.getColor(context, R.color.warm_grey))
    thumbTintList = ColorStateList(states, colors)
    trackTintList = ColorStateList(states, colors)
}
