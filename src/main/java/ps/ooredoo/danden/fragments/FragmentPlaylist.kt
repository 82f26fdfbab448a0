package ps.ooredoo.danden.fragments

import adapters.PlaylistAdapter
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentPlaylistBinding
import app.network.Error
import app.network.Success
import app.receivers.TypedReceiver
import app.ui.FragmentAction
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import listeners.OnStartDragListener
import listeners.PlaylistModeListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogueRemoveFromPlaylist
import ps.ooredoo.danden.models.PlayListDataBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.MyTunesViewModel

/**
 * The Playlist page of My Tunes: the playlist's tones in play order (rows are dragged to reorder),
 * its mode (in order or shuffled), buttons that add tunes and the switch that makes it what callers
 * hear (rbtType 2; off: RBT/Default back to the default tune, rbtType 0). It reloads on the
 * GET_PLAYLIST broadcast that FragmentAllTunes sends after each load, and sends SET_DEFAULT when the
 * default changes, which reloads All tunes.
 */
class FragmentPlaylist : BaseFragment(), OnStartDragListener, PlaylistModeListener {

    lateinit var binding: FragmentPlaylistBinding
    lateinit var touchHelper: ItemTouchHelper
    lateinit var playListRecyclerAdapter: PlaylistAdapter
    private lateinit var myTunesViewModel: MyTunesViewModel

    // Whether the playlist plays in order; DialoguePlaylistMode opens showing it.
    var sequential = true

    // What callers hear: 0 the default tune, 2 this playlist, 3 all tunes shuffled.
    var rbtType = 0

    // The row whose menu was tapped last; DialogueRemoveFromPlaylist removes this one.
    var selectedPosition = 0

    // Created once per fragment, so the same instance is registered and unregistered.
    private val receiver = TypedReceiver(9, this)

    companion object {
        const val DEFAULT_ARG = 0
        const val PLAYLIST_DEFAULT = 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlaylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myTunesViewModel = ViewModelProvider(this).get(MyTunesViewModel::class.java)

        playListRecyclerAdapter = PlaylistAdapter(ArrayList(), this)
        binding.rvPlaylist.layoutManager = LinearLayoutManager(context)
        binding.rvPlaylist.adapter = playListRecyclerAdapter
        touchHelper = ItemTouchHelper(DragCallback())
        touchHelper.attachToRecyclerView(binding.rvPlaylist)

        binding.swipeLayout.setOnRefreshListener(FragmentAction(this, 5))
        binding.acbAddTunes.setOnClickListener(PlaylistClickListener(this, 0))
        binding.actvStatus.setOnClickListener(PlaylistClickListener(this, 1))
        binding.acbAddToPlaylist.setOnClickListener(PlaylistClickListener(this, 2))
        binding.swSetAsDefault.setOnClickListener { setAsDefault(binding.swSetAsDefault.isChecked) }

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("GET_PLAYLIST"))
        loadPlaylists()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    fun loadPlaylists() {
        binding.swipeLayout.isRefreshing = true
        myTunesViewModel.getPlayListResponseLiveData().observe(viewLifecycleOwner) { result ->
            binding.swipeLayout.isRefreshing = false
            if (result is Success) {
                val playList = (result.body as ResponseObject<*>).data as PlayListDataBO?
                sequential = playList?.isSequential ?: true
                rbtType = playList?.rbtType ?: 0
                binding.swSetAsDefault.isChecked = rbtType == PLAYLIST_DEFAULT
                binding.actvStatus.setText(if (sequential) R.string.in_order else R.string.shuffle)
                playListRecyclerAdapter.items.clear()
                playList?.let { playListRecyclerAdapter.items.addAll(it.tunes) }
                playListRecyclerAdapter.notifyDataSetChanged()
                val empty = playListRecyclerAdapter.items.isEmpty()
                binding.lytNoPlaylist.visibility = if (empty) View.VISIBLE else View.GONE
                binding.rvPlaylist.visibility = if (empty) View.GONE else View.VISIBLE
                // The page's tip (each balloon shows once): adding tunes to an empty playlist, else its mode.
                binding.root.post(PlaylistTooltipRunnable(this, if (empty) DEFAULT_ARG else 1))
            } else if (result is Error) {
                handleError(result) { loadPlaylists() }
            }
        }
    }

    // The switch is set back until the answer comes; a success reloads this page and, through
    // SET_DEFAULT, All tunes.
    private fun setAsDefault(on: Boolean) {
        binding.swSetAsDefault.isChecked = !on
        binding.swSetAsDefault.isClickable = false
        val request = if (on) myTunesViewModel.setPlaylistAsDefaultResponseLiveData()
        else myTunesViewModel.removePlaylistFromDefault(JsonObject().apply { addProperty("rbtType", 0) })
        request.observe(viewLifecycleOwner) { result ->
            binding.swSetAsDefault.isClickable = true
            if (result is Success) {
                binding.swSetAsDefault.isChecked = on
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("SET_DEFAULT"))
                loadPlaylists()
            } else if (result is Error) {
                handleFragmentFailure(result)
            }
        }
    }

    fun openRemoveDialog(position: Int) {
        selectedPosition = position
        DialogueRemoveFromPlaylist(this).show(childFragmentManager, "")
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    // Sends the new order (the tone ids top to bottom) once a dragged row is dropped.
    private fun sendOrder() {
        val ids = JsonArray()
        playListRecyclerAdapter.items.forEach { ids.add(it.toneId) }
        val body = JsonObject()
        body.add("toneIds", ids)
        myTunesViewModel.setPlayListOrderByIdsResponseLiveData(body).observe(viewLifecycleOwner) { result ->
            if (result is Error) handleError(result) { loadPlaylists() }
        }
    }

    private inner class DragCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            val tone: ToneBO = playListRecyclerAdapter.items.removeAt(from)
            playListRecyclerAdapter.items.add(to, tone)
            playListRecyclerAdapter.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            sendOrder()
        }
    }
}
