/*
 * Handles clicks for three callers, choosing the behaviour by the integer kind and casting the two
 * untyped payloads and the owner to the types that behaviour expects. Kind 0 writes a plan's fee
 * and currency into a row's price text and reports the plan to the owning plan-list adapter's
 * listener. Kind 1 sends type and sub-category values from the music detail screen to the
 * sub-category listing. Any other kind switches a status option between its selected and
 * unselected look and keeps that state in a boolean reference shared with the caller. A payload
 * that does not match its kind throws ClassCastException when clicked.
 */
package adapters

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.ActivateButtonBindingBase
import kotlin.jvm.internal.Ref
import listeners.PlanSelectionListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.fragments.FragmentStatusRbt
import ps.ooredoo.danden.models.PlanBO

/**
 * The fields are untyped so that one class can serve all three callers, and what each holds
 * depends only on kind.
 */
class ActionClickListener(
    val data1: Any?,
    val data2: Any?,
    val kind: Int,
    val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every kind other than 0 or 1, negative values included, goes to the status-toggle
        // branch.
        when (kind) {
            // Subscription plan selection
            0 -> {
                val holder = data1 as SubscribeViewHolder
                val plan = data2 as PlanBO
                val adapter = owner as PlanListAdapter

                // For fees of 5 the text reads 5, then a space, then the currency string.
                holder.priceText.text =
                    "${plan.subscriptionFees} ${adapter.context.getString(R.string.price_currency)}".format()

                val paymentTerms = plan.paymentTerms
                if (paymentTerms != null && paymentTerms.isSelected) {
                    holder.priceText.text =
                        "${plan.subscriptionFees} ${adapter.context.getString(R.string.price_currency)}".format()
                }

                val albumListener = adapter.listener
                // The listener hears about the plan on every click in this branch, whatever state
                // the payment terms are in.
                albumListener.onPlanSelected(plan)
            }

            // HomeSectionAdapter: sub-category navigation
            1 -> {
                val typeId = data1 as String
                val subCatName = data2 as String
                val adapter = owner as HomeSectionAdapter

                val bundle = Bundle().apply {
                    putString("typeid", typeId)
                    putString("subCatName", subCatName)
                    // The sub-category id comes from the adapter's mode, not from the clicked
                    // item.
                    putInt("subCategoryId", adapter.mode)
                }

                // The `!!` throws NullPointerException when there is no current destination.
                val currentDestinationId = androidx.navigation.Navigation.findNavController(view).currentDestination!!.id

                // Only the music detail destination navigates; from any other destination the
                // bundle is built and nothing else happens.
                if (currentDestinationId == R.id.fragmentMusicDetail) {
                    androidx.navigation.Navigation.findNavController(view).navigate(
                        R.id.action_fragmentMusicDetail_to_fragmentSubCategoryViewAll,
                        bundle
                    )
                }
            }

            // FragmentStatusRbt: toggle status option selection
            else -> {
                // The caller holds the same BooleanRef, so the flip at the end of each branch is
                // what the next click on this option reads.
                val isClicked = data1 as Ref.BooleanRef
                val viewBinding = data2 as ActivateButtonBindingBase
                val fragment = owner as FragmentStatusRbt

                // Unselected to selected: white texts, the normal button background, and an
                // enabled action button.
                if (!isClicked.element) {
                    viewBinding.dividerView.setBackgroundResource(R.drawable.drawable_status_option_selected_background)
                    viewBinding.imageView.setBackgroundResource(2131231398)
                    viewBinding.firstText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                    viewBinding.secondText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                    viewBinding.actionButton.setBackgroundResource(R.drawable.drawable_button_background)
                    viewBinding.actionButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                    viewBinding.actionButton.isEnabled = true
                    isClicked.element = true
                } else {
                    viewBinding.dividerView.setBackgroundResource(R.drawable.drawable_status_option_unselected_background)
                    viewBinding.imageView.setBackgroundResource(2131231397)
                    viewBinding.firstText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.pinkish_red))
                    viewBinding.secondText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.pinkish_red))
                    viewBinding.actionButton.setBackgroundResource(R.drawable.drawable_button_background_light_grey)
                    viewBinding.actionButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.warm_grey))
                    viewBinding.actionButton.isEnabled = false
                    isClicked.element = false
                }
            }
        }
    }
}
