/*
 * Shows a bottom-sheet player for a list of tones passed in the arguments and drives an RbtPlayer
 * with it. It implements PlaybackListener so that playback events move the seek bar, time labels,
 * buffering spinner and play/pause icon. onViewCreated loads the list, start position and released
 * flag into the player and starts playback. From then on, updateUi redraws from the current tone
 * and holds back the action areas until that tone's details have been fetched through getToneInfo.
 * The released flag chooses between an owned layout (assign, schedule, default and reverse
 * switches, validity date) and a buy layout (price, buy, gift, wishlist). Actions go through
 * PlayerViewModel LiveData requests, show toasts and often leave the screen on success, and the
 * player is destroyed when the sheet is cancelled or dismissed.
 */
package ps.ooredoo.danden.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import androidx.core.content.ContextCompat

import ps.ooredoo.danden.utils.ToastHelper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

import app.databinding.FragmentPlayerNewBinding

import androidx.core.content.res.ResourcesCompat


import images.ImageLoader

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.ui.PlayerDialogShowListener

import locale.LocaleHelper

import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executors

import app.network.NetworkStatusChecker

import listener.PlaybackListener

import player.RbtPlayer

import app.storage.PreferenceStore

import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogBuyNew
import ps.ooredoo.danden.dialogues.DialogGiftNew
import ps.ooredoo.danden.dialogues.DialogPlayerMore
import ps.ooredoo.danden.dialogues.ScheduleDialog
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.utils.UtilsKt
import ps.ooredoo.danden.utils.shareTune
import ps.ooredoo.danden.viewmodels.PlayerViewModel
import ps.ooredoo.danden.viewmodels.UserViewModel


import views.ViewUtils

/**
 * The fragment is its own click, seek bar and playback listener. Every setOnClickListener in
 * onCreateView points back here, and onClick dispatches by view id.
 */
class FragmentPlayer : BaseBottomSheetFragment(), View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, PlaybackListener {
    /**
     * Receives this fragment at construction. Other methods read and set its tones, currentIndex,
     * lastPlayedIndex and released directly, so those fields are the state that the screen and
     * playback share.
     */
    internal val player = RbtPlayer(this)
    private val userViewModel: UserViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated from a provider scoped to this fragment. The tone-detail,
     * playlist, wishlist, reverse and default requests all go through its LiveData methods, and
     * its incrementedToneList remembers which tones already had a play counted.
     */
    lateinit var viewModel: PlayerViewModel
    /** True while a request of this screen runs; a failed one clears it. */
    @JvmField var isLoading = false
    lateinit var backImageView: AppCompatImageView
    lateinit var backImageViewArabic: AppCompatImageView
    private lateinit var titleTextView: AppCompatTextView
    private lateinit var subtitleTextView: AppCompatTextView
    lateinit var dateTextView: AppCompatTextView
    lateinit var dateTextViewArabic: AppCompatTextView
    private lateinit var priceTextView: AppCompatTextView
    private lateinit var priceTextViewArabic: AppCompatTextView
    lateinit var toneImageView: AppCompatImageView
    private lateinit var frameLayoutArabic: FrameLayout
    private lateinit var frameLayout: FrameLayout
    lateinit var previousImageView: AppCompatImageView
    lateinit var nextImageView: AppCompatImageView
    lateinit var playImageView: AppCompatImageView
    private lateinit var bufferingProgressBar: ProgressBar
    lateinit var progressSeekBar: AppCompatSeekBar
    lateinit var progressDurationTextView: AppCompatTextView
    lateinit var progressTotalDurationTextView: AppCompatTextView
    private lateinit var myTuneContainer: View
    private lateinit var giftMyTuneTextView: AppCompatTextView
    private lateinit var fragmentPlayerBinding: FragmentPlayerNewBinding
    private lateinit var buyContainer: View
    private lateinit var buyTextView: AppCompatTextView
    private lateinit var purchasedImageView: ImageView
    private lateinit var giftBuyTextView: AppCompatTextView
    lateinit var addToWishListTextView: AppCompatTextView
    private lateinit var bottomContainer: View
    /**
     * Nullable so it can be rebuilt on demand in onClick. It is dismissed on pause, on playback
     * start and on playback stop.
     */
    private var tooltipBalloon: Balloon? = null
    lateinit var setAsDefaultSwitch: SwitchCompat
    lateinit var setAsReverseSwitch: SwitchCompat
    private lateinit var songDataProgressBarView: View
    private lateinit var loadingToneProgressBar: ProgressBar
    private lateinit var retryButton: AppCompatButton

    /**
     * Created on first use, after the view exists. The playlist, wishlist, reverse and default
     * actions run only inside its performIfConnectedToInternet block; the tone-detail request in
     * getToneInfo does not go through it.
     */
    private val networkStatusChecker by lazy {
        requireContext().getSystemService(ConnectivityManager::class.java)
        NetworkStatusChecker()
    }
    /**
     * Tone ids whose detail request is in flight. updateUi sends a request only for an id found in
     * neither this set nor failedToneIds, so one tone never gets two requests at once.
     */
    internal val fetchedToneIds = HashSet<String>()
    /**
     * Tone ids whose last detail request failed. While an id is here, updateUi shows the retry
     * button and sends nothing; the retry click removes the id so that the next updateUi requests
     * it again.
     */
    internal val failedToneIds = HashSet<String>()
    /**
     * Set while a share link is being built. share returns at once when this is already true, so
     * repeated taps start only one build.
     */
    internal var isSharing = false

