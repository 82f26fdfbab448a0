/*
 * Maps inflated views to their generated ViewDataBinding classes for the data binding framework. A
 * static SparseIntArray turns each R.layout id into a local number from 1 to 25. getDataBinder
 * looks up that number, reads the root view's tag, and builds the binding class for that layout
 * only when the tag is the expected "layout/<name>_0" string. getLayoutId and convertBrIdToString
 * resolve tags and BR ids through the LayoutIds and BrIds tables, and collectDependencies supplies
 * the base adapters mapper as its only dependency.
 */
package ps.ooredoo.danden;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindingmaps.BrIds;
import bindingmaps.LayoutIds;

import app.databinding.ChooseOptionsBinding;
import app.databinding.AreYouSureDialogContentBinding;
import app.databinding.CardStackScreenBinding;
import app.databinding.FullScreenPlayerBinding;
import app.databinding.PlanCardBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.StatusDetailBindingImpl;
import app.databinding.SignInBindingImpl;
import app.databinding.RbtStatusOptionsBindingImpl;
import app.databinding.RootNavBindingImpl;
import app.databinding.OverlayEditBinding;
import app.databinding.ConstraintRootBinding;
import app.databinding.RbtPlanBinding;
import app.databinding.SplashVersionBinding;
import app.databinding.SplashVersionLayoutBinding;
import app.databinding.StatusEditBinding;
import app.databinding.PhoneLoginBinding;
import app.databinding.ViewPagerSelectorBinding;
import app.databinding.OtpVerifyBindingImpl;
import app.databinding.ImageFrameBindingImpl;
import app.databinding.LanguageSelectionBindingImpl;
import app.databinding.StatusScreenBindingImpl;
import app.databinding.RbtStatusBindingImpl;
import app.databinding.RbtPlanBindingImpl;
import app.databinding.PlayerEditorScreenBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout id does not belong to this mapper.
   */
  public final static SparseIntArray layoutIds;
  static {
    // The initial capacity of 25 matches the 25 entries put below, so the array does not need to
    // grow.
    layoutIds = new SparseIntArray(25);
    // Each local number must equal the case label in getDataBinder that builds this layout's
    // binding. A new layout needs both a new put and a matching case with the same number.
    layoutIds.put(R.layout.activity_editor, 1);
    layoutIds.put(R.layout.activity_full_screen_player, 2);
    layoutIds.put(R.layout.activity_main_new2, 3);
    layoutIds.put(R.layout.activity_register_login_new, 4);
    layoutIds.put(R.layout.activity_splash, 5);
    layoutIds.put(R.layout.fragment_add_edit_status, 6);
    layoutIds.put(R.layout.fragment_language_selection, 7);
    layoutIds.put(R.layout.fragment_my_status, 8);
    layoutIds.put(R.layout.fragment_option_selection_bottom_sheet, 9);
    layoutIds.put(R.layout.fragment_payment_method, 10);
    layoutIds.put(R.layout.fragment_register, 11);
    layoutIds.put(R.layout.fragment_register_login, 12);
    layoutIds.put(R.layout.fragment_signin, 13);
    layoutIds.put(R.layout.fragment_single_subcription, 14);
    layoutIds.put(R.layout.fragment_splash, 15);
    layoutIds.put(R.layout.fragment_status_rbt, 16);
    layoutIds.put(R.layout.fragment_subscription, 17);
    layoutIds.put(R.layout.fragment_verification, 18);
    layoutIds.put(R.layout.frame_layout, 19);
    layoutIds.put(R.layout.layout_activate_status_dialogue, 20);
    layoutIds.put(R.layout.layout_monthly_plan, 21);
    layoutIds.put(R.layout.layout_status_dialogue, 22);
    layoutIds.put(R.layout.layout_status_rbt_dialog, 23);
    layoutIds.put(R.layout.text_overlay_control_view, 24);
    layoutIds.put(R.layout.text_overlay_view, 25);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id that is absent from the table yields 0, skips the whole block and ends in
    // the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the view itself. A tagless view whose layout id is known is treated
      // as an error rather than as a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next one,
      // and a number that has no case would reach the null return.
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, including the "_0" suffix. For example, a root tagged
          // "layout/activity_editor_1" skips this return and throws below.
          if("layout/activity_editor_0".equals(tag)) {
            return new PlayerEditorScreenBinding(view, component);
          }
          // The message names the expected layout and includes the tag actually received, which
          // shows which view was inflated with a mismatched layout.
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_full_screen_player_0".equals(tag)) {
            return new FullScreenPlayerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_player is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_main_new2_0".equals(tag)) {
            return new HomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main_new2 is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_register_login_new_0".equals(tag)) {
            return new RootNavBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_register_login_new is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_splash_0".equals(tag)) {
            // activity_splash (5) and fragment_splash (15) get different binding classes, and only
            // the local number and the tag choose between them.
            return new SplashVersionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_add_edit_status_0".equals(tag)) {
            return new StatusEditBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_add_edit_status is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_language_selection_0".equals(tag)) {
            return new LanguageSelectionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_my_status_0".equals(tag)) {
            return new StatusScreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_my_status is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_option_selection_bottom_sheet_0".equals(tag)) {
            return new ChooseOptionsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_option_selection_bottom_sheet is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_payment_method_0".equals(tag)) {
            return new CardStackScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_register_0".equals(tag)) {
            return new SignInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_register_login_0".equals(tag)) {
            return new ViewPagerSelectorBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_register_login is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_signin_0".equals(tag)) {
            return new PhoneLoginBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_single_subcription_0".equals(tag)) {
            // fragment_single_subcription builds RbtPlanBinding, while fragment_subscription (17)
            // builds RbtPlanBindingImpl, so the two classes must not be swapped when editing these
            // cases.
            return new RbtPlanBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_single_subcription is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new SplashVersionLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_status_rbt_0".equals(tag)) {
            return new RbtStatusBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_status_rbt is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_subscription_0".equals(tag)) {
            return new RbtPlanBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_verification_0".equals(tag)) {
            return new OtpVerifyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/frame_layout_0".equals(tag)) {
            return new ImageFrameBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for frame_layout is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/layout_activate_status_dialogue_0".equals(tag)) {
            return new AreYouSureDialogContentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_activate_status_dialogue is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/layout_monthly_plan_0".equals(tag)) {
            return new PlanCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_monthly_plan is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/layout_status_dialogue_0".equals(tag)) {
            return new StatusDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_status_dialogue is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/layout_status_rbt_dialog_0".equals(tag)) {
            return new RbtStatusOptionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_status_rbt_dialog is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/text_overlay_control_view_0".equals(tag)) {
            return new OverlayEditBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for text_overlay_control_view is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/text_overlay_view_0".equals(tag)) {
            return new ConstraintRootBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for text_overlay_view is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With a null or empty array there is no root view to bind, so null is returned before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only to reject a missing tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the layouts here builds a binding from several root views, so every path through
    // this method returns null, even for a known id with a tagged first view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value that an unknown tag produces.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIds.keys.get(tag);
    // The found Integer is unboxed, and a missing entry gives 0, matching the "not found" value of
    // the layout table above.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // The looked-up value is returned as is, with no default substituted, unlike getLayoutId,
    // which turns a missing entry into 0.
    String tmpVal = (String) BrIds.keys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency is the mapper from the androidx.databinding.library.baseAdapters package, and
    // it is created anew on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
