/*
 * Shows a bottom sheet of options for one wishlist entry, an AlbumTuneCombinedObject that holds a
 * tone, an album or neither. onCreateView binds the buy and remove views, and onViewCreated wires
 * them according to which of tone or album is set. onClick either opens a DialogBuyNew for the
 * entry or passes its wishListId to the WishListManager that is the parent manager's primary
 * navigation fragment. The tone is checked before the album everywhere, so an entry holding both
 * is handled as a tone.
 */
package ps.ooredoo.danden.dialogues

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.databinding.FragmentDialogWishListMoreOptionsBinding
import app.network.NetworkStatusChecker
import listeners.WishListManager
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment

class DialogWishListMoreOptions(
    val albumTune: AlbumTuneCombinedObject
) : BaseBottomSheetFragment(), View.OnClickListener{
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(AlbumTuneCombinedObject())

       /**
        * The checker is built only on first use, and requireActivity means that first use must
        * come while the fragment is attached.
        */
       private val networkStatusChecker by lazy {
            val connectivityManager = requireActivity().getSystemService(ConnectivityManager::class.java)
            NetworkStatusChecker()
        }

   private lateinit var binding: FragmentDialogWishListMoreOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_wish_list_more_options, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.actvBuyTune
        val buyTune = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvBuyTune) as AppCompatTextView?
        if (buyTune != null) {
            id = R.id.actvRemoveFromWishList
            val removeFromWishList = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvRemoveFromWishList) as AppCompatTextView?
            if (removeFromWishList != null) {
                binding = FragmentDialogWishListMoreOptionsBinding(view as ConstraintLayout, buyTune, removeFromWishList)
                return binding.root as ConstraintLayout
            }
        }
        // This is reached only when a lookup fails, and id then names whichever of the two views
        // was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(albumTune.tone != null) {
            binding.actvRemoveFromWishList.setOnClickListener(this)
            binding.actvBuyTune.setOnClickListener(this)
            binding.actvRemoveFromWishList.isEnabled = true
        }else if(albumTune.album != null) {
            binding.actvRemoveFromWishList.setOnClickListener(this)
            binding.actvRemoveFromWishList.isEnabled = true
        }else{
            // With neither set, no listener is attached, so onClick never runs for this entry.
            binding.actvRemoveFromWishList.isEnabled = false
        }
    }

    override fun onClick(v: View) {
        if (R.id.actvBuyTune == v.id) {
            // The sheet is closed before the buy sheet is shown on the same parent manager.
            dismiss()
            if (albumTune.tone != null) {
                DialogBuyNew(albumTune.tone!!,true,onBought = {}).show(parentFragmentManager, "")
            } else if (albumTune.album != null) {
                DialogBuyNew(albumTune.album!!,true,onBought = {}).show(parentFragmentManager, "")
            }

        }else if(R.id.actvRemoveFromWishList == v.id){
            // The last argument of the call below is true only for an album entry, because
            // onViewCreated lets this branch run just for entries that have a tone or an album.
            if (albumTune.tone != null) {
                // Disabling the view stops a second tap from sending another removal before the
                // sheet closes.
                binding.actvRemoveFromWishList.isEnabled = false
            } else if (albumTune.album != null) {
                binding.actvRemoveFromWishList.isEnabled = false
            }
            // The wishlist screen that opened the sheet removes the entry and reloads its list.
            (parentFragmentManager.primaryNavigationFragment as? WishListManager)
                ?.removeFromWishlist(0, albumTune.wishListId, 0, albumTune.tone == null)
            // The sheet closes even when no WishListManager is found, and in that case the entry
            // stays as it is.
            dismiss()
        }
    }

}
