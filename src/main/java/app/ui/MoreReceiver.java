/*
 * Receives broadcasts for a FragmentMore and, depending on kind, either refreshes its notification
 * badge (kind 0) or re-fetches user info (any other kind). The intent's action and extras are
 * never read, so every broadcast this receiver is registered for triggers the same action.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.fragments.FragmentMore;

public final class MoreReceiver extends BroadcastReceiver {
    /**
     * Chooses the action in onReceive. 0 means the badge refresh, and any other value means the
     * user info fetch.
     */
    public final int kind;
    public final FragmentMore fragment;

    public MoreReceiver(FragmentMore fragmentMore, int i) {
        this.kind = i;
        this.fragment = fragmentMore;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i = this.kind;
        FragmentMore fragmentMore = this.fragment;
        switch (i) {
            case 0:
                // The context is only null-checked and is otherwise unused.
                Intrinsics.checkNotNullParameter(context, "context");
                int i2 = FragmentMore.DEFAULT_VALUE;
                fragmentMore.updateNotificationBadge();
                break;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                // The fetch runs on the thread that delivers the broadcast, which is the main
                // thread unless the receiver was registered with another handler.
                fragmentMore.fetchUserInfo();
                break;
        }
    }
}
