package app.countdown

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import ps.ooredoo.danden.R
import ps.ooredoo.danden.activities.BaseActivity

/**
 * Opened by the upload tab: counts down from three on screen, then closes with RESULT_OK, and the
 * main screen selects the tab it was on before.
 */
class CountdownActivity : BaseActivity() {
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_countdown)
        val countText = findViewById<TextView>(R.id.actvCountdown)
        timer = object : CountDownTimer(3000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countText.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                setResult(RESULT_OK)
                finish()
            }
        }.start()
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
