/*
 * One click listener class serves several adapters: kind picks the branch, and payload and owner
 * are cast to the types that branch expects, so a mismatch throws ClassCastException on click.
 * Kinds 0 and 3 toggle an item's selection flag and add it to or remove it from the owning
 * adapter's selection list. Kinds 1, 2 and 7 and the fallback branch ask a wishlist listener to
 * add or remove an album or tone, depending on its current wishlisted flag. Kinds 4, 5 and 6 pass
 * an item and the position to the adapter's two-argument callback.
 */
package adapters

import android.view.View
import listeners.WishListManager
import kotlin.jvm.internal.Ref
import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.PlanBO
import ps.ooredoo.danden.models.SearchResultsBO
import ps.ooredoo.danden.models.StatusesBO
import ps.ooredoo.danden.models.ToneBO

/**
 * position is fixed when the listener is built, so every branch acts on the row index captured at
 * that bind.
 */
class ClickDispatcher(
    private val payload: Any?,
    private val owner: Any?,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // payload must be a Ref.ObjectRef holding an AlbumTuneCombinedObject, and owner must
            // be a TuneSelectionAdapter. The flag is read through the ref but written on
            // listFiltered[pos]; these are the same object when the ref was filled from that slot.
            0 -> {
                val itemRef = payload
                val adapter = owner
                val pos = position
                (itemRef as Ref.ObjectRef<*>)
                (adapter as TuneSelectionAdapter)
                val selected = (itemRef.element as AlbumTuneCombinedObject).isSelected
                val maintainer = adapter.selectedItems
                if (selected) {
                    (adapter.listFiltered[pos] as AlbumTuneCombinedObject).isSelected = false
                    // Toggling keeps selectedItems in step with the flags: a selected item is
                    // removed and an unselected one is appended.
                    maintainer.remove(itemRef.element)
                } else {
                    (adapter.listFiltered[pos] as AlbumTuneCombinedObject).isSelected = true
                    maintainer.add(itemRef.element)
                }
                adapter.notifyItemChanged(pos)
            }
            1 -> {
                val result = payload
                val adapter = owner
                val pos = position
                (result as SearchResultsBO)
                (adapter as SearchAlbumResultsAdapter)
                // album and its isWishListed must be non-null, or the !! throws
                // NullPointerException. The current flag decides between adding and removing.
                if (!result.album?.isWishListed!!) {
                    result.album?.albumId?.toInt()?.let { id ->
                        adapter.onClickListener.addToWishlist(
                            isAlbum = true,
                            id = id,
                            position = pos,
                        )
                    }
                } else {
                    // Removal needs both the album id and its wishlist id; if either is null, no
                    // call is made.
                    result.album?.albumId?.toInt()?.let { id ->
                        result.album?.wishListId?.toInt()?.let { wishListId ->
                            adapter.onClickListener.removeFromWishlist(
                                id = id,
                                wishListId = wishListId,
                                wishPosition = pos,
                                isAlbum = true,
                            )
                        }
                    }
                }
                // The whole list is refreshed even when no listener call was made.
                adapter.notifyDataSetChanged()
            }
            2 -> {
                val result = payload
                val adapter = owner
                val pos = position
                (result as SearchResultsBO)
                (adapter as SearchResultsAdapter)
                // Same toggle for a tone. The ?: return leaves onClick before the listener and
                // notifyItemChanged run when toneId is null, and a null wishListId is sent as 0.
                if (!result.tone?.isWishListed!!) {
                    adapter.onClickListener.addToWishlist(
                        isAlbum = false,
                        id = result.tone?.toneId?.toInt() ?: return,
                        position = pos
                    )
                    adapter.notifyItemChanged(pos)
                } else {
                    adapter.onClickListener.removeFromWishlist(
                        id = result.tone?.toneId?.toInt() ?: return,
                        wishListId = result.tone?.wishListId ?: 0, wishPosition = pos,
                        isAlbum = false
                    )
                    adapter.notifyItemChanged(pos)
                }
            }
            3 -> {
                val contact = payload
                val adapter = owner
                val pos = position
                (contact as ContactBO)
                (adapter as ContactListAdapter)
                // Same toggle as kind 0 but for a ContactBO: the flag is read from the payload,
                // written on filteredContacts[pos], and selectedContacts gains or loses the
                // contact.
                if (contact.isSelected) {
                    (adapter.filteredContacts[pos] as ContactBO).isSelected = false
                    adapter.selectedContacts.remove(contact)
                } else {
                    (adapter.filteredContacts[pos] as ContactBO).isSelected = true
                    adapter.selectedContacts.add(contact)
                }
                adapter.notifyItemChanged(pos)
            }
            // Kinds 4 and 5 swap the roles, so payload is the adapter and owner is the item.
            // listener must be a two-argument function, which holds only for a
            // TuneSelectionAdapter built with a callback; here it receives the status id and the
            // position.
            4 -> {
                val adapter = payload
                val status = owner
                val pos = position
                (adapter as TuneSelectionAdapter)
                (status as StatusesBO)
                (adapter.listener as Function2<Any?, Any?, Unit>).invoke(status.id, pos)
            }
            5 -> {
                val adapter = payload
                val tone = owner
                val pos = position
                (adapter as TuneSelectionAdapter)
                (tone as ToneBO)
                (adapter.listener as Function2<Any?, Any?, Unit>).invoke(tone, pos)
            }
            // A null plan does nothing; otherwise the plan and the position go to the adapter's
            // callback.
            6 -> {
                val plan = payload
                val adapter = owner
                val pos = position
                (plan as PlanBO?)
                (adapter as NotificationPlanAdapter)
                if (plan != null) {
                    (adapter.listener as Function2<Any?, Any?, Unit>).invoke(plan, pos)
                }
            }
            // A wishlisted album is removed using albumId parsed with Integer.parseInt, which
            // throws NumberFormatException if it is null or not numeric. Its wishListId must be
            // non-null.
            7 -> {
                val album = payload
                val adapter = owner
                val pos = position
                (album as AlbumDetailsBO?)
                (adapter as DayAlbumTemplateAdapter)
                if (album?.isWishListed == true) {
                    (adapter.listener as WishListManager).removeFromWishlist(
                        id = Integer.parseInt(album.albumId),
                        wishListId = album.wishListId!!, wishPosition = pos,
                        isAlbum = true
                    )
                } else if (album == null) {
                    (adapter.listener as WishListManager).addToWishlist(
                        isAlbum = true,
                        id = 0,
                        position = pos
                    )
                } else {
                    (adapter.listener as WishListManager).addToWishlist(
                        isAlbum = true,
                        id = album.albumId?.toInt() ?: 0,
                        position = pos
                    )
                }
            }
            else -> {
                // Any kind not matched above, including negative values, ends here. toneId is
                // parsed with Integer.parseInt, so it must be numeric, and unlike kinds 1 and 2 no
                // notify call follows.
                val tone = payload
                val adapter = owner
                val pos = position
                (tone as ToneBO)
                (adapter as ToneAdapter)
                if (tone.isWishListed) {
                    adapter.listener.removeFromWishlist(
                        id = Integer.parseInt(tone.toneId),
                        wishListId = tone.wishListId!!, wishPosition = pos,
                        isAlbum = false
                    )
                } else {
                    adapter.listener.addToWishlist(
                        false, Integer.parseInt(tone.toneId),
                        position = pos
                    )
                }
            }
        }
    }
}
