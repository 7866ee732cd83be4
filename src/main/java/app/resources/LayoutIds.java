package app.resources;

/**
 * Layout ids use type byte 0x0c, so every value here has the form 0x7f0cxxxx. As in the drawable
 * table, each is a compile-time constant copied into callers, so an edit only reaches code that is
 * recompiled against this class. A layout id and a drawable id with the same low 16 bits are still
 * different resources, because the type byte differs.
 */
public final class LayoutIds {
  /**
   * Worked example: 0x7f0c000c is package 0x7f, type 0x0c and entry 0x000c, which is 12.
   */
  public static final int abc_action_bar_title_item = 0x7f0c000c; // resource identifier
  public static final int abc_action_bar_up_container = 0x7f0c000d; // resource identifier
  public static final int abc_action_menu_item_layout = 0x7f0c000e; // resource identifier
  public static final int abc_action_menu_layout = 0x7f0c000f; // resource identifier
  public static final int abc_action_mode_bar = 0x7f0c0010; // resource identifier
  public static final int abc_action_mode_close_item_material = 0x7f0c0011; // resource identifier
  public static final int abc_activity_chooser_view = 0x7f0c0012; // resource identifier
  public static final int abc_activity_chooser_view_list_item = 0x7f0c0013; // resource identifier
  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0014; // resource identifier
  public static final int abc_alert_dialog_material = 0x7f0c0015; // resource identifier
  public static final int abc_alert_dialog_title_material = 0x7f0c0016; // resource identifier
  public static final int abc_cascading_menu_item_layout = 0x7f0c0017; // resource identifier
  public static final int abc_dialog_title_material = 0x7f0c0018; // resource identifier
  public static final int abc_expanded_menu_layout = 0x7f0c0019; // resource identifier
  public static final int abc_list_menu_item_checkbox = 0x7f0c001a; // resource identifier
  public static final int abc_list_menu_item_icon = 0x7f0c001b; // resource identifier
  public static final int abc_list_menu_item_layout = 0x7f0c001c; // resource identifier
  public static final int abc_list_menu_item_radio = 0x7f0c001d; // resource identifier
  public static final int abc_popup_menu_header_item_layout = 0x7f0c001e; // resource identifier
  public static final int abc_popup_menu_item_layout = 0x7f0c001f; // resource identifier
  public static final int abc_screen_content_include = 0x7f0c0020; // resource identifier
  public static final int abc_screen_simple = 0x7f0c0021; // resource identifier
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0022; // resource identifier
  public static final int abc_screen_toolbar = 0x7f0c0023; // resource identifier
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0024; // resource identifier
  public static final int abc_search_view = 0x7f0c0025; // resource identifier
  public static final int abc_select_dialog_material = 0x7f0c0026; // resource identifier
  public static final int abc_tooltip = 0x7f0c0027; // resource identifier
  /**
   * From here the entry indices jump from 0x27 to 0x4f, then to 0xa7, 0xaf, 0xc5 and 0xd9.
   * Neighbouring constants cannot be derived from each other.
   */
  public static final int custom_dialog = 0x7f0c004f; // resource identifier
  public static final int notification_action = 0x7f0c00a7; // resource identifier
  public static final int notification_action_tombstone = 0x7f0c00a8; // resource identifier
  public static final int notification_template_custom_big = 0x7f0c00af; // resource identifier
  public static final int notification_template_icon_group = 0x7f0c00b0; // resource identifier
  public static final int notification_template_part_chronometer = 0x7f0c00b4; // resource identifier
  public static final int notification_template_part_time = 0x7f0c00b5; // resource identifier
  public static final int select_dialog_item_material = 0x7f0c00c5; // resource identifier
  public static final int select_dialog_multichoice_material = 0x7f0c00c6; // resource identifier
  public static final int select_dialog_singlechoice_material = 0x7f0c00c7; // resource identifier
  public static final int support_simple_spinner_dropdown_item = 0x7f0c00d9; // resource identifier
}
