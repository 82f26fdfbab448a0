/*
 * Handles a tap on one of three subscription option cards in a FragmentSubscription, chosen once
 * at construction by optionIndex. If the fragment's flag says that option is offered, it stores a
 * choice code in the shared IntRef and makes the activate button fully opaque. It then rewrites
 * the fragment's header image, title and description, and restyles all three cards: the chosen one
 * gets the selected background and pinkish red accents, the others white accents. If the option is
 * not offered, the tap changes nothing at all.
 */
package app.ui

import android.view.View
import app.databinding.AbstractRbtPlanBinding
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref
import ps.ooredoo.danden.R
import ps.ooredoo.danden.fragments.FragmentSubscription

/**
 * selectedOption is a mutable box, so any code holding the same IntRef instance reads the latest
 * choice: 1 for plan, 2 for pray, 3 for text. optionIndex is 0 for plan, 1 for pray, and any other
 * value, negative ones included, for text.
 */
class SubscriptionOptionClickListener(
    val subscriptionFragment: FragmentSubscription,
    val selectedOption: Ref.IntRef,
    val subscriptionBinding: AbstractRbtPlanBinding,
    val optionIndex: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored; behaviour depends only on optionIndex and the fragment's flags
     * read at tap time.
     */
    override fun onClick(view: View) {
        when (optionIndex) {
            // Plan option, offered only when isDefaultAvailable is true; otherwise the tap is
            // silently dropped.
            0 -> {
                if (subscriptionFragment.isDefaultAvailable) {
                    // Stored code is optionIndex plus one, so tapping index 0 stores 1.
                    selectedOption.element = 1
                    // This listener only ever raises the alpha, so once any offered option is
                    // picked the button stays fully opaque.
                    subscriptionBinding.activateButton.alpha = 1f
                    subscriptionFragment.binding.musicImage.setBackgroundResource(2131231285)
                    // Title and description switch to the plan wording; the other branches
                    // overwrite the same two views with their own strings.
                    subscriptionFragment.binding.rbtPlanText.text = subscriptionFragment.resources.getString(
                        R.string.rbt_plan_text
                    )
                    subscriptionFragment.binding.rbtPlanDescription.text =
                        subscriptionFragment.resources.getString(
                            R.string.text_subscribe_rbt_plan
                        )
                    // Selected background goes on this card, while the other cards are reset only
                    // if their own availability flag is set, so a card that is not offered keeps
                    // whatever background it already had.
                    subscriptionFragment.binding.rbtPlanOption.setBackgroundResource(R.drawable.subscription_type_selected_background)
                    if (subscriptionFragment.isPrayAvailable) subscriptionFragment.binding.rbtPrayOption.setBackgroundResource(
                        R.drawable.subscription_type_unselected_background
                    )
                    // The text card's presence is governed by showPlans rather than a separate
                    // availability flag.
                    if (subscriptionFragment.showPlans) subscriptionFragment.binding.rbtTextOption.setBackgroundResource(
                        R.drawable.subscription_type_unselected_background
                    )
                    // Selected card accent: the icon tint and both its duration and price texts
                    // become pinkish red.
                    subscriptionFragment.binding.rbtPlanImage.setColorFilter(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.pinkish_red
                        )
                    )
                    subscriptionFragment.binding.rbtPlanDurationText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.pinkish_red
                        )
                    )
                    subscriptionFragment.binding.rbtPlanPriceText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.pinkish_red
                        )
                    )
                    // Unlike the backgrounds, the other cards' accents are reset to white without
                    // checking their flags, so hidden or unavailable cards are recoloured too.
                    subscriptionFragment.binding.rbtPrayDurationText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.white
                        )
                    )
                    subscriptionFragment.binding.rbtPrayImage.setColorFilter(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.white
                        )
                    )
                    subscriptionFragment.binding.rbtPrayPriceText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.white
                        )
                    )
                    subscriptionFragment.binding.rbtTextDurationText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.white
                        )
                    )
                    subscriptionFragment.binding.rbtTextPriceText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.white
                        )
                    )
                    // Each getColor call goes through requireContext, which throws
                    // IllegalStateException if the fragment is no longer attached when the tap
                    // arrives.
                    subscriptionFragment.binding.rbtTextImage.setColorFilter(
                        ContextCompat.getColor(subscriptionFragment.requireContext(), R.color.white)
                    )
                }
            }
            // Pray option mirrors the plan branch with roles swapped, gated by isPrayAvailable and
            // storing 2.
            1 -> {
                if (subscriptionFragment.isPrayAvailable) {
                    selectedOption.element = 2
                    subscriptionBinding.activateButton.alpha = 1f
                    // The header image resource differs per branch, so each option shows its own
                    // picture.
                    subscriptionFragment.binding.musicImage.setBackgroundResource(2131231272)
                    subscriptionFragment.binding.rbtPlanText.text = subscriptionFragment.resources.getString(
                        R.string.pray_rbt_text
                    )
                    subscriptionFragment.binding.rbtPlanDescription.text =
                        subscriptionFragment.resources.getString(
                            R.string.text_subscribe_rbt_pray
                        )
                    // For example, with isDefaultAvailable true and showPlans false, the pray card
                    // is selected and the plan card unselected, but the text card's background is
                    // left untouched.
                    subscriptionFragment.binding.rbtPrayOption.setBackgroundResource(R.drawable.subscription_type_selected_background)
                    if (subscriptionFragment.isDefaultAvailable) subscriptionFragment.binding.rbtPlanOption.setBackgroundResource(
                        R.drawable.subscription_type_unselected_background
                    )
                    if (subscriptionFragment.showPlans) subscriptionFragment.binding.rbtTextOption.setBackgroundResource(
                        R.drawable.subscription_type_unselected_background
                    )
                    // Pray accents turn pinkish red, and the plan and text accents below turn
                    // white, keeping exactly one card highlighted in colour.
                    subscriptionFragment.binding.rbtPrayImage.setColorFilter(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.pinkish_red
                        )
                    )
                    subscriptionFragment.binding.rbtPrayDurationText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.pinkish_red
                        )
                    )
                    subscriptionFragment.binding.rbtPrayPriceText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.pinkish_red
                        )
                    )
                    subscriptionFragment.binding.rbtPlanImage.setColorFilter(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.white
                        )
                    )
                    subscriptionFragment.binding.rbtPlanDurationText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.white
                        )
                    )
                    subscriptionFragment.binding.rbtPlanPriceText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.white
                        )
                    )
                    // Text card colours are cleared here even when showPlans is false, matching
                    // the unconditional white resets in the other branches.
                    subscriptionFragment.binding.rbtTextDurationText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.white
                        )
                    )
                    subscriptionFragment.binding.rbtTextPriceText.setTextColor(
                        ContextCompat.getColor(
                            subscriptionFragment.requireContext(), R.color.white
                        )
                    )
                    subscriptionFragment.binding.rbtTextImage.setColorFilter(
                        ContextCompat.getColor(subscriptionFragment.requireContext(), R.color.white)
                    )
                }
            }
            else -> if (subscriptionFragment.showPlans) {
                // Reached for any optionIndex other than 0 or 1, and only when showPlans is true;
                // it stores 3.
                selectedOption.element = 3
                // Same opacity change as the other branches, so the button state does not depend
                // on which option was picked.
                subscriptionBinding.activateButton.alpha = 1f
                subscriptionFragment.binding.musicImage.setBackgroundResource(2131231325)
                // Title and description switch to the text-option strings.
                subscriptionFragment.binding.rbtPlanText.text = subscriptionFragment.resources.getString(
                    R.string.text_rbt
                )
                subscriptionFragment.binding.rbtPlanDescription.text =
                    subscriptionFragment.resources.getString(
                        R.string.text_subscribe_rbt_text
                    )
                // Text card is marked selected; the plan and pray cards are reset only if their
                // own flags say they are offered.
                subscriptionFragment.binding.rbtTextOption.setBackgroundResource(R.drawable.subscription_type_selected_background)
                if (subscriptionFragment.isDefaultAvailable) subscriptionFragment.binding.rbtPlanOption.setBackgroundResource(
                    R.drawable.subscription_type_unselected_background
                )
                if (subscriptionFragment.isPrayAvailable) subscriptionFragment.binding.rbtPrayOption.setBackgroundResource(
                    R.drawable.subscription_type_unselected_background
                )
                // Text card accents become pinkish red, and the remaining pray and plan accents
                // are set to white.
                subscriptionFragment.binding.rbtTextImage.setColorFilter(
                    ContextCompat.getColor(
                        subscriptionFragment.requireContext(), R.color.pinkish_red
                    )
                )
                subscriptionFragment.binding.rbtTextDurationText.setTextColor(
                    ContextCompat.getColor(
                        subscriptionFragment.requireContext(), R.color.pinkish_red
                    )
                )
                subscriptionFragment.binding.rbtTextPriceText.setTextColor(
                    ContextCompat.getColor(
                        subscriptionFragment.requireContext(), R.color.pinkish_red
                    )
                )
                subscriptionFragment.binding.rbtPrayImage.setColorFilter(
                    ContextCompat.getColor(
                        subscriptionFragment.requireContext(), R.color.white
                    )
                )
                subscriptionFragment.binding.rbtPrayDurationText.setTextColor(
                    ContextCompat.getColor(
                        subscriptionFragment.requireContext(), R.color.white
                    )
                )
                subscriptionFragment.binding.rbtPrayPriceText.setTextColor(
                    ContextCompat.getColor(
                        subscriptionFragment.requireContext(), R.color.white
                    )
                )
                subscriptionFragment.binding.rbtPlanDurationText.setTextColor(
                    ContextCompat.getColor(
                        subscriptionFragment.requireContext(), R.color.white
                    )
                )
                subscriptionFragment.binding.rbtPlanImage.setColorFilter(
                    ContextCompat.getColor(
                        subscriptionFragment.requireContext(), R.color.white
                    )
                )
                // Last reset; after it, each of the nine accent views holds either pinkish red or
                // white, depending only on which branch ran.
                subscriptionFragment.binding.rbtPlanPriceText.setTextColor(
                    ContextCompat.getColor(
                        subscriptionFragment.requireContext(), R.color.white
                    )
                )
            }
        }
    }
}
