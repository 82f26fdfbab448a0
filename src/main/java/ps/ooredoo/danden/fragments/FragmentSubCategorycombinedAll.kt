/*
 * Shows one paged list of sub-category content, either albums, tunes or artists, picked by the
 * numeric "typeid" argument, and lets the user change wishlist state on its rows. onCreateView
 * must run first, because it sets the binding and the context that onViewCreated uses to build a
 * CombinedAdapter over the shared CombinedAll holder. onViewCreated then asks for the first page
 * through CategoryViewModel, and a scroll listener asks for each later page. While a page is
 * loading, a null row sits at the end of the list as a placeholder, and the isLoading, hasMore and
 * pageNumber fields decide when the next request may start. Wishlist taps from the adapter come
 * back to addToWishlist and removeFromWishlist, which update the tapped row in place.
 */
package ps.ooredoo.danden.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import app.network.Error
import app.network.Success
import listeners.WishListManager
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.SubCategoryArtistBO
import adapters.CombinedAdapter
import androidx.navigation.fragment.findNavController
import ps.ooredoo.danden.R
import app.databinding.FragmentSubCatViewAllBinding
import ps.ooredoo.danden.dialogues.AlbumOptionsDialog
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.models.CombinedAll
import ps.ooredoo.danden.models.SubCategoryAlbumBO
import ps.ooredoo.danden.models.SubCategoryToneBO
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.CategoryViewModel

/**
 * The fragment passes itself to CombinedAdapter as the WishListManager, so rows report wishlist
 * taps here together with their list position; it also handles clicks on the back arrow.
 */
class FragmentSubCategorycombinedAll : BaseFragment(), View.OnClickListener,WishListManager {
    private lateinit var binding : FragmentSubCatViewAllBinding
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var recyclerAlternative: CombinedAdapter
    private lateinit var mContext: Context
    private var totalCount = 0
    /**
     * Sent unchanged as "pageSize" in every page request, whichever content type is shown.
     */
    private val pageSize = 10
    /**
     * Zero-based number of the next page to request; it goes up by one only when a response brings
     * a non-empty page, so a failed or empty response makes the next request ask for the same page
     * again.
     */
    private var pageNumber = 0
    /**
     * Set to true by the scroll listener before it requests a page and set back to false after
     * every response or an offline check, so at most one scroll-triggered request is pending at a
     * time.
     */
    private var isLoading = false
    /**
     * Stays false until the first page arrives, then holds whether fewer rows are loaded than the
     * server's total; the scroll listener requests nothing while it is false.
     */
    private var hasMore = false
    /**
     * Last visible adapter position at the latest scroll; the placeholder row is inserted just
     * after it.
     */
    private var lastPosition = 0
    /**
     * Holds a LinearLayoutManager for albums and tunes or a GridLayoutManager for artists, and
     * stays null for any other typeid.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * 1 means albums, 2 means tunes and 3 means artists; the value picks the adapter label, the
     * row callback, the page API and the wishlist branch.
     */
    private var categoryType =0
    private var subCatName =""
    private var subCategoryId =0
    /**
     * Passed to the adapter when it is built; the fragment adds rows to these lists, removes rows
     * from them or replaces them, and then tells the adapter about each change.
     */
    private val combinedAll = CombinedAll()

