package app.resources;

/**
 * String ids carry type byte 0x11, so each value is 0x7f11xxxx. A string id should only be passed
 * where a string resource is expected, since the type byte decides which table the lookup
 * searches. The values are inlined at compile time, so callers need recompiling after any change.
 */
public final class StringIds {
  /**
   * Worked example: 0x7f110004 is package 0x7f, type 0x11 (17) and entry 4.
   */
  public static final int abc_action_bar_home_description = 0x7f110004; // resource identifier
  public static final int abc_action_bar_up_description = 0x7f110005; // resource identifier
  public static final int abc_action_menu_overflow_description = 0x7f110006; // resource identifier
  public static final int abc_action_mode_done = 0x7f110007; // resource identifier
  public static final int abc_activity_chooser_view_see_all = 0x7f110008; // resource identifier
  public static final int abc_activitychooserview_choose_application = 0x7f110009; // resource identifier
  public static final int abc_capital_off = 0x7f11000a; // resource identifier
  public static final int abc_capital_on = 0x7f11000b; // resource identifier
  public static final int abc_menu_alt_shortcut_label = 0x7f11000c; // resource identifier
  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000d; // resource identifier
  public static final int abc_menu_delete_shortcut_label = 0x7f11000e; // resource identifier
  public static final int abc_menu_enter_shortcut_label = 0x7f11000f; // resource identifier
  public static final int abc_menu_function_shortcut_label = 0x7f110010; // resource identifier
  public static final int abc_menu_meta_shortcut_label = 0x7f110011; // resource identifier
  public static final int abc_menu_shift_shortcut_label = 0x7f110012; // resource identifier
  public static final int abc_menu_space_shortcut_label = 0x7f110013; // resource identifier
  public static final int abc_menu_sym_shortcut_label = 0x7f110014; // resource identifier
  public static final int abc_prepend_shortcut_label = 0x7f110015; // resource identifier
  public static final int abc_search_hint = 0x7f110016; // resource identifier
  public static final int abc_searchview_description_clear = 0x7f110017; // resource identifier
  public static final int abc_searchview_description_query = 0x7f110018; // resource identifier
  public static final int abc_searchview_description_search = 0x7f110019; // resource identifier
  public static final int abc_searchview_description_submit = 0x7f11001a; // resource identifier
  public static final int abc_searchview_description_voice = 0x7f11001b; // resource identifier
  public static final int abc_shareactionprovider_share_with = 0x7f11001c; // resource identifier
  public static final int abc_shareactionprovider_share_with_application = 0x7f11001d; // resource identifier
  public static final int abc_toolbar_collapse_description = 0x7f11001e; // resource identifier
  /**
   * The entry index jumps here from 0x1e to 0x57, and later to 0x198 and 0x19a, so these ids
   * cannot be computed from one another.
   */
  public static final int androidx_startup = 0x7f110057; // resource identifier
  public static final int search_menu_title = 0x7f110198; // resource identifier
  public static final int status_bar_notification_info_overflow = 0x7f11019a; // resource identifier
}
