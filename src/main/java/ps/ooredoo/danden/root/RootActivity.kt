/*
 * Shows a screen built from the activity_root layout. The binding is created lazily, so the layout
 * is inflated only on first access from onCreate. Before the layout is wrapped in
 * RootLayoutHolder, the binding checks that both required child views exist.
 */
package ps.ooredoo.danden.root

import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import app.databinding.RootLayoutHolder
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import ps.ooredoo.danden.R

class RootActivity : AppCompatActivity() {
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_root, null, false)
        // Both child views must exist before the binding is created
        var missingViewId = R.id.iv_root
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_root) != null) {
            missingViewId = R.id.mtv_device_rooted
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.mtv_device_rooted) != null) {
                // The cast requires the layout's root view to be a ConstraintLayout; any other
                // root type throws ClassCastException.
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
