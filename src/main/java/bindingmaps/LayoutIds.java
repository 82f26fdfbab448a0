/*
 * Holds a static lookup table that turns a data binding root tag string into the generated layout
 * resource id. The table is filled once, when the class is first initialised, and is then read by
 * tag. A tag that is not listed gets null from HashMap.get.
 */
package bindingmaps;

import java.util.HashMap;

/**
 * Data binding root tag ("layout/<name>_0") to layout id, for the app's mapper.
 */
public class LayoutIds {
  /**
   * The initial capacity of 25 equals the number of entries put in the static block. Every key is
   * distinct, so each put adds a new entry instead of replacing one.
   */
  public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(25);

  static {
    // Each key is the layout file name wrapped as "layout/" + name + "_0". For example,
    // fragment_signin gives "layout/fragment_signin_0", which maps to R.layout.fragment_signin.
    keys.put("layout/activity_editor_0", ps.ooredoo.danden.R.layout.activity_editor);
    keys.put("layout/activity_full_screen_player_0", ps.ooredoo.danden.R.layout.activity_full_screen_player);
    keys.put("layout/activity_main_new2_0", ps.ooredoo.danden.R.layout.activity_main_new2);
    keys.put("layout/activity_register_login_new_0", ps.ooredoo.danden.R.layout.activity_register_login_new);
    keys.put("layout/activity_splash_0", ps.ooredoo.danden.R.layout.activity_splash);
    keys.put("layout/fragment_add_edit_status_0", ps.ooredoo.danden.R.layout.fragment_add_edit_status);
    keys.put("layout/fragment_language_selection_0", ps.ooredoo.danden.R.layout.fragment_language_selection);
    keys.put("layout/fragment_my_status_0", ps.ooredoo.danden.R.layout.fragment_my_status);
    keys.put("layout/fragment_option_selection_bottom_sheet_0", ps.ooredoo.danden.R.layout.fragment_option_selection_bottom_sheet);
    keys.put("layout/fragment_payment_method_0", ps.ooredoo.danden.R.layout.fragment_payment_method);
    keys.put("layout/fragment_register_0", ps.ooredoo.danden.R.layout.fragment_register);
    keys.put("layout/fragment_register_login_0", ps.ooredoo.danden.R.layout.fragment_register_login);
    keys.put("layout/fragment_signin_0", ps.ooredoo.danden.R.layout.fragment_signin);
    keys.put("layout/fragment_single_subcription_0", ps.ooredoo.danden.R.layout.fragment_single_subcription);
    keys.put("layout/fragment_splash_0", ps.ooredoo.danden.R.layout.fragment_splash);
    keys.put("layout/fragment_status_rbt_0", ps.ooredoo.danden.R.layout.fragment_status_rbt);
    keys.put("layout/fragment_subscription_0", ps.ooredoo.danden.R.layout.fragment_subscription);
    keys.put("layout/fragment_verification_0", ps.ooredoo.danden.R.layout.fragment_verification);
    keys.put("layout/frame_layout_0", ps.ooredoo.danden.R.layout.frame_layout);
    keys.put("layout/layout_activate_status_dialogue_0", ps.ooredoo.danden.R.layout.layout_activate_status_dialogue);
    keys.put("layout/layout_monthly_plan_0", ps.ooredoo.danden.R.layout.layout_monthly_plan);
    keys.put("layout/layout_status_dialogue_0", ps.ooredoo.danden.R.layout.layout_status_dialogue);
    keys.put("layout/layout_status_rbt_dialog_0", ps.ooredoo.danden.R.layout.layout_status_rbt_dialog);
    keys.put("layout/text_overlay_control_view_0", ps.ooredoo.danden.R.layout.text_overlay_control_view);
    // A layout added to data binding needs its own entry here in the same tag form, or a lookup of
    // its tag in this map finds no id.
    keys.put("layout/text_overlay_view_0", ps.ooredoo.danden.R.layout.text_overlay_view);
  }
}
