/*
 * RecyclerView adapter that shows assigned rows, each a group, a single contact or a plain tone,
 * with the days and start time attached to it. Rows are read from visibleList, which starts as the
 * same list passed in and is the only list that item count and binding use. getFilter hands this
 * adapter to a MultiTypeFilter. onCreateViewHolder inflates a row and wraps its views in an
 * AssignedListViewHolder, and onBindViewHolder fills those views and wires the row's menu icon to
 * a ContactClickHandler carrying the row's item.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutRecyclerItemAssignedListBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.filter.MultiTypeFilter;

import handlers.ContactClickHandler;

import images.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import listeners.ItemClickListener;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.AllAssignedCombinedBO;
import ps.ooredoo.danden.models.DayBO;

public final class AssignedListAdapter extends RecyclerView.Adapter implements Filterable {
    public final ItemClickListener onClickListener;
    /**
     * The full data set. The constructor also stores it as visibleList, so both names point to one
     * list until visibleList is reassigned.
     */
    public final ArrayList list;
    /**
     * Rows currently shown. getItemCount and onBindViewHolder read only this list, so a position
     * is an index into it, not into list.
     */
    public List visibleList;

    public AssignedListAdapter(ItemClickListener onClickListener, ArrayList list) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(list, "list");
        this.onClickListener = onClickListener;
        this.list = list;
        this.visibleList = list;
    }

    @Override
    public final int getItemCount() {
        return this.visibleList.size();
    }

    @Override
    public final Filter getFilter() {
        // Returns a new filter on each call, built with mode 2 and this adapter.
        return new MultiTypeFilter(2, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssignedListViewHolder viewHolder = (AssignedListViewHolder) holder;
        AllAssignedCombinedBO allAssignedCombinedBO = (AllAssignedCombinedBO) this.visibleList.get(position);
        int groupId = allAssignedCombinedBO.getGroupId();
        AppCompatTextView appCompatTextView = viewHolder.name;
        View view = viewHolder.itemView;
        AppCompatTextView appCompatTextView2 = viewHolder.toneName;
        CircleImageView circleImageView = viewHolder.circleImage;
        View view2 = viewHolder.lineMusic;
        AppCompatTextView appCompatTextView3 = viewHolder.date;
        // A nonzero group id takes priority over a phone number, so such a row shows the group
        // name and group icon even when msisdn is also set.
        if (groupId != 0) {
            appCompatTextView.setText(allAssignedCombinedBO.getGroupName());
            circleImageView.setBackground(null);
            circleImageView.setImageResource(R.drawable.ic_new_group_icon);
            appCompatTextView2.setVisibility(0);
            // Tone names longer than eight characters keep the first eight and end in "...". For
            // example, "Ringtones" (nine characters) becomes "Ringtone...", while null or short
            // names pass through unchanged.
            appCompatTextView2.setText(allAssignedCombinedBO.getToneNameDescription() != null && allAssignedCombinedBO.getToneNameDescription().length() > 8 ? StringsKt.replaceRange(allAssignedCombinedBO.getToneNameDescription(), 8, allAssignedCombinedBO.getToneNameDescription().length(), "...").toString() : allAssignedCombinedBO.getToneNameDescription());
            view2.setVisibility(0);
            // Indents the date by 8.5 dp converted to pixels by screen density. At density 2.0
            // that is (int) 17.0 = 17 px, and the cast drops any fraction.
            appCompatTextView3.setPadding((int) (8.5f * view.getContext().getResources().getDisplayMetrics().density), 0, 0, 0);
        } else if (allAssignedCombinedBO.getMsisdn().length() > 0) {
            appCompatTextView.setText(allAssignedCombinedBO.getContactNameFromPhone());
            circleImageView.setImageResource(R.drawable.ic_user);
            circleImageView.setVisibility(0);
            circleImageView.setBackground(null);
            appCompatTextView2.setVisibility(0);
            appCompatTextView2.setText(allAssignedCombinedBO.getToneNameDescription() != null && allAssignedCombinedBO.getToneNameDescription().length() > 8 ? StringsKt.replaceRange(allAssignedCombinedBO.getToneNameDescription(), 8, allAssignedCombinedBO.getToneNameDescription().length(), "...").toString() : allAssignedCombinedBO.getToneNameDescription());
            view2.setVisibility(0);
            appCompatTextView3.setPadding((int) (8.5f * view.getContext().getResources().getDisplayMetrics().density), 0, 0, 0);
        } else {
            appCompatTextView.setText(allAssignedCombinedBO.getToneNameDescription());
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ImageLoader.loadImage(context, allAssignedCombinedBO.getImageUrl(), circleImageView, R.drawable.ic_metro_music_red);
            Context context2 = view.getContext();
            circleImageView.setBackground(ContextCompat.getDrawable(context2, R.drawable.drawable_circle_stroke_background));
            circleImageView.setVisibility(0);
            appCompatTextView2.setVisibility(8);
            view2.setVisibility(8);
            appCompatTextView3.setPadding(0, 0, 0, 0);
        }
        List days = allAssignedCombinedBO.getDays();
        View view3 = viewHolder.line;
        // Null or empty days mean "(24/7)". The divider is set INVISIBLE so it still keeps its
        // space in the layout.
        if (days == null || days.isEmpty()) {
            appCompatTextView3.setVisibility(0);
            view3.setVisibility(4);
            appCompatTextView3.setText("(24/7)");
        } else {
            List<DayBO> days2 = allAssignedCombinedBO.getDays();
            Intrinsics.checkNotNull(days2);
            int size = days2.size();
            String str = "";
            // Joins the day values with commas and no trailing comma, so Sun, Mon and Tue give
            // "Sun,Mon,Tue".
            for (int i = 0; i < size; i++) {
                StringBuilder q = new StringBuilder(str);
                List<DayBO> days3 = allAssignedCombinedBO.getDays();
                Intrinsics.checkNotNull(days3);
                String str2;
                if (i < days3.size() - 1) {
                    List<DayBO> days4 = allAssignedCombinedBO.getDays();
                    Intrinsics.checkNotNull(days4);
                    str2 = ((DayBO) days4.get(i)).getValue() + ",";
                } else {
                    List<DayBO> days5 = allAssignedCombinedBO.getDays();
                    Intrinsics.checkNotNull(days5);
                    str2 = ((DayBO) days5.get(i)).getValue();
                }
                q.append(str2);
                str = q.toString();
            }
            appCompatTextView3.setVisibility(0);
            String replaceRange = str;
            // The joined days are cut like tone names, so "Sun,Mon,Tue" (11 characters) keeps
            // "Sun,Mon," and becomes "Sun,Mon,...".
            if (str.length() > 8) {
                replaceRange = StringsKt.replaceRange(str, 8, str.length(), "...").toString();
            }
            appCompatTextView3.setText(replaceRange);
            view3.setVisibility(0);
        }
        String startTime = allAssignedCombinedBO.getStartTime();
        AppCompatTextView appCompatTextView4 = viewHolder.time;
        // A null or empty start time hides the time view but keeps its space.
        if (startTime == null || startTime.length() == 0) {
            appCompatTextView4.setVisibility(4);
        } else {
            appCompatTextView4.setVisibility(0);
            String startTime2 = allAssignedCombinedBO.getStartTime();
            // Shows only the first five characters and expects at least that many. For example,
            // "08:30:00" shows as "08:30".
            appCompatTextView4.setText(startTime2 != null ? startTime2.subSequence(0, 5) : null);
        }
        // No schedule id and no days overrides the branches above. The time is hidden and "(24/7)"
        // is shown even if a start time was set.
        if (allAssignedCombinedBO.getScheduleId() == null && (allAssignedCombinedBO.getDays() == null || allAssignedCombinedBO.getDays().isEmpty())) {
            appCompatTextView4.setVisibility(4);
            appCompatTextView3.setText("(24/7)");
            appCompatTextView3.setVisibility(0);
        }
        // A new handler is made on each bind, so a recycled holder's menu acts on the item now
        // bound, not on the one it showed before.
        viewHolder.menuIcon.setOnClickListener(new ContactClickHandler(3, this, allAssignedCombinedBO));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the parent for layout parameters but without attaching, since RecyclerView
        // adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_assigned_list, parent, false);
        // i holds the id of the view being looked up, so when a lookup returns null the exception
        // below names that first missing view.
        int i = R.id.acivCircleImage;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.acivCircleImage);
        if (circleImageView != null) {
            i = R.id.acivMenuIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.acivMenuIcon);
            if (appCompatImageView != null) {
                i = R.id.actvDate;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.actvDate);
                if (appCompatTextView != null) {
                    i = R.id.actvName;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.actvName);
                    if (appCompatTextView2 != null) {
                        i = R.id.actvTime;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.actvTime);
                        if (appCompatTextView3 != null) {
                            i = R.id.actvToneName;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.actvToneName);
                            if (appCompatTextView4 != null) {
                                i = R.id.line;
                                View lineView = ViewBindings.findChildViewById(inflate, R.id.line);
                                if (lineView != null) {
                                    i = R.id.line_music;
                                    View lineMusicView = ViewBindings.findChildViewById(inflate, R.id.line_music);
                                    if (lineMusicView != null) {
                                        return new AssignedListViewHolder(new LayoutRecyclerItemAssignedListBinding((ConstraintLayout) inflate, circleImageView, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, lineView, lineMusicView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child view was not found in the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
