/*
 * Runs a search screen where the typed text, after a short pause, starts paged search requests.
 * The results fill one shared list, which one of two recycler views displays depending on the
 * current search type. Text edits, the filter dialog and swipe-to-refresh each reset paging, clear
 * the list and increment a generation counter. Each response is dropped unless the generation it
 * captured still matches. Both adapters wrap the same searchResults list, so every change to the
 * list is followed by a notify call on the adapter that matches searchType. Wishlist add and
 * remove calls come back from the adapters through WishListManager and update one row in place,
 * but only if that position still holds the item it held when the request was sent.
 */
package ps.ooredoo.danden.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentSearchCategoriesBinding
import app.network.Error
import app.network.Success
import app.ui.ItemSpacingDecoration
import listeners.WishListManager
import adapters.SearchAlbumResultsAdapter
import adapters.SearchResultsAdapter
import androidx.navigation.fragment.findNavController
import ps.ooredoo.danden.utils.ToastHelper
import com.google.gson.JsonObject
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.AlbumOptionsDialog
import ps.ooredoo.danden.dialogues.DialogFilterSearch
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.SearchBO
import ps.ooredoo.danden.models.SearchResultsBO
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.SearchViewModel

/**
 * Acts as the click listener for the back and cancel/filter icons and as the text watcher for the
 * search field. It is also passed as `this` to both adapters as their WishListManager.
 */
