/*
 * Shows an album's buyable title in a bottom sheet with buy, gift and share actions. Buy and gift
 * open further dialogs on the parent fragment manager, passing the same AlbumDetailsBO. Share
 * builds a Firebase short dynamic link for the album id asynchronously. isSharing holds off repeat
 * taps until that request succeeds or fails. On success the link is formatted into a message and
 * offered through the system share chooser.
 */
package ps.ooredoo.danden.dialogues

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.databinding.StatusDetailBinding
import app.network.NetworkStatusChecker
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.viewmodels.AlbumOptionsViewModel

class StatusOptionsDialog(private val albumDetails: AlbumDetailsBO, onRefreshRequired: () -> Unit) : BaseBottomSheetFragment(), View.OnClickListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(AlbumDetailsBO(), {})

    /**
     * Set when a share starts and cleared by both the success and the failure listener, so taps
     * made while a link is pending are ignored.
     */
    private var isSharing = false

    /**
     * Lazy because requireContext throws until the sheet is attached.
     */
    private val networkStatusChecker by lazy { NetworkStatusChecker(requireContext().getSystemService(ConnectivityManager::class.java)) }


    private lateinit var binding: StatusDetailBinding

    /**
     * Nullable because it is assigned only in onActivityCreated.
     */
    private var viewModel: AlbumOptionsViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment and created in onActivityCreated, after the view has been
        // created.
        viewModel = ViewModelProvider(this).get(AlbumOptionsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through DataBindingUtil, so layout_status_dialogue must be a data binding
        // layout.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_status_dialogue, container, false)

        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_buy -> {

                // Opens the buy dialog for the same album with false and an empty callback. It is
                // shown on the parent fragment manager, so this sheet stays open beneath it.
                DialogBuyNew(
                    albumDetails,
                    false) {
                    }.show(parentFragmentManager, "")

            }

            R.id.tv_gift_tune -> {

                // The gift dialog gets the same album and is shown on the parent fragment manager
                // in the same way.
                DialogGiftNew(
                    albumDetails

                ).show(parentFragmentManager,
                    ""
                )

            }

            R.id.tv_share -> {

                if (!isSharing) {
                    isSharing = true

                    // buildShortDynamicLink sends the long link off, and the listeners below run
                    // later, once the short link arrives or the request fails.
                    val dynamicLink =
                        FirebaseDynamicLinks.getInstance().createDynamicLink().apply {
                            val value =
                                Uri.parse("https://share.example/?link=https://share.example/Album?albumID=${albumDetails.albumId}&apn=ps.tri.danden&ibn=https://share.example/Album?albumID=${albumDetails.albumId}")
                            setLongLink(value)

                        }.buildShortDynamicLink().addOnSuccessListener {

                            val dynamicLinkUri = it.shortLink

                            isSharing = false
                            // The short link is passed as the format argument of the share message
                            // string.
                            val shareText = getString(
                                R.string.let_your_callers_listen_s_s_s_tune,
                                dynamicLinkUri
                            )

                            // A plain-text ACTION_SEND intent wrapped in a chooser lets the user
                            // pick the target app.
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                shareText
                            )

                            startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    getString(R.string.text_share)
                                )
                            )


                        }.addOnFailureListener {
                            // A failure only clears the flag so that a later tap can retry;
                            // nothing is shown to the user.
                            isSharing = false

                        }

                }


            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The status text is the only view filled here, and it comes from buyableTitle.
        val text = albumDetails.buyableTitle
        binding.statusText.text = text
    }
}
