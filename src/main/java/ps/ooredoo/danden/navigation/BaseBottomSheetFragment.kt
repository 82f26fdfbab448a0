/*
 * Base for bottom sheets hosted by a BaseActivity: onCreate applies the saved app language to the
 * context, onActivityCreated captures the host, and from then on setLoading forwards to the host's
 * progress dialog.
 */
package ps.ooredoo.danden.navigation

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import locale.LocaleHelper
import ps.ooredoo.danden.activities.BaseActivity

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var mActivity: BaseActivity

    fun setLoading(isLoading: Boolean) {
        // Before onActivityCreated has run, mActivity is unset and the call does nothing.
        if (::mActivity.isInitialized) {
            if (isLoading)
                mActivity.showProgressDialog()
            else
                mActivity.dismissProgressDialog()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity as BaseActivity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.setLocale(requireContext(), LocaleHelper.getSavedLanguage())
    }
}
