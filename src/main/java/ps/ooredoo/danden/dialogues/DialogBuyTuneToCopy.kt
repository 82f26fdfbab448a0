/*
 * Shows a confirmation sheet for buying a copy of another number's tone. It fills in the tone's
 * name, artist, price and image, and makes the name bold and coloured inside the confirm message.
 * On confirm it sends toneId, termId and the owner's number through CopiedRbtViewModel. The
 * returned LiveData clears the loading state, then either notifies the CopyRbtListener and
 * dismisses, or hands an Error to handleFragmentFailure.
 */
package ps.ooredoo.danden.dialogues

import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentDialogBuyTuneToCopyBinding
import com.google.gson.JsonObject
import images.ImageLoader
import callbacks.CopyRbtListener
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.CopiedRbtViewModel
import android.text.style.TypefaceSpan

class DialogBuyTuneToCopy(val onCopyRBT: CopyRbtListener, val tone: ToneBO, val toneOwnerMsisdn: String) : BaseBottomSheetFragment(), View.OnClickListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(object : CopyRbtListener { override fun getCopiedRbt() {} }, ToneBO(), "")

    private lateinit var copiedRbtViewModel: CopiedRbtViewModel
    private lateinit var binding: FragmentDialogBuyTuneToCopyBinding
    /**
     * Lazy because requireActivity only works once the fragment is attached, and property
     * initialisers run at construction, before attach.
     */
    private val networkStatusChecker: Lazy<NetworkStatusChecker> = lazy {
        NetworkStatusChecker(
            connectivityManager = requireActivity().getSystemService(ConnectivityManager::class.java)
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the framework restored this sheet through the no-argument
        // constructor, so the tone and listener are only placeholders.
        if (savedInstanceState != null) dismiss()

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogBuyTuneToCopyBinding.inflate(
            LayoutInflater.from(requireContext()),
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the ViewModel is cleared when the sheet is destroyed.
        copiedRbtViewModel = ViewModelProvider(this)[CopiedRbtViewModel::class.java]
        binding.actvBuyTuneToCopy.setOnClickListener(this)
        binding.actvCancelBuyToCopy.setOnClickListener(this)
        binding.actvName.text = tone.getToneDescription()
        // With no artist, the subtitle keeps whatever text the layout gives it.
        if (tone.artist != null) binding.actvSubTitle.text = tone.artist!!.artist
        // getPrice() already ends in the currency (or is the "free" text).
        val price = tone.getPrice()
        val buyMessage = getString (R.string.text_copy_confirm,tone.getToneDescription())
        binding.actvPrice.text = price
        val deductAmount = getString(R.string.deduction_pray_rbt_text, price)
        val tfBold: Typeface = Typeface.create(
            ResourcesCompat.getFont(requireContext(),
                R.font.rubik_bold),Typeface.NORMAL)

        val iPrice = deductAmount.indexOf(price)
        // The spans need the description to appear in buyMessage. Example: for the message "Copy
        // Song A?" and the description "Song A", i is 5 and both spans cover 5 to 11. If the
        // description is absent, indexOf gives -1 and setSpan throws IndexOutOfBoundsException.
        val i = buyMessage.indexOf(tone.getToneDescription())
        val span =  SpannableString(buyMessage)
        val spanPrice = SpannableString(deductAmount)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the name is not styled.
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.charcoal_grey_4)), i, i + tone.getToneDescription().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(TypefaceSpan(tfBold), i, i + tone.getToneDescription().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.actvCopyConfirm.text = span
        ImageLoader.loadImage(requireContext(),tone.imageUrl, binding.acivIcon,R.drawable.ringtone_image_not_found)
    }

    override fun onClick(v: View) {
        when (v.id){
            R.id.actvBuyTuneToCopy -> {
                // Creates the checker; its state is not consulted here
                networkStatusChecker.value
                // Loading starts before the request and is cleared by the first emission, whatever
                // its result.
                setLoading(true)
                val jsonObject = JsonObject()
                jsonObject.addProperty("toneId", tone.toneId.toInt())
                // Only the first payment term's code is sent. A null paymentPrice leaves termId
                // out of the request, and an empty list throws at index 0.
                if (tone.paymentPrice!=null) jsonObject.addProperty("termId", tone.paymentPrice!![0].paymentTermCode.toInt())
                jsonObject.addProperty("toneOwnerMsisdn", toneOwnerMsisdn)
                // Each tap creates a new LiveData and observer. Binding the observer to
                // viewLifecycleOwner removes it when the view is destroyed.
                copiedRbtViewModel.copyTuneResponseLiveData(jsonObject).observe(viewLifecycleOwner) {

                    setLoading(false)
                    // A result that is neither Success nor Error only clears loading and leaves
                    // the sheet open.
                    when (it) {
                        is Success -> {
                            // The listener is called before dismiss, while this fragment is still
                            // attached.
                            onCopyRBT.getCopiedRbt()
                            dismiss()
                        }
                        is Error -> {
                            setLoading(false)
                            handleFragmentFailure(it)
                        }
                    }
                }
            }

            R.id.actvCancelBuyToCopy ->{
                // Cancel closes the sheet without sending anything.
                dismiss()
            }
        }
    }
}
