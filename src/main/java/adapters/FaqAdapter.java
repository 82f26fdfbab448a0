/*
 * Shows a list of FAQ entries in a RecyclerView, each as a question whose answer is shown or
 * hidden according to the entry's expanded flag. Rows are drawn from filteredList, which starts as
 * the same list object as originalList. getFilter hands the adapter to a MultiTypeFilter.
 * onCreateViewHolder saves the parent's context, which binding needs for the expand and collapse
 * icons, so binding must follow creation. Every count query also reports the current size through
 * the onCountChanged callback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.databinding.FaqItemBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.filter.MultiTypeFilter;
import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.FaqBO;

public final class FaqAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public final List<FaqBO> originalList;
    /**
     * Receives the row count each time getItemCount runs, and the RecyclerView asks for the count
     * far more often than the list changes.
     */
    public final Function1<Integer, kotlin.Unit> onCountChanged;
    /**
     * Read by every count and bind. It is initially the same object as originalList, so both see
     * any change made to the list that was passed in.
     */
    public List<FaqBO> filteredList;

    public FaqAdapter(
            List<FaqBO> items,
            List<Integer> expandedSize,
            Function1<Integer, kotlin.Unit> onCountChanged
    ) {
        // A null expandedSize throws a NullPointerException naming it. The item list and the
        // callback are used as given.
        Intrinsics.checkNotNullParameter(expandedSize, "expandedSize");

        this.originalList = items;
        this.onCountChanged = onCountChanged;
        this.filteredList = items;
    }

    @Override
    public int getItemCount() {
        onCountChanged.invoke(filteredList.size());
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new MultiTypeFilter(6, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder, which builds only
        // FaqViewHolder.
        final FaqViewHolder faqHolder = (FaqViewHolder) holder;
        final FaqItemBinding binding = faqHolder.binding;

        ((TextView) binding.question).setText(filteredList.get(position).getQuestion());
        ((TextView) binding.answer).setText(filteredList.get(position).getAnswer());

        // The expanded flag drives both the answer's visibility and the icon. When expanded, the
        // answer shows with the collapse drawable; otherwise the answer is gone and the expand
        // drawable shows.
        if (filteredList.get(position).isExpanded()) {
            ((TextView) binding.answer).setVisibility(View.VISIBLE);
            // context is assigned in onCreateViewHolder, so binding a row before any holder has
            // been created throws here.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            ((ImageView) binding.expandIcon).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.drawable_colapse)
            );
        } else {
            ((TextView) binding.answer).setVisibility(View.GONE);
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            ((ImageView) binding.expandIcon).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.drawable_expand_new_locale)
            );
        }

        ((LinearLayout) binding.questionLayout).setOnClickListener(new ExpandClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for the icon drawables that onBindViewHolder loads.
        context = parent.getContext();

        final View parent2 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_recycler_faq, parent, false);

        // The children are looked up in the order ivExpandIcon, lytQuestion, tvAnswer, tvQuestion.
        // The matching res constant names the first one that is absent in the exception, so only
        // that one is reported.
        final int res = R.id.ivExpandIcon;
        final ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(parent2, R.id.ivExpandIcon);

        if (expandIcon != null) {
            final int res2 = R.id.lytQuestion;
            final LinearLayout questionLayout = (LinearLayout) ViewBindings.findChildViewById(parent2, R.id.lytQuestion);

            if (questionLayout != null) {
                final int res3 = R.id.tvAnswer;
                final TextView answer = (TextView) ViewBindings.findChildViewById(parent2, R.id.tvAnswer);

                if (answer != null) {
                    final int res4 = R.id.tvQuestion;
                    final TextView question = (TextView) ViewBindings.findChildViewById(parent2, R.id.tvQuestion);

                    if (question != null) {
                        // The root is cast to LinearLayout and passed twice, as root and as
                        // container, so the layout's top view must be a LinearLayout.
                        final FaqItemBinding binding = new FaqItemBinding(
                                (LinearLayout) parent2,
                                (LinearLayout) parent2,
                                expandIcon,
                                questionLayout,
                                answer,
                                question,
                                15
                        );

                        return new FaqViewHolder(binding);
                    }
                    final int res5 = res4;
                    throw new NullPointerException("Missing required view with ID: ".concat(parent2.getResources().getResourceName(res5)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(parent2.getResources().getResourceName(res3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(parent2.getResources().getResourceName(res2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(parent2.getResources().getResourceName(res)));
    }
}
