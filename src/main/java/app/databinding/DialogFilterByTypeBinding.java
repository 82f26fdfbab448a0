/*
 * Binds the search-type filter sheet: its title, divider line, the album, artist and tone buttons
 * in their radio group, and the cancel and filter texts. inflate builds the sheet and hands it to
 * bind, which checks each of the eight children in turn and throws on the first one absent; the
 * constructor only stores what it receives. Callers reach the sheet's top view through the root
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for dialog_filter_by_type: the search type filter sheet: title, line, the three types in a radio group, cancel and filter. One field a view id.
 */
public final class DialogFilterByTypeBinding {
    public final ConstraintLayout root;
    public final RadioButton rbAlbum;
    public final RadioButton rbArtist;
    public final MaterialRadioButton rbTone;
    public final RadioGroup rgSearchType;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvFilter;
    public final AppCompatTextView tvFilterByType;
    public final View vLine;

    public DialogFilterByTypeBinding(ConstraintLayout root, RadioButton rbAlbum, RadioButton rbArtist, MaterialRadioButton rbTone, RadioGroup rgSearchType, AppCompatTextView tvCancel, AppCompatTextView tvFilter, AppCompatTextView tvFilterByType, View vLine) {
        this.root = root;
        this.rbAlbum = rbAlbum;
        this.rbArtist = rbArtist;
        this.rbTone = rbTone;
        this.rgSearchType = rgSearchType;
        this.tvCancel = tvCancel;
        this.tvFilter = tvFilter;
        this.tvFilterByType = tvFilterByType;
        this.vLine = vLine;
    }

    /**
     * Inflates with no parent and never attaches, so the sheet carries no layout parameters from a
     * container.
     */
    public static DialogFilterByTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFilterByTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_filter_by_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogFilterByTypeBinding bind(View view) {
        // The initial zero is overwritten before the first lookup; each missing(view, id) call
        // sees the id just searched for, so a sheet without its divider reports v_line after all
        // seven earlier lookups succeeded.
        int id = 0;
        id = R.id.rb_album;
        RadioButton rbAlbum = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (rbAlbum == null) {
            throw missing(view, id);
        }
        id = R.id.rb_artist;
        RadioButton rbArtist = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (rbArtist == null) {
            throw missing(view, id);
        }
        id = R.id.rb_tone;
        // The tone button is declared as MaterialRadioButton while album and artist are plain
        // RadioButton; the cast throws ClassCastException if the inflated tone view is not a
        // MaterialRadioButton.
        MaterialRadioButton rbTone = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
        if (rbTone == null) {
            throw missing(view, id);
        }
        id = R.id.rg_search_type;
        RadioGroup rgSearchType = (RadioGroup) ViewBindings.findChildViewById(view, id);
        if (rgSearchType == null) {
            throw missing(view, id);
        }
        id = R.id.tv_cancel;
        AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tvCancel == null) {
            throw missing(view, id);
        }
        id = R.id.tv_filter;
        AppCompatTextView tvFilter = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tvFilter == null) {
            throw missing(view, id);
        }
        id = R.id.tv_filter_by_type;
        AppCompatTextView tvFilterByType = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tvFilterByType == null) {
            throw missing(view, id);
        }
        id = R.id.v_line;
        View vLine = (View) ViewBindings.findChildViewById(view, id);
        if (vLine == null) {
            throw missing(view, id);
        }
        return new DialogFilterByTypeBinding((ConstraintLayout) view, rbAlbum, rbArtist, rbTone, rgSearchType, tvCancel, tvFilter, tvFilterByType, vLine);
    }

    /**
     * Builds the exception rather than throwing it, so each call site writes throw and the
     * compiler sees that the path ends there, which keeps the later locals definitely assigned.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
