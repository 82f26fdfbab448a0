/*
 * Shows the second splash layout and runs a TargetedCountDownTimer that onDestroy cancels.
 */
package ps.ooredoo.danden.activities

import android.os.Bundle
import ps.ooredoo.danden.R
import app.countdown.TargetedCountDownTimer

class ActivitySecondSplash : BaseActivity() {
    /**
     * Kept in a field so onDestroy can cancel the timer started in onCreate.
     */
    private var timer: TargetedCountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_second_splash)
        val timer = TargetedCountDownTimer(0, this)
        this.timer = timer
        timer.start()

    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
