/*
 * Shows a bottom sheet that previews one tone before the user buys it to copy. The sheet fills the
 * name, artist and image from the ToneBO, hides the price and starts the player with a one-element
 * list. The player reports back through the PlaybackListener overrides. onSecondaryProgress
 * switches between a loading state and the playback header at 20 percent, onPlaybackProgress
 * writes the elapsed time as mm:ss, and onPlaybackError shows an unavailable message. The buy
 * button hands the same listener, tone and code on to DialogBuyTuneToCopy, and the player is
 * stopped on pause, dismiss and destroy.
 */
package ps.ooredoo.danden.dialogues

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import callbacks.CopyRbtListener
import listener.PlaybackListener
import ps.ooredoo.danden.utils.ToastHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Collections
import player.RbtPlayer
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.viewmodels.CopiedRbtViewModel
import images.ImageLoader
import app.databinding.FragmentDialogBuyTuneToCopyOverviewBinding

class DialogBuyTuneToCopyOverview(
    private val onCopyRBT: CopyRbtListener,
    private val tone: ToneBO,
    private val toneCode: String
) : BottomSheetDialogFragment(), View.OnClickListener, PlaybackListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(object : CopyRbtListener { override fun getCopiedRbt() {} }, ToneBO(), "")

    private lateinit var fragmentDialogBuyBinding: FragmentDialogBuyTuneToCopyOverviewBinding
    /**
     * The player is built with this fragment as its PlaybackListener, so its callbacks land in the
     * overrides below, and those read the binding that onCreateView sets.
     */
    private val player: RbtPlayer = RbtPlayer(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismiss is only requested here, so setStyle below still runs in the same call.
        if (savedInstanceState != null) dismiss()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_dialog_buy_tune_to_copy_overview, container, false)
        fragmentDialogBuyBinding = FragmentDialogBuyTuneToCopyOverviewBinding.bind(view)
        return fragmentDialogBuyBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentDialogBuyBinding.actvBuyTuneToCopy.setOnClickListener(this)
        fragmentDialogBuyBinding.acivPlayTune.setOnClickListener(this)
        fragmentDialogBuyBinding.actvCancelBuyToCopy.setOnClickListener(this)


        fragmentDialogBuyBinding.actvName.text = tone.getToneDescription()
        // artist is nullable, and without one the subtitle keeps whatever text the layout gives
        // it.
        if (tone.artist != null) {
            fragmentDialogBuyBinding.actvSubTitle.text = tone.artist!!.artist
        }

        fragmentDialogBuyBinding.actvPrice.visibility = View.GONE

        ImageLoader.loadImage(
            requireContext(),
            tone.imageUrl,
            fragmentDialogBuyBinding.acivIcon,
            R.drawable.ringtone_image_not_found
        )


        val viewModel = ViewModelProvider(this).get(CopiedRbtViewModel::class.java)


        try{
            // The player takes a list of tones, so the single tone is wrapped in a mutable
            // one-element ArrayList.
            val tones = ArrayList<ToneBO>(Collections.singleton(tone))
            player.tones = tones
            player.startPlaying()
        } catch (e: Exception){
            // If setting the tones or starting playback throws, the spinner is hidden and the
            // loading label is reused for the unavailable message, which is also toasted. The
            // sheet stays open.
            e.printStackTrace()
            fragmentDialogBuyBinding.pbLoading.visibility = View.GONE
            val text: String = getString(R.string.ringtone_preview_not_available)
            fragmentDialogBuyBinding.actvLoadingRingtone.setText(text)
            ToastHelper.showToast(text, requireContext())
        }

    }

    override fun onSecondaryProgress(percent: Int) {
        // Below 20 percent buffered, for example 15, the spinner and loading label show and the
        // play button and header are hidden. At 20 or more the layout flips back to the header,
        // play button and time.
        if (percent < 20) {
            fragmentDialogBuyBinding.pbLoading.visibility = View.VISIBLE
            fragmentDialogBuyBinding.actvLoadingRingtone.visibility = View.VISIBLE
            fragmentDialogBuyBinding.acivPlayTune.visibility = View.GONE
            fragmentDialogBuyBinding.lytHeader.visibility = View.INVISIBLE
            fragmentDialogBuyBinding.actvTunePlayingTime.visibility = View.INVISIBLE
        } else {
            fragmentDialogBuyBinding.lytHeader.visibility = View.VISIBLE
            fragmentDialogBuyBinding.pbLoading.visibility = View.GONE
            fragmentDialogBuyBinding.actvLoadingRingtone.visibility = View.GONE
            fragmentDialogBuyBinding.acivPlayTune.visibility = View.VISIBLE
            fragmentDialogBuyBinding.actvTunePlayingTime.visibility = View.VISIBLE
        }
    }

    override fun onPlaybackError(e: Exception) {
        // The play button's visibility is left as it is, and the loading label keeps its
        // visibility but gets the unavailable text.
        fragmentDialogBuyBinding.lytHeader.visibility = View.INVISIBLE
        fragmentDialogBuyBinding.pbLoading.visibility = View.GONE
        fragmentDialogBuyBinding.actvTunePlayingTime.visibility = View.INVISIBLE
        val text: String = getString(R.string.ringtone_preview_not_available)
        fragmentDialogBuyBinding.actvLoadingRingtone.setText(text)
        ToastHelper.showToast(text, requireContext())
    }

    override fun onDestroy() {
        // The player is released before the fragment finishes being destroyed.
        player.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Pausing here stops the preview whenever the sheet leaves the foreground.
        player.pause()
        super.onPause()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.acivPlayTune -> {
                // The play button toggles: it starts playback when the player reports idle and
                // pauses it otherwise.
                if (player.isIdle()) {
                    player.startPlaying()
                } else {
                    player.pause()
                }
            }

            R.id.actvCancelBuyToCopy ->
                dismiss()

            R.id.actvBuyTuneToCopy -> {
                // The player is released before the purchase sheet opens, so the preview does not
                // keep playing. onDismiss then calls destroy again.
                player.destroy()
                val bottomSheet: DialogBuyTuneToCopy = DialogBuyTuneToCopy(onCopyRBT, tone, toneCode)
                // The next sheet is shown on the parent's fragment manager, so it does not depend
                // on this sheet, which is dismissed right after.
                bottomSheet.show(parentFragmentManager, "")

                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        player.destroy()
        super.onDismiss(dialog)
    }

    override fun onPlaybackProgress(mils: Int) {
        fragmentDialogBuyBinding.actvTunePlayingTime.let {
            // Integer division truncates. 125000 ms gives secsTotal 125, mins 2 and secs 5, which
            // shows as "02:05". Minutes of 100 or more print with no cap, such as "100:00".
            val secsTotal: Int = mils / 1000
            val mins: Int = secsTotal / 60
            val secs: Int = secsTotal - (mins * 60);
            val minsString: String =
                if (mins < 10) {
                    "0$mins"
                } else {
                    "$mins"
                }

            val secsString: String =
                if (secs < 10) {
                    "0$secs"
                } else {
                    "$secs"
                }

            it.text = "$minsString:$secsString"
        }
    }

    /**
     * The remaining PlaybackListener events need no UI change in this sheet.
     */
    override fun onBufferingChanged(isBufferring: Boolean) {
    }

    override fun onTonePlaybackStarted(toneCode: String) {
    }

    override fun onPlaybackStopped() {
    }

    override fun onPlaylistChanged() {
    }

    override fun onDurationChanged(duration: Int) {
    }
}
