/*
 * Binds the template statuses page to two typed RecyclerView fields and its ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind checks both lists in order inside a labeled
 * block and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The template statuses page (fragment_template_statuses_new): template names across the top, their statuses below.
 */
public final class FragmentTemplateStatusesBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvTemplateNames;

  @NonNull
  public final RecyclerView rvTemplateStatuses;

  public FragmentTemplateStatusesBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvTemplateNames, @NonNull RecyclerView rvTemplateStatuses) {
    this.root = root;
    this.rvTemplateNames = rvTemplateNames;
    this.rvTemplateStatuses = rvTemplateStatuses;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTemplateStatusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent. The view is
    // added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_template_statuses_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateStatusesBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw. id holds the failed lookup, for example
    // rvTemplateStatuses when only the names list exists.
    missingId: {
      id = R.id.rvTemplateNames;
      RecyclerView rvTemplateNames = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateNames == null) {
        break missingId;
      }

      id = R.id.rvTemplateStatuses;
      RecyclerView rvTemplateStatuses = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateStatuses == null) {
        break missingId;
      }

      return new FragmentTemplateStatusesBinding((ConstraintLayout) rootView, rvTemplateNames, rvTemplateStatuses);
    }
    // getResourceName turns the numeric id into package:id/entry form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
