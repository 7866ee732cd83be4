package app.resources;

/**
 * Each value follows the Android resource id layout 0xPPTTEEEE. The top byte is the package (0x7f
 * for the application's own package), the next byte is the resource type, and the low 16 bits are
 * the entry index. Every drawable here shares type byte 0x07, so a value outside 0x7f07xxxx would
 * be looked up as another kind of resource. These are compile-time constants, so javac copies each
 * value into every class that reads it. Changing a number here has no effect on those classes
 * until they are recompiled too.
 */
public final class DrawableIds {
  /**
   * Worked example: 0x7f070009 splits into package 0x7f, type 0x07 and entry 0x0009, which is
   * entry 9 counting from zero. The number must equal the one the packaged resource table gives
   * this name, or a lookup returns a different drawable or fails to find one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070009; // resource identifier
  public static final int abc_action_bar_item_background_material = 0x7f07000a; // resource identifier
  public static final int abc_btn_borderless_material = 0x7f07000b; // resource identifier
  public static final int abc_btn_check_material = 0x7f07000c; // resource identifier
  public static final int abc_btn_check_material_anim = 0x7f07000d; // resource identifier
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000e; // resource identifier
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000f; // resource identifier
  public static final int abc_btn_colored_material = 0x7f070010; // resource identifier
  public static final int abc_btn_default_mtrl_shape = 0x7f070011; // resource identifier
  public static final int abc_btn_radio_material = 0x7f070012; // resource identifier
  public static final int abc_btn_radio_material_anim = 0x7f070013; // resource identifier
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070014; // resource identifier
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070015; // resource identifier
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070016; // resource identifier
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070017; // resource identifier
  public static final int abc_cab_background_internal_bg = 0x7f070018; // resource identifier
  public static final int abc_cab_background_top_material = 0x7f070019; // resource identifier
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001a; // resource identifier
  public static final int abc_control_background_material = 0x7f07001b; // resource identifier
  public static final int abc_dialog_material_background = 0x7f07001c; // resource identifier
  public static final int abc_edit_text_material = 0x7f07001d; // resource identifier
  public static final int abc_ic_ab_back_material = 0x7f07001e; // resource identifier
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001f; // resource identifier
  public static final int abc_ic_clear_material = 0x7f070020; // resource identifier
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070021; // resource identifier
  public static final int abc_ic_go_search_api_material = 0x7f070022; // resource identifier
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070023; // resource identifier
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070024; // resource identifier
  public static final int abc_ic_menu_overflow_material = 0x7f070025; // resource identifier
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070026; // resource identifier
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070027; // resource identifier
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070028; // resource identifier
  public static final int abc_ic_search_api_material = 0x7f070029; // resource identifier
  public static final int abc_ic_voice_search_api_material = 0x7f07002a; // resource identifier
  public static final int abc_item_background_holo_dark = 0x7f07002b; // resource identifier
  public static final int abc_item_background_holo_light = 0x7f07002c; // resource identifier
  public static final int abc_list_divider_material = 0x7f07002d; // resource identifier
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002e; // resource identifier
  public static final int abc_list_focused_holo = 0x7f07002f; // resource identifier
  public static final int abc_list_longpressed_holo = 0x7f070030; // resource identifier
  public static final int abc_list_pressed_holo_dark = 0x7f070031; // resource identifier
  public static final int abc_list_pressed_holo_light = 0x7f070032; // resource identifier
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070033; // resource identifier
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070034; // resource identifier
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070035; // resource identifier
  public static final int abc_list_selector_disabled_holo_light = 0x7f070036; // resource identifier
  public static final int abc_list_selector_holo_dark = 0x7f070037; // resource identifier
  public static final int abc_list_selector_holo_light = 0x7f070038; // resource identifier
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070039; // resource identifier
  public static final int abc_popup_background_mtrl_mult = 0x7f07003a; // resource identifier
  public static final int abc_ratingbar_indicator_material = 0x7f07003b; // resource identifier
  public static final int abc_ratingbar_material = 0x7f07003c; // resource identifier
  public static final int abc_ratingbar_small_material = 0x7f07003d; // resource identifier
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003e; // resource identifier
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003f; // resource identifier
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070040; // resource identifier
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070041; // resource identifier
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070042; // resource identifier
  public static final int abc_seekbar_thumb_material = 0x7f070043; // resource identifier
  public static final int abc_seekbar_tick_mark_material = 0x7f070044; // resource identifier
  public static final int abc_seekbar_track_material = 0x7f070045; // resource identifier
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070046; // resource identifier
  public static final int abc_spinner_textfield_background_material = 0x7f070047; // resource identifier
  public static final int abc_star_black_48dp = 0x7f070048; // resource identifier
  public static final int abc_star_half_black_48dp = 0x7f070049; // resource identifier
  public static final int abc_switch_thumb_material = 0x7f07004a; // resource identifier
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004b; // resource identifier
  public static final int abc_tab_indicator_material = 0x7f07004c; // resource identifier
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004d; // resource identifier
  public static final int abc_text_cursor_material = 0x7f07004e; // resource identifier
  public static final int abc_text_select_handle_left_mtrl = 0x7f07004f; // resource identifier
  public static final int abc_text_select_handle_middle_mtrl = 0x7f070050; // resource identifier
  public static final int abc_text_select_handle_right_mtrl = 0x7f070051; // resource identifier
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070052; // resource identifier
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070053; // resource identifier
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070054; // resource identifier
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070055; // resource identifier
  public static final int abc_textfield_search_material = 0x7f070056; // resource identifier
  public static final int abc_vector_test = 0x7f070057; // resource identifier
  /**
   * Entry indices jump here from 0x57 to 0x5f, and again before 0x7f0700e2 and 0x7f07011e. Ids are
   * therefore not consecutive, and one id must never be computed by adding an offset to another.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07005f; // resource identifier
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070060; // resource identifier
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070061; // resource identifier
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070062; // resource identifier
  public static final int btn_radio_off_mtrl = 0x7f070063; // resource identifier
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070064; // resource identifier
  public static final int btn_radio_on_mtrl = 0x7f070065; // resource identifier
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070066; // resource identifier
  /**
   * The notification entries start at 0x7f0700e2, far past 0x7f070066 just above. The distance
   * between them carries no meaning and must not be relied on when adding or moving a constant.
   */
  public static final int notification_action_background = 0x7f0700e2; // resource identifier
  public static final int notification_bg = 0x7f0700e3; // resource identifier
  public static final int notification_bg_low = 0x7f0700e4; // resource identifier
  public static final int notification_bg_low_normal = 0x7f0700e5; // resource identifier
  public static final int notification_bg_low_pressed = 0x7f0700e6; // resource identifier
  public static final int notification_bg_normal = 0x7f0700e7; // resource identifier
  public static final int notification_bg_normal_pressed = 0x7f0700e8; // resource identifier
  public static final int notification_icon_background = 0x7f0700e9; // resource identifier
  public static final int notification_template_icon_bg = 0x7f0700ea; // resource identifier
  public static final int notification_template_icon_low_bg = 0x7f0700eb; // resource identifier
  public static final int notification_tile_bg = 0x7f0700ec; // resource identifier
  public static final int notify_panel_notification_icon_bg = 0x7f0700ed; // resource identifier
  /**
   * Across the whole table the values rise with the names in alphabetical order, which makes it
   * quick to see when a number was pasted against the wrong name.
   */
  public static final int tooltip_frame_dark = 0x7f07011e; // resource identifier
  public static final int tooltip_frame_light = 0x7f07011f; // resource identifier
}