    /**
     * Reads the arguments, builds the adapter and layout for the chosen type, attaches the paging
     * scroll listener and only then requests the first page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        if(arguments!=null){
            // "typeid" must be stored as a numeric String and "subCategoryId" as an Int; a missing
            // key or a value of another type makes these casts throw, and a non-numeric typeid
            // makes parseInt throw NumberFormatException.
            categoryType = Integer.parseInt(arguments?.get("typeid") as String)
            subCategoryId = arguments?.get("subCategoryId") as Int
            subCatName = arguments?.get("subCatName") as String
        }
        binding.ivBack.setOnClickListener(this)
        binding.tvTitles.text = subCatName
        // A callback that does nothing, for artist rows, which open no options dialog.
        val optionsCallback: (ToneBO?, AlbumDetailsBO?, Int) -> Unit = {_,_,_->}
        when(categoryType){
            1->{
                // The callback gets the tapped album and its row index and refreshes that row when
                // the album dialog reports a change, either through its own lambda or through a
                // fragment result under this key. Setting a new listener for the same key replaces
                // the old one, so only the index tapped last is refreshed; item!! throws if the
                // adapter passes no album.
                val callback: (ToneBO?, AlbumDetailsBO?, Int) -> Unit = { _, item,index ->
                    parentFragmentManager.setFragmentResultListener("notify_album_options_dialogue_data_changed", viewLifecycleOwner) { _, _ ->
                        recyclerAlternative.notifyItemChanged(index)
                    }
                    AlbumOptionsDialog(item!!) {
                        recyclerAlternative.notifyItemChanged(index)
                    }.show(childFragmentManager,"")
                }
                recyclerAlternative= CombinedAdapter(combinedAll,mContext.resources.getString(R.string.albums),this@FragmentSubCategorycombinedAll,callback)
                binding.rvListAlternative.adapter=recyclerAlternative
                layoutManager= LinearLayoutManager(mContext)
                binding.rvListAlternative.layoutManager=layoutManager
            }
            2->{
                // The callback opens the options dialog for the tapped tone and refreshes its row
                // when the dialog's listener fires; item!! throws if the adapter passes no tone.
                val callback: (ToneBO?, AlbumDetailsBO?, Int) -> Unit = { item, _, index ->
                    ToneOptionsDialog(item!!,listener={
                        recyclerAlternative.notifyItemChanged(index)
                    }).show(childFragmentManager,"")
                }
                recyclerAlternative= CombinedAdapter(combinedAll,mContext.resources.getString(R.string.tunes),this@FragmentSubCategorycombinedAll,callback)
                binding.rvListAlternative.adapter=recyclerAlternative
                layoutManager= LinearLayoutManager(mContext)
                binding.rvListAlternative.layoutManager=layoutManager
            }
            3->{
                // Artists appear in a two-column grid; GridLayoutManager extends
                // LinearLayoutManager, so the same field can hold it and the scroll listener can
                // still call findLastVisibleItemPosition.
                recyclerAlternative= CombinedAdapter(combinedAll,mContext.resources.getString(R.string.artist),this@FragmentSubCategorycombinedAll,optionsCallback)
                binding.rvListAlternative.adapter=recyclerAlternative
                layoutManager= GridLayoutManager(mContext, 2)
                binding.rvListAlternative.layoutManager=layoutManager
            }
        }
        binding.rvListAlternative.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the last row, the next page of this type; a null row is the loading placeholder.
                lastPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
                // Only downward scrolls count, and only when no request is pending and more rows
                // exist. For example, with 20 rows and row 19 visible, 19 >= 20 - 1 starts the
                // next page request.
                if (dy > 0 && !isLoading && hasMore && lastPosition >= (layoutManager?.itemCount ?: 0) - 1) {
                    isLoading = true
                    when (categoryType) {
                        // With row 19 as the last visible row, the placeholder is added at index
                        // 20, which is also lastPosition + 1, so the inserted position matches the
                        // row that was added.
                        1 -> { combinedAll.albumList?.add(null); recyclerAlternative.notifyItemInserted(lastPosition + 1); callSubCategoryAlbumsApi() }
                        2 -> { combinedAll.toneList?.add(null); recyclerAlternative.notifyItemInserted(lastPosition + 1); callSubCategoryTunesApi() }
                        3 -> { combinedAll.artistList?.add(null); recyclerAlternative.notifyItemInserted(lastPosition + 1); callSubCategoryArtistsApi() }
                    }
                }
            }
        })
        // The first request runs with isLoading still false and hasMore false, so the scroll
        // listener cannot start a second request before this one answers; any other typeid
        // requests nothing.
        when(categoryType){
            1->{
                callSubCategoryAlbumsApi()
            }
            2->{
                callSubCategoryTunesApi()
            }
            3->{
                callSubCategoryArtistsApi()
            }
        }
    }
    /**
     * Requests page pageNumber of artists; the observer below adds the rows, updates the paging
     * fields and always ends by removing any placeholder and clearing isLoading.
     */
    fun callSubCategoryArtistsApi(){
        // Without a connection nothing is requested, and pageNumber keeps its value.
        if (!getNetworkStatusChecker().hasNetworkConnection()){
            // If the scroll listener left a placeholder at the end, it is removed from its last
            // index so the loading row disappears; clearing isLoading lets a later scroll try
            // again.
            if (combinedAll.artistList?.contains(null) == true){
                val positionStart = (combinedAll.artistList?.size ?: 0) - 1
                combinedAll.artistList?.remove(null)
                recyclerAlternative.notifyItemRemoved(positionStart)
            }
            isLoading = false
        }else{
            val jsonObject = JsonObject()
            jsonObject.addProperty("subCategoryId", subCategoryId)
            jsonObject.addProperty( "pageNumber", pageNumber)
            jsonObject.addProperty( "pageSize",  pageSize)
            // Observed with the view's lifecycle owner, so results are delivered only while the
            // fragment's view exists.
            categoryViewModel.subCatArtistsResponseLiveData(jsonObject).observe(viewLifecycleOwner,Observer{
                when(it){
                    is Success->{
                        val categoryArtistsResponse = (it.body as ResponseObject<*>).data as SubCategoryArtistBO
                        if(categoryArtistsResponse.categoryArtists!=null&&categoryArtistsResponse.categoryArtists.isNotEmpty()) {
                            pageNumber += 1
                            // The current size counts the placeholder row, so one is taken off.
                            // For example, 10 loaded rows plus the placeholder give 11 - 1 + 10 =
                            // 20; with a total of 25, hasMore stays true. A null list gives 1 - 1
                            // + count.
                            val itemCount = (combinedAll.artistList?.size ?:1)-1+categoryArtistsResponse.count
                            hasMore = itemCount < categoryArtistsResponse.total
                            // The first page replaces the list with a copy of the response rows
                            // and redraws everything.
                            if (combinedAll.artistList.isNullOrEmpty()){
                                combinedAll.artistList = java.util.ArrayList(
                                    categoryArtistsResponse.categoryArtists)
                                recyclerAlternative.notifyDataSetChanged()
                            }else{
                                // positionStart is the placeholder's index, and the new rows are
                                // reported from there. For example, a placeholder at 10 is
                                // removed, then 10 new rows fill indexes 10 to 19.
                                val positionStart = (combinedAll.artistList?.size ?: 0) - 1
                                // remove the null placeholder item before appending the new page
                                combinedAll.artistList?.remove(null)
                                recyclerAlternative.notifyItemRemoved(positionStart)
                                combinedAll.artistList?.addAll(categoryArtistsResponse.categoryArtists)
                                recyclerAlternative.notifyItemRangeInserted(positionStart, categoryArtistsResponse.categoryArtists.size)
                            }
                        }
                    }
                    is Error -> {
                        handleFragmentFailure(it)
                    }
                }
                // Runs after every response. After a non-empty page the placeholder has already
                // been removed, so this only acts after an empty page or an Error; clearing
                // isLoading lets the next scroll retry.
                if (combinedAll.artistList?.contains(null) == true){
                    val positionStart = (combinedAll.artistList?.size ?: 0) - 1
                    // remove the null placeholder item
                    combinedAll.artistList?.remove(null)
                    recyclerAlternative.notifyItemRemoved(positionStart)
                }
                isLoading = false
            })
        }
    }
    /**
     * Works like the artist request but fills toneList from categoryTones through
     * subCatTunesResponseLiveData.
     */
    fun callSubCategoryTunesApi(){
        if (!getNetworkStatusChecker().hasNetworkConnection()){
            // Offline, a pending placeholder row is removed and loading is cleared, and pageNumber
            // keeps its value.
            if (combinedAll.toneList?.contains(null) == true){
                val positionStart = (combinedAll.toneList?.size ?: 0) - 1
                combinedAll.toneList?.remove(null)
                recyclerAlternative.notifyItemRemoved(positionStart)
            }
            isLoading = false
        }else{
            val jsonObject = JsonObject()
            jsonObject.addProperty("subCategoryId", subCategoryId)
            jsonObject.addProperty( "pageNumber", pageNumber)
            jsonObject.addProperty( "pageSize",  pageSize)
            categoryViewModel.subCatTunesResponseLiveData(jsonObject).observe(viewLifecycleOwner,Observer{
                when(it){
                    is Success->{
                        val categoryTonesResponse : SubCategoryToneBO = (it.body as ResponseObject<*>).data as SubCategoryToneBO
                        if(categoryTonesResponse.categoryTones!=null&&categoryTonesResponse.categoryTones.isNotEmpty()) {
                            pageNumber += 1
                            // As with artists, the placeholder is left out of the count: 10 tones
                            // plus the placeholder and a page of 10 give 20, compared with the
                            // total.
                            val itemCount = (combinedAll.toneList?.size ?: 1)-1+ categoryTonesResponse.count
                            hasMore = itemCount < categoryTonesResponse.total
                            if (combinedAll.toneList.isNullOrEmpty()){
                                combinedAll.toneList = java.util.ArrayList(
                                    categoryTonesResponse.categoryTones)
                                recyclerAlternative.notifyDataSetChanged()
                            }else{
                                // The placeholder's index is where the new tones begin once the
                                // placeholder has been removed.
                                val positionStart = (combinedAll.toneList?.size ?: 0) - 1
                                // remove the null placeholder item before appending the new page
                                combinedAll.toneList?.remove(null)
                                recyclerAlternative.notifyItemRemoved(positionStart)
                                combinedAll.toneList?.addAll(categoryTonesResponse.categoryTones)
                                recyclerAlternative.notifyItemRangeInserted(positionStart, categoryTonesResponse.categoryTones.size)
                            }
                        }
                    }
                    is Error -> {
                        handleFragmentFailure(it)
                    }
                }
                // Removes a placeholder left behind by an empty page or an error.
                if (combinedAll.toneList?.contains(null) == true){
                    val positionStart = (combinedAll.toneList?.size ?: 0) - 1
                    // remove the null placeholder item
                    combinedAll.toneList?.remove(null)
                    recyclerAlternative.notifyItemRemoved(positionStart)
                }
                isLoading = false
            })
        }
    }
    /**
     * Works like the artist request but fills albumList from categoryAlbums through
     * subCatAlbumsResponseLiveData.
     */
    fun callSubCategoryAlbumsApi() {
        if (!getNetworkStatusChecker().hasNetworkConnection()) {
            // Offline, a pending placeholder row is removed and loading is cleared, so a later
            // scroll can request the page again.
            if (combinedAll.albumList?.contains(null) == true) {
                val positionStart = (combinedAll.albumList?.size ?: 0) - 1
                combinedAll.albumList?.remove(null)
                recyclerAlternative.notifyItemRemoved(positionStart)
            }
            isLoading = false
        } else {
            val jsonObject = JsonObject()
            jsonObject.addProperty("subCategoryId", subCategoryId)
            jsonObject.addProperty( "pageNumber", pageNumber)
            jsonObject.addProperty( "pageSize", pageSize)
            categoryViewModel.subCatAlbumsResponseLiveData(jsonObject).observe(viewLifecycleOwner, Observer{
                when (it) {
                    is Success -> {
                        val categoryAlbumsResponse: SubCategoryAlbumBO =
                            (it.body as ResponseObject<*>).data as SubCategoryAlbumBO
                        if (categoryAlbumsResponse.categoryAlbums != null && categoryAlbumsResponse.categoryAlbums.isNotEmpty()) {
                            pageNumber += 1
                            // Loaded albums without the placeholder, plus this page's count, are
                            // compared with the server total to set hasMore.
                            val itemCount = (combinedAll.albumList?.size ?: 1)-1+ categoryAlbumsResponse.count
                            hasMore = itemCount < categoryAlbumsResponse.total
                            if (combinedAll.albumList.isNullOrEmpty()) {
                                combinedAll.albumList = java.util.ArrayList(
                                    categoryAlbumsResponse.categoryAlbums
                                )
                                recyclerAlternative.notifyDataSetChanged()
                            } else {
                                // The new albums are inserted starting at the index the
                                // placeholder had.
                                val positionStart = (combinedAll.albumList?.size ?: 0) - 1
                                // remove the null placeholder item before appending the new page
                                combinedAll.albumList?.remove(null)
                                recyclerAlternative.notifyItemRemoved(positionStart)
                                combinedAll.albumList?.addAll(categoryAlbumsResponse.categoryAlbums)
                                recyclerAlternative.notifyItemRangeInserted(
                                    positionStart, categoryAlbumsResponse.categoryAlbums.size
                                )
                            }
                        }
                    }

                    is Error -> {
                        handleFragmentFailure(it)
                    }
                }
                // After an error or an empty page the placeholder is still present, so it is
                // removed here and isLoading is cleared.
                if (combinedAll.albumList?.contains(null) == true) {
                    val positionStart = (combinedAll.albumList?.size ?: 0) - 1
                    // remove the null placeholder item
                    combinedAll.albumList?.remove(null)
                    recyclerAlternative.notifyItemRemoved(positionStart)
                }
                isLoading = false
            })
        }
    }

