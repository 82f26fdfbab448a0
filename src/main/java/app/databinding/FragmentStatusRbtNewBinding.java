/*
 * Holds typed references to the status ring-back screen's views, built by inflate or by bind on a
 * view already inflated. inflate creates the tree and always passes it to bind. bind looks up ten
 * children one by one inside a labeled block. It either returns a complete binding or falls out of
 * the block to a single throw. The fields are final and set once in the constructor, so a binding
 * never changes after it is made.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The status ring-back screen (fragment_status_rbt_new): title, search and add icons, the search bar, the two page buttons and the pager.
 */
public final class FragmentStatusRbtNewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so the layout's top element must be one or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivAddStatusNew;

  @NonNull
  public final ConstraintLayout conSearchBarRbt;

  @NonNull
  public final AppCompatEditText acetSearch;

  @NonNull
  public final AppCompatImageView acivCancelSearchRbt;

  @NonNull
  public final RadioGroup rgRbtStatuses;

  /**
   * Found by the id rg_my_statuses_new. The field is that id in camel case, and
   * rgMyTemplateStatusesNew below follows the same pattern.
   */
  @NonNull
  public final RadioButton rgMyStatusesNew;

  @NonNull
  public final RadioButton rgMyTemplateStatusesNew;

  @NonNull
  public final ViewPager viewPagerStatusRbt;

  public FragmentStatusRbtNewBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivAddStatusNew, @NonNull ConstraintLayout conSearchBarRbt, @NonNull AppCompatEditText acetSearch, @NonNull AppCompatImageView acivCancelSearchRbt, @NonNull RadioGroup rgRbtStatuses, @NonNull RadioButton rgMyStatusesNew, @NonNull RadioButton rgMyTemplateStatusesNew, @NonNull ViewPager viewPagerStatusRbt) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.ivSearch = ivSearch;
    this.ivAddStatusNew = ivAddStatusNew;
    this.conSearchBarRbt = conSearchBarRbt;
    this.acetSearch = acetSearch;
    this.acivCancelSearchRbt = acivCancelSearchRbt;
    this.rgRbtStatuses = rgRbtStatuses;
    this.rgMyStatusesNew = rgMyStatusesNew;
    this.rgMyTemplateStatusesNew = rgMyTemplateStatusesNew;
    this.viewPagerStatusRbt = viewPagerStatusRbt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStatusRbtNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so the returned view is the layout
    // root that bind needs, not the parent. A null parent is fine when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_status_rbt_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusRbtNewBinding bind(@NonNull View rootView) {
    // id gets no initial value, and each path to the throw sets it first. The compiler checks
    // this, so the throw always names the lookup that failed.
    int id;
    // Any break leaves this labeled block and goes straight to the throw below, skipping the
    // remaining lookups. Only the return at the end of the block leaves the method normally.
    missingId: {
      id = R.id.tvTitle;
      // findChildViewById searches the children under rootView. Its return type is inferred from
      // the local variable, so a view of another class with this id fails with a
      // ClassCastException rather than the NullPointerException below.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivAddStatusNew;
      AppCompatImageView ivAddStatusNew = ViewBindings.findChildViewById(rootView, id);
      if (ivAddStatusNew == null) {
        break missingId;
      }

      id = R.id.conSearchBarRbt;
      ConstraintLayout conSearchBarRbt = ViewBindings.findChildViewById(rootView, id);
      if (conSearchBarRbt == null) {
        break missingId;
      }

      id = R.id.acetSearch;
      AppCompatEditText acetSearch = ViewBindings.findChildViewById(rootView, id);
      if (acetSearch == null) {
        break missingId;
      }

      id = R.id.acivCancelSearchRbt;
      AppCompatImageView acivCancelSearchRbt = ViewBindings.findChildViewById(rootView, id);
      if (acivCancelSearchRbt == null) {
        break missingId;
      }

      id = R.id.rgRbtStatuses;
      RadioGroup rgRbtStatuses = ViewBindings.findChildViewById(rootView, id);
      if (rgRbtStatuses == null) {
        break missingId;
      }

      id = R.id.rg_my_statuses_new;
      RadioButton rgMyStatusesNew = ViewBindings.findChildViewById(rootView, id);
      if (rgMyStatusesNew == null) {
        break missingId;
      }

      id = R.id.rg_my_template_statuses_new;
      RadioButton rgMyTemplateStatusesNew = ViewBindings.findChildViewById(rootView, id);
      if (rgMyTemplateStatusesNew == null) {
        break missingId;
      }

      id = R.id.viewPagerStatusRbt;
      ViewPager viewPagerStatusRbt = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStatusRbt == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new FragmentStatusRbtNewBinding((ConstraintLayout) rootView, tvTitle, ivSearch, ivAddStatusNew, conSearchBarRbt, acetSearch, acivCancelSearchRbt, rgRbtStatuses, rgMyStatusesNew, rgMyTemplateStatusesNew, viewPagerStatusRbt);
    }
    // id holds the first lookup that returned null. For example, when the title exists but the
    // search icon does not, the message names ivSearch and the eight views after it are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
