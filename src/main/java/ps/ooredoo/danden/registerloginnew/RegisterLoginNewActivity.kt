/*
 * Hosts a navigation graph and changes how back presses work. On the register/login destination,
 * back closes this activity and opens language selection; on any other destination, it pops the
 * navigation back stack.
 */
package ps.ooredoo.danden.registerloginnew

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.databinding.RootNavBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.activities.BaseActivity
import ps.ooredoo.danden.languageselectionnew.LanguageSelectionNewActivity

class RegisterLoginNewActivity : BaseActivity() {
    /**
     * Inflated lazily on first access in onCreate with no parent, so the root view is attached
     * only through setContentView.
     */
    private val binding: RootNavBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_register_login_new,
            null,
            false
        )
    }

    override fun onBackPressed() {
        when (findNavController(R.id.nav_host_fragment).currentDestination?.id) {
            R.id.registerLoginFragment -> {
                // Finish the activity
                finish()
                startActivity(Intent(this, LanguageSelectionNewActivity::class.java))
            }
            else -> {
                // navigateUp returns false when there is nothing left to pop, so the default back
                // handling then closes the activity.
                if (!findNavController(R.id.nav_host_fragment).navigateUp()) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
