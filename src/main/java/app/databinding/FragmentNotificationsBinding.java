/*
 * Inflates or binds the notifications layout and exposes its back icon, empty-state icon and text,
 * list and refresh layout as fields. Both inflate overloads funnel into bind, which resolves each
 * child through the shared find helper. Any missing child throws before a binding exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_notifications: FragmentNotifications: back, the empty-state icon and text, and the pull-to-refresh list. One field a view id.
 */
public final class FragmentNotificationsBinding {
    public final android.widget.LinearLayout root;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView noNotifIcon;
    public final androidx.recyclerview.widget.RecyclerView rvNotifications;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    public final androidx.appcompat.widget.AppCompatTextView textView;

    public FragmentNotificationsBinding(android.widget.LinearLayout root, android.widget.ImageView ivBack, android.widget.ImageView noNotifIcon, androidx.recyclerview.widget.RecyclerView rvNotifications, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout, androidx.appcompat.widget.AppCompatTextView textView) {
        this.root = root;
        this.ivBack = ivBack;
        this.noNotifIcon = noNotifIcon;
        this.rvNotifications = rvNotifications;
        this.swipeLayout = swipeLayout;
        this.textView = textView;
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static FragmentNotificationsBinding bind(View view) {
        // Java evaluates arguments left to right, so the LinearLayout cast runs before any lookup,
        // and the lookups run in the listed order. The first missing id is the one reported; for
        // example, if ivBack is found but noNotifIcon is not, the message names noNotifIcon.
        return new FragmentNotificationsBinding((android.widget.LinearLayout) view,
                find(view, R.id.ivBack),
                find(view, R.id.noNotifIcon),
                find(view, R.id.rvNotifications),
                find(view, R.id.swipeLayout),
                find(view, R.id.textView));
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false gives a detached view without parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
