/*
 * Inflates the add-tune dialog layout and keeps its search field, add and cancel labels and tune
 * list in final fields. The static inflate method is the entry point. It looks up each required
 * view in a fixed order and builds the binding only when every lookup succeeds. Otherwise it
 * throws, naming the first ID it could not find.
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

public final class AddTuneDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText acetSearch;

  @NonNull
  public final AppCompatTextView actvAdd;

  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final RecyclerView rvTunes;

  // The trailing int is not used
  public AddTuneDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText acetSearch, @NonNull AppCompatTextView actvAdd,
      @NonNull AppCompatTextView actvCancel,
      @NonNull RecyclerView rvTunes, int ignored) {
    // The constructor stores its arguments without null checks, so the @NonNull promise rests on
    // the caller; inflate keeps it by checking every lookup first.
    this.rootView = rootView;
    this.acetSearch = acetSearch;
    this.actvAdd = actvAdd;
    this.actvCancel = actvCancel;
    this.rvTunes = rvTunes;
  }

  @NonNull
  public static AddTuneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false leaves the inflated view detached: parent, when not null, only supplies layout
    // parameters.
    View rootView = inflater.inflate(R.layout.layout_add_tune_dialoge, parent, false);
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.acetSearch;
      AppCompatEditText acetSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (acetSearch == null) {
        break missingId;
      }

      id = R.id.actvAdd;
      AppCompatTextView actvAdd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvAdd == null) {
        break missingId;
      }

      id = R.id.actvCancel;
      AppCompatTextView actvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvCancel == null) {
        break missingId;
      }

      // actvLabel must exist or inflate throws, although the binding keeps no field for it.
      id = R.id.actvLabel;
      AppCompatTextView actvLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvLabel == null) {
        break missingId;
      }

      id = R.id.rvTunes;
      RecyclerView rvTunes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTunes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root class throws
      // ClassCastException here.
      return new AddTuneDialogBinding((LinearLayout) rootView, acetSearch, actvAdd, actvCancel,
          rvTunes, 0);
    }
    // This is reached only by a break. getResourceName turns the numeric ID into its full name: a
    // missing rvTunes, for example, gives a message ending in id/rvTunes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
