/*
 * Maps drawable names to the integer resource IDs Android assigns them, so code can pass a name
 * instead of a raw number to APIs that take a drawable ID, such as ImageView.setImageResource or
 * ContextCompat.getDrawable. The class holds nothing but public static final int constants, with
 * no state, no method and no required call order. Every value shares the prefix 0x7f07, and the
 * values rise with the alphabetical order of the names, so the class also works as a sorted index
 * from name to entry number.
 */
package cynelia.com.occasio;

/**
 * Contains all the @DrawableRes IDs of the Android application.
 */
public final class DrawableResources {
    /**
     * Each ID packs three fields into one int: the top byte is the package (0x7f here), the next
     * byte is the resource type (0x07, shared by every constant in this class), and the low 16
     * bits are the entry index within that type. Tracing this first value, 0x7f070006 splits into
     * package 0x7f, type 0x07 and entry 0x0006, that is 6; its decimal form is 2131165190.
     */
    public static final int a3ds2_ic_arrow_down_24 = 0x7f070006;
    /**
     * Each field is static, final and set from a constant expression, so Java treats it as a
     * compile-time constant: the compiler copies the number into every class that reads it, and
     * the field may appear as a case label in a switch. Changing a value here therefore has no
     * effect on callers compiled earlier until they are compiled again.
     */
    public static final int a3ds2_ic_error_outline_24 = 0x7f070007;
    public static final int a3ds2_toolbar_background = 0x7f070008;
    /**
     * Each number must equal the ID of the same-named entry in the resource table packed into the
     * app. If they differ, a lookup returns whichever drawable does own the number, or throws
     * Resources.NotFoundException when none does, so a value cannot be picked freely when a
     * constant is added.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070009;
    public static final int abc_action_bar_item_background_material = 0x7f07000a;
    public static final int abc_btn_borderless_material = 0x7f07000b;
    public static final int abc_btn_check_material = 0x7f07000c;
    public static final int abc_btn_check_material_anim = 0x7f07000d;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000f;
    public static final int abc_btn_colored_material = 0x7f070010;
    public static final int abc_btn_default_mtrl_shape = 0x7f070011;
    public static final int abc_btn_radio_material = 0x7f070012;
    public static final int abc_btn_radio_material_anim = 0x7f070013;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070014;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070015;
    /**
     * Values rise strictly down the class, so no two constants share an ID; a switch over these
     * constants cannot hit a duplicate case label, and an == test against one of them matches
     * exactly one name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070016;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070017;
    public static final int abc_cab_background_internal_bg = 0x7f070018;
    public static final int abc_cab_background_top_material = 0x7f070019;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001a;
    public static final int abc_control_background_material = 0x7f07001b;
    public static final int abc_dialog_material_background = 0x7f07001c;
    public static final int abc_edit_text_material = 0x7f07001d;
    public static final int abc_ic_ab_back_material = 0x7f07001e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001f;
    public static final int abc_ic_clear_material = 0x7f070020;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_go_search_api_material = 0x7f070022;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_overflow_material = 0x7f070025;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070026;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070027;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070028;
    public static final int abc_ic_search_api_material = 0x7f070029;
    public static final int abc_ic_voice_search_api_material = 0x7f07002a;
    /**
     * None of the values is 0, which Android reserves as Resources.ID_NULL, so 0 stays free as a
     * "no drawable" marker in any int slot that may otherwise hold one of these IDs.
     */
    public static final int abc_item_background_holo_dark = 0x7f07002b;
    public static final int abc_item_background_holo_light = 0x7f07002c;
    public static final int abc_list_divider_material = 0x7f07002d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002e;
    public static final int abc_list_focused_holo = 0x7f07002f;
    public static final int abc_list_longpressed_holo = 0x7f070030;
    public static final int abc_list_pressed_holo_dark = 0x7f070031;
    public static final int abc_list_pressed_holo_light = 0x7f070032;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070033;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070034;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070035;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070036;
    /**
     * The top byte 0x7f is below 0x80, so every value here is positive as a signed Java int;
     * comparing IDs with < and > gives the same order as comparing their hex forms, and the values
     * run from 0x7f070006 (2131165190) up to 0x7f07011f (2131165471).
     */
    public static final int abc_list_selector_holo_dark = 0x7f070037;
    public static final int abc_list_selector_holo_light = 0x7f070038;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070039;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003a;
    public static final int abc_ratingbar_indicator_material = 0x7f07003b;
    public static final int abc_ratingbar_material = 0x7f07003c;
    public static final int abc_ratingbar_small_material = 0x7f07003d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070040;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070042;
    public static final int abc_seekbar_thumb_material = 0x7f070043;
    public static final int abc_seekbar_tick_mark_material = 0x7f070044;
    public static final int abc_seekbar_track_material = 0x7f070045;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070046;
    public static final int abc_spinner_textfield_background_material = 0x7f070047;
    public static final int abc_star_black_48dp = 0x7f070048;
    public static final int abc_star_half_black_48dp = 0x7f070049;
    public static final int abc_switch_thumb_material = 0x7f07004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004b;
    public static final int abc_tab_indicator_material = 0x7f07004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004d;
    /**
     * Names sort by plain character order, with the underscore (0x5f) placed before lowercase
     * letters, so abc_text_cursor_material comes before abc_textfield_activated_mtrl_alpha because
     * '_' sorts below 'f', and the IDs follow that same order.
     */
    public static final int abc_text_cursor_material = 0x7f07004e;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07004f;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f070050;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070051;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070053;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070055;
    public static final int abc_textfield_search_material = 0x7f070056;
    public static final int abc_vector_test = 0x7f070057;
    /**
     * An ID names a resource, not a single file: at lookup time Android picks among the variants
     * stored under that name for the current configuration, such as screen density or night mode,
     * so one constant can yield different images on different devices without a separate ID per
     * variant.
     */
    public static final int amu_bubble_mask = 0x7f070058;
    public static final int amu_bubble_shadow = 0x7f070059;
    public static final int avd_hide_password = 0x7f07005a;
    public static final int avd_show_password = 0x7f07005b;
    public static final int background_payment_methods_note = 0x7f07005c;
    public static final int bg_bottom_sheet_dialog_fragment = 0x7f07005d;
    public static final int bottom_sheet_indicator = 0x7f07005e;
    public static final int btn_checkbox_checked_mtrl = 0x7f07005f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070060;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070061;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070062;
    public static final int btn_radio_off_mtrl = 0x7f070063;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070064;
    public static final int btn_radio_on_mtrl = 0x7f070065;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070066;
    public static final int button_ripple_light = 0x7f070067;
    public static final int buy_with_googlepay_button_content = 0x7f070068;
    public static final int card_button_background_light = 0x7f070069;
    public static final int circular_progress_bar = 0x7f07006a;
    /**
     * The package byte 0x7f ties these numbers to this app's own resources; passing one to the
     * Resources or Context of another package looks it up in that package's table, where the same
     * number names something else or nothing.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f07006b;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f07006c;
    public static final int com_facebook_auth_dialog_header_background = 0x7f07006d;
    public static final int com_facebook_button_background = 0x7f07006e;
    public static final int com_facebook_button_icon = 0x7f07006f;
    public static final int com_facebook_button_like_background = 0x7f070070;
    public static final int com_facebook_button_like_icon_selected = 0x7f070071;
    public static final int com_facebook_close = 0x7f070072;
    public static final int com_facebook_favicon_blue = 0x7f070073;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f070074;
    public static final int com_facebook_profile_picture_blank_square = 0x7f070075;
    public static final int com_facebook_tooltip_black_background = 0x7f070076;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f070077;
    public static final int com_facebook_tooltip_black_topnub = 0x7f070078;
    public static final int com_facebook_tooltip_black_xout = 0x7f070079;
    public static final int com_facebook_tooltip_blue_background = 0x7f07007a;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f07007b;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f07007c;
    public static final int com_facebook_tooltip_blue_xout = 0x7f07007d;
    /**
     * To turn one of these numbers back into its name, for example a value printed as an int,
     * Resources.getResourceEntryName(id) returns the entry name.
     */
    public static final int common_full_open_on_phone = 0x7f07007e;
    public static final int common_google_signin_btn_icon_dark = 0x7f07007f;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070080;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070081;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070082;
    public static final int common_google_signin_btn_icon_disabled = 0x7f070083;
    public static final int common_google_signin_btn_icon_light = 0x7f070084;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f070085;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f070086;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070087;
    public static final int common_google_signin_btn_text_dark = 0x7f070088;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f070089;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f07008a;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07008b;
    public static final int common_google_signin_btn_text_disabled = 0x7f07008c;
    public static final int common_google_signin_btn_text_light = 0x7f07008d;
    public static final int common_google_signin_btn_text_light_focused = 0x7f07008e;
    public static final int common_google_signin_btn_text_light_normal = 0x7f07008f;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f070090;
    /**
     * Drawables loaded from the same ID share a common constant state by default, so changing
     * tint, alpha or similar state on one can show up on every other one loaded from that ID
     * unless mutate() is called on it first.
     */
    public static final int composed_loading_drawable = 0x7f070091;
    public static final int control_bar_accessory_selector = 0x7f070092;
    public static final int cursor_shape = 0x7f070093;
    public static final int design_fab_background = 0x7f070094;
    public static final int design_ic_visibility = 0x7f070095;
    public static final int design_ic_visibility_off = 0x7f070096;
    public static final int design_password_eye = 0x7f070097;
    public static final int design_snackbar_background = 0x7f070098;
    public static final int googleg_disabled_color_18 = 0x7f070099;
    public static final int googleg_standard_color_18 = 0x7f07009a;
    public static final int googlepay_button_background = 0x7f07009b;
    public static final int googlepay_button_background_image = 0x7f07009c;
    public static final int googlepay_button_background_image_focused_light = 0x7f07009d;
    public static final int googlepay_button_background_image_light = 0x7f07009e;
    public static final int googlepay_button_background_image_pressed_light = 0x7f07009f;
    public static final int googlepay_button_background_light = 0x7f0700a0;
    public static final int googlepay_button_content = 0x7f0700a1;
    public static final int googlepay_button_overlay = 0x7f0700a2;
    /**
     * Within a run without gaps the entry index rises by one per constant: ic_amex is entry 0xa3,
     * that is 163, and ic_visa, 34 constants further on, is 0xc5, that is 197.
     */
    public static final int ic_amex = 0x7f0700a3;
    public static final int ic_arrow = 0x7f0700a4;
    public static final int ic_card = 0x7f0700a5;
    public static final int ic_clock_black_24dp = 0x7f0700a6;
    public static final int ic_close = 0x7f0700a7;
    public static final int ic_cog = 0x7f0700a8;
    public static final int ic_control_bar_accessory_arrow_back = 0x7f0700a9;
    public static final int ic_control_bar_accessory_arrow_back_alt = 0x7f0700aa;
    public static final int ic_control_bar_accessory_arrow_back_std = 0x7f0700ab;
    public static final int ic_control_bar_accessory_arrow_forward = 0x7f0700ac;
    public static final int ic_control_bar_accessory_arrow_forward_alt = 0x7f0700ad;
    public static final int ic_control_bar_accessory_arrow_forward_std = 0x7f0700ae;
    public static final int ic_control_bar_accessory_autorenew = 0x7f0700af;
    public static final int ic_control_bar_accessory_autorenew_alt = 0x7f0700b0;
    public static final int ic_control_bar_accessory_autorenew_std = 0x7f0700b1;
    public static final int ic_control_bar_accessory_open_in_browser = 0x7f0700b2;
    public static final int ic_control_bar_accessory_open_in_browser_alt = 0x7f0700b3;
    public static final int ic_control_bar_accessory_open_in_browser_std = 0x7f0700b4;
    public static final int ic_discover = 0x7f0700b5;
    public static final int ic_done_black_24dp = 0x7f0700b6;
    public static final int ic_indicator = 0x7f0700b7;
    public static final int ic_keyboard_black_24dp = 0x7f0700b8;
    public static final int ic_loc = 0x7f0700b9;
    public static final int ic_mastercard = 0x7f0700ba;
    public static final int ic_material_download = 0x7f0700bb;
    public static final int ic_material_share = 0x7f0700bc;
    public static final int ic_mtrl_checked_circle = 0x7f0700bd;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700be;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700bf;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700c0;
    public static final int ic_notification = 0x7f0700c1;
    public static final int ic_placeholder_image = 0x7f0700c2;
    public static final int ic_reorder_grey_500_24dp = 0x7f0700c3;
    public static final int ic_trash_bin = 0x7f0700c4;
    public static final int ic_visa = 0x7f0700c5;
    public static final int ideal_logo_svg_vector = 0x7f0700c6;
    public static final int input_box_background = 0x7f0700c7;
    public static final int loading_background = 0x7f0700c8;
    /**
     * Here the step is two, not one: loading_background is 0x7f0700c8 and this is 0x7f0700ca, so
     * no constant in this class has entry 0xc9. Counting constants from the top therefore gives
     * entries one too low from this point on; loading_fillable is the 196th constant, which would
     * predict entry 201, yet its entry is 202.
     */
    public static final int loading_fillable = 0x7f0700ca;
    public static final int loading_foreground = 0x7f0700cb;
    public static final int map_btn_bg = 0x7f0700cc;
    public static final int material_cursor_drawable = 0x7f0700cd;
    public static final int material_ic_calendar_black_24dp = 0x7f0700ce;
    public static final int material_ic_clear_black_24dp = 0x7f0700cf;
    public static final int material_ic_edit_black_24dp = 0x7f0700d0;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700d1;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700d2;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700d3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700d4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700d5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700d6;
    public static final int mtrl_dialog_background = 0x7f0700d7;
    public static final int mtrl_dropdown_arrow = 0x7f0700d8;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0700d9;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0700da;
    public static final int mtrl_ic_cancel = 0x7f0700db;
    public static final int mtrl_ic_error = 0x7f0700dc;
    public static final int mtrl_navigation_bar_item_background = 0x7f0700dd;
    public static final int mtrl_popupmenu_background = 0x7f0700de;
    public static final int mtrl_popupmenu_background_dark = 0x7f0700df;
    public static final int mtrl_tabs_default_indicator = 0x7f0700e0;
    public static final int navigation_empty_icon = 0x7f0700e1;
    public static final int notification_action_background = 0x7f0700e2;
    public static final int notification_bg = 0x7f0700e3;
    public static final int notification_bg_low = 0x7f0700e4;
    public static final int notification_bg_low_normal = 0x7f0700e5;
    public static final int notification_bg_low_pressed = 0x7f0700e6;
    public static final int notification_bg_normal = 0x7f0700e7;
    public static final int notification_bg_normal_pressed = 0x7f0700e8;
    public static final int notification_icon_background = 0x7f0700e9;
    public static final int notification_template_icon_bg = 0x7f0700ea;
    public static final int notification_template_icon_low_bg = 0x7f0700eb;
    public static final int notification_tile_bg = 0x7f0700ec;
    public static final int notify_panel_notification_icon_bg = 0x7f0700ed;
    public static final int segmented_layout_bg = 0x7f0700ee;
    /**
     * The ID carries no grouping: constants sharing a name prefix, like the stripe_ run starting
     * here, get neighbouring numbers only because their names sort together, and nothing in the
     * value marks where such a run begins or ends.
     */
    public static final int stripe_google_pay_mark = 0x7f0700ef;
    public static final int stripe_ic_add_black_32dp = 0x7f0700f0;
    public static final int stripe_ic_amex = 0x7f0700f1;
    public static final int stripe_ic_amex_template_32 = 0x7f0700f2;
    public static final int stripe_ic_bank = 0x7f0700f3;
    public static final int stripe_ic_bank_affin = 0x7f0700f4;
    public static final int stripe_ic_bank_alliance = 0x7f0700f5;
    public static final int stripe_ic_bank_ambank = 0x7f0700f6;
    public static final int stripe_ic_bank_bsn = 0x7f0700f7;
    public static final int stripe_ic_bank_cimb = 0x7f0700f8;
    public static final int stripe_ic_bank_error = 0x7f0700f9;
    public static final int stripe_ic_bank_generic = 0x7f0700fa;
    public static final int stripe_ic_bank_hong_leong = 0x7f0700fb;
    public static final int stripe_ic_bank_hsbc = 0x7f0700fc;
    public static final int stripe_ic_bank_islam = 0x7f0700fd;
    public static final int stripe_ic_bank_kfh = 0x7f0700fe;
    public static final int stripe_ic_bank_maybank = 0x7f0700ff;
    /**
     * The entry field crosses a byte boundary here, from 0x7f0700ff for the previous constant to
     * 0x7f070100. Since the entry is 16 bits wide the carry stays inside it and the type byte 0x07
     * is unchanged, leaving room for up to 0xffff entries of this type.
     */
    public static final int stripe_ic_bank_muamalat = 0x7f070100;
    public static final int stripe_ic_bank_ocbc = 0x7f070101;
    public static final int stripe_ic_bank_public = 0x7f070102;
    public static final int stripe_ic_bank_raykat = 0x7f070103;
    public static final int stripe_ic_bank_rhb = 0x7f070104;
    public static final int stripe_ic_bank_standard_chartered = 0x7f070105;
    public static final int stripe_ic_bank_uob = 0x7f070106;
    public static final int stripe_ic_checkmark = 0x7f070107;
    public static final int stripe_ic_checkmark_tinted = 0x7f070108;
    public static final int stripe_ic_cvc = 0x7f070109;
    public static final int stripe_ic_cvc_amex = 0x7f07010a;
    public static final int stripe_ic_diners = 0x7f07010b;
    public static final int stripe_ic_diners_template_32 = 0x7f07010c;
    public static final int stripe_ic_discover = 0x7f07010d;
    public static final int stripe_ic_discover_template_32 = 0x7f07010e;
    public static final int stripe_ic_error = 0x7f07010f;
    public static final int stripe_ic_error_amex = 0x7f070110;
    public static final int stripe_ic_jcb = 0x7f070111;
    public static final int stripe_ic_jcb_template_32 = 0x7f070112;
    public static final int stripe_ic_mastercard = 0x7f070113;
    public static final int stripe_ic_mastercard_template_32 = 0x7f070114;
    public static final int stripe_ic_trash = 0x7f070115;
    public static final int stripe_ic_unionpay = 0x7f070116;
    public static final int stripe_ic_unionpay_template_32 = 0x7f070117;
    public static final int stripe_ic_unknown = 0x7f070118;
    public static final int stripe_ic_visa = 0x7f070119;
    public static final int stripe_ic_visa_template_32 = 0x7f07011a;
    public static final int stripe_simple_button_background = 0x7f07011b;
    /**
     * These numbers describe one build of the resource table. An ID stored outside the process,
     * such as in preferences or a database, can point at a different drawable once the app's
     * resources change. Storing the name and resolving it with Resources.getIdentifier keeps
     * working, and that call returns 0 when no resource has the name.
     */
    public static final int test_custom_background = 0x7f07011c;
    public static final int text_cursor_drawable = 0x7f07011d;
    public static final int tooltip_frame_dark = 0x7f07011e;
    /**
     * Last and highest ID in the class, entry 0x11f, that is 287. From 0x06 to 0x11f there are 282
     * entry numbers, and with 0xc9 unused here that leaves 281 constants.
     */
    public static final int tooltip_frame_light = 0x7f07011f;
}
