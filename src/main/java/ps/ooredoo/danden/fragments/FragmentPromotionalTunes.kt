/*
 * Shows a promotional list of tones and albums, fetched by the list id in the navigation
 * arguments, and merges both into one mixed list for a RecyclerView adapter. onViewCreated wires
 * the back, play and swipe-refresh controls, creates the view model and then starts the first
 * load. Later refreshes, error retries and closed option dialogs all run the same load again. A
 * successful response is kept in promotionalTunesListBO, which the play button reads to build the
 * player's tone list, so play does nothing until a load has succeeded.
 */
package ps.ooredoo.danden.fragments

import adapters.PromotionalTuneAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ps.ooredoo.danden.utils.ToastHelper
import app.databinding.PromotionalTunesBinding
import images.ImageLoader
import listeners.PromoTunesListener
import locale.LocaleHelper
import androidx.navigation.fragment.findNavController
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.AlbumOptionsDialog
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.models.DefaultType
import ps.ooredoo.danden.models.PromotionalTuneBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.viewmodels.PromotionalTunesViewModel

class FragmentPromotionalTunes : BaseFragment(), View.OnClickListener, PromoTunesListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: PromotionalTunesBinding
    private lateinit var promotionalTunesViewModel: PromotionalTunesViewModel
    /**
     * Set only in the Success branch of the load; onClick checks isInitialized before reading it.
     */
    private lateinit var promotionalTunesListBO: PromotionalTuneBO
    /**
     * Taken from the inflater in onCreateView and used later for image loading.
     */
    private lateinit var mContext: Context
    private lateinit var promotionalTuneRecyclerAdapter: PromotionalTuneAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = PromotionalTunesBinding.inflate(inflater, container, false)
        mContext = inflater.context
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.acivBackIcon.setOnClickListener(this)
        binding.swipeLayoutPromotional.setOnRefreshListener {
            getPromotionalTunes()
        }
        binding.acivPlay.setOnClickListener(this)
        // Scoped to this fragment, and created before the first getPromotionalTunes call, which
        // needs it.
        promotionalTunesViewModel = ViewModelProvider(this)[PromotionalTunesViewModel::class.java]
        getPromotionalTunes()
    }

    /**
     * Gets the promotional tunes for the id sent through the navigation arguments.
     */
    fun getPromotionalTunes() {
        // The spinner is shown before the request and cleared in the observer for both outcomes.
        binding.swipeLayoutPromotional.isRefreshing = true
        hideErrorView()
        // A missing argument or a missing arguments bundle falls back to id 0, and the id is sent
        // as a string.
        val promotionalListId = arguments?.getInt("PROMOTIONAL_LIST_ID") ?: 0
        promotionalTunesViewModel.promotionalTuneResponse(promotionalListId.toString()).observe(viewLifecycleOwner, Observer {
            binding.swipeLayoutPromotional.isRefreshing = false
            when (it) {
                is Success -> {
                    // Assumes the body is a ResponseObject whose data is a PromotionalTuneBO; any
                    // other shape makes the cast throw.
                    promotionalTunesListBO = (it.body as ResponseObject<*>).data as PromotionalTuneBO
                    // Every tone gets promoType 0, while each album takes the id of its promo's
                    // type, or 0 when the promo, the type or the id is null; a null album is
                    // passed over by the safe call.
                    promotionalTunesListBO.tones?.forEach { innerToneList ->
                        innerToneList.tone.promoType = 0
                    }
                    promotionalTunesListBO.albums?.forEach { innerAlbumList ->
                        innerAlbumList.album?.promoType =
                                innerAlbumList.promo?.promoType?.id ?: 0
                    }

                    binding.rvPromotionalTunes.visibility = View.VISIBLE
                    // All tones come first and then all albums, each tagged with a DefaultType so
                    // the adapter can tell them apart; for example, 3 tones and 2 albums give five
                    // rows, with tones at positions 0 to 2 and albums at 3 and 4.
                    val tempList: ArrayList<AlbumTuneCombinedObject> = ArrayList()
                    if (!promotionalTunesListBO.tones.isNullOrEmpty()) {
                        promotionalTunesListBO.tones?.forEach { toneObject ->
                            val combinedObject = AlbumTuneCombinedObject()
                            combinedObject.tone = toneObject.tone
                            combinedObject.type = DefaultType.TONE
                            tempList.add(combinedObject)
                        }
                    }

                    if (!promotionalTunesListBO.albums.isNullOrEmpty()) {
                        promotionalTunesListBO.albums?.forEach { innerAlbumObject ->
                            val combinedObject = AlbumTuneCombinedObject()
                            combinedObject.album = innerAlbumObject.album
                            combinedObject.type = DefaultType.ALBUM
                            tempList.add(combinedObject)
                        }
                    }

                    // Each successful load builds a new adapter and layout manager, so the old
                    // rows are replaced rather than merged.
                    promotionalTuneRecyclerAdapter =
                            PromotionalTuneAdapter(this, tempList)
                    binding.rvPromotionalTunes.layoutManager = LinearLayoutManager(requireContext())
                    binding.rvPromotionalTunes.adapter = promotionalTuneRecyclerAdapter
                    binding.rvPromotionalTunes.visibility = View.VISIBLE

                    // The header image comes from the PROMOTIONAL_LIST_IMAGE argument, not from
                    // the response.
                    ImageLoader.loadImage(
                            mContext,
                            arguments?.getString("PROMOTIONAL_LIST_IMAGE"),
                            binding.acivTopImage,
                            R.drawable.ringtone_image_not_found
                    )

                    // The counts come from the raw response lists; when a list is null, the size
                    // is a null Int and its toString gives the text "null".
                    binding.actvAlbumsNumber.text =
                            promotionalTunesListBO.albums?.size.toString()
                    binding.actvTunes.text = promotionalTunesListBO.tones?.size.toString()
                    val currentLang = LocaleHelper.getCurrentLanguage()
                    // Any language other than "en" puts the play icon in the end slot instead of
                    // the start slot.
                    if (currentLang == "en") {
                        binding.acivPlay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.play_ic,
                                0,
                                0,
                                0
                        )
                    } else {
                        binding.acivPlay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.play_ic,
                                0
                        )
                    }
                }

                is Error -> {
                    // The retry lambda given to handleError runs this whole load again.
                    handleError(it) { getPromotionalTunes() }
                }
            }

        })

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.acivBackIcon -> findNavController().popBackStack()
            R.id.acivPlay -> {
                // A tap on play before any successful load returns silently.
                if (!::promotionalTunesListBO.isInitialized) return
                // The tones are passed to the player as a serializable ArrayList, and playback
                // starts at position 0.
                val toneList = ArrayList<Any?>()
                if (!promotionalTunesListBO.tones.isNullOrEmpty()) {
                    ToneBO()
                    promotionalTunesListBO.tones?.forEach { innerToneObject ->
                        toneList.add(innerToneObject.tone)
                    }
                    // Navigates only while this fragment is the current destination, so a second
                    // tap after navigation has started does not navigate again; the !! throws if
                    // there is no current destination.
                    if (findNavController().currentDestination!!.id == R.id.fragmentPromotionalTunes) {
                        val bundle = Bundle()
                        bundle.putSerializable("toneListName", toneList)
                        bundle.putInt("position", 0)
                        bundle.putBoolean("isFromMyTunes", false)

                        findNavController().navigate(
                                R.id.action_fragmentPromotionalTunes_to_fragmentPlayer,
                                bundle
                        )
                    }
                } else {
                    // An empty or null tone list shows this toast instead, even when albums exist.
                    ToastHelper.showToast(getString(R.string.album_has_no_ringtones_text), requireContext())
                }
            }
        }
    }

    /**
     * Listener callback that picks a dialog by item type: a ToneBO opens ToneOptionsDialog, an
     * AlbumDetailsBO opens AlbumOptionsDialog, and any other type is ignored. Both dialogs get a
     * callback that reloads the list.
     */
    override fun openMenuOptions(item: Any?) {
        if (item is ToneBO) {
            ToneOptionsDialog(item) {
                getPromotionalTunes()
            }.show(parentFragmentManager, "")
        } else if (item is AlbumDetailsBO) {
            AlbumOptionsDialog(item) {
                getPromotionalTunes()
            }.show(parentFragmentManager, "")
        }
    }


}
