/*
 * Shows one plan in a bottom sheet and subscribes the user to it. onViewCreated fills the card
 * from the PlanBO, choosing the text layout by the current language, then creates the
 * PlanViewModel and attaches the click listeners that onClick depends on. A subscribe tap runs
 * only when connected: it shows loading and observes the LiveData returned by subscribeDefault. An
 * action of 0 marks the stored user subscribed and opens a DialogSubscriptionSuccessful, whose
 * callback notifies the optional listener and closes this sheet. Any other action shows a message,
 * and an Error goes to the shared failure handler.
 */
package ps.ooredoo.danden.dialogues

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import app.countdown.TargetedCountDownTimer
import app.databinding.PlanCardBinding
import listeners.SubscribeListener
import locale.LocaleHelper
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import app.http.ContextProvider
import ps.ooredoo.danden.App
import ps.ooredoo.danden.R
import ps.ooredoo.danden.activities.ActivitySecondSplash
import ps.ooredoo.danden.models.PlanBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.UserBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.PlanViewModel
import util.toLocalizedNumber

/**
 * Bottom sheet offering a single plan; subscribeListener may be null, in which case a successful
 * subscription only dismisses the sheet.
 */
class MonthlyWeeklyPlanDialogue(private val plan: PlanBO, private val subscribeListener: SubscribeListener?) : BaseBottomSheetFragment(), View.OnClickListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(PlanBO(), null)

    /**
     * Assigned in onCreateView and read by onViewCreated and onClick, so neither may run before
     * the view is inflated.
     */
    lateinit var binding: PlanCardBinding
    /**
     * Set at the end of onViewCreated, before the click listeners are attached, so a tap always
     * finds it initialised.
     */
    private lateinit var planViewModel: PlanViewModel

    /**
     * Chooses between the confirmation dialog and starting ActivitySecondSplash once a
     * subscription succeeds.
     */
    private val showSuccessDialog: Boolean = true

    /**
     * The updated user and the login flag are written to this store after a successful
     * subscription.
     */
    private val userPreferences = ContextProvider.getPreferenceStore()

    /**
     * Lazy because requireActivity throws until the sheet is attached; the checker is first built
     * on a subscribe tap.
     */
    private val networkStatusChecker by lazy { NetworkStatusChecker(requireActivity().getSystemService(ConnectivityManager::class.java)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than in a view callback.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlanCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llBottom -> {
                binding.topLayout.visibility = View.GONE
                // Hides the top part of the card, then starts a TargetedCountDownTimer given 1 and
                // this sheet.
                TargetedCountDownTimer(1, this).start()
            }

            R.id.actvSubscribeNow -> {
                networkStatusChecker.performIfConnectedToInternet {
                    setLoading(true)
                    // Each tap starts a new request and attaches a new observer bound to this
                    // fragment's lifecycle, so its updates stop once the sheet is destroyed.
                    val subscription = planViewModel.subscribeDefault()
                    subscription.observe(this) {
                        // Loading is cleared on every emission before the result is inspected.
                        setLoading(false)
                        when (it) {
                            is Success -> {
                                val res = it.data as ResponseObject<*>
                                // An action of 0 is the only result treated as success; any other
                                // value falls through to the message toast.
                                if (res.action == 0) {
                                    val preferences =
                                        ContextProvider.getPreferenceStore()
                                    // The stored user is read back, flagged as subscribed and
                                    // written again together with the IS_LOGGED_IN_USER flag, so
                                    // later reads of the store see the new status.
                                    val user: UserBO =
                                        preferences.loadUser(object : TypeToken<UserBO>() {}.type)
                                    user.isSubscribed = true
                                    userPreferences.saveUser(user)
                                    userPreferences.putValue("IS_LOGGED_IN_USER", true)
                                    if (showSuccessDialog) {
                                        val successDialog = DialogSubscriptionSuccessful(
                                            plan.name, "${plan.subscriptionFees}"
                                        ) {
                                            // Runs only when the success dialog reports back, so
                                            // the listener hears of the subscription after that
                                            // dialog, and this sheet closes afterwards.
                                            subscribeListener?.onSubscribed()
                                            dismiss()
                                        }
                                        successDialog.show(parentFragmentManager, "")
                                    } else {
                                        requireActivity().startActivity(
                                            Intent(
                                                requireContext(),
                                                ActivitySecondSplash::class.java
                                            )
                                        )
                                    }

                                } else {
                                    // The server message is shown when present; a null or empty
                                    // message falls back to a fixed English text.
                                    val res = (it.data as ResponseObject<*>).message
                                    ToastHelper.showToast(
                                        if (res.isNullOrEmpty()) "We couldn't complete this action!" else res,
                                        requireContext()
                                    )
                                }
                            }

                            is Error -> {
                                setLoading(false)
                                // The whole Error is passed to the shared fragment failure helper.
                                handleFragmentFailure(it)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title joins two strings with a single space between them.
        val text = getString(R.string.text_plan) + " " + getString(R.string.danden)


        binding.titleText.text = text

        // Only English and Arabic set the subtitle; for any other language it keeps the layout's
        // text. English formats the day count into the string, so numberDays 7 fills its
        // placeholder with 7, while Arabic appends the localized number. A missing paymentTerms
        // gives 0 in both.
        if (LocaleHelper.currentLanguage() == "en") {
            binding.subTitleText.text =
                String.format(getString(R.string.valid_for_30_days_text), plan.paymentTerms?.numberDays ?: 0)

        } else if (LocaleHelper.currentLanguage() == "ar") {
            binding.subTitleText.text =
                (getString(R.string.valid_for_30_days_text) + (plan.paymentTerms?.numberDays ?: 0).toLocalizedNumber())
        }
        // The price is the fee followed by the currency string; a fee of 10 shows as 10, then a
        // space, then the currency text.
        binding.priceText.text =
            "${plan.subscriptionFees} ${getString(R.string.ils_text)}"

        binding.planSubtitleText.text = getString(R.string.subscribe_prompt)
        // validity period

        if (LocaleHelper.currentLanguage() == "en") {
            // In English the danden label is coloured through the HTML font tag, and the valid
            // date follows it.
            binding.planValidityText.text =
                Html.fromHtml("<font color=#413a3f>${getString(R.string.danden)} </font>" + plan.paymentTerms?.validDate)
        } else {
            // Other languages call toString on the parsed HTML, which drops the colour span and
            // leaves plain text. The validity string and the localized day count are then
            // appended.
            binding.planValidityText.text =
                Html.fromHtml("<font color=#413a3f> ${getString(R.string.danden)}</font>").toString() + " " + getString(R.string.valid_for_30_days_text) + (plan.paymentTerms?.numberDays ?: 0).toLocalizedNumber()
        }

        // Scoped to this fragment, so the view model lives as long as the sheet does.
        planViewModel = ViewModelProvider(this).get(PlanViewModel::class.java)
        binding.bottomLayout.setOnClickListener(this)
        binding.subscribeButton.setOnClickListener(this)
    }
}