class FragmentSearchCategories : BaseFragment(), View.OnClickListener, TextWatcher,
    WishListManager {

    private lateinit var binding: FragmentSearchCategoriesBinding

    // RecyclerViews
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Both adapters receive the same searchResults list. The tunes adapter serves "TONE" and
     * "ARTIST", and the album adapter serves every other type.
     */
    private lateinit var alternativeTunesRecyclerAdapter: SearchResultsAdapter
    private lateinit var alternativeAlbumRecyclerAdapter: SearchAlbumResultsAdapter

    // ViewModel
    private lateinit var searchViewModel: SearchViewModel

    /**
     * Zero-based page number sent with the next request. Every new search resets it to 0, and it
     * goes up by one only after a non-empty page arrives.
     */
    private var pageNumber = 0
    /**
     * Taken from the inflater in onCreateView and used to build the layout managers.
     */
    private lateinit var mContext: Context
    private val pageSize = 10
    private var isLoadingMore = false
    /**
     * A null entry is a loading placeholder, which the response handler removes and notifies
     * before or after adding a page.
     */
    private val searchResults: java.util.ArrayList<SearchResultsBO?> =
        java.util.ArrayList<SearchResultsBO?>()

    // Search
    private val handler = Handler(Looper.getMainLooper())
    private var pendingIndex: Int = 0
    private var query: String = ""
    private var pendingCount: Int = 0
    /**
     * Recomputed from totalElements after each non-empty page, and cleared again in
     * afterTextChanged.
     */
    private var isLastPage = false
    /**
     * Holds "TONE", "ALBUM" or "ARTIST". It is sent as the request "type" and decides which
     * adapter is notified, which list is visible and which hint is shown.
     */
    private var searchType = "TONE"
    /**
     * Incremented by every reset. A response whose captured value differs is ignored, so an answer
     * for older text cannot mix into results for newer text.
     */
    private var searchGeneration = 0
    /**
     * Posted with a 500 ms delay from afterTextChanged and removed in onPause. Only the last edit
     * within that delay starts a search, always from page 0.
     */
    private val searchRunnable = Runnable {
        pageNumber = 0
        callGetSearchResultsApi() // Call API here
    }


    /**
     * With no network connection, this only stops the refresh spinner and sends no request. Each
     * call gets a new LiveData from the view model and observes it with the view's lifecycle. The
     * method is also called as a retry and from the option dialogs' callbacks.
     */
    fun callGetSearchResultsApi() {
        if (!getNetworkStatusChecker()
                .hasNetworkConnection()
        ) {
            binding.searchCategorySwipeRefresh.isRefreshing = false
            return
        }

        hideErrorView()

        binding.searchCategorySwipeRefresh.isRefreshing = true
        if (this::alternativeTunesRecyclerAdapter.isInitialized) {
            alternativeTunesRecyclerAdapter.notifyDataSetChanged()
        }


        // For example, query "love" on the first page of tones becomes
        // {"query":"love","pageNumber":0,"pageSize":10,"type":"TONE"}.
        val searchRequest = JsonObject().apply {
            addProperty("query", query)
            addProperty("pageNumber", pageNumber)
            addProperty("pageSize", pageSize)
            addProperty("type", searchType)
        }

        // Captured before the request so the observer can tell whether a reset happened while it
        // was waiting.
        val generation = searchGeneration
        val response = searchViewModel.searchResponseLiveData(searchRequest)

        response.observe(viewLifecycleOwner) {
            // The spinner is stopped before the generation check, so a stale response still clears
            // it.
            binding.searchCategorySwipeRefresh.isRefreshing = false
            if (generation != searchGeneration) return@observe

            when (it) {
                is Success -> {
                    // Types Enum
                    //----------
                    // TONE
                    // ALBUM
                    // ARTIST


                    val responseObj = it.data as ResponseObject<*>

                    // The payload is cast to SearchBO, and the later steps cast it again each time
                    // they need it.
                    val dataList = (responseObj.data as SearchBO).elements

                    // An empty or null page leaves pageNumber unchanged, so the next request asks
                    // for the same page again.
                    if (!dataList.isNullOrEmpty()) {
                        pageNumber++

                        val positionStart =
                            if (searchResults.isEmpty()) 0 else searchResults.size - 1

                        // With an empty list, positionStart is 0, so a first page of 10 elements
                        // with totalElements 25 gives 10 >= 25, false. With 10 items already
                        // loaded, positionStart is 9, so the next 10 give 19 >= 25, also false.
                        isLastPage =
                            positionStart + (responseObj.data as SearchBO).elements.size >=
                                    (responseObj.data as SearchBO).totalElements


                        // The first page of a search is announced with notifyDataSetChanged,
                        // because the list was empty before it.
                        if (searchResults.isEmpty()) {
                            // Append (Initial Load)
                            searchResults.addAll((responseObj.data as SearchBO).elements)
                            when (searchType) {
                                "TONE" -> alternativeTunesRecyclerAdapter.notifyDataSetChanged()
                                "ARTIST" -> alternativeTunesRecyclerAdapter.notifyDataSetChanged()
                                else -> alternativeAlbumRecyclerAdapter.notifyDataSetChanged()
                            }
                        } else {
                            // Replace (Progressive Load)
                            val loadingIndex = searchResults.indexOf(null)

                            // Remove Loading Holder
                            searchResults.remove(null)

                            // loadingIndex was taken before the null loading holder was removed,
                            // so it points at the holder's old slot.
                            if (loadingIndex >= 0) when (searchType) {
                                "TONE" -> alternativeTunesRecyclerAdapter.notifyItemRemoved(loadingIndex)
                                "ARTIST" -> alternativeTunesRecyclerAdapter.notifyItemRemoved(loadingIndex)
                                else -> alternativeAlbumRecyclerAdapter.notifyItemRemoved(loadingIndex)
                            }
                            // Read after the placeholder is removed, so it is the index of the
                            // first new item. For example, with 10 items plus a null at index 10,
                            // the null is removed, indexToReplace becomes 10, and 10 new items are
                            // announced as range 10 to 19.
                            val indexToReplace = searchResults.size


                            searchResults.addAll((responseObj.data as SearchBO).elements)

                            when (searchType) {
                                "TONE" -> alternativeTunesRecyclerAdapter.notifyItemRangeInserted(
                                    indexToReplace,
                                    (responseObj.data as SearchBO).elements.size
                                )

                                "ARTIST" -> alternativeTunesRecyclerAdapter.notifyItemRangeInserted(
                                    indexToReplace,
                                    (responseObj.data as SearchBO).elements.size
                                )

                                else -> alternativeAlbumRecyclerAdapter.notifyItemRangeInserted(
                                    indexToReplace,
                                    (responseObj.data as SearchBO).elements.size
                                )
                            }
                        }





                        // Results are shown only while the field's trimmed text has at least 3
                        // characters. This matches the threshold afterTextChanged uses before it
                        // schedules a search.
                        val lengthAfterTrim = binding.acetSearchCat.text?.trim()?.length ?: 0

                        if (lengthAfterTrim >= 3) {

                            // An unknown type leaves both lists' visibility as it was. Only the
                            // no-data views are hidden below.
                            when (searchType) {
                                "TONE" -> {
                                    binding.rvToneArtist.visibility = View.VISIBLE
                                    binding.rvAlbum.visibility = View.GONE
                                }

                                "ARTIST" -> {
                                    binding.rvToneArtist.visibility = View.VISIBLE
                                    binding.rvAlbum.visibility = View.GONE
                                }

                                "ALBUM" -> {
                                    binding.rvAlbum.visibility = View.VISIBLE
                                    binding.rvToneArtist.visibility = View.GONE
                                }
                            }
                            binding.actvNoData.visibility = View.GONE
                            binding.ivNoData.visibility = View.GONE
                        } else {
                            binding.rvToneArtist.visibility = View.GONE
                            binding.rvAlbum.visibility = View.GONE
                            binding.actvNoData.visibility = View.VISIBLE
                            binding.ivNoData.visibility = View.VISIBLE
                        }

                    } else {
                        // The no-data views appear only if nothing has been loaded yet. An empty
                        // later page keeps the rows already on screen.
                        if (searchResults.isEmpty()) {
                            binding.rvToneArtist.visibility = View.GONE
                            binding.actvNoData.visibility = View.VISIBLE
                            binding.ivNoData.visibility = View.VISIBLE
                        }
                    }

                    // Reset the promo type of every returned tone
                    (responseObj.data as SearchBO).elements.forEach {
                        // Elements without a tone are skipped by the safe call.
                        it.tone?.promoType = 0
                    }
                }
                // API Error
                is Error -> {
                    // Passes a retry block that reruns this method with the current query, page
                    // and type.
                    handleError(it) {
                        callGetSearchResultsApi()
                    }
                }

            }

            // Remove the loading more placeholder
            val positionToRemove = searchResults.contains(null)

            // The removal is announced at the last index of the list as it was before the null was
            // taken out.
            if (positionToRemove) {
                val indexToRemove = searchResults.size - 1
                searchResults.remove(null)
                when (searchType) {
                    "TONE" -> alternativeTunesRecyclerAdapter.notifyItemRemoved(indexToRemove)
                    "ARTIST" -> alternativeTunesRecyclerAdapter.notifyItemRemoved(indexToRemove)
                    else -> alternativeAlbumRecyclerAdapter.notifyItemRemoved(indexToRemove)
                }
            }

            // Cleared on every response to the current search so another page can be requested.
            isLoadingMore = false
        }
    }

    /**
     * Inflates the binding and keeps the inflater's context. All wiring happens in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSearchCategoriesBinding.inflate(inflater, container, false)

        mContext = inflater.context

        return binding.root
    }


    /**
     * HIDE_IMPLICIT_ONLY asks the input method to hide only a keyboard that was shown implicitly.
     */
    private fun hideKeyboard() {
        val input = binding.acetSearchCat
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(input.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * A type other than the three listed leaves the current hint unchanged.
     */
    private fun updateSearchHint() {
        when (searchType) {
            "TONE" -> binding.acetSearchCat.setHint(R.string.hint_search_tunes_artists)
            "ALBUM" -> binding.acetSearchCat.setHint(R.string.hint_search_album)
            "ARTIST" -> binding.acetSearchCat.setHint(R.string.hint_search_tunes_artists_genre)
        }
    }

    /**
     * The view model is fetched before any listener can trigger a request. Both adapters are built
     * here, before any user input can reach the refresh or text listeners that use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchViewModel = ViewModelProvider(this)[SearchViewModel::class.java]

        binding.acivCancelSearch.setOnClickListener(this)
        binding.actvBackIcon.setOnClickListener(this)
        binding.acetSearchCat.addTextChangedListener(this)
        binding.searchCategorySwipeRefresh.setOnRefreshListener {
            // Only with a network connection does refresh clear the list and start a new
            // generation. Without one, callGetSearchResultsApi just stops the spinner.
            if (getNetworkStatusChecker().hasNetworkConnection()) {
                pageNumber = 0
                searchResults.clear()
                searchGeneration++
                alternativeAlbumRecyclerAdapter.notifyDataSetChanged()
            }
            callGetSearchResultsApi()
        }


        binding.acetSearchCat.requestFocus()
        // Show the keyboard
        val input = binding.acetSearchCat

        val imm =
            input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)

        // A tapped item is cast to ToneBO and opens ToneOptionsDialog, whose callback requests
        // search results again.
        alternativeTunesRecyclerAdapter =
            SearchResultsAdapter(searchResults, { type ->

                val tone = (type as ToneBO)

                val dialog = ToneOptionsDialog(tone) {

                    // Reload the search results
                    callGetSearchResultsApi()
                }

                dialog.show(parentFragmentManager, "")

            }, this)


        binding.rvToneArtist.adapter = alternativeTunesRecyclerAdapter

        // Each RecyclerView needs its own layout manager. This field ends up holding the album
        // list's manager.
        linearLayoutManager = LinearLayoutManager(mContext)
        binding.rvToneArtist.layoutManager = linearLayoutManager

        val spacing = ItemSpacingDecoration(this, 0)

        binding.rvToneArtist.addItemDecoration(spacing)

        // Alternative adapter
        alternativeAlbumRecyclerAdapter =
            SearchAlbumResultsAdapter(searchResults, { type ->

                val album = (type as AlbumDetailsBO)


                // A tapped album is cast to AlbumDetailsBO, and its options dialog callback
                // requests search results again.
                val dialog = AlbumOptionsDialog(album) {
                    // Reload the search results
                    callGetSearchResultsApi()
                }

                dialog.show(parentFragmentManager, "")

            }, this)

        binding.rvAlbum.adapter = alternativeAlbumRecyclerAdapter

        linearLayoutManager = LinearLayoutManager(mContext)
        binding.rvAlbum.layoutManager = linearLayoutManager

        val spacing1 = ItemSpacingDecoration(this, 1)

        binding.rvAlbum.addItemDecoration(spacing1)
        hideKeyboard()

        // Matches the default searchType "TONE".
        binding.acetSearchCat.setHint(R.string.hint_search_tunes_artists)


    }


    /**
     * Drops a debounced search that has not run yet. onResume does not post it again.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(searchRunnable)
    }

    /**
     * Acts only when the current destination is this screen and the field has text. In that case
     * it restores the hint for the current type and hides the keyboard.
     */
    override fun onResume() {
        super.onResume()

        // Getting the current destination
        val navController = findNavController()
        navController.currentDestination?.let {
            if (it.id == R.id.fragmentSearchCategories) {
                if ((binding.acetSearchCat.text?.length ?: 0) > 0) {
                    updateSearchHint()
                    hideKeyboard()
                }
            }
        }
    }

    /**
     * The cancel icon has two roles. It clears non-empty text, which goes through
     * afterTextChanged, and otherwise opens the type filter dialog.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.actvBackIcon -> {
                findNavController().navigateUp()
            }

            R.id.acivCancelSearch -> {
                if ((binding.acetSearchCat.text?.length ?: 0) > 0) {
                    binding.acetSearchCat.text?.clear()
                } else {

                    // After a type is picked with text present, the list is reset and a search
                    // starts at once without the 500 ms delay. With no text, only the type and the
                    // hint change.
                    var dialogSearch =
                        DialogFilterSearch(searchType) { type ->
                            searchType = type

                            if ((binding.acetSearchCat.text?.length ?: 0) > 0) {
                                searchResults.clear()
                                searchGeneration++
                                pageNumber = 0

                                when (searchType) {
                                    "ALBUM" -> alternativeAlbumRecyclerAdapter.notifyDataSetChanged()
                                    "TONE" -> alternativeTunesRecyclerAdapter.notifyDataSetChanged()
                                    "ARTIST" -> alternativeTunesRecyclerAdapter.notifyDataSetChanged()
                                }
                                callGetSearchResultsApi()
                            }

                            // Update the search hint based on the selected type
                            updateSearchHint()
                        }

                    dialogSearch.show(parentFragmentManager, "")
                }
            }
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no impl
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no impl
    }


    /**
     * Runs after every edit, including the clear from the cancel icon. It always resets the page,
     * the list and the generation before deciding whether to search.
     */
    override fun afterTextChanged(s: Editable?) {

        pageNumber = 0
        searchResults.clear()
        searchGeneration++

        when (searchType) {
            "TONE" -> {
                isLastPage = false
            }

            "ARTIST" -> {
                if (!binding.acetSearchCat.text.isNullOrEmpty()) {
                    isLastPage = false
                }
            }
        }

        // Check for empty or short text
        val isTextEmpty = TextUtils.isEmpty(s?.trim().toString())

        // Handle UI updates based on text input
        if (!isTextEmpty && s?.trim().toString().length >= 3) {
            // The threshold applies to trimmed text. For example, "ab " trims to length 2 and
            // shows the no-data views, while "abc" schedules a search.
            when (searchType) {
                "TONE", "ARTIST" -> {
                    binding.rvToneArtist.visibility = View.VISIBLE
                    binding.rvAlbum.visibility = View.GONE
                }

                else -> {
                    binding.rvToneArtist.visibility = View.GONE
                    binding.rvAlbum.visibility = View.VISIBLE
                }
            }
            binding.ivNoData.visibility = View.GONE
            binding.actvNoData.visibility = View.GONE

            // Stored trimmed, so leading and trailing spaces are never sent.
            query = s?.trim().toString()

            // Trigger search operation with delay
            handler.removeCallbacks(searchRunnable)
            // Any pending search is cancelled first, so typing "a", "ab", "abc" quickly sends one
            // request, for "abc", 500 ms after the last edit.
            handler.postDelayed(searchRunnable, 500)
        } else {
            // Too-short text shows the no-data views and schedules no new request.
            binding.rvAlbum.visibility = View.GONE
            binding.rvToneArtist.visibility = View.GONE
            binding.actvNoData.visibility = View.VISIBLE
            binding.ivNoData.visibility = View.VISIBLE
        }

        // Update the cancel icon based on text input
        binding.acivCancelSearch.setImageDrawable(
            if (!TextUtils.isEmpty(s?.trim().toString()))
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_search_new) else
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_search)

        )
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    // Wishlist functions
    override fun addToWishlist(isAlbum: Boolean, id: Int, position: Int) {
        // Returns silently with no network connection, with no message to the user.
        if (!getNetworkStatusChecker()
                .hasNetworkConnection()
        ) return


        // The request carries either albumId or toneId, never both.
        val request = JsonObject().apply {
            if (isAlbum) {
                addProperty("albumId", id)
            } else {
                addProperty("toneId", id)
            }
        }

        // Keeps the item's reference so the response can be matched to the same row. If the list
        // is reset or changed in the meantime, the !== check fails and the update is skipped.
        val requestedItem = searchResults.getOrNull(position)
        val response = searchViewModel.addToWishlistLiveData(request)

        // Observed with the fragment itself as the lifecycle owner, not the view's owner.
        response.observe(this) {
            when (it) {
                is Success -> {
                    if (searchResults.getOrNull(position) !== requestedItem) return@observe
                    when (searchType) {
                        "TONE"  -> {
                            // Only action 0 updates the row. The toast shows the server message,
                            // or a default string when the message is null.
                            if ((it.data as ResponseObject<*>).action == 0) {
                                ToastHelper.showToast(
                                    (it.data as ResponseObject<*>).message
                                        ?: getString(R.string.tune_added_to_wishlist),
                                    requireContext()
                                )


                                searchResults[position]?.tone?.isWishListed =
                                    true
                                // A missing wishlistId leaves a tone's wishListId as null, while
                                // the album branch stores 0 instead.
                                searchResults[position]?.tone?.wishListId =
                                    ((it.data as ResponseObject<*>).data as AddWishlistBO).wishlistId?.toInt()

                                alternativeTunesRecyclerAdapter.notifyItemChanged(position)
                            }
                        }

                        "ARTIST" -> {
                            if ((it.data as ResponseObject<*>).action == 0) {
                                ToastHelper.showToast(
                                    (it.data as ResponseObject<*>).message
                                        ?: getString(R.string.tune_added_to_wishlist),
                                    requireContext()
                                )


                                searchResults[position]?.tone?.isWishListed =
                                    true
                                searchResults[position]?.tone?.wishListId =
                                    ((it.data as ResponseObject<*>).data as AddWishlistBO).wishlistId?.toInt()

                                alternativeTunesRecyclerAdapter.notifyItemChanged(position)
                            }
                        }

                        else -> {
                            if ((it.data as ResponseObject<*>).action == 0) {
                                ToastHelper.showToast(
                                    (it.data as ResponseObject<*>).message
                                        ?: getString(R.string.album_added_to_wishlist),
                                    requireContext()
                                )

                                searchResults[position]?.album?.isWishListed = true
                                searchResults[position]?.album?.wishListId =
                                    ((it.data as ResponseObject<*>).data as AddWishlistBO).wishlistId?.toInt()
                                        ?: 0
                                alternativeAlbumRecyclerAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }

                is Error -> {
                    // Failures go to handleFragmentFailure with no retry block.
                    handleFragmentFailure(this, it)
                }
            }

        }
    }

    /**
     * The request carries only wishlistId. The branch is chosen by searchType, so the id and
     * isAlbum parameters are not read here.
     */
    override fun removeFromWishlist(
        id: Int,
        wishlistId: Int,
        position: Int,
        isAlbum: Boolean
    ) {
        if (!getNetworkStatusChecker()
                .hasNetworkConnection()
        ) return


        val request = JsonObject().apply {
            addProperty("wishlistId", wishlistId)
        }


        val requestedItem = searchResults.getOrNull(position)
        val response = searchViewModel.removeFromWishList(request)


        response.observe(this) {
            when (it) {
                is Success -> {
                    // Skips the update if a different item, or none, now sits at this position.
                    if (searchResults.getOrNull(position) !== requestedItem) return@observe

                    when (searchType) {
                        "TONE" -> {
                            if ((it.data as ResponseObject<*>).action == 0) {
                                ToastHelper.showToast(
                                    (it.data as ResponseObject<*>).message
                                        ?: getString(R.string.tune_removed_from_wishlist),
                                    requireContext()
                                )


                                searchResults[position]?.tone?.isWishListed = false
                                // A removed tone gets a null wishListId, while a removed album
                                // gets 0 below, matching how each was set when added.
                                searchResults[position]?.tone?.wishListId = null
                                alternativeTunesRecyclerAdapter.notifyItemChanged(position)
                            }
                        }

                        "ARTIST" -> {
                            if ((it.data as ResponseObject<*>).action == 0) {
                                ToastHelper.showToast(
                                    (it.data as ResponseObject<*>).message
                                        ?: getString(R.string.tune_removed_from_wishlist),
                                    requireContext()
                                )


                                searchResults.get(position)?.tone?.isWishListed = false
                                searchResults.get(position)?.tone?.wishListId = null
                                alternativeTunesRecyclerAdapter.notifyItemChanged(position)
                            }
                        }

                        else -> {
                            if ((it.data as ResponseObject<*>).action == 0) {
                                ToastHelper.showToast(
                                    (it.data as ResponseObject<*>).message
                                        ?: getString(R.string.album_removed_from_wishlist),
                                    requireContext()
                                )


                                searchResults[position]?.album?.isWishListed = false
                                searchResults[position]?.album?.wishListId = 0




                                alternativeAlbumRecyclerAdapter.notifyItemChanged(position)
                            }
                        }
                    }

                }


                is Error -> {
                    // Errors are passed on to handleFragmentFailure, and the row is left
                    // unchanged.
                    handleFragmentFailure(this, it)
                }
            }

        }
    }
}
