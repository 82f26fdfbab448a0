/*
 * Gives typed access to the language screen's views: back, the Arabic and English rows with their
 * check icons, and the confirm button. inflate creates the layout and hands it to bind, which
 * resolves each required view through find and passes them to the public constructor. The
 * one-argument inflate is a shortcut with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_languages: FragmentLanguages: back, the Arabic and English rows with their check marks, and the confirm button. One field a view id.
 */
public final class FragmentLanguagesBinding {
    public final android.widget.LinearLayout root;
    public final androidx.appcompat.widget.AppCompatButton buttonConfirmLanguage;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivCheckArabic;
    public final android.widget.ImageView ivCheckEnglish;
    public final androidx.constraintlayout.widget.ConstraintLayout lytArabic;
    public final androidx.constraintlayout.widget.ConstraintLayout lytEnglish;

    public FragmentLanguagesBinding(android.widget.LinearLayout root, androidx.appcompat.widget.AppCompatButton buttonConfirmLanguage, android.widget.ImageView ivBack, android.widget.ImageView ivCheckArabic, android.widget.ImageView ivCheckEnglish, androidx.constraintlayout.widget.ConstraintLayout lytArabic, androidx.constraintlayout.widget.ConstraintLayout lytEnglish) {
        this.root = root;
        this.buttonConfirmLanguage = buttonConfirmLanguage;
        this.ivBack = ivBack;
        this.ivCheckArabic = ivCheckArabic;
        this.ivCheckEnglish = ivCheckEnglish;
        this.lytArabic = lytArabic;
        this.lytEnglish = lytEnglish;
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static FragmentLanguagesBinding bind(View view) {
        // The cast to LinearLayout runs first, then the lookups in argument order;
        // buttonConfirmLanguage is bound from the id button_confirm_language, so renaming that id
        // means changing this line.
        return new FragmentLanguagesBinding((android.widget.LinearLayout) view,
                find(view, R.id.button_confirm_language),
                find(view, R.id.ivBack),
                find(view, R.id.ivCheckArabic),
                find(view, R.id.ivCheckEnglish),
                find(view, R.id.lytArabic),
                find(view, R.id.lytEnglish));
    }

    public static FragmentLanguagesBinding inflate(LayoutInflater inflater) {
        // A null parent with false gives a detached view whose layout params are not taken from
        // any container.
        return inflate(inflater, null, false);
    }

    public static FragmentLanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_languages, parent, false);
        // Attaching by hand after inflation keeps the layout's root, not parent, as the view
        // passed to bind.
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
