/*
 * Shows a confirmation bottom sheet for subscribing to a plan, with the price, the plan's validity
 * in days and a prompt whose plan label is bold and black. The text is built by branching on
 * LocaleHelper.getLanguage(): English fills a format argument, Arabic appends a localized number,
 * and any other language leaves those views as the layout sets them. The subscribe button only
 * forwards to onSubscribeClicked, so the sheet does not close itself.
 */
package ps.ooredoo.danden.dialogues

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import callbacks.ConsumerFunction
import app.databinding.PlanCardBinding
import locale.LocaleHelper
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.PlanBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import util.toLocalizedNumber

class SubscriptionPlanDialogue @JvmOverloads constructor(
    private val price: String,
    private val planIndex: Int,
    private val plan: PlanBO = PlanBO(),
    private val onSubscribeClicked: ConsumerFunction
) : BaseBottomSheetFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this("", 0, PlanBO(), ConsumerFunction {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the framework re-created the sheet, so it closes instead of
        // showing placeholder values.
        if (savedInstanceState != null) dismiss()
    }

    lateinit var binding: PlanCardBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_monthly_plan, container, false)
        return binding.root
    }

    /**
     * This view created method renders plan details on the spot.
     *
     * @param view bottom sheet view
     * @param savedInstanceState if application is destroyed, this bundle will contain the details
     * of dialog.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The separate validity line is hidden; the day count appears in the subtitle texts
        // instead.
        binding.planValidityText.isVisible = false
        binding.priceText.text = price
        // A missing paymentTerms or numberDays falls back to 0. With 30 days, English fills the
        // string's format argument with 30, while Arabic appends 30 converted by toLocalizedNumber
        // after the string.
        if (LocaleHelper.getLanguage() == "en") {
            binding.subTitleText.text = getString(R.string.valid_for_30_days_text)
                .format(plan.paymentTerms?.numberDays ?: 0)
        } else if (LocaleHelper.getLanguage() == "ar") {
            binding.subTitleText.text = getString(R.string.valid_for_30_days_text) +
                    (plan.paymentTerms?.numberDays ?: 0).toLocalizedNumber()
        }
        // Setting this prefix replaces any earlier planSubtitleText, so the appends below start
        // from a fresh prompt each time the view is created.
        val areYouSureText = getString(R.string.are_you_sure_subscribe) + " \n"

        binding.planSubtitleText.text = areYouSureText
        if (LocaleHelper.getLanguage() == "en") {
            // The opening font and bold tags live in the fromHtml literal and the closing tags
            // live here; English puts the rbt label before the plan label, and Arabic reverses
            // them.
            val spandedString = getString(R.string.text_rbt) + " " +
                getString(R.string.text_plan) + " </b> </font>"
            // Html.fromHtml with FROM_HTML_MODE_LEGACY needs API 24, which is why onViewCreated is
            // marked @RequiresApi N.
            binding.planSubtitleText.append(
                Html.fromHtml(
                    "<font color='#000000'> <b> $spandedString", Html.FROM_HTML_MODE_LEGACY)
            )
        } else if (LocaleHelper.getLanguage() == "ar") {
            val spandedString = getString(R.string.text_plan) + " " +
                getString(R.string.text_rbt) + "  </b> </font>"
            binding.planSubtitleText.append(
                Html.fromHtml(
                    "<font color='#000000'> <b> $spandedString", Html.FROM_HTML_MODE_LEGACY)
            )
        }

        // The validity sentence is appended after the bold label, so the subtitle reads prompt,
        // newline, label, then validity.
        if (LocaleHelper.getLanguage() == "en") {
            binding.planSubtitleText.append(" " + getString(R.string.valid_for_30_days_text)
                .format(plan.paymentTerms?.numberDays ?: 0))
        } else if (LocaleHelper.getLanguage() == "ar") {
            binding.planSubtitleText.append(getString(R.string.valid_for_30_days_text)
                    + (plan.paymentTerms?.numberDays ?: 0).toLocalizedNumber())
        }

        // The listener only calls the callback; closing the sheet is left to the caller.
        val onClickListener = View.OnClickListener {
            onSubscribeClicked.call()
        }
        binding.subscribeButton.setOnClickListener(onClickListener)
    }


}
