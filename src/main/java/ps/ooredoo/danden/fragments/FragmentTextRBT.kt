/*
 * Builds its binding by hand from ten required children of its layout, throwing with the name of
 * the first one not found, and gives behaviour only to the back button. The fragment is its own
 * click listener. onViewCreated registers it on the back image, and onClick dispatches on the
 * clicked view's id, navigating up when that id is ivBack. The shown code never writes to the text
 * views, so they display whatever the layout defines.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentTextRbtBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseFragment

/**
 * Implementing View.OnClickListener lets the fragment itself serve as the listener, with onClick
 * telling the sources apart by view id.
 */
class FragmentTextRBT : BaseFragment(), View.OnClickListener {
        /**
         * Assigned only in onCreateView; onViewCreated relies on it being set by then.
         */
        lateinit var binding: FragmentTextRbtBinding
        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
                // attachToRoot is false because the fragment manager attaches the returned view;
                // the root must be a ConstraintLayout for the cast in the binding call below.
                val view = inflater.inflate(R.layout.fragment_text_rbt, container, false)
                // missingId is moved forward just before each lookup, so the exception names the
                // earliest missing child in this order: if actvValidityDate and ivBack are both
                // absent, it names actvValidityDate.
                var missingId = R.id.actvPrayRbt
                val actvPrayRbt = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvPrayRbt) as AppCompatTextView?
                if (actvPrayRbt != null) {
                        missingId = R.id.actvRBTPlan
                        val actvRBTPlan = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvRBTPlan) as AppCompatTextView?
                        if (actvRBTPlan != null) {
                                missingId = R.id.actvValidationTime
                                val actvValidationTime = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvValidationTime) as AppCompatTextView?
                                if (actvValidationTime != null) {
                                        missingId = R.id.actvValidityDate
                                        val actvValidityDate = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvValidityDate) as AppCompatTextView?
                                        if (actvValidityDate != null) {
                                                missingId = R.id.actvValidityText
                                                val actvValidityText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvValidityText) as AppCompatTextView?
                                                if (actvValidityText != null) {
                                                        missingId = R.id.ivBack
                                                        val ivBack = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.ivBack) as ImageView?
                                                        if (ivBack != null) {
                                                                missingId = R.id.lytValidationDate
                                                                val lytValidationDate = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.lytValidationDate) as ConstraintLayout?
                                                                if (lytValidationDate != null) {
                                                                        missingId = R.id.lytValidationDateRBTText
                                                                        val lytValidationDateRBTText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.lytValidationDateRBTText) as ConstraintLayout?
                                                                        if (lytValidationDateRBTText != null) {
                                                                                missingId = R.id.sep_2
                                                                                // Kept as a plain View with no cast, since only its
                                                                                // presence is checked.
                                                                                val separator = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.sep_2)
                                                                                if (separator != null) {
                                                                                        missingId = R.id.topLayoutTextRbt
                                                                                        val topLayoutTextRbt = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.topLayoutTextRbt) as ConstraintLayout?
                                                                                        if (topLayoutTextRbt != null) {
                                                                                                // The binding's constructor takes views by position,
                                                                                                // so this argument order must match its parameter
                                                                                                // order; swapping two views of the same type would
                                                                                                // compile but bind the wrong views.
                                                                                                binding = FragmentTextRbtBinding(
                                                                                                        view as ConstraintLayout, actvPrayRbt, actvRBTPlan,
                                                                                                        actvValidationTime, actvValidityDate, actvValidityText,
                                                                                                        ivBack, lytValidationDate, lytValidationDateRBTText,
                                                                                                        separator, topLayoutTextRbt
                                                                                                )
                                                                                                return binding.root
                                                                                        }
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
                // Reached only when some lookup in the chain returned null; getResourceName turns
                // the id into a readable package:type/name string.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * A null view, or any id other than ivBack, matches no branch, so the click is ignored.
         */
        override fun onClick(view: View?) {
                when (view?.id) {


                        R.id.ivBack -> {
                                // navigateUp goes to the logical parent in the navigation graph;
                                // FragmentTerms uses popBackStack for its back button instead.
                                findNavController().navigateUp()
                        }

                }
        }

        /**
         * Registers the fragment itself as the back button's listener; the binding is already set
         * because onCreateView ran first.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)


                (binding.ivBack as ImageView).setOnClickListener(this)

        }
}
