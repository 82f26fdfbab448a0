package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * Binding of a FAQ row (layout layout_recycler_faq): the question line with its expand icon, and the
 * answer; the root is the item layout itself.
 */
public final class FaqItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout lytFaqItem;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final LinearLayout questionLayout;
    @NonNull
    public final TextView answer;
    @NonNull
    public final TextView question;

    /** kind: the layout's number in the shrunk build, still passed by callers that build it by hand. */
    public FaqItemBinding(LinearLayout root, LinearLayout lytFaqItem, ImageView expandIcon, LinearLayout questionLayout, TextView answer, TextView question, int kind) {
        this.root = root;
        this.lytFaqItem = lytFaqItem;
        this.expandIcon = expandIcon;
        this.questionLayout = questionLayout;
        this.answer = answer;
        this.question = question;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_recycler_faq, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static FaqItemBinding bind(@NonNull View view) {
        int id = R.id.ivExpandIcon;
        missing: {
            ImageView expandIcon = ViewBindings.findChildViewById(view, id);
            if (expandIcon == null) {
                break missing;
            }
            id = R.id.lytQuestion;
            LinearLayout questionLayout = ViewBindings.findChildViewById(view, id);
            if (questionLayout == null) {
                break missing;
            }
            id = R.id.tvAnswer;
            TextView answer = ViewBindings.findChildViewById(view, id);
            if (answer == null) {
                break missing;
            }
            id = R.id.tvQuestion;
            TextView question = ViewBindings.findChildViewById(view, id);
            if (question == null) {
                break missing;
            }
            return new FaqItemBinding((LinearLayout) view, (LinearLayout) view, expandIcon, questionLayout, answer, question, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
