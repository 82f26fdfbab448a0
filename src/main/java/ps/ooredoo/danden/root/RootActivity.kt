package ps.ooredoo.danden.root

import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import base.AppActivity
import app.databinding.RootLayoutHolder
import com.bumptech.glide.c_2
import com.google.android.material.textview.MaterialTextView
import ps.ooredoo.danden.R

/**
 * The binding is built on first access in onCreate; it throws rather than binding a layout that
 * lacks either view.
 */
class RootActivity : AppActivity() {
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_root, null, false)
        // Both child views must exist before the binding is created
        var missingViewId = R.id.iv_root
        if (c_2.c<ImageView>(R.id.iv_root, view) != null) {
            missingViewId = R.id.mtv_device_rooted
            if (c_2.c<MaterialTextView>(R.id.mtv_device_rooted, view) != null) {
                return@lazy RootLayoutHolder(view as ConstraintLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
    }

}
