/*
 * Bottom sheet for picking a tune for the assignment passed in as allAssignedCombinedBO. Once the
 * view exists it builds a seven-entry day list, fetches all tunes through MyTunesViewModel, wraps
 * each as an AlbumTuneCombinedObject, marks the one whose toneId matches the assignment, and shows
 * them in a RecyclerView. That list allows one selection at a time. The search field filters it.
 * The add and cancel buttons go to ChangeTuneClickListener with codes 0 and 1, and
 * ChangeTuneCallback calls back into onChangeTune and dismiss once a change succeeds.
 */
package ps.ooredoo.danden.dialogues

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
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.adapters.ChangeTuneRecyclerAdapter
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.AllTunesMainBO
import ps.ooredoo.danden.models.DayBO
import ps.ooredoo.danden.models.DefaultType
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.MyTunesViewModel

/**
 * allAssignedCombinedBO supplies the toneId to preselect, and onChangeTune is run by
 * ChangeTuneCallback after a successful change.
 */
class DialogChangeTune(val allAssignedCombinedBO : AllAssignedCombinedBO, val onChangeTune : () -> Unit)
    : BottomSheetDialogFragment(), TextWatcher {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(AllAssignedCombinedBO(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    lateinit var dayList : ArrayList<DayBO>
    private lateinit var binding: AddTuneDialogBinding
    lateinit var myTunesViewModel: MyTunesViewModel
    lateinit var changeTuneRecyclerAdapter: ChangeTuneRecyclerAdapter
    @JvmField val tuneList: ArrayList<AlbumTuneCombinedObject> = ArrayList()

    val networkStatusChecker: NetworkStatusChecker by lazy {
        requireContext().getSystemService(ConnectivityManager::class.java)
        NetworkStatusChecker()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddTuneDialogBinding.inflate(LayoutInflater.from(requireContext()), container)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ids run from 0 for Monday to 6 for Sunday, so day 0 is Monday, not Sunday.
        dayList = arrayListOf(
            DayBO(0, getString(R.string.text_monday)),
            DayBO(1, getString(R.string.text_tuesday)),
            DayBO(2, getString(R.string.text_wednesday)),
            DayBO(3, getString(R.string.text_thursday)),
            DayBO(4, getString(R.string.text_friday)),
            DayBO(5, getString(R.string.text_saturday)),
            DayBO(6, getString(R.string.text_sunday))
        )

        myTunesViewModel = ViewModelProvider(this)[MyTunesViewModel::class.java]

        // Initialises the lazy checker; the tunes are loaded either way.
        networkStatusChecker
        // This observer fires on each new value while the view lives, so the block can run more
        // than once and must cope with an adapter that already exists.
        myTunesViewModel.getListAllTunes().observe(viewLifecycleOwner){

            if (it is Success) {
                // Both casts assume a ResponseObject whose data is an AllTunesMainBO; any other
                // payload throws ClassCastException here.
                val tunesResponse = (it.value as ResponseObject<*>).data as AllTunesMainBO
                val tunes = ArrayList<AlbumTuneCombinedObject>()
                for (o in tunesResponse.myTunes) {
                    val albumTuneCombinedObject = AlbumTuneCombinedObject()
                    albumTuneCombinedObject.tone = o.tone
                    albumTuneCombinedObject.myTunes = o
                    if (o.tone != null) {
                        // A tone without a wishListId is stored with 0.
                        albumTuneCombinedObject.wishListId = o.tone!!.wishListId ?: 0
                    }
                    albumTuneCombinedObject.type = DefaultType.TONE
                    tunes.add(albumTuneCombinedObject)
                }
                // With a null tone the left side is null, so such an entry is marked only if the
                // assignment's toneId is also null.
                for (o in tunes)
                    if (o.tone?.toneId == allAssignedCombinedBO.toneId)
                        o.isSelected = true
                for (o in tunes)
                    if (o.tone?.toneId == allAssignedCombinedBO.toneId)
                        o.isSelected = true

                var oldIndex = -1
                myTunesViewModel.lastItemSelectedPos.observe(viewLifecycleOwner){
                    oldIndex = it!!
                }
                // The first load creates the adapter; later loads keep that same adapter instance
                // and replace its contents in place.
                if (binding.rvTunes.adapter ==  null) {
                    // The lambda reads changeTuneRecyclerAdapter only when a tune is tapped, and
                    // by then the assignment just below has run.
                    changeTuneRecyclerAdapter = ChangeTuneRecyclerAdapter(tunes) { tune ->
                        // One tune is chosen at a time: the tapped one, in place of the last.
                        changeTuneRecyclerAdapter.tunes.forEach { it.isSelected = it === tune }
                        changeTuneRecyclerAdapter.notifyDataSetChanged()
                    }
                    binding.rvTunes.apply {
                        layoutManager = LinearLayoutManager(this@DialogChangeTune.context, LinearLayoutManager.VERTICAL, false)
                        adapter = changeTuneRecyclerAdapter
                    }
                } else {
                    changeTuneRecyclerAdapter.tunes.clear()
                    changeTuneRecyclerAdapter.tunes.addAll(tunes)
                    changeTuneRecyclerAdapter.notifyDataSetChanged()
                }

                // The watcher is added only after the adapter exists, so afterTextChanged never
                // reaches the lateinit adapter before it is set.
                binding.acetSearch.addTextChangedListener(this)

            } else if (it is Error) {
                handleFragmentFailure(this, it)
            }

        }
        binding.apply {
            // Code 0 marks the add button and 1 the cancel button for the shared
            // ChangeTuneClickListener.
            actvAdd.setOnClickListener(ChangeTuneClickListener(this@DialogChangeTune, 0))
            actvCancel.setOnClickListener(ChangeTuneClickListener(this@DialogChangeTune, 1))
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    /**
     * The query is trimmed first, so typing " abc " filters the same as "abc".
     */
    override fun afterTextChanged(editable: Editable?) { changeTuneRecyclerAdapter.filter.filter(binding.acetSearch.text.toString().trim()) }

    companion object { const val INITIAL_INDEX = 0 }
}
