/*
 * Shows the actions for one tune in a bottom sheet and keeps the passed ToneBO in step with the
 * server. onCreateView binds every option view and routes all their clicks to onClick.
 * onActivityCreated then either draws the options at once or fetches the tune's info first, and
 * updateOptionsVisibility picks the options from the tone's flags. Most actions go through change,
 * which applies the flag change on action 0 or 1, calls onChanged and closes the sheet. The
 * wishlist actions observe their own responses and leave the sheet open. The tone object is
 * updated in place, so whoever holds it sees the new flags.
 */
package ps.ooredoo.danden.dialogues

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import callbacks.GenericConfirmListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.JsonObject
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import images.ImageLoader
import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.RoundedCornerImageView
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.models.ToneInfoBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.UtilsKt
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.ToneOptionsViewModel

/**
 * Options sheet of one tune, the tune twin of AlbumOptionsDialog. The tune's purchase state is
 * fetched once (Tone/ToneInfo) unless the tone already holds it; the options shown follow that
 * state. A personal tune (one the user uploaded) offers only its own options and delete. After any
 * change the sheet tells its parent (fragment result) and the caller (listener), which reloads.
 */
class ToneOptionsDialog(
    private val tone: ToneBO,
    private val isPersonal: Boolean = false,
    private val listener: () -> Unit
) : BaseBottomSheetFragment(), View.OnClickListener, GenericConfirmListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(ToneBO(), false, {})

    /**
     * Created in onActivityCreated, before any option can be clicked.
     */
    lateinit var viewModel: ToneOptionsViewModel
    private lateinit var toneImageView: RoundedCornerImageView
    private lateinit var titleTextView: AppCompatTextView
    private lateinit var subtitleTextView: AppCompatTextView
    private lateinit var dateTextView: AppCompatTextView
    private lateinit var priceTextView: AppCompatTextView
    private lateinit var buyTuneTextView: AppCompatTextView
    private lateinit var addToPlaylistTextView: AppCompatTextView
    private lateinit var removeFromPlaylistTextView: AppCompatTextView
    private lateinit var setAsDefaultTextView: AppCompatTextView
    private lateinit var setAsReverseTextView: AppCompatTextView
    private lateinit var giftTuneTextView: AppCompatTextView
    private lateinit var addToWishlistTextView: AppCompatTextView
    private lateinit var removeFromWishlist: AppCompatTextView
    private lateinit var unsubscribeFromTune: AppCompatTextView
    private lateinit var shareTextView: AppCompatTextView
    private lateinit var deleteTextView: AppCompatTextView
    /**
     * Holds the option rows; loadToneInfo hides it while loading and on failure.
     */
    private lateinit var containerView: View
    private lateinit var loadingProgressBar: ProgressBar
    private lateinit var retryButton: AppCompatButton
    /**
     * Set while a short link is being built, and cleared on both success and failure.
     */
    private var shareInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Runs after onCreateView, so the views that updateOptionsVisibility and loadToneInfo touch
     * are already bound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this)[ToneOptionsViewModel::class.java]
        // No fetch is needed when the tone already carries its purchase state, or for a personal
        // tune, whose options do not depend on it.
        if (tone.isToneInfoFetched || isPersonal) {
            updateOptionsVisibility()
        } else {
            loadToneInfo(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.layout_tone_dialogue, container, false)
        toneImageView = rootView.findViewById(R.id.iv_tone)
        titleTextView = rootView.findViewById(R.id.tv_title)
        subtitleTextView = rootView.findViewById(R.id.tv_subtitle)
        dateTextView = rootView.findViewById(R.id.tv_date)
        priceTextView = rootView.findViewById(R.id.tv_price)
        // Every option row passes through option, so one onClick handles them all.
        buyTuneTextView = option(rootView, R.id.tv_buy)
        addToPlaylistTextView = option(rootView, R.id.tv_add_to_playlist)
        removeFromPlaylistTextView = option(rootView, R.id.tv_remove_from_playlist)
        setAsDefaultTextView = option(rootView, R.id.tv_set_as_default)
        setAsReverseTextView = option(rootView, R.id.tv_set_as_reverse)
        giftTuneTextView = option(rootView, R.id.tv_gift_tune)
        addToWishlistTextView = option(rootView, R.id.tv_add_to_wishlist)
        removeFromWishlist = option(rootView, R.id.tv_remove_from_wishlist)
        unsubscribeFromTune = option(rootView, R.id.tv_unsubscribe_from_tune)
        shareTextView = option(rootView, R.id.tv_share)
        deleteTextView = option(rootView, R.id.tv_delete)
        containerView = rootView.findViewById(R.id.container_options)
        loadingProgressBar = rootView.findViewById(R.id.pb_loading)
        retryButton = rootView.findViewById(R.id.btn_retry)
        // Retry is the only non-option view with a click handler.
        retryButton.setOnClickListener(this)
        return rootView
    }

    /**
     * Finds the view and registers this fragment as its click listener before returning it.
     */
    private fun option(rootView: View, id: Int): AppCompatTextView =
        rootView.findViewById<AppCompatTextView>(id).also { it.setOnClickListener(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleTextView.text = tone.buyableTitle
        subtitleTextView.text = tone.buyableSubtitle
        ImageLoader.loadImage(
            requireContext(),
            tone.buyableImage,
            toneImageView,
            R.drawable.ringtone_image_not_found
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Buying reloads the tune's state, then the sheet closes.
            R.id.tv_buy -> DialogBuyNew(tone, false) { loadToneInfo(true) }.show(childFragmentManager, "")

            // The apply lambda runs only if change sees action 0 or 1, so a refused request leaves
            // isInPlaylist as it was.
            R.id.tv_add_to_playlist -> change(
                viewModel.addTuneToPlaylistResponseLiveData(JsonObject().apply {
                    addProperty("toneCode", tone.toneCode)
                }), R.string.tune_added_to_playlist
            ) { tone.isInPlaylist = true }

            R.id.tv_remove_from_playlist -> change(
                viewModel.removeFromPlaylist(JsonObject().apply {
                    addProperty("toneCode", tone.toneCode)
                }), R.string.tune_removed_from_playlist
            ) { tone.isInPlaylist = false }

            // The tone code goes under the "cmsToneCode" key here, but under "toneCode" for the
            // playlist requests.
            R.id.tv_set_as_default -> change(
                viewModel.setDefaultTuneResponseLiveData(JsonObject().apply {
                    addProperty("toneId", tone.toneId)
                    addProperty("cmsToneCode", tone.toneCode)
                }), R.string.set_as_default_success_message
            ) { tone.isDefault = true }

            // The request asks for the opposite of the tune's current reverse state.
            R.id.tv_set_as_reverse -> change(
                viewModel.reverseTuneResponseLiveData(JsonObject().apply {
                    // Both the payload and the message are built from the state before the flip.
                    // For example, isReverse false sends true and shows the activation text, and
                    // then apply makes isReverse true.
                    addProperty("toneCode", tone.toneCode)
                    addProperty("isReverse", !tone.isReverse)
                }),
                if (tone.isReverse) R.string.msg_set_as_reverse_deactivation else R.string.msg_set_as_reverse_activation
            ) { tone.isReverse = !tone.isReverse }

            R.id.tv_add_to_wishlist -> {
                // Unlike change, the wishlist actions never close the sheet; they only redraw it
                // through onChanged.
                setLoading(true)
                viewModel.addToWishlistLiveData(JsonObject().apply {
                    addProperty("toneId", tone.toneId)
                }).observe(this) { response ->
                    setLoading(false)
                    if (response is Success) {
                        val responseObject = response.data as ResponseObject<*>
                        // The stored id is what the remove action later sends as "wishlistId".
                        (responseObject.data as AddWishlistBO?)?.wishlistId?.let {
                            tone.wishListId = it.toInt()
                            tone.isWishListed = true
                            onChanged()
                        }
                        // The toast shows even when the response has no wishlist id and the tone
                        // was left unchanged.
                        ToastHelper.showToast(
                            responseObject.message ?: getString(R.string.tune_added_to_wishlist),
                            requireContext()
                        )
                    } else if (response is Error) {
                        handleFragmentFailure(response)
                    }
                }
            }

            R.id.tv_remove_from_wishlist -> {
                setLoading(true)
                viewModel.removeFromWishList(JsonObject().apply {
                    // Sends the id stored on the tone, which the add action fills in from its
                    // response.
                    addProperty("wishlistId", tone.wishListId)
                }).observe(this) { response ->
                    setLoading(false)
                    if (response is Success) {
                        val responseObject = response.data as ResponseObject<*>
                        // Only action 0 marks the tune as no longer wishlisted.
                        if (responseObject.action == 0) {
                            tone.isWishListed = false
                            onChanged()
                        }
                        ToastHelper.showToast(
                            responseObject.message ?: getString(R.string.tune_removed_from_wishlist),
                            requireContext()
                        )
                    } else if (response is Error) {
                        handleFragmentFailure(response)
                    }
                }
            }

            // Gifting changes nothing on the tone, so the sheet stays as it is.
            R.id.tv_gift_tune -> DialogGiftNew(tone).show(childFragmentManager, "")

            // Confirming runs onConfirm(); cancelling does nothing.
            R.id.tv_unsubscribe_from_tune -> DialogConfirmationGeneric(
                getString(R.string.text_unsubscribe),
                getString(R.string.unsubscribe_prompt, tone.getToneLang()),
                this
            ).show(childFragmentManager, "")

            // The apply lambda is empty: a deleted tune has no flag to change, so only onChanged
            // and the dismiss follow, leaving the reload to the listener.
            R.id.tv_delete -> change(viewModel.deleteVideo(tone.toneId), R.string.tune_deleted) {}

            R.id.tv_share -> share()

            // Passing false keeps the sheet open once the retry succeeds.
            R.id.btn_retry -> loadToneInfo(false)
        }
    }

    override fun onCancel() {}

    /**
     * Called by the confirmation dialog. Clearing isPurchased switches the options to the
     * unpurchased set for the listener and the parent.
     */
    override fun onConfirm() {
        change(
            viewModel.tuneUnsubscribeLiveData(JsonObject().apply {
                addProperty("cmsToneCode", tone.toneCode)
            }), R.string.tune_unsubscribed
        ) { tone.isPurchased = false }
    }

    /**
     * Sends one change; only a response with action 0 or 1 applies it to the tone. The server's
     * message, or the given text, is shown either way. After an applied change the sheet closes.
     */
    private fun change(request: LiveData<ApiResponse?>, successText: Int, apply: () -> Unit) {
        setLoading(true)
        // The observer is owned by the fragment itself rather than its view lifecycle.
        request.observe(this) { response ->
            setLoading(false)
            if (response is Success) {
                val responseObject = response.data as ResponseObject<*>
                // Example: action 1 applies the change, shows successText, notifies and closes.
                // Any other action (2, say) changes nothing and shows the server's message or
                // successText, and the sheet stays open with loading switched off.
                val done = responseObject.action == 0 || responseObject.action == 1
                if (done) apply()
                // On a done change the local text wins over the server's message; otherwise the
                // server's message comes first.
                ToastHelper.showToast(
                    if (done) getString(successText) else responseObject.message ?: getString(successText),
                    requireContext()
                )
                // onChanged runs before dismiss, while the fragment is still attached, because it
                // reaches parentFragmentManager.
                if (done) {
                    onChanged()
                    dismiss()
                }
            } else if (response is Error) {
                handleFragmentFailure(response)
            }
        }
    }

    /**
     * Asks Firebase Dynamic Links to shorten a long link that carries the tone id, then offers the
     * short link through the system share chooser.
     */
    private fun share() {
        // Repeated taps are ignored while a short link is pending.
        if (shareInProgress) {
            return
        }
        shareInProgress = true
        val dynamicLinkData =
            "https://links.example/?link=https://links.example/Tone?toneID=${tone.toneId}&apn=com.example.app&ibn=https://links.example/Tone?toneID=${tone.toneId}"
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLongLink(Uri.parse(dynamicLinkData))
            .buildShortDynamicLink()
            .addOnSuccessListener { shortDynamicLink ->
                shareInProgress = false
                // The flag is reset before this check, so a response that arrives after the sheet
                // has closed only clears the flag and starts no activity.
                if (!isAdded) return@addOnSuccessListener
                // A plain-text ACTION_SEND shown through a chooser, with the short link placed in
                // the localized message.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.let_your_callers_listen_s_s_s_tune, shortDynamicLink.shortLink)
                )
                startActivity(Intent.createChooser(shareIntent, getString(R.string.text_share)))
            }.addOnFailureListener {
                // A failure only clears the flag, so the user can tap share again; no message is
                // shown.
                shareInProgress = false
            }
    }

    /**
     * Loading (spinner), content (options) or failed (retry button only), like the album sheet.
     */
    private fun loadToneInfo(refreshOnSuccess: Boolean) {
        // INVISIBLE rather than GONE keeps the options' space, so the sheet keeps its height while
        // loading.
        containerView.visibility = View.INVISIBLE
        loadingProgressBar.visibility = View.VISIBLE
        retryButton.visibility = View.GONE
        // Observed with the view lifecycle, so a response that arrives after the view is destroyed
        // is dropped.
        viewModel.getToneInfo(JsonObject().apply { addProperty("toneId", tone.toneId) })
            .observe(viewLifecycleOwner) { response ->
                if (response is Success) {
                    ((response.data as ResponseObject<*>).data as ToneInfoBO?)?.let {
                        // Copies every server flag onto the tone; if the response has no data
                        // these stay unchanged, but the options are still shown.
                        tone.isPurchased = it.isPurchased
                        tone.isReverse = it.isReverse
                        tone.isDefault = it.isDefault
                        tone.isInPlaylist = it.isInPlaylist
                        tone.isInBundle = it.isInBundle
                        tone.isAutoRenew = it.isAutoRenew
                        tone.subscriberId = it.subscriberId
                        tone.subscriberSubscriptionId = it.subscriberSubscriptionId
                        // The subscriber and playlist tone ids are kept as strings on the tone.
                        tone.subscriberToneId = it.subscriberToneId.toString()
                        tone.playlistToneId = it.playListToneId.toString()
                        tone.validityDate = it.validDate
                        // Marks the tone so that reopening a sheet for it skips this fetch in
                        // onActivityCreated.
                        tone.isToneInfoFetched = true
                    }
                    containerView.visibility = View.VISIBLE
                    loadingProgressBar.visibility = View.GONE
                    // A plain load notifies the parent and the listener too, not only user
                    // actions.
                    onChanged()
                    // True only after a purchase, so a successful buy closes the sheet once the
                    // state is refreshed.
                    if (refreshOnSuccess) {
                        dismiss()
                    }
                } else if (response is Error) {
                    // Failure leaves only the retry button visible; its click calls this method
                    // again.
                    containerView.visibility = View.INVISIBLE
                    loadingProgressBar.visibility = View.GONE
                    retryButton.visibility = View.VISIBLE
                }
            }
    }

    /**
     * Redraws the options first, then posts the fragment result for the parent, then calls the
     * caller's listener.
     */
    private fun onChanged() {
        updateOptionsVisibility()
        parentFragmentManager.setFragmentResult(
            "notify_tone_options_dialogue_data_changed",
            bundleOf(Pair("recyler_view_set_data_changed_tone_options", true))
        )
        listener()
    }

    /**
     * A personal tune offers only the playlist, default and delete options. A purchased tune shows
     * its validity date and the options of an owned tune; an unpurchased one its price, buy (or
     * add, when free), gift and the wishlist option that fits.
     */
    private fun updateOptionsVisibility() {
        // A personal tune counts as owned, so it gets the playlist and default options without
        // being purchased.
        val owned = tone.isPurchased || isPersonal
        fun show(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Example: a purchased paid tune shows its date; a purchased free tune or a personal tune
        // does not.
        show(dateTextView, tone.isPurchased && !tone.isBuyableFree && !isPersonal)
        // The date is formatted only when it is shown.
        if (dateTextView.visibility == View.VISIBLE) dateTextView.text = UtilsKt.formatDate(tone.validityDate)
        show(priceTextView, !owned)
        // The price text is set even when the row is hidden, so it is ready if the tune is later
        // unsubscribed.
        priceTextView.text = tone.getPrice()
        show(buyTuneTextView, !owned)
        // A free unpurchased tune shows "add" instead of "buy", and the line below hides gift for
        // it.
        buyTuneTextView.text = getString(if (tone.isBuyableFree) R.string.add else R.string.buy)
        show(giftTuneTextView, !owned && !tone.isBuyableFree)
        show(addToWishlistTextView, !owned && !tone.isWishListed)
        show(removeFromWishlist, !owned && tone.isWishListed)
        show(addToPlaylistTextView, owned && !tone.isInPlaylist)
        show(removeFromPlaylistTextView, owned && tone.isInPlaylist)
        show(setAsDefaultTextView, owned && !tone.isDefault)
        // Reverse and unsubscribe depend on isPurchased itself, not on owned, so a personal tune
        // never gets them.
        show(setAsReverseTextView, tone.isPurchased && !isPersonal)
        setAsReverseTextView.text = getString(if (tone.isReverse) R.string.remove_reverse else R.string.set_as_reverse)
        // A tune that came in a bundle cannot be unsubscribed on its own here.
        show(unsubscribeFromTune, tone.isPurchased && !tone.isInBundle && !isPersonal)
        show(shareTextView, !isPersonal)
        show(deleteTextView, isPersonal)
    }
}
