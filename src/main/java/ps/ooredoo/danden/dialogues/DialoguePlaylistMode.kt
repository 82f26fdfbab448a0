/*
 * Lets the user choose whether a playlist plays in order or shuffled, then saves that choice on
 * the server. The caller passes the current mode, which preselects one of two radio buttons, and
 * tapping either row moves the check. Done sends the checked state through MyTunesViewModel once a
 * connection is confirmed, and Cancel just closes the sheet. On success the sheet asks the owning
 * FragmentPlaylist to reload its playlists and dismisses itself; on error it hands the failure to
 * handleFragmentFailure. The binding is built by hand in onCreateView and must exist before
 * onViewCreated and onClick touch it.
 */
package ps.ooredoo.danden.dialogues

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.databinding.LayoutDialogueChangePlaylistModeBinding
import com.google.gson.JsonObject
import listeners.PlaylistModeListener
import app.network.ApiResponse
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.fragments.FragmentPlaylist
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.MyTunesViewModel

class DialoguePlaylistMode(
    private val playlistFragment: PlaylistModeListener,
    private val inOrderMode: Boolean
) : BaseBottomSheetFragment(),
    View.OnClickListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(object : PlaylistModeListener {}, false)

    private lateinit var myTunesViewModel: MyTunesViewModel
    private lateinit var binding: LayoutDialogueChangePlaylistModeBinding
    /**
     * Created on first use, which comes from a click while the fragment is attached, so
     * requireActivity does not throw.
     */
    private val networkStatusChecker: NetworkStatusChecker by lazy {
        NetworkStatusChecker(requireActivity().getSystemService(ConnectivityManager::class.java))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against a
        // container.
        val view = layoutInflater.inflate(R.layout.layout_dialogue_change_playlist_mode, null)
        // Look up every child view; the first one that is missing is reported by its ID
        var missingId = R.id.actvCancel
        val actvCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvCancel)
        if (actvCancel != null) {
            missingId = R.id.actvDone
            val actvDone = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvDone)
            if (actvDone != null) {
                missingId = R.id.line
                val line = ViewBindings.findChildViewById<View>(view, R.id.line)
                if (line != null) {
                    missingId = R.id.llInOrder
                    val llInOrder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llInOrder)
                    if (llInOrder != null) {
                        missingId = R.id.llShuffle
                        val llShuffle = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llShuffle)
                        if (llShuffle != null) {
                            missingId = R.id.rbInOrder
                            val rbInOrder = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbInOrder)
                            if (rbInOrder != null) {
                                missingId = R.id.rbShuffle
                                val rbShuffle = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbShuffle)
                                if (rbShuffle != null) {
                                    // Reached only when all seven children exist; the root must
                                    // itself be a ConstraintLayout or the cast throws.
                                    binding = LayoutDialogueChangePlaylistModeBinding(
                                        view as ConstraintLayout,
                                        actvCancel,
                                        actvDone,
                                        line,
                                        llInOrder,
                                        llShuffle,
                                        rbInOrder,
                                        rbShuffle
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here with missingId naming it. For example, if
        // llShuffle is absent, missingId was set to llShuffle just before that lookup, so the
        // message names llShuffle.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel is scoped to this fragment, so its state lives and dies with the sheet.
        myTunesViewModel = ViewModelProvider(this).get(MyTunesViewModel::class.java)
        binding.actvCancel.setOnClickListener(this)
        binding.actvDone.setOnClickListener(this)
        binding.llInOrder.setOnClickListener(this)
        binding.llShuffle.setOnClickListener(this)
        // Preselects a button from the constructor flag; an instance built with the no-argument
        // constructor shows Shuffle.
        if (inOrderMode)
            binding.rbInOrder.isChecked = true
        else
            binding.rbShuffle.isChecked = true

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.actvCancel -> dismiss()
            R.id.actvDone -> {
                // The request is built and sent only inside the performIfConnectedToInternet callback.
                networkStatusChecker.performIfConnectedToInternet {
                    setLoading(true)
                    val gsonObject = JsonObject()
                    // With In order checked the body is {"sequential": true}, and with Shuffle
                    // checked it is {"sequential": false}.
                    gsonObject.addProperty("sequential", binding.rbInOrder.isChecked)
                    // Observed with this fragment as the lifecycle owner, so results stop arriving
                    // once it is destroyed.
                    myTunesViewModel.setPlayListOrderResponseLiveData(gsonObject)
                        .observe(this@DialoguePlaylistMode) { result: ApiResponse ->
                            setLoading(false)
                            // On success the listener must be a FragmentPlaylist for the cast to
                            // pass; it reloads its playlists before the sheet closes.
                            if (result is Success) {
                                inOrderMode == binding.rbInOrder.isChecked
                                (playlistFragment as FragmentPlaylist).loadPlaylists()
                                getString(R.string.status_set_successfully)
                                dismiss()
                            } else if (result is Error) {
                                setLoading(false)
                                // Failures go to the shared handleFragmentFailure helper and the
                                // sheet stays open, so the user can retry or cancel.
                                handleFragmentFailure(result)
                            }
                        }
                }
            }
            // Tapping a row sets both radio buttons directly, so exactly one stays checked
            // whichever row is tapped.
            R.id.llInOrder -> {
                binding.rbInOrder.isChecked = true
                binding.rbShuffle.isChecked = false
            }
            R.id.llShuffle -> {
                binding.rbInOrder.isChecked = false
                binding.rbShuffle.isChecked = true
            }
        }
    }


}
