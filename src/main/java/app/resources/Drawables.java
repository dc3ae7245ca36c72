/*
 * Holds integer identifiers for drawable resources, one public static final int per name, so other
 * code can refer to a drawable by its ID. Forty-five fields are declared blank and get their
 * values in the static initializer at the end of the class. The rest are set inline and are
 * therefore compile-time constants that the compiler copies into readers. All values share the
 * upper half 0x7f07 and rise in declaration order once the static-block values are put in their
 * slots.
 */
package app.resources;

/** Defines the constants for resources in drawable. */
public final class Drawables {
  /**
   * A blank final assigned 0x7f070007 in the static block, the lowest value in the class and just
   * below the inline 0x7f070008 on the next line. Because it is set at initialization, it cannot
   * be a switch case label or an annotation value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;
  /**
   * The inline initializer makes this a constant variable, so readers in other classes get
   * 0x7f070008 copied in at compile time and need recompiling if it changes.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070008;
  public static final int abc_btn_borderless_material;
  public static final int abc_btn_check_material;
  public static final int abc_btn_check_material_anim;
  /**
   * These two inline values, 0x7f07000c and 0x7f07000d, sit between the blank check fields, which
   * end at 0x7f07000b, and the blank colored button at 0x7f07000e.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;
  public static final int abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material;
  public static final int abc_btn_radio_material_anim;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;
  /**
   * Only the numbered frames 00001 and 00012 have fields, and their IDs 0x7f070014 and 0x7f070015
   * are adjacent.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;
  public static final int abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha;
  public static final int abc_control_background_material = 0x7f070019;
  public static final int abc_dialog_material_background;
  public static final int abc_edit_text_material;
  /**
   * Inline values resume here at 0x7f07001c, after the dialog background and edit text were given
   * 0x7f07001a and 0x7f07001b in the static block.
   */
  public static final int abc_ic_ab_back_material = 0x7f07001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;
  public static final int abc_ic_clear_material = 0x7f07001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_go_search_api_material = 0x7f070020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_overflow_material = 0x7f070023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha;
  public static final int abc_ic_search_api_material = 0x7f070027;
  public static final int abc_ic_star_black_16dp = 0x7f070028;
  public static final int abc_ic_star_black_36dp = 0x7f070029;
  public static final int abc_ic_star_black_48dp = 0x7f07002a;
  public static final int abc_ic_star_half_black_16dp = 0x7f07002b;
  public static final int abc_ic_star_half_black_36dp = 0x7f07002c;
  public static final int abc_ic_star_half_black_48dp = 0x7f07002d;
  public static final int abc_ic_voice_search_api_material = 0x7f07002e;
  public static final int abc_item_background_holo_dark = 0x7f07002f;
  public static final int abc_item_background_holo_light = 0x7f070030;
  public static final int abc_list_divider_material = 0x7f070031;
  /**
   * Assigned 0x7f070032 below, between the inline divider at 0x7f070031 and the focused list item
   * at 0x7f070033.
   */
  public static final int abc_list_divider_mtrl_alpha;
  public static final int abc_list_focused_holo = 0x7f070033;
  public static final int abc_list_longpressed_holo = 0x7f070034;
  public static final int abc_list_pressed_holo_dark = 0x7f070035;
  public static final int abc_list_pressed_holo_light = 0x7f070036;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070037;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070038;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070039;
  public static final int abc_list_selector_disabled_holo_light = 0x7f07003a;
  public static final int abc_list_selector_holo_dark = 0x7f07003b;
  public static final int abc_list_selector_holo_light = 0x7f07003c;
  /**
   * From here through the small rating bar, five blank fields take 0x7f07003d to 0x7f070041 in the
   * static block.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult;
  public static final int abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material;
  public static final int abc_ratingbar_small_material;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070042;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070043;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070044;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070045;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070046;
  /**
   * This block of eight blank fields takes 0x7f070047 to 0x7f07004e and is broken only by the
   * inline tab indicator at 0x7f07004f.
   */
  public static final int abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material;
  public static final int abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material;
  /**
   * Set inline to 0x7f07004f, while its neighbours on both sides get 0x7f07004e and 0x7f070050 at
   * initialization, so mixing the two styles does not break the ascending order.
   */
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004f;
  public static final int abc_text_cursor_material;
  public static final int abc_text_select_handle_left_mtrl_dark;
  public static final int abc_text_select_handle_left_mtrl_light;
  public static final int abc_text_select_handle_middle_mtrl_dark;
  public static final int abc_text_select_handle_middle_mtrl_light;
  public static final int abc_text_select_handle_right_mtrl_dark;
  public static final int abc_text_select_handle_right_mtrl_light;
  public static final int abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material;
  /**
   * The last abc value, 0x7f07005c, set inline right after the search text field at 0x7f07005b.
   */
  public static final int abc_vector_test = 0x7f07005c;
  /**
   * The values jump from 0x7f07005c to 0x7f070076, and no field in this class holds the skipped
   * numbers.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070076;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070077;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070078;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070079;
  /**
   * The radio button IDs start at 0x7f07007c, skipping 0x7f07007a and 0x7f07007b after the
   * checkbox group.
   */
  public static final int btn_radio_off_mtrl = 0x7f07007c;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07007d;
  public static final int btn_radio_on_mtrl = 0x7f07007e;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07007f;
  /**
   * Another jump, to 0x7f07021a. The notification drawables then run without gaps through
   * 0x7f070225.
   */
  public static final int notification_action_background = 0x7f07021a;
  public static final int notification_bg = 0x7f07021b;
  public static final int notification_bg_low = 0x7f07021c;
  public static final int notification_bg_low_normal = 0x7f07021d;
  public static final int notification_bg_low_pressed = 0x7f07021e;
  public static final int notification_bg_normal = 0x7f07021f;
  public static final int notification_bg_normal_pressed = 0x7f070220;
  public static final int notification_icon_background = 0x7f070221;
  public static final int notification_template_icon_bg = 0x7f070222;
  public static final int notification_template_icon_low_bg = 0x7f070223;
  public static final int notification_tile_bg = 0x7f070224;
  public static final int notify_panel_notification_icon_bg = 0x7f070225;
  /**
   * The two tooltip frames, at 0x7f070230 and 0x7f070231, are the highest values in the class and
   * are both set inline.
   */
  public static final int tooltip_frame_dark = 0x7f070230;
  public static final int tooltip_frame_light = 0x7f070231;

