/*
 * Handles broadcasts for several fragment screens through one receiver class, choosing the
 * handling by the integer kind. For each handled kind, target is cast to one fragment type and a
 * reload method is called on it. Kind 8 instead reads the intent action and extras, then sets or
 * hides a status view. Whoever builds the receiver must pair each kind with a target of the
 * matching type.
 */
package app.receivers

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View

import ps.ooredoo.danden.fragments.FragmentAllTunes
import ps.ooredoo.danden.fragments.FragmentMyStatusesNew
import ps.ooredoo.danden.fragments.FragmentPlaylist
import ps.ooredoo.danden.fragments.FragmentPrayRbt
import ps.ooredoo.danden.fragments.FragmentWishList
import ps.ooredoo.danden.models.StatusesBO


// One receiver type serving several owners; kind selects how a broadcast is handled.
class TypedReceiver(
    @JvmField var kind: Int,
    @JvmField var target: Any?
) : BroadcastReceiver() {

    companion object {
        /**
         * onReceive has no branch for 0, so a receiver left at this kind ignores every broadcast.
         */
        const val INITIAL_KIND = 0
    }

    /**
     * Works like the primary constructor, with the two arguments in the other order.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)


    override fun onReceive(context: Context?, intent: Intent?) {
        // Kinds without a branch do nothing, and the casts below are unchecked, so a target of
        // another type throws ClassCastException inside onReceive.
        when (kind) {
            // Kinds 0-6 are library receivers, left out of the build in TypedReceiverLibraryPart.kt;
            // kind 12 is ps.ooredoo.danden.verification.VerificationSmsReceiver.
            7 -> {
                (target as FragmentAllTunes).getAllTunesData()
            }
            8 -> {
                // The nullable equals returns false for a null intent or action, and ignoreCase is
                // false, so only the exact action UPDATE_STATUS gets through.
                if (intent?.action.equals("UPDATE_STATUS", false)) {
                    // A Set_Status parcel wins over Delete_Status, and a null status text is shown
                    // as an empty string.
                    if (intent?.getParcelableExtra<StatusesBO>("Set_Status") != null) {
                        (target as FragmentMyStatusesNew).binding.statusText.setText(intent?.getParcelableExtra<StatusesBO>("Set_Status")?.status ?: "")
                    } else {
                        // A missing Delete_Status key or null extras leaves the layout visible.
                        if (intent?.extras?.getBoolean("Delete_Status") == true)
                            (target as FragmentMyStatusesNew).binding.statusLayout.visibility = View.GONE
                    }
                }
            }
            9 -> {
                (target as FragmentPlaylist)
                    .loadPlaylists()
            }
            10 -> {
                (target as FragmentPrayRbt).getStatus()
            }
            11 -> {
                (target as FragmentWishList)
                    .fetchWishList()
            }
        }
    }

}
