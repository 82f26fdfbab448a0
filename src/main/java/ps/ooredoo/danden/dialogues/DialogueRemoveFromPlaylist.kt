/*
 * Offers a single Remove action for one tone of a playlist and deletes that tone on the server.
 * The tone is picked in onViewCreated from the owning FragmentPlaylist's adapter at its
 * selectedPosition, so the listener passed in must be that fragment. Tapping Remove sends the
 * tone's code through MyTunesViewModel once a connection is confirmed. On success the sheet shows
 * a message, drops the row locally, refreshes the list, reloads playlists from the server and
 * closes; on error the failure goes to handleFragmentFailure.
 */
package ps.ooredoo.danden.dialogues

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import app.databinding.LayoutRemoveFromPlaylistBinding
import listeners.OnStartDragListener
import app.network.ApiResponse
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.fragments.FragmentPlaylist
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.MyTunesViewModel

class DialogueRemoveFromPlaylist(
    private val onStartDragListener: OnStartDragListener,
) : BaseBottomSheetFragment(), View.OnClickListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(object : OnStartDragListener { override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {} })

    private lateinit var binding: LayoutRemoveFromPlaylistBinding
    /**
     * Set in onViewCreated and read when Remove is tapped; clicks cannot come earlier, because the
     * listener is attached in the same call.
     */
    private lateinit var toneBO: ToneBO
    private lateinit var myTunesViewModel: MyTunesViewModel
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
        // Inflated against the container without attaching, so the root's layout parameters are
        // resolved.
        val view = inflater.inflate(R.layout.layout_remove_from_playlist, container, false)
        // actvRemove is the only child the binding needs; if it is absent, the sheet fails at once
        // with its resource name.
        val actvRemove = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvRemove)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.actvRemove)
            )
        // The layout root must be a LinearLayout or the cast throws ClassCastException.
        binding = LayoutRemoveFromPlaylistBinding(view as LinearLayout, actvRemove)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel is scoped to this fragment, so its state ends with the sheet.
        myTunesViewModel = ViewModelProvider(this).get(MyTunesViewModel::class.java)
        // The tone of the row whose menu opened this sheet.
        toneBO = (onStartDragListener as FragmentPlaylist).playListRecyclerAdapter.items[onStartDragListener.selectedPosition]
        binding.actvRemove.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.actvRemove -> {

                // The request is built and sent only inside the performIfConnectedToInternet callback.
                networkStatusChecker.performIfConnectedToInternet {
                    setLoading(true)
                    val gsonObject = JsonObject()
                    // The request body holds only the selected tone's code, under the key
                    // toneCode.
                    gsonObject.addProperty("toneCode", toneBO.toneCode)
                    myTunesViewModel.removeFromPlaylistResponseLiveData(gsonObject)
                        .observe(this@DialogueRemoveFromPlaylist) { result: ApiResponse ->
                            setLoading(false)
                            // Success removes the row at selectedPosition from the adapter's items
                            // before the adapter is told to redraw and loadPlaylists runs, then
                            // the sheet closes.
                            when (result) {
                                is Success -> {
                                    // Show the server's message, or the default one when it sent none
                                    ToastHelper.showToast(
                                        (result.data as ResponseObject<*>).message
                                            ?: getString(R.string.removed_playlist),
                                        requireContext())
                                    ((onStartDragListener as FragmentPlaylist).playListRecyclerAdapter.items).removeAt(
                                        onStartDragListener.selectedPosition
                                    )
                                    // notifyDataSetChanged redraws every row, because the removal
                                    // is not reported by position.
                                    onStartDragListener.playListRecyclerAdapter.notifyDataSetChanged()
                                    onStartDragListener.loadPlaylists()
                                    dismiss()
                                }
                                is Error -> {
                                    setLoading(false)
                                    // Errors go to handleFragmentFailure and the sheet stays open
                                    // for another try.
                                    handleFragmentFailure(result)
                                }
                            }
                        }
                }
            }
        }
    }

}