    /**
     * Only the back arrow is handled; it pops the navigation back stack.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.ivBack->{
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Without a connection it returns without a request or any message. Otherwise it sends the
     * item id as "albumId" or "toneId", chosen by isAlbum.
     */
    override fun addToWishlist(isAlbum: Boolean, id: Int, position: Int) {
        if (!getNetworkStatusChecker().hasNetworkConnection()) {
        } else {
            val jsonObject = JsonObject()
            if (isAlbum)
                jsonObject.addProperty("albumId", id)
            else
                jsonObject.addProperty("toneId", id)
            // Observed with the fragment itself as the lifecycle owner, not with the view's
            // lifecycle owner used for page loads.
            categoryViewModel.addToWishListResponseLiveData(
                jsonObject
            ).observe(
                this,
                Observer{
                    when(it){
                        is Success -> {
                            // Only albums (1) and tunes (2) are handled; a successful response
                            // while artists are shown changes nothing.
                            when (categoryType) {
                                1 -> {
                                    Toast.makeText(
                                        requireContext(),
                                        (it.body as ResponseObject<*>).message ?: getString(R.string.album_added_to_wishlist),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    // The row is updated only when action is 0; any other action
                                    // shows the toast alone.
                                    if((it.body as ResponseObject<*>).action==0){
                                        val albumBO = combinedAll.albumList?.get(position)
                                        // Stores the server's wishlist id on the row item. The
                                        // position must be the row's index in albumList; a null
                                        // placeholder row is skipped by the safe calls.
                                        albumBO?.wishListId = ((it.body as ResponseObject<*>).data as AddWishlistBO).wishlistId?.toInt()
                                        combinedAll.albumList?.get(position)?.isWishListed=true
                                        recyclerAlternative.notifyItemChanged(position)
                                    }
                                }
                                2 -> {
                                    Toast.makeText(
                                        requireContext(),
                                        (it.body as ResponseObject<*>).message ?: getString(R.string.tune_added_to_wishlist),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    if((it.body as ResponseObject<*>).action==0){
                                        val toneBO = combinedAll.toneList?.get(position)
                                        // Stores the server's wishlist id on the tone row before
                                        // the row is marked as wishlisted and redrawn.
                                        toneBO?.wishListId = ((it.body as ResponseObject<*>).data as AddWishlistBO).wishlistId?.toInt()
                                        combinedAll.toneList?.get(position)?.isWishListed=true
                                        recyclerAlternative.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                        is Error -> {
                            handleFragmentFailure(it)
                        }
                    }
                }
            )
        }
    }
    /**
     * Sends id as "wishlistId"; without a connection it does nothing.
     */
    override fun removeFromWishlist(tabId:Int,id: Int, position: Int, isAlbum: Boolean) {
        if (!getNetworkStatusChecker().hasNetworkConnection()) {
        } else {
            val jsonObject = JsonObject()
            jsonObject.addProperty("wishlistId", id)
            categoryViewModel.removeFromWishListResponseLiveData(
                jsonObject
            ).observe(
                this,
                Observer{
                    when(it){
                        is Success -> {
                            when (categoryType) {
                                1 -> {
                                    Toast.makeText(
                                        requireContext(),
                                        (it.body as ResponseObject<*>).message ?: getString(R.string.album_removed_from_wishlist),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    if((it.body as ResponseObject<*>).action==0){
                                        // On action 0 the row loses its wishlist id and flag, and
                                        // the row is redrawn so its state matches the server.
                                        combinedAll.albumList?.get(position)?.wishListId = null
                                        combinedAll.albumList?.get(position)?.isWishListed=false
                                        recyclerAlternative.notifyItemChanged(position)
                                    }
                                }
                                2 -> {
                                    Toast.makeText(
                                        requireContext(),
                                        (it.body as ResponseObject<*>).message ?: getString(R.string.tune_removed_from_wishlist),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    if((it.body as ResponseObject<*>).action==0){
                                        // Clears the tone row's wishlist id and flag, then redraws
                                        // the row at the same position.
                                        combinedAll.toneList?.get(position)?.wishListId = null
                                        combinedAll.toneList?.get(position)?.isWishListed=false
                                        recyclerAlternative.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                        is Error -> {
                            handleFragmentFailure(it)
                        }
                    }
                }
            )
        }
    }

    /**
     * Runs before onViewCreated and sets the binding and mContext, which onViewCreated reads.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding= FragmentSubCatViewAllBinding.inflate(inflater,container,false)
        mContext = inflater.context
        return binding.root
    }
}
