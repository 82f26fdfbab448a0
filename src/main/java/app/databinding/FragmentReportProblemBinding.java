/*
 * Inflates or binds the report-problem layout, whose root is a scroll view, and exposes as fields
 * its submit button, problem text field, screenshot image and prompts, back icon, layouts and
 * separators. Both inflate overloads reach bind, which casts the root and then resolves every
 * child through find. The constructor just stores what it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_report_problem: FragmentReportProblem: the problem text, screenshot prompts and preview, and submit. One field a view id.
 */
public final class FragmentReportProblemBinding {
    public final androidx.core.widget.NestedScrollView root;
    public final androidx.appcompat.widget.AppCompatButton acbSubmit;
    public final androidx.appcompat.widget.AppCompatEditText acetProblemText;
    public final android.widget.ImageView acivScreenshot;
    public final androidx.appcompat.widget.AppCompatTextView actvAddScreenshot;
    public final androidx.appcompat.widget.AppCompatTextView actvDescribeProblem;
    public final androidx.appcompat.widget.AppCompatTextView actvReport;
    public final android.widget.ImageView ivAddScreenshot;
    public final android.widget.ImageView ivBack;
    public final androidx.constraintlayout.widget.ConstraintLayout lytAddScreenshot;
    /**
     * The two separators are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    public final android.view.View midSeparator;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final android.view.View topSeparator;

    /**
     * Public and without checks; only bind guarantees that every argument came from a successful
     * lookup.
     */
    public FragmentReportProblemBinding(androidx.core.widget.NestedScrollView root, androidx.appcompat.widget.AppCompatButton acbSubmit, androidx.appcompat.widget.AppCompatEditText acetProblemText, android.widget.ImageView acivScreenshot, androidx.appcompat.widget.AppCompatTextView actvAddScreenshot, androidx.appcompat.widget.AppCompatTextView actvDescribeProblem, androidx.appcompat.widget.AppCompatTextView actvReport, android.widget.ImageView ivAddScreenshot, android.widget.ImageView ivBack, androidx.constraintlayout.widget.ConstraintLayout lytAddScreenshot, android.view.View midSeparator, androidx.constraintlayout.widget.ConstraintLayout topLayout, android.view.View topSeparator) {
        this.root = root;
        this.acbSubmit = acbSubmit;
        this.acetProblemText = acetProblemText;
        this.acivScreenshot = acivScreenshot;
        this.actvAddScreenshot = actvAddScreenshot;
        this.actvDescribeProblem = actvDescribeProblem;
        this.actvReport = actvReport;
        this.ivAddScreenshot = ivAddScreenshot;
        this.ivBack = ivBack;
        this.lytAddScreenshot = lytAddScreenshot;
        this.midSeparator = midSeparator;
        this.topLayout = topLayout;
        this.topSeparator = topSeparator;
    }

    public androidx.core.widget.NestedScrollView getRoot() {
        return root;
    }

    public static FragmentReportProblemBinding bind(View view) {
        // Arguments evaluate left to right: the NestedScrollView cast comes first, then twelve
        // lookups in the listed order, and the first null one throws. With acbSubmit present but
        // acetProblemText absent, the message names acetProblemText.
        return new FragmentReportProblemBinding((androidx.core.widget.NestedScrollView) view,
                find(view, R.id.acbSubmit),
                find(view, R.id.acetProblemText),
                find(view, R.id.acivScreenshot),
                find(view, R.id.actvAddScreenshot),
                find(view, R.id.actvDescribeProblem),
                find(view, R.id.actvReport),
                find(view, R.id.ivAddScreenshot),
                find(view, R.id.ivBack),
                find(view, R.id.lytAddScreenshot),
                find(view, R.id.mid_separator),
                find(view, R.id.topLayout),
                find(view, R.id.top_separator));
    }

    /**
     * Null parent and no attach: a detached tree without parent layout params.
     */
    public static FragmentReportProblemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportProblemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent. addView runs before bind, so a missing
        // child is reported after the view is already attached.
        View root = inflater.inflate(R.layout.fragment_report_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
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
