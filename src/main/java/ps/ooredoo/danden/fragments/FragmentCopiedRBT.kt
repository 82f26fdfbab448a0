/*
 * Shows the user's copied RBT list and lets them open the copy-tune dialog or a tune's options
 * dialog. Each onStart triggers getCopiedRbt, which runs only when the device is online and
 * observes the view model's response LiveData. On success it either fills the RecyclerView or
 * shows the empty-state layout, and on error it hands the failure to handleError with a retry. The
 * view model is assigned in onViewCreated, which must run before onStart calls getCopiedRbt.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentCopiedRbtBinding
import androidx.navigation.fragment.findNavController
import adapters.CopiedTunesAdapter
import listeners.PromoTunesListener
import callbacks.CopyRbtListener
import ps.ooredoo.danden.utils.PhoneNumbers
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogCopyTune
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.models.AllTunesListBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.viewmodels.CopiedRbtViewModel

class FragmentCopiedRBT : BaseFragment(), View.OnClickListener, PromoTunesListener, CopyRbtListener {
    /**
     * Holds the SystemClock.elapsedRealtime value of the last accepted dialog open and starts at
     * 0; openCopyTuneDialog compares against it to drop rapid repeat clicks.
     */
    var lastClickTime: Long = 0
    lateinit var fragmentCopiedRBTBinding: FragmentCopiedRbtBinding
    lateinit var copiedRBTViewModel: CopiedRbtViewModel
    /**
     * Assigned only when a non-empty list arrives, and replaced by a new adapter on each such
     * response.
     */
    lateinit var copiedRbtRecyclerAdapter:CopiedTunesAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       // attachToRoot is false because the fragment framework attaches the returned root view
       // itself.
       fragmentCopiedRBTBinding = FragmentCopiedRbtBinding.inflate(inflater,container,false)
       return fragmentCopiedRBTBinding.root
    }

    override fun onResume() {
        super.onResume()
        hideErrorView()
    }


    override fun onClick(view: View) {
        when (view.id) {
            // The floating button and the acb_copied_rbt button both open the same copy dialog.
            R.id.fabCopyTunes -> {
                openCopyTuneDialog()
            }
            R.id.acb_copied_rbt -> {
                openCopyTuneDialog()
            }

            R.id.ivBack -> {

                findNavController().navigateUp()
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Running on every onStart means the list is fetched again each time the fragment becomes
        // visible.
        getCopiedRbt()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        copiedRBTViewModel =
            ViewModelProvider(this).get(CopiedRbtViewModel::class.java)

        fragmentCopiedRBTBinding.acbCopiedRbt.setOnClickListener(this)
        fragmentCopiedRBTBinding.ivBack.setOnClickListener(this)
        fragmentCopiedRBTBinding.fabCopyTunes.setOnClickListener(this)
    }

    fun openCopyTuneDialog() {
        // Prevent multiple clicks in quick succession
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()

        // Show the dialog here

        val dialogCopyTune = DialogCopyTune(this)
        dialogCopyTune.show(parentFragmentManager, "")
    }

    override fun getCopiedRbt() {
        // When offline the block does not run, so nothing is loaded or shown by this method.
        getNetworkStatusChecker().performIfConnectedToInternet {
            setLoading(true)
            hideErrorView()
            // The observer is tied to viewLifecycleOwner, so it stops receiving updates once the
            // fragment's view is destroyed.
            copiedRBTViewModel.getCopiedRbtResponseLiveData().observe(viewLifecycleOwner) {
                setLoading(false)

                when (it) {
                    is Success -> {
                        val responseObj = it.value as ResponseObject<*>
                        // The payload is cast to ArrayList. An empty list takes the else branch
                        // and shows the empty-state layout.
                        if ((responseObj.data as ArrayList<*>).isNotEmpty()) {
                            fragmentCopiedRBTBinding.lytNoCopiedRBT.visibility = View.INVISIBLE
                            fragmentCopiedRBTBinding.swipeLayout.visibility = View.VISIBLE
                            fragmentCopiedRBTBinding.fabCopyTunes.visibility = View.VISIBLE

                            val copiedTuneList = responseObj.data as ArrayList<AllTunesListBO>

                            // Now map contact names to each entry
                            copiedTuneList.forEach { tuneBO ->
                                tuneBO.contactName = tuneBO.sourceSubscriberMsisdn?.let { msisdn ->
                                    copiedRBTViewModel.numberToNameContactsMap[PhoneNumbers.normalizeMobileNumber(msisdn)]
                                }
                            }

                            // The fragment is passed as the adapter's PromoTunesListener, which
                            // routes openMenuOptions back here. The trailing ToneBO lambda has an
                            // empty body.
                            copiedRbtRecyclerAdapter = CopiedTunesAdapter(
                                copiedTuneList,
                                this@FragmentCopiedRBT,
                                { copiedTone: ToneBO ->
                                }
                            )

                            fragmentCopiedRBTBinding.rvCopiedRBT.layoutManager =
                                LinearLayoutManager(context)
                            fragmentCopiedRBTBinding.rvCopiedRBT.adapter = copiedRbtRecyclerAdapter
                        } else {
                            // INVISIBLE keeps the list and button taking up layout space while
                            // hiding them.
                            fragmentCopiedRBTBinding.lytNoCopiedRBT.visibility = View.VISIBLE
                            fragmentCopiedRBTBinding.swipeLayout.visibility = View.INVISIBLE
                            fragmentCopiedRBTBinding.fabCopyTunes.visibility = View.INVISIBLE
                        }

                    }
                    is Error -> {
                        setLoading(false)
                        // The lambda passed to handleError re-runs getCopiedRbt as the retry
                        // action.
                        handleError(it){
                            getCopiedRbt()
                        }
                    }
                }
            }
        }
    }

    override fun openMenuOptions(tuneBO: Any?) {


        // The argument is cast to ToneBO, and the dialog's callback reloads the list.
        val tuneOptionsDialog = ToneOptionsDialog(tuneBO as ToneBO){
            getCopiedRbt()
        }
        tuneOptionsDialog.show(parentFragmentManager, "")
    }

    companion object{
        const val DEFAULT_POSITION = 0
    }
}
