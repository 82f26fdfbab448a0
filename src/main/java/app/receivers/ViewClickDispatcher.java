/*
 * Dispatches clicks for unrelated widgets through one listener class. The type picks a branch, and
 * that branch casts the target to the class it expects. The branches cover alert buttons, toolbar
 * action-view collapse, track selection, a dialog cancelled on an outside touch, a calendar,
 * navigation drawer items, navigation bar items and a balloon. The track branch edits the view's
 * override map in place and then calls a() so the view can react to the new state.
 */
package app.receivers;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.i2_2;
import androidx.appcompat.widget.k3_2;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.exoplayer2.ui.u0_2;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.common.collect.ImmutableList;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.HashMap;

import dialog.TouchOutsideDialog;
import menu.MenuItemImpl;
import navigation.NavigationMenuAdapter;
import navigation.NavigationMenuPresenter;
import source.TrackGroup;
import trackselection.TrackSelectionOverride;

// One click listener shared by several views; the type selects what the target is and how it reacts.
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; if it does not match the real class of target, the cast
     * throws ClassCastException.
     */
    public int type;
    public final Object target;

    public ViewClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Shortcut for type 3, the track-selection branch.
     */
    public ViewClickDispatcher(TrackSelectionView trackSelectionView) {
        this(3, trackSelectionView);
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AlertDialogController controller = (AlertDialogController) this.target;
                Message message = null;
                // Only the clicked button's stored message is sent. Message.obtain copies it, so
                // the stored template survives sending and can be reused on later clicks.
                if (view == controller.positiveButton && controller.positiveButtonMessage != null) {
                    message = Message.obtain(controller.positiveButtonMessage);
                } else if (view == controller.negativeButton && controller.negativeButtonMessage != null) {
                    message = Message.obtain(controller.negativeButtonMessage);
                } else if (view == controller.neutralButton && controller.neutralButtonMessage != null) {
                    message = Message.obtain(controller.neutralButtonMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Message 1 carrying the dialog is sent on every click, after any button message,
                // even for a view that has no message.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            case 1: {
                ((i2_2) view).getClass();
                throw null;
            }
            case 2: {
                // Nothing happens unless y0 is non-null and its L item is non-null.
                k3_2 expandedPresenter = ((Toolbar) this.target).y0;
                MenuItemImpl item = null;
                if (expandedPresenter != null) {
                    item = expandedPresenter.L;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            }
            case 3: {
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                CheckedTextView defaultView = trackSelectionView.M;
                HashMap overrides = trackSelectionView.Q;
                if (view == defaultView) {
                    trackSelectionView.V = true;
                    overrides.clear();
                } else if (view == trackSelectionView.N) {
                    trackSelectionView.V = false;
                    overrides.clear();
                } else {
                    trackSelectionView.V = false;
                    u0_2 trackInfo = (u0_2) view.getTag();
                    TrackGroup trackGroup = trackInfo.a.L;
                    TrackSelectionOverride override = (TrackSelectionOverride) overrides.get(trackGroup);
                    int trackIndex = trackInfo.b;
                    // First pick in a group. Unless S is set, overrides for other groups are
                    // dropped. Example: the map holds group A, and track 2 of group B is clicked
                    // with S false; the map becomes {B: [2]}.
                    if (override == null) {
                        if (!trackSelectionView.S && overrides.size() > 0) {
                            overrides.clear();
                        }
                        overrides.put(trackGroup, new TrackSelectionOverride(trackGroup, ImmutableList.A(trackIndex)));
                    } else {
                        // The existing override's list is copied into a mutable list before it is
                        // edited.
                        ArrayList trackIndices = new ArrayList<>(override.trackIndices);
                        boolean checked = ((CheckedTextView) view).isChecked();
                        boolean addToGroup = trackSelectionView.R && trackInfo.a.M;
                        // A checked track may only be unchecked when another selection can remain.
                        boolean canUncheck = addToGroup || (trackSelectionView.S && trackSelectionView.P.size() > 1);
                        // Example: the indices are [1, 3] and checked track 3 is clicked, so the
                        // list becomes [1]. Clicking track 1 then empties the list and removes the
                        // group. When canUncheck is false, a checked click changes nothing.
                        if (checked && canUncheck) {
                            trackIndices.remove(Integer.valueOf(trackIndex));
                            if (trackIndices.isEmpty()) {
                                overrides.remove(trackGroup);
                            } else {
                                overrides.put(trackGroup, new TrackSelectionOverride(trackGroup, trackIndices));
                            }
                        } else if (!checked) {
                            // An unchecked track is appended when addToGroup is true; otherwise it
                            // replaces the list as the only index.
                            if (addToGroup) {
                                trackIndices.add(Integer.valueOf(trackIndex));
                                overrides.put(trackGroup, new TrackSelectionOverride(trackGroup, trackIndices));
                            } else {
                                overrides.put(trackGroup, new TrackSelectionOverride(trackGroup, ImmutableList.A(trackIndex)));
                            }
                        }
                    }
                }
                // Called after every branch of the track case, including the clears.
                trackSelectionView.a();
                return;
            }
            case 4: {
                TouchOutsideDialog dialog = (TouchOutsideDialog) this.target;
                if (dialog.cancelable && dialog.isShowing()) {
                    // The theme attribute is read on the first such click only and then cached; it
                    // defaults to true when the theme does not set it.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray array = dialog.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = array.getBoolean(0, true);
                        array.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    // Cancels only when the dialog is cancelable, is showing and the flag is true.
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            }
            case 5: {
                ((MaterialCalendar) this.target).P0();
                return;
            }
            case 6: {
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                NavigationMenuPresenter presenter = (NavigationMenuPresenter) this.target;
                NavigationMenuAdapter adapter = presenter.adapter;
                if (adapter != null) {
                    // Updates are suspended around performItemAction and setCheckedItem.
                    // presenter.adapter is read again before they resume.
                    adapter.updateSuspended = true;
                }
                MenuItemImpl itemData = itemView.getItemData();
                boolean handled = presenter.menu.performItemAction(itemData, presenter, 0);
                boolean checkedChanged;
                // The check moves only for a checkable item that the menu reported as handled.
                if (itemData != null && itemData.isCheckable() && handled) {
                    presenter.adapter.setCheckedItem(itemData);
                    checkedChanged = true;
                } else {
                    checkedChanged = false;
                }
                NavigationMenuAdapter currentAdapter = presenter.adapter;
                if (currentAdapter != null) {
                    currentAdapter.updateSuspended = false;
                }
                if (checkedChanged) {
                    // The menu view is refreshed only when the checked item changed.
                    presenter.updateMenuView(false);
                }
                return;
            }
            case 7: {
                MenuItemImpl itemData = ((NavigationBarItemView) view).getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) this.target;
                // The item is checked here only when performItemAction returns false.
                if (!navigationBarMenuView.r0.performItemAction(itemData, navigationBarMenuView.q0, 0)) {
                    itemData.setChecked(true);
                }
                return;
            }
            default: {
                ((Balloon) this.target).i();
                return;
            }
        }
    }
}