    /**
     * Recorded in onPause, so that onResume restarts playback only if it was active when the
     * screen was left.
     */
    private var wasPlayingOnPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme2)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes that the base class builds a BottomSheetDialog; any other dialog type
        // would throw ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(PlayerDialogShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and without attaching, because the returned root is placed into
        // the dialog by the framework.
        fragmentPlayerBinding =
            FragmentPlayerNewBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        fragmentPlayerBinding.apply {
            // Inside apply, an unqualified bottomContainer means the binding's own property, so
            // the qualifier is needed to assign the fragment's field. The other fields are named
            // differently from the binding's views and need no qualifier.
            this@FragmentPlayer.bottomContainer = bottomContainer
            backImageView = ivBack
            backImageViewArabic = ivBackAr
            backImageView.setOnClickListener(this@FragmentPlayer)
            backImageViewArabic.setOnClickListener(this@FragmentPlayer)

            titleTextView = tvTitle
            subtitleTextView = tvSubtitle
            dateTextView = tvDate
            dateTextViewArabic = tvDateAr


            priceTextView = tvPrice
            priceTextViewArabic = tvPriceAr

            toneImageView = ivTone
            frameLayoutArabic = viewDatePriceAr
            frameLayout = viewDatePrice
            previousImageView = ivPrevious
            previousImageView.setOnClickListener(this@FragmentPlayer)

            nextImageView = ivNext
            nextImageView.setOnClickListener(this@FragmentPlayer)

            playImageView = ivPlay
            playImageView.setOnClickListener(this@FragmentPlayer)
            bufferingProgressBar = pbBuffering
            progressSeekBar = sbProgress
            progressSeekBar.setOnSeekBarChangeListener(this@FragmentPlayer)
            progressDurationTextView = tvProgressDuration
            progressTotalDurationTextView = tvTotalDuration

            myTuneContainer = layoutPlayerOptionsMyTune
            // The assign, schedule and share views are not kept in fields; only their clicks are
            // routed here.
            tvAssignTo.setOnClickListener(this@FragmentPlayer)
            tvSchedule.setOnClickListener(this@FragmentPlayer)
            giftMyTuneTextView = tvGiftMyTune
            giftMyTuneTextView.setOnClickListener(this@FragmentPlayer)
            tvShareMyTune.setOnClickListener(this@FragmentPlayer)


            buyContainer = layoutPlayerOptionsToBuyEnglish
            buyTextView = tvBuy
            buyTextView.setOnClickListener(this@FragmentPlayer)

            giftBuyTextView = tvGiftBuy
            giftBuyTextView.setOnClickListener(this@FragmentPlayer)

            addToWishListTextView = tvAddToWishlist
            addToWishListTextView.setOnClickListener(this@FragmentPlayer)
            tvShareBuy.setOnClickListener(this@FragmentPlayer)
            purchasedImageView = ivPurchased

            setAsDefaultSwitch = swSetAsDefault
            setAsDefaultSwitch.setOnClickListener(this@FragmentPlayer)
            setAsReverseSwitch = swSetAsReverse
            // Both the reverse label and its switch are routed to onClick. The label opens the
            // tooltip, and the switch sends the reverse request.
            tvSetAsReverse.setOnClickListener(this@FragmentPlayer)
            setAsReverseSwitch.setOnClickListener(this@FragmentPlayer)
            songDataProgressBarView = viewProgressBottom

            loadingToneProgressBar = pbLoading
            retryButton = btnRetry
            retryButton.setOnClickListener(this@FragmentPlayer)

            // Built here so that the first tap on the reverse label can show it at once.
            tooltipBalloon = buildTooltip()
        }
        return fragmentPlayerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When released is already true, the arguments are not read and playback is not started;
        // only the image height and the alternate theme are set. Otherwise the tone list from the
        // arguments is loaded and playback begins.
        if (player.released) {
            toneImageView.layoutParams.apply {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(
                    displayMetrics
                )
                // Width is the screen width minus 32 dp of margin. On a 1080 px screen with
                // density 3, that is 1080 - 96 = 984 px, and the image height becomes 984 * 0.6 =
                // 590 px.
                val width: Int =
                    displayMetrics.widthPixels - (32 * requireContext().resources.displayMetrics.density).toInt()
                height = (width * .6).toInt()
            }
            applyAlternateTheme()
        } else {
            toneImageView.layoutParams.apply {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(
                    displayMetrics
                )
                val width: Int =
                    displayMetrics.widthPixels - (32 * requireContext().resources.displayMetrics.density).toInt()
                // In this branch the image is square: with the same 984 px width, the height is
                // also 984 px. requestLayout below applies the changed params.
                height = (width * 1)
            }
            applyWhiteTheme()

            toneImageView.requestLayout()
            viewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
            // These casts need an arguments bundle that holds a list under "toneListName"; if
            // either is missing, they throw. Absent "position" or "isFromMyTunes" keys read as 0
            // and false, the Bundle defaults.
            val tones: ArrayList<ToneBO> =
                arguments?.getParcelableArrayList<ToneBO>("toneListName") as ArrayList<ToneBO>
            val currentIndex: Int = arguments?.getInt("position") as Int
            val isFromMyTunes: Boolean = arguments?.getBoolean("isFromMyTunes") as Boolean

            if (tones.isNotEmpty()) {
                // ArrayList equality compares the lists element by element, so a list equal to the
                // loaded one keeps the current player state instead of destroying it. A different
                // list replaces that state, and released is taken from the isFromMyTunes argument,
                // which later picks the owned or buy layout in updateUi.
                if (tones != player.tones) {
                    player.destroy()
                    player.tones = tones
                    player.currentIndex = currentIndex
                    player.released = isFromMyTunes
                } else {
                    // Only an index inside the list moves playback: for a list of 5, a position of
                    // 5 or -1 is ignored and the current tone stays. The old index is saved first,
                    // and the listener is told so that onPlaylistChanged redraws.
                    if (currentIndex <= player.tones.size - 1 && currentIndex >= 0) {
                        player.lastPlayedIndex = player.currentIndex
                        player.currentIndex = currentIndex
                        player.listener?.onPlaylistChanged()
                    }
                }
                // Runs for both a new and a reused list. updateUi then draws the current tone,
                // which may start its detail request.
                player.startPlaying()
                updateUi()
            }
        }
        // Arabic flips the two switches with a 180 degree Y rotation so that their thumbs sit on
        // the mirrored side, and it swaps in the Arabic date and price frame and back arrow. Any
        // other language gets the default orientation and views.
        if (LocaleHelper.getLanguage() == "ar") {
            setAsDefaultSwitch.rotationY = 180f
            setAsReverseSwitch.rotationY = 180f
            frameLayoutArabic.visibility = View.VISIBLE
            frameLayout.visibility = View.GONE
            backImageView.visibility = View.GONE
            backImageViewArabic.visibility = View.VISIBLE
        } else {
            setAsDefaultSwitch.rotationY = 0f
            setAsReverseSwitch.rotationY = 0f
            frameLayoutArabic.visibility = View.GONE
            frameLayout.visibility = View.VISIBLE
            backImageView.visibility = View.VISIBLE
            backImageViewArabic.visibility = View.GONE
        }

    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the restart, so a later resume with no pause in between does
        // not restart playback again.
        if (wasPlayingOnPause) {
            player.startPlaying()
            wasPlayingOnPause = false
            if (player.released) {
                // With released true, the grey thumb of the alternate theme is reapplied after
                // playback restarts.
                progressSeekBar.thumb.setTint(ContextCompat.getColor(requireContext(), R.color.warm_grey))
            }
        }
    }

    override fun onPause() {
        // Read before pause() so that it reflects the state the user left, not the paused state.
        wasPlayingOnPause = !player.isIdle()
        tooltipBalloon?.dismiss()
        player.pause()
        super.onPause()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The player is torn down both when the sheet is cancelled and when it is dismissed, so
        // audio does not outlive the screen.
        player.destroy()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        player.destroy()
    }

    @Synchronized
    fun updateUi() {
        // There is nothing to draw for a null or empty list, and the index read below would throw
        // on an empty one.
        if (player.tones == null || player.tones.isEmpty()) return
        val currentIndex = player.currentIndex
        val toneBO = player.tones[currentIndex]

        // Arrows at either end of the list are dimmed to half alpha and made unclickable. For 3
        // tones at index 2, next is disabled and previous is enabled; at index 0 it is the
        // reverse. The single-tone case is tested first because index 0 is also the last index
        // there.
        if (player.tones.size == 1) {
            nextImageView.alpha = 0.5f
            previousImageView.alpha = 0.5f
            nextImageView.isClickable = false
            previousImageView.isClickable = false
        } else if (currentIndex == player.tones.size - 1) {
            nextImageView.alpha = .5f
            previousImageView.alpha = 1f
            nextImageView.isClickable = false
            previousImageView.isClickable = true
        } else if (currentIndex == 0) {
            previousImageView.alpha = .5f
            nextImageView.alpha = 1f
            previousImageView.isClickable = false
            nextImageView.isClickable = true
        } else {
            nextImageView.alpha = 1f
            previousImageView.alpha = 1f
            nextImageView.isClickable = true
            previousImageView.isClickable = true
        }
        // The button shows play while the player is idle and pause otherwise, so each redraw after
        // a state change keeps it in step.
        if (player.isIdle()) {
            playImageView.setImageResource(R.drawable.play)
        } else {
            playImageView.setImageResource(R.drawable.pause)
        }

        titleTextView.text = toneBO.buyableTitle
        subtitleTextView.text = toneBO.buyableSubtitle
        ImageLoader.loadImage(
            requireContext(),
            toneBO.buyableImage,
            toneImageView,
            R.drawable.ringtone_image_not_found
        )
        // The loading strip replaces every action area when the tone's details are not fetched
        // yet, when a request for it is in flight, or when its last request failed. Example: a new
        // tone whose id is in neither set shows the spinner and calls getToneInfo. A failure moves
        // the id to failedToneIds, so the strip shows retry. Retry removes the id, and the next
        // pass requests again.
        if (!toneBO.isToneInfoFetched || fetchedToneIds.contains(toneBO.toneId) || failedToneIds.contains(
                toneBO.toneId
            )
        ) {
            songDataProgressBarView.visibility = View.VISIBLE
            buyContainer.visibility = View.GONE
            bottomContainer.visibility = View.GONE
            myTuneContainer.visibility = View.GONE
            if (failedToneIds.contains(toneBO.toneId)) {
                retryButton.visibility = View.VISIBLE
                loadingToneProgressBar.visibility = View.GONE
            } else {
                retryButton.visibility = View.GONE
                loadingToneProgressBar.visibility = View.VISIBLE
            }
            // Only an id in neither set is requested, so repeated redraws do not send duplicate
            // requests.
            if (!fetchedToneIds.contains(toneBO.toneId) && !failedToneIds.contains(toneBO.toneId)) {
                getToneInfo(currentIndex, toneBO.toneId)
            }
            // Returning here leaves the price, buttons and switches undrawn until the details
            // arrive and a later updateUi runs.
            return
        } else {
            songDataProgressBarView.visibility = View.GONE
        }

        // A free tone keeps only the my-tunes gift link. A tone whose isFree is false or null
        // shows both gift links.
        if (toneBO.isFree == true) {
            giftMyTuneTextView.visibility = View.VISIBLE
            giftBuyTextView.visibility = View.GONE
        } else {
            giftMyTuneTextView.visibility = View.VISIBLE
            giftBuyTextView.visibility = View.VISIBLE
        }

        // released picks the owned layout, with my-tunes actions, switches and no price. Otherwise
        // the buy layout with price, buy, gift and wishlist is shown.
        if (player.released) {
            bottomContainer.visibility = View.VISIBLE
            myTuneContainer.visibility = View.VISIBLE
            buyContainer.visibility = View.GONE
            priceTextView.visibility = View.GONE
            priceTextViewArabic.visibility = View.GONE

            applyAlternateTheme()

            // The switch states are copied from the tone on each redraw, so they follow the tone's
            // fields rather than the last tap.
            setAsReverseSwitch.isChecked = toneBO.isReverse
            setAsDefaultSwitch.isChecked = toneBO.isDefault
            // A tone with isBuyableFree has no validity date shown. Otherwise both language
            // variants of the date get the same formatted validityDate.
            if (toneBO.isBuyableFree) {
                dateTextView.visibility = View.GONE
                dateTextViewArabic.visibility = View.GONE
            } else {
                dateTextView.visibility = View.VISIBLE
                dateTextViewArabic.visibility = View.VISIBLE
                dateTextView.text = UtilsKt.formatDate(toneBO.validityDate)
                dateTextViewArabic.text = UtilsKt.formatDate(toneBO.validityDate)
            }
        } else {
            applyWhiteTheme()
            bottomContainer.visibility = View.GONE
            myTuneContainer.visibility = View.GONE
            dateTextView.visibility = View.GONE
            dateTextViewArabic.visibility = View.GONE
            buyContainer.visibility = View.VISIBLE
            // Prices are hidden whenever the preference store reports app testing, and a new
            // PreferenceStore is created for each of the two reads.
            priceTextView.visibility =
                if (PreferenceStore(requireContext()).isAppTesting()) View.GONE else View.VISIBLE
            priceTextViewArabic.visibility =
                if (PreferenceStore(requireContext()).isAppTesting()) View.GONE else View.VISIBLE
            // The free label appears only when promoType is 0 and isFromPromotional is true. A
            // promoType of 0 with isFromPromotional false or null still shows getPrice().
            priceTextView.text =
                if (toneBO.promoType == 0 && toneBO.isFromPromotional == true) getString(R.string.free) else toneBO.getPrice()
            priceTextViewArabic.text =
                if (toneBO.promoType == 0 && toneBO.isFromPromotional == true) getString(R.string.free) else toneBO.getPrice()
            // A purchased tone shows the purchased icon instead of text, and its buy button stops
            // taking clicks. An unpurchased tone reads add when isBuyableFree is true and buy
            // otherwise.
            buyTextView.isClickable = !toneBO.isPurchased
            if (toneBO.isPurchased) {
                buyTextView.text = ""
                purchasedImageView.visibility = View.VISIBLE
            } else {
                buyTextView.text =
                    if (toneBO.isBuyableFree) getString(R.string.add) else getString(R.string.buy_text)
                purchasedImageView.visibility = View.GONE
            }
            // The wishlist label and its icon follow isWishListed. The relative setter takes
            // start, top, end and bottom drawables in that order, so the icon goes on top and a 0
            // clears each of the other sides.
            if (toneBO.isWishListed) {
                addToWishListTextView.text = resources.getString(R.string.wishlisted)
                addToWishListTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.item_player_wishlist_filled,
                    0,
                    0
                )
            } else {
                addToWishListTextView.text = resources.getString(R.string.text_wishlist)
                addToWishListTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.item_player_wishlist_empty,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Dark text and warm grey controls on a white background, used for the owned layout.
     * applyWhiteTheme recolours the text, arrows, seek bar and background for the buy layout.
     */
    fun applyAlternateTheme() {
        dateTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_4))
        dateTextViewArabic.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_4))
        titleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_4))
        subtitleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_4))
        backImageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_4))
        backImageViewArabic.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_4))
        progressDurationTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_4))
        progressTotalDurationTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_4))
        progressSeekBar.progressDrawable.setTint(ContextCompat.getColor(requireContext(), R.color.warm_grey))
        progressSeekBar.thumb.setTint(ContextCompat.getColor(requireContext(), R.color.warm_grey))
        fragmentPlayerBinding.bgView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        ViewUtils.applyTheme(addToWishListTextView)
        ViewUtils.applyTheme(addToWishListTextView)
        previousImageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.warm_grey))
        nextImageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.warm_grey))
        playImageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.warm_grey))
    }

    /**
     * White text and controls on a pinkish red background. It is used for the buy layout and is
     * also applied in onViewCreated before the first redraw of a new list.
     */
    fun applyWhiteTheme() {
        dateTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        dateTextViewArabic.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        titleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        subtitleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        backImageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        backImageViewArabic.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        progressDurationTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        progressTotalDurationTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        progressSeekBar.progressDrawable.setTint(ContextCompat.getColor(requireContext(), R.color.white))
        progressSeekBar.thumb.setTint(ContextCompat.getColor(requireContext(), R.color.white))
        fragmentPlayerBinding.bgView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pinkish_red))
        previousImageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        nextImageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        playImageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
    }

    /**
     * The id is marked as in flight before the request, so a redraw during the call finds it and
     * sends nothing more. The result is observed with the view lifecycle, so no callback reaches a
     * destroyed view.
     */
    @Synchronized
    fun getToneInfo(toneIndex: Int, toneId: String) {
        fetchedToneIds.add(toneId)
        viewModel.getToneInfo(JsonObject().apply {
            addProperty("toneId", toneId)
        }).observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    // The reply (a ToneInfoBO) is copied onto the tone at toneIndex, the id leaves
                    // the in-flight and failed sets, and the screen is redrawn.
                    GetToneInfoResponseListener(this, toneId, toneIndex).invoke(it)
                }

                is Error -> {
                    // On failure the id moves from the in-flight set to failedToneIds. The screen
                    // is redrawn only when the failed tone is still the current one, because only
                    // then is its retry button on screen.
                    fetchedToneIds.remove(toneId)
                    failedToneIds.add(toneId)
                    if (toneIndex == player.currentIndex) {
                        updateUi()
                    }
                }

                is Error -> {
                }

                else -> {
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Every click first reads the current tone, so this expects a non-empty list and a valid
        // currentIndex.
        val toneBO = player.tones[player.currentIndex]
        val currentIndex = player.currentIndex
        when (v.id) {
            R.id.iv_back, R.id.iv_back_ar -> {
                NavHostFragment.findNavController(this).popBackStack()
            }

            R.id.iv_previous -> {
                Log.v("RbtPlayer: ", "RbtPlayer:  playPrevious")
                // At index 0 there is nothing before the current tone, so the click does nothing;
                // updateUi also makes the arrow unclickable there.
                if (currentIndex != 0) {
                    player.lastPlayedIndex = currentIndex
                    player.currentIndex = currentIndex - 1
                    player.startPlaying()
                }
            }

            R.id.iv_next -> {
                Log.v("RbtPlayer: ", "RbtPlayer:  playNext")
                if (currentIndex != player.tones.size - 1) {
                    // The old index is stored first, and the new one is derived from it. From
                    // index 1 in a list of 4, lastPlayedIndex becomes 1 and currentIndex becomes
                    // 2. At the last index the click does nothing.
                    player.lastPlayedIndex = currentIndex
                    player.currentIndex = player.lastPlayedIndex + 1
                    player.startPlaying()
                }
            }

            R.id.iv_play -> {
                if (player.isIdle()) {
                    player.startPlaying()
                } else {
                    player.pause()
                }
                // The screen is redrawn right away so that the play/pause icon matches the new
                // state.
                updateUi()
            }

            R.id.tv_assign_to -> {
                // The assign screen is reached through an action that belongs to the current
                // destination, either the my-tunes player or the more player; from any other
                // destination the click does nothing. The bundle carries the tone, the list, the
                // position and released under the same keys that onViewCreated reads.
                if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.fragmentPlayerMyTunes) {
                    NavHostFragment.findNavController(this).navigate(
                        R.id.action_fragmentPlayer_to_fragmentAssignedListMain,
                        bundleOf(
                            "TONE_DATA" to toneBO,
                            "toneListName" to player.tones,
                            "position" to player.currentIndex,
                            "isFromMyTunes" to player.released
                        )
                    )
                } else if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.fragmentPlayerMore) {
                    NavHostFragment.findNavController(this).navigate(
                        R.id.action_fragmentplayer_more_fragment_assigned_list_main,
                        bundleOf(
                            "TONE_DATA" to toneBO,
                            "toneListName" to player.tones,
                            "position" to player.currentIndex,
                            "isFromMyTunes" to player.released
                        )
                    )
                }
            }

            R.id.tv_share_buy -> {
                share(toneBO)
            }

            R.id.tv_schedule -> {
                // Opened with an empty callback, so nothing here reacts when the dialog finishes.
                ScheduleDialog(toneBO, false, null) {
                }.show(parentFragmentManager, "")
            }

            R.id.tv_gift_buy, R.id.tv_gift_my_tune -> {
                // Both gift links, one in the owned layout and one in the buy layout, open the
                // same gift dialog for the current tone.
                DialogGiftNew(toneBO).show(parentFragmentManager, "")
            }

            R.id.tv_share_my_tune -> {
                // The first callback adds the tone to the playlist by its code. The second opens
                // the delete-alert destination with the usual four-key bundle, and the trailing
                // one shares the tone.
                DialogPlayerMore(toneBO, { addToPlayList(toneBO.toneCode) }, {
                    NavHostFragment.findNavController(this).navigate(
                        R.id.action_fragmentPlayer_to_fragmentAlertDeleteTone,
                        bundleOf(
                            "TONE_DATA" to (toneBO),
                            "toneListName" to (player.tones),
                            "position" to (player.currentIndex),
                            "isFromMyTunes" to (player.released)
                        )
                    )
                }) {
                    share(toneBO)
                }.show(childFragmentManager, "")
            }

            R.id.tv_add_to_wishlist -> {
                // The wishlist link toggles: a wishlisted tone is removed, and any other tone is
                // added.
                if (toneBO.isWishListed) {
                    removeFromWishlist()
                } else {
                    addToWishlist()
                }
            }

            R.id.sw_set_as_reverse -> {
                // The request asks for the opposite of the tone's current isReverse. The switch
                // has already toggled itself on the tap and is set back from the tone if the
                // request fails.
                setAsReverse(toneBO)
            }

            R.id.sw_set_as_default -> {
                // A switch toggles its own checked state before onClick runs, so tapping the
                // default tone would leave it unchecked. It is forced back on, and a toast says
                // that another default must be chosen from my tunes.
                if (!toneBO.isDefault) {
                    setAsDefault()
                } else {
                    setAsDefaultSwitch.isChecked = true
                    ToastHelper.showToast(
                        getString(R.string.choose_another_default_from_my_tunes),
                        requireContext(),
                        1,
                        R.color.pinkish_red,
                        R.color.white_1
                    )
                }
            }

            R.id.tv_set_as_reverse -> {
                // The tooltip is rebuilt only when missing and is then anchored below the reverse
                // label.
                if (tooltipBalloon == null) {
                    tooltipBalloon = buildTooltip()
                }
                tooltipBalloon!!.showAlignBottom(fragmentPlayerBinding.tvSetAsReverse)
            }

            R.id.tv_buy -> {
                DialogBuyNew(toneBO, false) {
                }.show(parentFragmentManager, "")
            }

            R.id.btn_retry -> {
                // Clearing the failure lets updateUi treat the tone as unrequested, so it sends a
                // new detail request.
                failedToneIds.remove(toneBO.toneId)
                updateUi()
            }
        }
    }

    /**
     * Sends the tone code in a JSON body. setLoading is switched on at the start and for any state
     * that is neither Success nor Error, and off for both of those. A server action of 0 counts as
     * success; any other action shows the server's message if one came.
     */
    fun addToPlayList(toneCode: String?) {
        networkStatusChecker.performIfConnectedToInternet {
            setLoading(true)
            viewModel.addTuneToPlaylistResponseLiveData(JsonObject().apply {
                addProperty("toneCode", toneCode)
            }).observe(this) {
                when (it) {
                    is Success -> {
                        setLoading(false)
                        if ((it.data as ResponseObject<*>?)?.action == 0) {
                            // Each tone in the list that shares this code is marked as in the
                            // playlist, not only the current tone.
                            player.tones.filter { tone -> tone.toneCode == toneCode }.forEach { tone -> tone.isInPlaylist = true }
                            ToastHelper.showToast(getString(R.string.tune_added_to_playlist), requireContext(), 1, R.color.pinkish_red, R.color.white_1)
                        }
                        // A null response gives a null action, which counts as not 0; with no
                        // message, no toast is shown.
                        if ((it.data as ResponseObject<*>?)?.action != 0) {
                            (it.data as ResponseObject<*>?)?.message?.let { message ->
                                ToastHelper.showToast(message, requireContext(), 1, R.color.pinkish_red, R.color.white_1)
                            }
                        }
                    }

                    is Error -> {
                        setLoading(false)
                        ToastHelper.showToast(
                            getString(R.string.error_loading_data),
                            requireContext(),
                            1,
                            R.color.pinkish_red,
                            R.color.white_1
                        )
                    }

                    else -> {
                        setLoading(true)
                    }
                }
            }
        }
    }

    /**
     * Sends the wishListId stored on the current tone, which addToWishlist fills in. On action 0,
     * the flag is cleared and the screen is redrawn before the back-stack check; otherwise the
     * server's message is shown.
     */
    fun removeFromWishlist() {
        networkStatusChecker.performIfConnectedToInternet {
            val toneBO = player.tones[player.currentIndex]
            setLoading(true)
            viewModel.removeFromWishList(JsonObject().apply {
                addProperty("wishlistId", toneBO.wishListId)
            }).observe(this) {
                when (it) {
                    is Success -> {
                        setLoading(false)
                        // After a successful change from the My Tunes player, the player pops
                        // itself off the back stack. Other destinations stay and redraw.
                        if ((it.data as ResponseObject<*>?)?.action == 0) {
                            toneBO.isWishListed = false
                            updateUi()
                            if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.fragmentPlayerMyTunes) {
                                NavHostFragment.findNavController(this)
                                    .popBackStack(R.id.fragmentPlayerMyTunes, true)
                            }
                        } else {
                            (it.data as ResponseObject<*>?)?.message?.let { message ->
                                ToastHelper.showToast(message, requireContext(), 1, R.color.pinkish_red, R.color.white_1)
                            }
                        }
                    }

                    is Error -> {
                        setLoading(false)
                        ToastHelper.showToast(
                            getString(R.string.error_loading_data),
                            requireContext(),
                            1,
                            R.color.pinkish_red,
                            R.color.white_1
                        )
                    }

                    is Error -> {
                        setLoading(false)
                        ToastHelper.showToast(
                            getString(R.string.error_loading_data),
                            requireContext(),
                            1,
                            R.color.pinkish_red,
                            R.color.white_1
                        )
                    }

                    else -> {
                        setLoading(true)
                    }
                }
            }
        }
    }

    /**
     * Sends the current tone's id. On action 0, the returned wishlistId is stored on the tone so
     * that a later removeFromWishlist has an id to send, and the flag is set before the redraw. As
     * with removal, success from the my-tunes player pops that destination.
     */
    fun addToWishlist() {
        networkStatusChecker.performIfConnectedToInternet {
            val toneBO = player.tones[player.currentIndex]
            setLoading(true)
            viewModel.addToWishlistLiveData(JsonObject().apply {
                addProperty("toneId", toneBO.toneId)
            }).observe(this) {
                when (it) {
                    is Success -> {
                        setLoading(false)
                        if ((it.data as ResponseObject<*>?)?.action == 0) {
                            // A null response body or a null wishlistId leaves wishListId null.
                            toneBO.wishListId = ((it.data as ResponseObject<*>).data as AddWishlistBO?)?.wishlistId?.toInt()
                            toneBO.isWishListed = true
                            updateUi()
                            if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.fragmentPlayerMyTunes) {
                                NavHostFragment.findNavController(this)
                                    .popBackStack(R.id.fragmentPlayerMyTunes, true)
                            }
                        } else {
                            (it.data as ResponseObject<*>?)?.message?.let { message ->
                                ToastHelper.showToast(message, requireContext(), 1, R.color.pinkish_red, R.color.white_1)
                            }
                        }
                    }

                    is Error -> {
                        setLoading(false)
                        ToastHelper.showToast(
                            getString(R.string.error_loading_data),
                            requireContext(),
                            1,
                            R.color.pinkish_red,
                            R.color.white_1
                        )
                    }

                    is Error -> {
                        setLoading(false)
                        ToastHelper.showToast(
                            getString(R.string.error_loading_data),
                            requireContext(),
                            1,
                            R.color.pinkish_red,
                            R.color.white_1
                        )
                    }

                    else -> {
                        setLoading(true)
                    }
                }
            }
        }
    }

    /**
     * Sends the tone code with the opposite of the current isReverse. The local flag is flipped
     * only on action 0. On any failure, the switch that the tap already toggled is set back from
     * the unchanged flag.
     */
    fun setAsReverse(toneBO: ToneBO) {
        networkStatusChecker.performIfConnectedToInternet {
            setLoading(true)
            viewModel.reverseTuneResponseLiveData(JsonObject().apply {
                addProperty("toneCode", toneBO.toneCode)
                addProperty("isReverse", !toneBO.isReverse)
            }).observe(this) {
                when (it) {
                    is Success -> {
                        setLoading(false)
                        if ((it.data as ResponseObject<*>?)?.action == 0) {
                            // The message is chosen before the flip. A tone that was reverse gets
                            // the deactivation text, and one that was not gets the activation
                            // text.
                            val message = if (toneBO.isReverse) {
                                getString(R.string.msg_set_as_reverse_deactivation)
                            } else {
                                getString(R.string.msg_set_as_reverse_activation)
                            }
                            toneBO.isReverse = !toneBO.isReverse
                            // How the screen is left depends on where it was opened. The my-tunes
                            // player pops itself, the tone-store player pops one entry, and the
                            // more player navigates to the more screen. From any other destination
                            // the flag changes with no toast, and the screen stays.
                            if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.fragmentPlayerMyTunes) {
                                ToastHelper.showToast(message, requireContext(), 1, R.color.pinkish_red, R.color.white_1)
                                NavHostFragment.findNavController(this)
                                    .popBackStack(R.id.fragmentPlayerMyTunes, true)
                            } else if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.fragmentPlayerToneStoreAll) {
                                ToastHelper.showToast(message, requireContext(), 1, R.color.pinkish_red, R.color.white_1)
                                NavHostFragment.findNavController(this).popBackStack()
                            } else if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.fragmentPlayerMore) {
                                ToastHelper.showToast(message, requireContext(), 1, R.color.pinkish_red, R.color.white_1)
                                NavHostFragment.findNavController(this)
                                    .navigate(R.id.action_fragmentPlayer_to_fragmentMore, null)
                            }
                        } else {
                            setAsReverseSwitch.isChecked = toneBO.isReverse
                            (it.data as ResponseObject<*>?)?.message?.let { message ->
                                ToastHelper.showToast(message, requireContext(), 1, R.color.pinkish_red, R.color.white_1)
                            }
                        }
                    }

                    is Error -> {
                        setLoading(false)
                        setAsReverseSwitch.isChecked = toneBO.isReverse
                        ToastHelper.showToast(
                            getString(R.string.error_loading_data),
                            requireContext(),
                            1,
                            R.color.pinkish_red,
                            R.color.white_1
                        )
                    }

                    is Error -> {
                        setLoading(false)
                        ToastHelper.showToast(
                            getString(R.string.error_loading_data),
                            requireContext(),
                            1,
                            R.color.pinkish_red,
                            R.color.white_1
                        )
                    }

                    else -> {
                        setLoading(true)
                    }
                }
            }
        }
    }

    /**
     * Sends the tone id together with its code as cmsToneCode. Action 0 shows the success toast
     * and pops one back-stack entry. Any failure sets the switch back to the tone's isDefault,
     * undoing the toggle from the tap.
     */
    fun setAsDefault() {
        networkStatusChecker.performIfConnectedToInternet {
            setLoading(true)
            val toneBO = player.tones[player.currentIndex]
            viewModel.setDefaultTuneResponseLiveData(JsonObject().apply {
                addProperty("toneId", toneBO.toneId)
                addProperty("cmsToneCode", toneBO.toneCode)
            }).observe(viewLifecycleOwner) {
                when (it) {
                    is Success -> {
                        setLoading(false)
                        if ((it.data as ResponseObject<*>?)?.action == 0) {
                            ToastHelper.showToast(
                                getString(R.string.set_as_default_success_message),
                                requireContext(),
                                1,
                                R.color.pinkish_red,
                                R.color.white_1
                            )
                            NavHostFragment.findNavController(this).popBackStack()
                        } else {
                            setAsDefaultSwitch.isChecked = toneBO.isDefault
                            (it.data as ResponseObject<*>?)?.message?.let { message ->
                                ToastHelper.showToast(message, requireContext(), 1, R.color.pinkish_red, R.color.white_1)
                            }
                        }
                    }

                    is Error -> {
                        setLoading(false)
                        setAsDefaultSwitch.isChecked = toneBO.isDefault
                        ToastHelper.showToast(
                            getString(R.string.error_loading_data),
                            requireContext(),
                            1,
                            R.color.pinkish_red,
                            R.color.white_1
                        )
                    }

                    is Error -> {
                        setLoading(false)
                        ToastHelper.showToast(
                            getString(R.string.error_loading_data),
                            requireContext(),
                            1,
                            R.color.pinkish_red,
                            R.color.white_1
                        )
                    }

                    else -> {
                        setLoading(true)
                    }
                }
            }
        }
    }

    /**
     * Runs for user drags and for progress set by playback. English writes the elapsed time to
     * progressDurationTextView, and other languages write it to progressTotalDurationTextView;
     * onDurationChanged swaps in the same way. Example: a progress of 75000 shows 01:15.
     */
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean,
    ) {
        if (LocaleHelper.getLanguage() == "en") {
            progressDurationTextView.text = formatTime(progress)
        } else {
            progressTotalDurationTextView.text = formatTime(progress)
        }
        // With released true, the grey thumb tint of the alternate theme is reapplied here and in
        // the other playback callbacks.
        if (player.released) {
            progressSeekBar.thumb.setTint(ContextCompat.getColor(requireContext(), R.color.warm_grey))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (player.released) {
            progressSeekBar.thumb.setTint(ContextCompat.getColor(requireContext(), R.color.warm_grey))
        }
    }

    /**
     * Seeking waits for the drag to end, so only the final position is sent. Progress uses the
     * same unit as the duration that onDurationChanged sets as max, so it is passed straight to
     * seekTo. With no inner player, the seek is skipped.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (player.released) {
            progressSeekBar.thumb.setTint(ContextCompat.getColor(requireContext(), R.color.warm_grey))
        }
        val position: Int = seekBar.progress
        Log.v(
            "RbtPlayer: ",
            "RbtPlayer:  seekTo: position:$position"
        )
        player.player?.seekTo(position.toLong())
    }

    /**
     * The seek bar range is the duration itself, so progress and duration share units. The total
     * goes to the label opposite the one that onProgressChanged writes.
     */
    override fun onDurationChanged(duration: Int) {
        progressSeekBar.max = duration
        if (LocaleHelper.getLanguage() == "en") {
            progressTotalDurationTextView.text = formatTime(duration)
        } else {
            progressDurationTextView.text = formatTime(duration)
        }
    }

    override fun onBufferingChanged(isBuffering: Boolean) {
        if (isBuffering) {
            bufferingProgressBar.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the spinner's space, so the layout does not shift as buffering
            // starts and stops.
            bufferingProgressBar.visibility = View.INVISIBLE
        }
        if (player.released) {
            progressSeekBar.thumb.setTint(ContextCompat.getColor(requireContext(), R.color.warm_grey))
        }
    }

    /**
     * progress arrives as a percentage and is scaled to the seek bar range. With max 30000 and 40
     * percent, 30000 * 40 / 100 = 12000. Multiplying first keeps integer division from rounding 40
     * / 100 down to 0.
     */
    override fun onSecondaryProgress(progress: Int) {
        progressSeekBar.secondaryProgress = (progressSeekBar.max * progress) / 100
    }

    /**
     * When a tone starts, the image is resized for the layout (0.6 of the width when released,
     * square otherwise, as in onViewCreated). The price text turns pinkish red, and any open
     * tooltip is closed.
     */
    override fun onTonePlaybackStarted(toneCode: String) {
        if (player.released) {
            toneImageView.layoutParams.apply {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(
                    displayMetrics
                )
                val width: Int =
                    displayMetrics.widthPixels - (32 * requireContext().resources.displayMetrics.density).toInt()
                height = (width * .6).toInt()
            }
        } else {
            toneImageView.layoutParams.apply {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(
                    displayMetrics
                )
                val width: Int =
                    displayMetrics.widthPixels - (32 * requireContext().resources.displayMetrics.density).toInt()
                height = (width * 1)
            }
        }
        toneImageView.requestLayout()
        priceTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pinkish_red))
        priceTextViewArabic.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pinkish_red))
        tooltipBalloon?.dismiss()

        // Each tone's play is reported only once per view model
        if (!viewModel.incrementedToneList.contains(toneCode)) {
            viewModel.incrementedToneList.add(toneCode)
            incrementTonePlay(JsonObject().apply {
                addProperty("type", "player")
                addProperty("cmsToneCode", toneCode)
            })
        }
        if (player.released) {
            progressSeekBar.thumb.setTint(ContextCompat.getColor(requireContext(), R.color.warm_grey))
        }
    }

    private fun incrementTonePlay(jsonObject: JsonObject) {
        GlobalScope.launch {
            // The call is fully qualified because an unqualified incrementTonePlay inside the
            // class resolves to this private method, which would call itself forever. It runs on
            // GlobalScope, so it is not cancelled when the fragment goes away.
            ps.ooredoo.danden.fragments.incrementTonePlay(jsonObject)
        }
    }

    override fun onPlaybackStopped() {
        // Progress returns to DEFAULT_POSITION, and updateUi switches the icon back to play.
        progressSeekBar.progress = DEFAULT_POSITION
        updateUi()
        tooltipBalloon?.dismiss()
    }

    override fun onPlaybackProgress(progress: Int) {
        progressSeekBar.progress = progress
        if (player.released) {
            progressSeekBar.thumb.setTint(ContextCompat.getColor(requireContext(), R.color.warm_grey))
        }
    }

    override fun onPlaybackError(e: Exception) {
        // The toast appears only when the exception has a message, and its two colour arguments
        // are swapped between the released and buy layouts. After that the screen is redrawn, the
        // spinner is hidden, the total label on the language's side is reset to 00:00, and the
        // seek bar range is set to 0.
        if (!e.message.isNullOrEmpty()) {
            val errorMsg = getString(R.string.couldnt_play_tune) + " " + e.localizedMessage
            ToastHelper.showToast(
                errorMsg,
                requireContext(),
                1,
                if (player.released) R.color.pinkish_red else R.color.white_1,
                if (player.released) R.color.white_1 else R.color.pinkish_red
            )
        }
        updateUi()
        bufferingProgressBar.visibility = View.INVISIBLE
        if (LocaleHelper.getLanguage() == "en") {
            progressTotalDurationTextView.text = "00:00"
        } else {
            progressDurationTextView.text = "00:00"
        }
        progressSeekBar.max = 0
    }


    override fun onPlaylistChanged() {
        updateUi()
    }

    fun formatTime(timeMillis: Int): String {
        // Integer division splits milliseconds into whole minutes and seconds and drops any
        // remainder. 125000 ms is 125 s, which is 2 minutes and 5 seconds, shown as 02:05. Minutes
        // past 99 print in full, so 6000000 ms shows 100:00.
        val totalSeconds = timeMillis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds - minutes * 60
        // Each part gets a leading zero only when it is below 10.
        return ((if (minutes < 10) "0$minutes" else minutes).toString() + ":"
                + if (seconds < 10) "0$seconds" else seconds)
    }

    /**
     * Builds the share link with shareTune on a new single-thread executor, off the main thread.
     * The success listener runs on the main thread and hands the link to ShareDynamicLinkListener
     * only while the fragment is still added. The complete listener resets isSharing whether the
     * task succeeded or failed, so a failed build allows another tap.
     */
    fun share(
        toneBO: ToneBO,
    ) {
        if (isSharing) return
        isSharing = true

        val task = Tasks.call(Executors.newSingleThreadExecutor()) { shareTune(toneBO) }
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { link ->
            if (!isAdded) return@addOnSuccessListener
            ShareDynamicLinkListener(this).invoke(link)
        }
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD) {
            isSharing = false
        }
    }

    /**
     * Builds the reverse-feature tooltip: a charcoal box with a centred top arrow, sized to its
     * text, with no overlay and closed by a touch outside it. The fragment is its lifecycle owner,
     * so the Balloon library dismisses it when that lifecycle ends. The custom font is applied
     * only if it loads.
     */
    fun buildTooltip(): Balloon {
        val baseContext = requireActivity().baseContext
        val builder = Balloon.Builder(baseContext)
        with(builder) {
            setArrowSize(12)
            setArrowOrientation(ArrowOrientation.TOP)
            setArrowPosition(0.5f)
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setBackgroundColor(ContextCompat.getColor(baseContext, R.color.charcoal_grey))
            setTextSize(12f)
            setPaddingLeft(10)
            setPaddingRight(10)
            setPaddingTop(5)
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.rubik_regular)
            if (typeface != null) {
                setTextTypeface(typeface)
            }
            setPaddingBottom(5)
            setMarginHorizontal(25)
            setText(getString(R.string.reverse_tootlip_text))
            setTextColor(ContextCompat.getColor(baseContext, R.color.white))
            setCornerRadius(4f)
            setIsVisibleOverlay(false)
            setDismissWhenTouchOutside(true)
            setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            setLifecycleOwner(this@FragmentPlayer)
        }
        return builder.build()
    }


    companion object {
        /**
         * The seek bar position that onPlaybackStopped restores when playback stops.
         */
        private const val DEFAULT_POSITION = 0
    }

}
