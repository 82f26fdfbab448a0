/*
 * Shows a bottom sheet that lists the user's tunes for selection, with live text filtering. When
 * the view model's all-tunes response arrives, each tune is wrapped in an AlbumTuneCombinedObject
 * and either fed to a new adapter or swapped into the existing one. Add and cancel taps go to
 * AddTunesClickListener. The nested CallAddToPlaylistBulkApi handles the result of the bulk-add
 * request: on success it shows a toast, calls the host's callback with 0 and closes the sheet.
 */
package ps.ooredoo.danden.dialogues

import adapters.TuneSelectionAdapter
import ps.ooredoo.danden.utils.ToastHelper
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.AddTuneDialogBinding
import app.network.ApiResponse
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.models.AllTunesMainBO
import ps.ooredoo.danden.models.DefaultType
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.MyTunesViewModel

/**
 * The callback defaults to a no-op, so the dialog works without a host listener. The nested result
 * handler invokes it with 0.
 */
class DialogAddTunes(private val onFinishAddingToPlayList: (Int) -> Unit = {}) : BottomSheetDialogFragment(),
    TextWatcher {

    lateinit var binding: AddTuneDialogBinding

    // The lazy block runs on first access to value, which happens in onViewCreated, so
    // requireContext is called only once the fragment is attached.
    val networkStatusChecker = lazy {
        val connectivityManager = requireContext().getSystemService(ConnectivityManager::class.java)
        NetworkStatusChecker()
    }

    lateinit var myTunesViewModel: MyTunesViewModel

    lateinit var addTunesRecyclerAdapter: TuneSelectionAdapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // The trimmed search text becomes the filter query, so "  rock " filters by "rock", and an
    // all-blank field filters by the empty string.
    override fun afterTextChanged(editable: Editable?) {
        addTunesRecyclerAdapter.filter.filter(binding.acetSearch.getText().toString().trim())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = AddTuneDialogBinding.inflate(LayoutInflater.from(requireContext()), container)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Passing this scopes the view model to the fragment, so it is kept across configuration
        // changes for as long as the fragment lives.
        myTunesViewModel = ViewModelProvider(this)[MyTunesViewModel::class.java]
        val networkStatusChecker = networkStatusChecker.value

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // update touches a stale binding.
        myTunesViewModel.allTunesResponseLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    // These casts assume a Success body is a ResponseObject whose data is
                    // AllTunesMainBO; any other shape throws ClassCastException.
                    val allTunesMainBO = (it.body as ResponseObject<*>).data as AllTunesMainBO

                    val listTunes = ArrayList<AlbumTuneCombinedObject>()
                    for (bo in allTunesMainBO.myTunes) {
                        val tunesObject = AlbumTuneCombinedObject()
                        tunesObject.tone = bo.tone
                        tunesObject.myTunes = bo
                        val wishListId = bo.tone?.wishListId
                        // When the tone or its wishListId is absent, the object's wishListId keeps
                        // its initial value.
                        if (wishListId != null) tunesObject.wishListId = wishListId.toInt()
                        tunesObject.type = DefaultType.TONE
                        listTunes.add(tunesObject)
                    }

                    // The first emission creates the adapter and layout manager. Later emissions
                    // reuse the adapter so the list and scroll position are not rebuilt.
                    if (binding.rvTunes != null && binding
                            .rvTunes.adapter == null) {
                        addTunesRecyclerAdapter = TuneSelectionAdapter(listTunes as ArrayList<Any?>)
                        val layoutManager = LinearLayoutManager(context)
                        binding.rvTunes.layoutManager = layoutManager
                        binding.rvTunes.adapter = addTunesRecyclerAdapter
                    } else {
                        // The adapter's listener is used as its backing list: its contents are
                        // replaced in place, and notifyDataSetChanged redraws every row.
                        val adapterItems = addTunesRecyclerAdapter.listener as MutableList<AlbumTuneCombinedObject>
                        adapterItems.clear()
                        adapterItems.addAll(listTunes)
                        addTunesRecyclerAdapter.notifyDataSetChanged()
                    }
                    // The watcher is attached only after the adapter exists, because
                    // afterTextChanged reads addTunesRecyclerAdapter.
                    binding.acetSearch.addTextChangedListener(this)
                }

                is Error -> {
                    handleFragmentFailure(this, it)
                }
            }
        }

        // Both views share one listener type, and the integer tells which one was tapped: 0 for
        // add, 1 for cancel.
        binding.actvAdd.setOnClickListener(AddTunesClickListener(this, 0))
        binding.actvCancel.setOnClickListener(AddTunesClickListener(this, 1))


    }

    // This class is a function object over ApiResponse that holds the dialog, so the bulk-add
    // request can report back to it.
    internal class CallAddToPlaylistBulkApi(private val tunes: DialogAddTunes) :
        (ApiResponse) -> Unit {
        override fun invoke(it: ApiResponse) {
            when (it) {
                is Success -> {
                    ToastHelper.showToast(
                        tunes.getString(R.string.tunes_added_to_playlist), tunes.requireContext())
                    // The host's callback runs before dismiss, so it is notified while the sheet
                    // is still attached.
                    tunes.onFinishAddingToPlayList.invoke(0)
                    tunes.dismiss()
                }

                is Error -> {
                    // Failures leave the sheet open and hand the error to the shared fragment
                    // failure handler.
                    tunes.handleFragmentFailure(it)
                }
            }
        }
    }
}
