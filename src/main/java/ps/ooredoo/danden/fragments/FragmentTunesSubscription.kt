/*
 * Shows the user's bought albums and tones as one list and lets them deactivate an item.
 * getBoughtTunes observes the view model's bought-tunes LiveData, flattens albums and then tones
 * into AlbumTuneCombinedObject rows, and either fills the RecyclerView or shows the empty layout.
 * Tapping a row stores it in combined and opens a confirmation dialog, which calls back
 * unsubscribeSelected; that method sends the tone code or album id and reloads the list on
 * success. The swipe layout's refresh indicator is shared by all requests: it is switched on
 * before each request and off when its result arrives.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.Error
import app.network.Success
import adapters.TuneListAdapter
import app.databinding.FragmentTunesSubscriptionBinding
import listeners.DeactivateSubscriptionListener
import com.google.gson.JsonObject
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogDeactivateSubscription
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.models.DefaultType
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.BoughtTunesMainBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.MySubscriptionViewModel

class FragmentTunesSubscription : BaseFragment(), DeactivateSubscriptionListener {

    lateinit var tuneSubscriptionRecyclerAdapter: TuneListAdapter
    lateinit var boughtTunesMainBO: BoughtTunesMainBO

    lateinit var mySubscriptionViewModel: MySubscriptionViewModel

    /**
     * Holds the row the user last tapped, so unsubscribeSelected knows what to deactivate after
     * the dialog confirms; reading it before any tap throws because it is lateinit.
     */
    lateinit var combined: AlbumTuneCombinedObject

    lateinit var binding: FragmentTunesSubscriptionBinding

    fun getBoughtTunes() {
        // Without network access nothing is requested, and any running refresh indicator is stopped.
        if (getNetworkStatusChecker().hasNetworkConnection()) {
            showRefreshing()
            hideErrorView()
            // The observer is bound to the view lifecycle, so results stop being delivered once
            // the view is destroyed.
            mySubscriptionViewModel.boughtTunesResponseLiveData(). observe(
                viewLifecycleOwner,
                Observer {
                    hideRefreshing(this@FragmentTunesSubscription)
                    when (it) {
                        is Success -> {
                            // Assumes the success value is a ResponseObject whose data is a
                            // BoughtTunesMainBO; any other shape fails the cast with an exception.
                            boughtTunesMainBO = (it.value as ResponseObject<*>).data as BoughtTunesMainBO
                            // Albums are added before tones, so 2 albums and 3 tones give 5 rows,
                            // with albums at positions 0 and 1 and tones at positions 2 to 4.
                            val allItems = arrayListOf<AlbumTuneCombinedObject>()
                            boughtTunesMainBO.myAlbums.forEach {
                                val combinedObject = AlbumTuneCombinedObject()
                                combinedObject.album = it.album
                                // Copies the expiry from extraInfo onto the album itself; if album
                                // is null the safe call skips this, but the row is still added.
                                combinedObject.album?.validityDate = it.extraInfo.validTill
                                combinedObject.type = DefaultType.ALBUM
                                allItems.add(combinedObject)
                            }
                            boughtTunesMainBO.myTones.forEach {
                                val combinedObject = AlbumTuneCombinedObject()
                                combinedObject.tone = it.tone
                                combinedObject.tone?.validityDate = it.extraInfo.validTill
                                combinedObject.type = DefaultType.TONE
                                allItems.add(combinedObject)
                            }
                            // With no albums or tones the list is hidden and the no-subscriptions
                            // layout is shown instead.
                            if(allItems.size > 0) {
                                binding.lytNoTunesSubscribed.visibility = View.GONE
                                binding.swipeLayout.visibility = View.VISIBLE
                                // Tapping an item asks for confirmation before deactivating it
                                tuneSubscriptionRecyclerAdapter = TuneListAdapter(allItems) { data ->
                                    data.let {
                                        // The tone is checked before the album, so a row carrying
                                        // both is handled as a tone.
                                        combined = data as AlbumTuneCombinedObject
                                        if (data.tone != null) {
                                            DialogDeactivateSubscription(
                                                this@FragmentTunesSubscription,
                                                combined.tone!!.getToneDescription(),
                                            ).show(
                                                parentFragmentManager,
                                                "",
                                            )
                                        } else if (data.album != null) {
                                            DialogDeactivateSubscription(
                                                this@FragmentTunesSubscription,
                                                combined.album!!.albumLang,
                                            ).show(
                                                parentFragmentManager,
                                                "",
                                            )
                                        }
                                    }
                                }
                                // A new adapter and layout manager are set on every successful
                                // load, replacing the previous list wholesale.
                                binding.rvSubscriptionTunes.run {
                                    layoutManager = LinearLayoutManager(requireContext())
                                    adapter = tuneSubscriptionRecyclerAdapter
                                }
                            }else{
                                binding.lytNoTunesSubscribed.visibility = View.VISIBLE
                                binding.swipeLayout.visibility = View.GONE
                            }
                        }
                        is Error -> handleError(it) {
                            // handleError receives a lambda that re-runs the whole load.
                            getBoughtTunes()
                        }
                    }
                },
            )
        } else {
            hideRefreshing(this@FragmentTunesSubscription)
        }
    }

    /**
     * Invoked by the dialog through DeactivateSubscriptionListener and acts on combined. Tones are
     * sent as cmsToneCode and albums as cmsAlbumId. When offline nothing is sent and the refresh
     * indicator is not touched. On success a toast is shown and the list is reloaded, so the
     * removed item drops out.
     */
    override fun unsubscribeSelected() {
        if (combined.tone != null) {
            if (getNetworkStatusChecker().hasNetworkConnection()) {
                showRefreshing()
                val requestParams = JsonObject()
                requestParams.addProperty("cmsToneCode", combined.tone!!.toneCode)
                mySubscriptionViewModel.tuneUnsubscribeResponseLiveData(requestParams).observe(
                    viewLifecycleOwner,
                    Observer {
                        hideRefreshing(this@FragmentTunesSubscription)
                        when (it) {
                            is Success -> {
                                ToastHelper.showToast(
                                    context = requireContext(),
                                    message = getString(R.string.tune_unsubscribed),
                                )
                                // Reloading fetches the list from the server again rather than
                                // removing the row locally.
                                getBoughtTunes()
                            }
                            is Error -> handleFragmentFailure(it)
                        }
                    },
                )
            }
        } else if (combined.album != null) {
            if (getNetworkStatusChecker().hasNetworkConnection()) {
                showRefreshing()
                val requestParams = JsonObject()
                requestParams.addProperty("cmsAlbumId", combined.album!!.albumId)
                mySubscriptionViewModel.albumUnsubscribeResponseLiveData(requestParams).observe(
                    viewLifecycleOwner,
                    Observer {
                        hideRefreshing(this@FragmentTunesSubscription)
                        when (it) {
                            is Success -> {
                                ToastHelper.showToast(
                                    context = requireContext(),
                                    message = getString(R.string.album_unsubscribed),
                                )
                                // Same reload as for tones, so both kinds of deactivation leave
                                // the list in step with the server.
                                getBoughtTunes()
                            }
                            is Error -> handleFragmentFailure(it)
                        }
                    },
                )
            }
        }
    }

    fun showRefreshing() {
        binding.swipeLayout.isRefreshing = true
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun hideRefreshing(subscription: FragmentTunesSubscription) {
            subscription.binding.swipeLayout.isRefreshing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container here, because the fragment manager attaches the returned
        // root view itself.
        binding = FragmentTunesSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears any error view left over from an earlier failure each time the fragment comes
        // back to the foreground.
        hideErrorView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model survives view recreation; it must be assigned
        // before getBoughtTunes runs because that method uses it.
        mySubscriptionViewModel =
            ViewModelProvider(this).get(MySubscriptionViewModel::class.java)

        getBoughtTunes()
        // A swipe-down gesture repeats the same load as the first one.
        binding.swipeLayout.setOnRefreshListener { getBoughtTunes() }
    }
}