  static {
    // Runs once, at class initialization, and gives each of the forty-five blank finals its single
    // value in ascending order. Java requires each one to be definitely assigned exactly once
    // here, so a missing or repeated line is a compile error.
    abc_ab_share_pack_mtrl_alpha = 0x7f070007;
    abc_btn_borderless_material = 0x7f070009;
    abc_btn_check_material = 0x7f07000a;
    abc_btn_check_material_anim = 0x7f07000b;
    abc_btn_colored_material = 0x7f07000e;
    abc_btn_default_mtrl_shape = 0x7f07000f;
    abc_btn_radio_material = 0x7f070010;
    abc_btn_radio_material_anim = 0x7f070011;
    abc_cab_background_internal_bg = 0x7f070016;
    abc_cab_background_top_material = 0x7f070017;
    abc_cab_background_top_mtrl_alpha = 0x7f070018;
    abc_dialog_material_background = 0x7f07001a;
    abc_edit_text_material = 0x7f07001b;
    abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;
    abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;
    abc_ic_menu_cut_mtrl_alpha = 0x7f070022;
    abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
    abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
    abc_ic_menu_share_mtrl_alpha = 0x7f070026;
    abc_list_divider_mtrl_alpha = 0x7f070032;
    abc_menu_hardkey_panel_mtrl_mult = 0x7f07003d;
    abc_popup_background_mtrl_mult = 0x7f07003e;
    abc_ratingbar_indicator_material = 0x7f07003f;
    abc_ratingbar_material = 0x7f070040;
    abc_ratingbar_small_material = 0x7f070041;
    abc_seekbar_thumb_material = 0x7f070047;
    abc_seekbar_tick_mark_material = 0x7f070048;
    abc_seekbar_track_material = 0x7f070049;
    abc_spinner_mtrl_am_alpha = 0x7f07004a;
    abc_spinner_textfield_background_material = 0x7f07004b;
    abc_switch_thumb_material = 0x7f07004c;
    abc_switch_track_mtrl_alpha = 0x7f07004d;
    abc_tab_indicator_material = 0x7f07004e;
    abc_text_cursor_material = 0x7f070050;
    abc_text_select_handle_left_mtrl_dark = 0x7f070051;
    abc_text_select_handle_left_mtrl_light = 0x7f070052;
    abc_text_select_handle_middle_mtrl_dark = 0x7f070053;
    abc_text_select_handle_middle_mtrl_light = 0x7f070054;
    abc_text_select_handle_right_mtrl_dark = 0x7f070055;
    abc_text_select_handle_right_mtrl_light = 0x7f070056;
    abc_textfield_activated_mtrl_alpha = 0x7f070057;
    abc_textfield_default_mtrl_alpha = 0x7f070058;
    abc_textfield_search_activated_mtrl_alpha = 0x7f070059;
    abc_textfield_search_default_mtrl_alpha = 0x7f07005a;
    abc_textfield_search_material = 0x7f07005b;
  }
}
