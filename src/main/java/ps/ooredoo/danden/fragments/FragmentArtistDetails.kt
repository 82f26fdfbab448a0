/*
 * Shows an artist's tones. onCreateView binds the layout by hand, then onViewCreated reads the
 * artist from the arguments, asks SearchViewModel for its details and observes the result. A
 * successful result rebuilds toneList, hands it to the activity's player and fills the
 * RecyclerView once. Row taps and the play icon navigate to the player with toneList and a start
 * position, and the options button opens ToneOptionsDialog. onCreateView must run first, because
 * binding and mContext are lateinit and onViewCreated uses both.
 */
package ps.ooredoo.danden.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.AlbumPlaylistAdapter
import app.network.Error
import app.network.Success
import listeners.ToneItemListener
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentArtistDetailsBinding
import ps.ooredoo.danden.utils.ToastHelper
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.models.ArtistDetailsBO
import ps.ooredoo.danden.models.ListBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.SearchViewModel
import images.ImageLoader

class FragmentArtistDetails: BaseFragment(), ToneItemListener, View.OnClickListener {

    private lateinit var binding: FragmentArtistDetailsBinding
    private lateinit var mContext: Context
    private lateinit var listBO: ListBO
    private lateinit var albumsPlayListRecyclerAdapter: AlbumPlaylistAdapter
    private lateinit var searchViewModel: SearchViewModel
    /**
     * Empty until the first successful response. Row taps and the play button both read it, so
     * until then the play button only shows a toast.
     */
    private var toneList = ArrayList<ToneBO>()
    override fun onToneSelected(bo: ToneBO) {
        // Looks up the clicked tone; the player starts at its position, or 0 if it is not found.
        var position = 0
        for ((index, toneBO) in toneList.withIndex()) {
            if (toneBO.toneId == bo.toneId) {
                position = index
                break
            }
        }
        // Navigation happens only while this fragment is the current destination. A second quick
        // tap after the player has opened would otherwise call navigate with an action the new
        // destination lacks, and navigate would throw.
        val currentFrag = findNavController().currentDestination!!
        if (currentFrag.id == R.id.fragmentArtistDetails) {
            val argument = Bundle()
            // The whole list is passed, starting at the clicked tone, with isFromMyTunes always false.
            argument.putSerializable("toneListName", toneList)
            argument.putInt("position", position)
            argument.putBoolean("isFromMyTunes", false)
            findNavController().navigate(R.id.action_fragmentArtistDetails_to_fragmentPlayer, argument)
        }
    }

    override fun onToneOptionsClick(bo: ToneBO) {
        // The dialog is shown through childFragmentManager with the tone, false and the no-op
        // ToneDataCallback.
        ToneOptionsDialog(bo, false, ToneDataCallback).show(childFragmentManager, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_artist_details, container, false)
        // i always holds the id being looked up, so the exception at the end names the first
        // missing view; if acivPlay is absent, the message names acivPlay.
        var i = R.id.acivBackIcon
        val acivBackIcon = ViewBindings.findChildViewById<View>(view, R.id.acivBackIcon) as AppCompatImageView?
        if (acivBackIcon != null) {
            i = R.id.acivPlay
            val acivPlay = ViewBindings.findChildViewById<View>(view, R.id.acivPlay) as AppCompatImageView?
            if (acivPlay != null) {
                i = R.id.acivTopImage
                val acivTopImage = ViewBindings.findChildViewById<View>(view, R.id.acivTopImage) as AppCompatImageView?
                if (acivTopImage != null) {
                    i = R.id.rvPlayList
                    val rvPlayList = ViewBindings.findChildViewById<View>(view, R.id.rvPlayList) as RecyclerView?
                    if (rvPlayList != null) {
                        i = R.id.view
                        val pixel1 = ViewBindings.findChildViewById<View>(view, R.id.view)
                        if (pixel1 != null) {
                            // The binding is built only when all five child views exist, and the
                            // root is cast to ConstraintLayout. mContext is captured here for the
                            // layout manager and the image load later.
                            this.binding = FragmentArtistDetailsBinding(view as ConstraintLayout, acivBackIcon, acivPlay, acivTopImage, rvPlayList, pixel1)
                            this.mContext = inflater.context
                            return this.binding.root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    /**
     * Only the back and play icons are handled; any other id falls through and does nothing.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.acivBackIcon) {
            findNavController().popBackStack()
            return
        }
        if (id == R.id.acivPlay) {
            // With no tones, a toast is shown instead of opening an empty player.
            if (toneList.isEmpty()) {
                ToastHelper.showToast(getString(R.string.text_artist_has_no_ringtone), requireContext())
                return
            }
            val currentFrag = findNavController().currentDestination!!
            if (currentFrag.id == R.id.fragmentArtistDetails) {
                val argument = Bundle()
                argument.putSerializable("toneListName", this.toneList)
                // The play icon always starts at the first tone, unlike a row tap, which starts at
                // the tapped tone.
                argument.putInt("position", 0)
                argument.putBoolean("isFromMyTunes", false)
                findNavController().navigate(R.id.action_fragmentArtistDetails_to_fragmentPlayer, argument)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a ListBO under "artistList" in the arguments; without it, !! throws.
        this.listBO = this.arguments?.getParcelable<ListBO>("artistList")!!
        // Scoped to this fragment, so the same SearchViewModel is returned while the fragment
        // lives.
        this.searchViewModel = ViewModelProvider(this)[SearchViewModel()::class.java]
        getNetworkStatusChecker()
        setLoading(true)
        this.searchViewModel.artistDetailsResponseLiveData(
            this.listBO.artistId.toInt()
        ).observe(viewLifecycleOwner, Observer { responseObject ->
            setLoading(false)
            if (responseObject is Success) {
                val toneArrayList = ArrayList<ToneBO>()
                // Each ArtistDetailsBO adds its single tones value, so the list has one ToneBO per
                // result entry, in response order.
                for (artistDetailsBO in (responseObject.value as ResponseObject<*>).data as ArrayList<ArtistDetailsBO>) {
                    toneArrayList.add(artistDetailsBO.tones)
                }
                this.toneList = toneArrayList
                // isFromMyTunes is true only when arguments exist and hold true under that key;
                // otherwise the activity gets false.
                mActivity.openTonePlayer(ArrayList<ToneBO?>(toneArrayList), this.arguments != null && this.arguments!!.getBoolean("isFromMyTunes"))
                val recyclerView = this.binding.rvPlayList as RecyclerView?
                if (recyclerView != null && recyclerView.adapter == null) {
                    this.albumsPlayListRecyclerAdapter =
                        AlbumPlaylistAdapter(
                            this,
                            ArrayList<Any>(toneArrayList)
                        )
                    (this.binding.rvPlayList as RecyclerView).layoutManager = LinearLayoutManager(this.mContext)
                    (this.binding.rvPlayList as RecyclerView).adapter = this.albumsPlayListRecyclerAdapter
                    return@Observer
                }
                return@Observer
            }
            // Errors go to handleFragmentFailure; any other result type only clears the loading
            // state.
            if (responseObject is Error) {
                setLoading(false)
                handleFragmentFailure(responseObject)
            }
        })

        (this.binding.acivBackIcon as AppCompatImageView).setOnClickListener(this)
        (this.binding.acivPlay as AppCompatImageView).setOnClickListener(this)
        // Runs after the observer is registered, using the artist's imageUrl; mContext and binding
        // were already set in onCreateView.
        ImageLoader.loadImage(
            this.mContext, this.listBO.imageUrl, this.binding.acivTopImage as AppCompatImageView, R.drawable.ringtone_image_not_found
        )
    }
}
