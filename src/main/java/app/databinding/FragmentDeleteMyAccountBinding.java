/*
 * Binds the delete-account screen to its back icon, full-name field and delete button, with the
 * root as a LinearLayout. inflate creates fragment_delete_my_account and passes it to bind. bind
 * looks the three children up in order inside a labeled block. It either returns the binding or
 * breaks out to throw a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The delete-account screen (fragment_delete_my_account): back, full-name field, delete button.
 */
public final class FragmentDeleteMyAccountBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatEditText acetFullName;

  @NonNull
  public final AppCompatButton btnDelete;

  /**
   * Public, so a binding can be made from existing views; it stores them without checks.
   */
  public FragmentDeleteMyAccountBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView ivBack, @NonNull AppCompatEditText acetFullName, @NonNull AppCompatButton btnDelete) {
    this.root = root;
    this.ivBack = ivBack;
    this.acetFullName = acetFullName;
    this.btnDelete = btnDelete;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDeleteMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is attached below, so bind receives the
    // layout root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing view's id. For example, if
    // acet_full_name is missing, iv_back is found, id stays at acet_full_name, and btn_delete is
    // never searched.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.acet_full_name;
      AppCompatEditText acetFullName = ViewBindings.findChildViewById(rootView, id);
      if (acetFullName == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentDeleteMyAccountBinding((LinearLayout) rootView, ivBack, acetFullName, btnDelete);
    }
    // Only a break reaches this throw; the message is the missing view's readable resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
