/*
 * Shows the user's tunes, albums and personal videos in one list and opens option dialogs for
 * single rows. The list data comes from MyTunesViewModel. onViewCreated sets up the listeners and
 * the view model, then calls getAllTunesData, so the binding and the view model must both exist
 * before any load. getAllTunesData observes the view model's LiveData, turns the response into
 * AlbumTuneCombinedObject rows, fills or refreshes the adapter and sends a local GET_PLAYLIST
 * broadcast. A local receiver for SET_DEFAULT is registered only while the fragment is between
 * onResume and onPause.
 */
package ps.ooredoo.danden.fragments

import adapters.AllTunesAdapter
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import app.databinding.FragmentAllTunesBinding
import app.widgets.setupSwitch
import listeners.PromoTunesListener
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.AlbumOptionsDialog
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.models.AllTunesListBO
import ps.ooredoo.danden.models.AllTunesMainBO
import ps.ooredoo.danden.models.DefaultType
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.viewmodels.MyTunesViewModel
import app.receivers.TypedReceiver
import app.ui.FragmentAction

class FragmentAllTunes :  BaseFragment(), PromoTunesListener
{
    // Public so ShuffleListCallback can change and re-enable the set-as-default switch; it is
    // valid only after onCreateView has run.
    lateinit var fragmentAllTunesBinding: FragmentAllTunesBinding
    private lateinit var allTunesRecyclerAdapter: AllTunesAdapter
    // Assigned in onViewCreated just before the first getAllTunesData call; reading it earlier
    // throws UninitializedPropertyAccessException.
    lateinit var myTunesViewModel: MyTunesViewModel
    // Holds the last tune row whose menu was opened; its personal flag is passed on to
    // ToneOptionsDialog.
    private lateinit var albumTunesListBO : AllTunesListBO
    lateinit var shuffleBalloon:Balloon
    private lateinit var allTunesMainBO: AllTunesMainBO

    companion object{
        /**
         * Returned by the position lambda given to AllTunesAdapter for every item.
         */
        const val NO_POSITION = 0
    }

    // The adapter calls this with the tapped row's model. A tune row opens ToneOptionsDialog only
    // when its tone is non-null, an album row opens AlbumOptionsDialog, and any other type is
    // ignored. Both dialogs get getAllTunesData as their callback, so the list reloads after a
    // change.
    override fun openMenuOptions(toneOptions: Any?)
    {
        if(toneOptions is AllTunesListBO)
        {
          albumTunesListBO = toneOptions
          toneOptions.tone?.let { ToneOptionsDialog(it, albumTunesListBO.personal) { getAllTunesData() }.show(childFragmentManager, "") }
        }else if(toneOptions is AlbumDetailsBO)
        {
          AlbumOptionsDialog(toneOptions) { getAllTunesData() }.show(childFragmentManager, "")
        }
    }

