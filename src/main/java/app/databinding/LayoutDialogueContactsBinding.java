/*
 * Inflates or wraps the contact picker layout and exposes its search field, done text and list as
 * fields. inflate creates the view tree and hands it to bind, which looks up the three children in
 * a fixed order and either builds the binding or throws; the constructor only stores what bind
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The contact picker (layout_dialogue_contacts): a search field, a done text for the multi-select mode and the list.
 */
public final class LayoutDialogueContactsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatEditText acetSearch;

  @NonNull
  public final AppCompatTextView actvDone;

  @NonNull
  public final RecyclerView rvContacts;

  public LayoutDialogueContactsBinding(@NonNull LinearLayout root, @NonNull AppCompatEditText acetSearch, @NonNull AppCompatTextView actvDone, @NonNull RecyclerView rvContacts) {
    this.root = root;
    this.acetSearch = acetSearch;
    this.actvDone = actvDone;
    this.rvContacts = rvContacts;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDialogueContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout params without adding the view;
    // attachToParent true then adds it here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialogue_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogueContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view; for
    // example, a missing rvContacts gives a message ending in id/rvContacts, and findChildViewById
    // searches only below the root.
    missingId: {
      id = R.id.acetSearch;
      AppCompatEditText acetSearch = ViewBindings.findChildViewById(rootView, id);
      if (acetSearch == null) {
        break missingId;
      }

      id = R.id.actvDone;
      AppCompatTextView actvDone = ViewBindings.findChildViewById(rootView, id);
      if (actvDone == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutDialogueContactsBinding((LinearLayout) rootView, acetSearch, actvDone, rvContacts);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
