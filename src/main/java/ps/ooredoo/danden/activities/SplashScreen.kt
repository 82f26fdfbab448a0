/*
 * Shows the same version splash as SplashActivity, without any root or SMS checks. A logged-in
 * user is sent to the main screen, with this activity finished and no transition. Otherwise a
 * DismissRunnable runs on the main thread after 2000 ms.
 */
package ps.ooredoo.danden.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.storage.PreferenceStore
import app.databinding.SplashVersionBindingBase
import ps.ooredoo.danden.R
import ps.ooredoo.danden.main.MainActivityNew
import runnables.DismissRunnable

class SplashScreen : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SplashVersionBindingBase.inflate(this.layoutInflater)
        val view = binding.root
        setContentView(view)
        val version = String.format(getString(R.string.my_rbt_version), "1.5.6")
        binding.versionText.text = version
        // The login flag defaults to false when unset, so a first launch always takes the delayed
        // path.
        val isLoggedIn = PreferenceStore(this).getValue("IS_LOGGED_IN_USER", false) as Boolean
        var intent: Intent? = null
        if (isLoggedIn) intent = Intent(this, MainActivityNew::class.java)
        if (intent != null) {
            startActivity(intent)
            finish()
            overridePendingTransition(0, 0)
        } else Handler(Looper.getMainLooper()).postDelayed(DismissRunnable(5,this), 2000)
    }
}
