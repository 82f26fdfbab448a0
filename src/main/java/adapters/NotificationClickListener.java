/*
 * Forwards a click to the owning NotificationPlanAdapter's two-argument listener, passing the
 * bound NotificationBO and a Boolean flag chosen by mode.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.models.NotificationBO;

public final class NotificationClickListener implements View.OnClickListener {
    public final int mode;
    public final NotificationBO notification;
    public final NotificationPlanAdapter owner;

    public NotificationClickListener(NotificationPlanAdapter notificationAdapter, NotificationBO notificationBO, int mode) {
        this.mode = mode;
        this.owner = notificationAdapter;
        this.notification = notificationBO;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NotificationPlanAdapter notificationAdapter = this.owner;
        NotificationBO notificationBO = this.notification;
        // Mode 0 passes Boolean.TRUE; every other mode, not just 1, passes Boolean.FALSE. The
        // notification is passed unchanged, and no state is kept between clicks.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(notificationAdapter, "this$0");
                notificationAdapter.listener.invoke(notificationBO, Boolean.TRUE);
                return;
            default:
                Intrinsics.checkNotNullParameter(notificationAdapter, "this$0");
                notificationAdapter.listener.invoke(notificationBO, Boolean.FALSE);
                return;
        }
    }
}
