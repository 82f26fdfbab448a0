/*
 * Shows a bottom sheet for buying one tone or album, lets the user pick one of its payment terms
 * and sends the purchase request through BuyTuneViewModel. onCreate gets the view model and
 * onCreateView binds the views. onViewCreated then fills in the title and image, renders the price
 * of the first term and sets up the term list. onClick finds the selected term and sends ToneBO
 * items to buyTone and all other items to buyAlbum. Each of these observes a LiveData result:
 * action 0 or 1 counts as success and notifies the caller through onBought, while any other action
 * shows the server's message and keeps the sheet open.
 */
package ps.ooredoo.danden.dialogues

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import interfaces.Buyable
import com.google.gson.JsonObject
import app.databinding.LayoutBuyTuneDialogueBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.RoundedCornerImageView
import ps.ooredoo.danden.models.PaymentTermObject
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.repositories.MyTunesRepository
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.BuyTuneViewModel
import images.ImageLoader
import ps.ooredoo.danden.utils.ToastHelper
import adapters.SelectionListAdapter

/**
 *
 * This dialogue is used to buy album and tunes
 *
 */
class DialogBuyNew(
    private val buyable: Buyable,
    private val fromWishlist: Boolean,
    private val onBought: (Buyable) -> Unit
) : BaseBottomSheetFragment(),
    View.OnClickListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(ToneBO(), false, {})

    private val networkStatusChecker by lazy {
        requireContext().getSystemService(
            ConnectivityManager::class.java
        )
        NetworkStatusChecker()
    }
    private lateinit var titleTextView: AppCompatTextView
    private lateinit var subtitleTextView: AppCompatTextView
    private lateinit var imageView: RoundedCornerImageView
    private lateinit var priceTextView: AppCompatTextView
    private lateinit var upperPriceTextView: AppCompatTextView
    private lateinit var lowerPriceTextView: AppCompatTextView
    private lateinit var daysRecyclerView: RecyclerView
    /**
     * Read once when the fragment is built. onClick scans this same list for the entry whose
     * isSelected is true, so it and the adapter work on the same term objects.
     */
    private val buyableTerms = buyable.buyableTerms
    private lateinit var binding: LayoutBuyTuneDialogueBinding
    private lateinit var viewModel: BuyTuneViewModel

    companion object {
        /**
         * Default selected position of Payment Terms Adapter
         */
        private const val defaultPosition = 0
    }

    /**
     * Builds the album request from an optional termId, a fixed activationSourceId and the album
     * id, then reacts to the result on the main thread.
     */
    private fun buyAlbum(paymentTermObject: PaymentTermObject?) {
        // Initialises the lazy network checker
        networkStatusChecker
        setLoading(true)
        val json = JsonObject()
        // When there is no term, as with a buyable that has no terms, termId is left out of the
        // request entirely.
        paymentTermObject?.let {
            json.addProperty(
                "termId",
                it.termId
            )
        }
        json.addProperty("activationSourceId", 7)
        json.addProperty("cmsAlbumId", buyable.buyableId)

        // Observed with this fragment as the lifecycle owner, so the callback stops once the
        // fragment is destroyed.
        viewModel.buyAlbumResponseLiveData(
            json
        ).observe(this, Observer { response ->
            setLoading(false)
            when (response) {
                is Success -> {

                    // The wishlist refresh broadcast is sent before action is checked, so it also
                    // fires when the server refuses the purchase.
                    if (fromWishlist) {
                        val i = Intent("GET_WISHLIST")
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(i)
                    }
                    // Assumes the payload is a ResponseObject; any other type throws
                    // ClassCastException here.
                    val responseObject = response.data as ResponseObject<*>

                    if (responseObject.action == 1 || responseObject.action == 0) {
                         val jsonObject = JsonObject()
                                jsonObject.addProperty("type", "download")
                                jsonObject.addProperty("albumId", buyable.buyableId)
                                // Runs on GlobalScope with no result awaited, so the download
                                // count update continues after the sheet is dismissed.
                                GlobalScope.launch {
                                    MyTunesRepository.increment(jsonObject)
                                }
                        val message = getString(R.string.album_have_been_successfully_added)
                        ToastHelper.showToast(message, requireContext())
                        // The caller is notified before dismiss, while the fragment is still
                        // attached.
                        onBought.invoke(buyable)
                        dismiss()
                    } else {
                        responseObject.message?.let {
                            ToastHelper.showToast(it, requireContext())
                        }
                    }
                }
                is Error -> {
                    setLoading(false)
                    handleFragmentFailure(response)
                }
            }
        })
    }


    /**
     * A function to initiate [BuyTuneViewModel.buyTuneResponseLiveData] and call [handleFragmentFailure] for handling failures
     */
    private fun buyTone(paymentTermObject: PaymentTermObject?) {
        // Initialises the lazy network checker
        networkStatusChecker
        setLoading(true)
        val json = JsonObject()
        // Tones are keyed by cmsToneCode, whereas albums are keyed by cmsAlbumId.
        json.addProperty("cmsToneCode", buyable.buyableId)
        paymentTermObject?.let {
            json.addProperty(
                "termId",
                it.termId
            )
        }

        viewModel.buyTuneResponseLiveData(
            json
        ).observe(this, Observer { response ->
            setLoading(false)
            when (response) {
                is Success -> {

                    if (fromWishlist) {
                        val i = Intent("GET_WISHLIST")
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(i)
                    }
                    val responseObject = response.data as ResponseObject<*>

                    if (responseObject.action == 1 || responseObject.action == 0) {

                        // Unlike the album path, this sheet closes only when the success dialog is
                        // dismissed. onBought and the count update run right away.
                        DialogSuccessful(R.string.tune_have_been_successfully_added,onDismiss = {
                            dismiss()
                        }).show(parentFragmentManager, "")
                            onBought.invoke(buyable)
                        val json = JsonObject()
                        json.addProperty("type","download")
                        json.addProperty("cmsToneCode",buyable.buyableId)
                        GlobalScope.launch {
                            MyTunesRepository.increment(json)
                        }

                    } else {
                        responseObject.message?.let {
                            ToastHelper.showToast(it, requireContext())
                        }
                    }
                }
                is Error -> {
                    setLoading(false)
                    handleFragmentFailure(response)
                }
            }
        })
    }

    /**
     * A function using which buyable terms can be shown
     */
    private fun showPrice(paymentTermObject: PaymentTermObject?) {
        val price = paymentTermObject?.termPrice
        if (price.isNullOrEmpty() || "Free".equals(price, ignoreCase = true) || price.toDouble() == 0.0) {
            priceTextView.text = getString(R.string.free)
            upperPriceTextView.visibility = View.VISIBLE
            upperPriceTextView.text = Html.fromHtml(getString(R.string.are_you_sure_you_want_to_add,buyable.buyableTitle))
            // In the free case the confirm button reads Add, and the question embeds the title
            // through an HTML string resource.
            binding.actvBuyTune.text = getString(R.string.add)
            lowerPriceTextView.visibility = View.GONE
        } else {
            // A paid term can still display Free when the item is promotional with promo type 0,
            // though the buy wording below stays. Otherwise the price gets the currency suffix
            // appended, so "2.5" is shown as "2.5" followed by that string.
            priceTextView.text =
                if (buyable.promoTypeFromPromo == 0 && buyable.isFromPromotional) getString(R.string.free) else price + getString(
                    R.string.price_currency
                )
            upperPriceTextView.visibility = View.VISIBLE
            lowerPriceTextView.visibility = View.VISIBLE
            upperPriceTextView.text = getString(R.string.are_you_sure_buy)
            // Shows the quoted title in bold, in a fixed colour, followed by a question mark.
            lowerPriceTextView.text =
                Html.fromHtml(
                    "<b><font color=#413a3f>" + "\"" + buyable.buyableTitle + "\"" +
                            getString(
                                R.string.question_mark
                            ) + "</font></b>"
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // The view model is scoped to this fragment, so it lives exactly as long as the sheet.
        viewModel = ViewModelProvider(this).get(BuyTuneViewModel::class.java)
        // The style must be set here, before the dialog is created, for the bottom sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_buy_tune_dialogue, container, false)
        // These lateinit views are all assigned here, and they must be set before onViewCreated
        // and showPrice touch them.
        binding = LayoutBuyTuneDialogueBinding.bind(view)
        binding.root.apply {
            titleTextView = findViewById(R.id.actvName)
            subtitleTextView = findViewById(R.id.actvSubtitle)
            imageView = findViewById(R.id.acivIcon)
            priceTextView = findViewById(R.id.actvPrice)
            upperPriceTextView = findViewById(R.id.actvMessage)
            lowerPriceTextView = findViewById(R.id.actvTitle)
            daysRecyclerView = findViewById(R.id.rvDays)
            // The fragment is the click listener, and onClick only reacts to this button's id.
            findViewById<AppCompatButton>(R.id.actvBuyTune).setOnClickListener(this@DialogBuyNew)
        }
        return binding.root
    }

    override fun onClick(v: View) {
        if (v.id == R.id.actvBuyTune) {
            // With no terms the purchase goes out without a termId.
            if (buyableTerms.isNullOrEmpty())
                if (buyable is ToneBO)
                    buyTone(null)
                else
                    buyAlbum(null)
            else {
                var selectedTerm: PaymentTermObject? = null
                // If several terms are flagged, the last one in the list wins.
                buyableTerms.forEach {
                    if (it.isSelected) selectedTerm = it
                }
                // Without a selection no request is sent; only a toast asks the user to choose.
                if (selectedTerm == null)
                    ToastHelper.showToast(getString(R.string.please_select_an_option), requireContext())
                else if (buyable is ToneBO)
                    buyTone(selectedTerm)
                else
                    buyAlbum(selectedTerm)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        titleTextView.text = buyable.buyableTitle
        subtitleTextView.text = buyable.buyableSubtitle

        ImageLoader.loadImage (
            requireActivity(),
            buyable.buyableImage,
        imageView,
            R.drawable.ringtone_image_not_found
        )

        // Free items and items with no terms get the free layout, and the term list gets no
        // adapter.
        if (buyableTerms.isNullOrEmpty() || buyable.isBuyableFree)
            showPrice(null)
        else {
            showPrice(buyableTerms[defaultPosition])
            
            daysRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Each selection in the list re-renders the price texts for the chosen term.
            daysRecyclerView.adapter = SelectionListAdapter(buyableTerms, {
                showPrice(it as PaymentTermObject?)
            }, defaultPosition)
        }
    }
}