    // Builds the shuffle hint tooltip with its arrow centred on top and its size wrapped to the
    // text, and ties it to this fragment's lifecycle.
    fun buildShuffleBalloon(): Balloon
    {
        val baseContext = requireActivity().baseContext
        val factory = Balloon.Builder(baseContext)

        val font = ResourcesCompat.getFont(requireContext(), R.font.notosans_bold)
        // Style 0 is Typeface.NORMAL, so the bold look comes from the font resource itself.
        val typeface = Typeface.create(font, 0x00000000)

        factory.setArrowSize(12)
        factory.arrowOrientation = ArrowOrientation.TOP
        factory.setArrowPosition(0.5f)
        factory.setWidth(BalloonSizeSpec.WRAP)
        factory.setHeight(BalloonSizeSpec.WRAP)
        factory.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.charcoal_grey))
        factory.setTextSize(12f)
        factory.setPaddingLeft(10)
        factory.setPaddingRight(10)
        factory.setPaddingTop(5)
        factory.setTextTypeface(typeface)
        factory.setPaddingBottom(5)
        factory.setMarginHorizontal(25)
        factory.setText(getString(R.string.shuffle_all_tunes))
        factory.setTextColor(ContextCompat.getColor(baseContext, R.color.white))
        factory.setCornerRadius(4f)
        factory.setIsVisibleOverlay(false)
        // There is no overlay, so the screen stays visible behind it, and a touch outside
        // dismisses it.
        factory.setDismissWhenTouchOutside(true)
        factory.balloonAnimation = BalloonAnimation.OVERSHOOT
        factory.setLifecycleOwner(this)

        return factory.build()
    }

    fun getAllTunesData()
    {
        getNetworkStatusChecker().javaClass

       // The spinner shows until a result arrives; the observer clears it for both success and
       // error.
       fragmentAllTunesBinding.swipeLayout.setRefreshing(true)

       hideErrorView()

       val response = myTunesViewModel.allTunesResponseLiveData()
       response.observe(viewLifecycleOwner) { result ->
       fragmentAllTunesBinding.swipeLayout.setRefreshing(false)
       if (result is Success) {
            // Assumes the payload is a ResponseObject wrapping AllTunesMainBO; any other shape
            // throws ClassCastException.
            allTunesMainBO = (result.data  as ResponseObject<*>).data as AllTunesMainBO
            fragmentAllTunesBinding.rvAllTunes.setVisibility(View.VISIBLE)

           allTunesMainBO.let { t ->

               t.myTunes.forEach { myTunes ->
                   myTunes.tone?.let {
                       it.validityDate =myTunes.extraInfo?.validTill
                   }
               }

               // The switch is checked only when rbtType is exactly 3; any other value unchecks
               // it.
               fragmentAllTunesBinding.swSetAsDefault.setChecked(((result.data as ResponseObject<*>).data as AllTunesMainBO).rbtType == 3)

               // Rows are ordered as tunes, then albums, then personal videos, each in response
               // order. For example, 2 tunes, 1 album and no videos give 3 rows, with the album at
               // index 2.
               val toneList = ArrayList<AlbumTuneCombinedObject>()
               t.myTunes.forEach { myTunes ->
                   val toneObj = AlbumTuneCombinedObject()
                   toneObj.tone = myTunes.tone
                   toneObj.tone?.let { tone ->
                       tone.isReverse = myTunes.toneInfo.isReverse
                   }
                   toneObj.myTunes = myTunes
                   myTunes.tone?.let { tone ->
                       toneObj.wishListId = tone.wishListId ?: 0

                   }
                   toneObj.type = DefaultType.TONE
                   toneList.add(toneObj)
               }

               t.myAlbums.forEach { myAlbums ->
                   val albumObj = AlbumTuneCombinedObject()
                   albumObj.album = myAlbums.album
                   albumObj.album?.let { album -> album.validityDate = myAlbums.extraInfo.validTill }
                   albumObj.type = DefaultType.ALBUM
                   toneList.add(albumObj)
               }

               // When myPersonalVideos is null, no video rows are added; videos are stored as TONE
               // rows, the same as regular tunes.
               t.myPersonalVideos?.let {
                   it.forEach { myTunes ->
                       val toneObj = AlbumTuneCombinedObject()
                       toneObj.tone = myTunes.tone
                       toneObj.tone?.let { tone ->
                           tone.isReverse = myTunes.toneInfo.isReverse
                       }
                       toneObj.myTunes = myTunes
                       myTunes.tone?.let { tone ->
                           toneObj.wishListId = tone.wishListId ?: 0

                       }
                       toneObj.type = DefaultType.TONE
                       toneList.add(toneObj)
                   }
               }

               if (toneList.size > 0) {
                   fragmentAllTunesBinding.lytNoTunesAvailable.setVisibility(View.GONE)
                   // The first non-empty load creates the adapter and the layout manager. Later
                   // loads replace the adapter's items in place and redraw the whole list.
                   if (fragmentAllTunesBinding.rvAllTunes.adapter == null) {
                       allTunesRecyclerAdapter =
                           AllTunesAdapter(
                               toneList,
                               this,
                               {combined -> NO_POSITION  })
                       fragmentAllTunesBinding.rvAllTunes.setLayoutManager(LinearLayoutManager(context))
                       fragmentAllTunesBinding.rvAllTunes.setAdapter(allTunesRecyclerAdapter)
                   } else {
                       allTunesRecyclerAdapter.items.apply {
                           clear()
                           addAll(toneList)
                       }
                       allTunesRecyclerAdapter.notifyDataSetChanged()
                   }
               } else {
                   if (fragmentAllTunesBinding.rvAllTunes != null && fragmentAllTunesBinding.rvAllTunes.adapter == null) {
                       allTunesRecyclerAdapter =
                           AllTunesAdapter(
                               ArrayList<AlbumTuneCombinedObject>(),
                               this,
                               { })
                       allTunesRecyclerAdapter.items.apply {
                           clear()
                           addAll(ArrayList<AlbumTuneCombinedObject>())
                       }
                       allTunesRecyclerAdapter.notifyDataSetChanged()
                   } else if (fragmentAllTunesBinding.rvAllTunes.adapter != null) {
                       // Removes rows left from an earlier non-empty load.
                       allTunesRecyclerAdapter.items.clear()
                       allTunesRecyclerAdapter.notifyDataSetChanged()
                   }
                   // The empty-state layout shows whenever the combined list has no rows.
                   fragmentAllTunesBinding.lytNoTunesAvailable.setVisibility(View.VISIBLE)
               }

               // Sent after every successful load, empty ones included, so local receivers can
               // refresh their playlist.
               val updatePlayList = Intent("GET_PLAYLIST")
               LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(updatePlayList)
           }

       } else if (result is Error) {
           // handleError gets a retry lambda that runs the whole load again.
           handleError(result) {getAllTunesData()}
       }
       }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val rootView =
            inflater.inflate(R.layout.fragment_all_tunes, container, false)

        // The binding must be set here because onViewCreated and getAllTunesData read it.
        fragmentAllTunesBinding = FragmentAllTunesBinding.bind(rootView)
        return fragmentAllTunesBinding.root

    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so SET_DEFAULT is received only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)

    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("SET_DEFAULT"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentAllTunesBinding.let {


            it.swipeLayout.setOnRefreshListener(FragmentAction(this,0))


            // The switch, the shuffle button and the info icon share AllTunesClickListener and are
            // told apart by the last argument, 0, 1 or 2.
            it.swSetAsDefault.setOnClickListener (AllTunesClickListener(this,it,0))


            it.shuffleTunesList.setOnClickListener(AllTunesClickListener(this,it,1))

            it.ivIconMoreInfoTunesList.setOnClickListener(AllTunesClickListener(this,it,2))


        }

        // Scoped to this fragment, so the view model lives as long as the fragment's
        // ViewModelStore.
        myTunesViewModel = ViewModelProvider(this).get(MyTunesViewModel::class.java)

        getAllTunesData()

        val text = getString(R.string.text_dont_have_tunes)
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.black)),
            text.length - 16,
            text.length - 12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // Built after the first load has been requested and kept in a public field for use outside
        // this method.
        shuffleBalloon=buildShuffleBalloon()
        fragmentAllTunesBinding.swSetAsDefault.setupSwitch()


    }

    // The receiver that onResume registers for SET_DEFAULT and onPause unregisters.
    private val receiver = TypedReceiver(7, this)
}
