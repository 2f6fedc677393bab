/*
 * Holds 65 named int constants and no behaviour. The values rise strictly from 2131623936 to
 * 2131624088 in the order written, so each one is distinct, and the names rise in character-code
 * order alongside them.
 */
package app.resources.ids;

/**
 * The class is final and has only static final int fields, so each reader inlines the numbers at
 * compile time and must be rebuilt if one changes here. The fields are plain int, so the compiler
 * accepts a DrawableIds value where one from this class is meant; only the non-overlapping ranges
 * keep the numbers apart.
 */
public final class StringIds {
    /**
     * First of 39 consecutive values. A constant in this run holds 2131623936 plus its zero-based
     * position, so abc_toolbar_collapse_description, the 39th entry, is 2131623936 + 38 =
     * 2131623974.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_font_family_body_1_material = 2131623944;
    public static final int abc_font_family_body_2_material = 2131623945;
    public static final int abc_font_family_button_material = 2131623946;
    public static final int abc_font_family_caption_material = 2131623947;
    public static final int abc_font_family_display_1_material = 2131623948;
    public static final int abc_font_family_display_2_material = 2131623949;
    public static final int abc_font_family_display_3_material = 2131623950;
    public static final int abc_font_family_display_4_material = 2131623951;
    public static final int abc_font_family_headline_material = 2131623952;
    public static final int abc_font_family_menu_material = 2131623953;
    public static final int abc_font_family_subhead_material = 2131623954;
    public static final int abc_font_family_title_material = 2131623955;
    public static final int abc_menu_alt_shortcut_label = 2131623956;
    public static final int abc_menu_ctrl_shortcut_label = 2131623957;
    public static final int abc_menu_delete_shortcut_label = 2131623958;
    public static final int abc_menu_enter_shortcut_label = 2131623959;
    public static final int abc_menu_function_shortcut_label = 2131623960;
    public static final int abc_menu_meta_shortcut_label = 2131623961;
    public static final int abc_menu_shift_shortcut_label = 2131623962;
    public static final int abc_menu_space_shortcut_label = 2131623963;
    public static final int abc_menu_sym_shortcut_label = 2131623964;
    public static final int abc_prepend_shortcut_label = 2131623965;
    public static final int abc_search_hint = 2131623966;
    public static final int abc_searchview_description_clear = 2131623967;
    public static final int abc_searchview_description_query = 2131623968;
    public static final int abc_searchview_description_search = 2131623969;
    public static final int abc_searchview_description_submit = 2131623970;
    public static final int abc_searchview_description_voice = 2131623971;
    public static final int abc_shareactionprovider_share_with = 2131623972;
    public static final int abc_shareactionprovider_share_with_application = 2131623973;
    public static final int abc_toolbar_collapse_description = 2131623974;
    /**
     * The sequence jumps here, leaving 2131623975 through 2131624052 held by no field in this
     * class. It then runs 24 consecutive values to mr_user_route_category_name at 2131624076.
     */
    public static final int mr_button_content_description = 2131624053;
    public static final int mr_cast_button_connected = 2131624054;
    public static final int mr_cast_button_connecting = 2131624055;
    public static final int mr_cast_button_disconnected = 2131624056;
    public static final int mr_cast_dialog_title_view_placeholder = 2131624057;
    public static final int mr_chooser_searching = 2131624058;
    public static final int mr_chooser_title = 2131624059;
    public static final int mr_controller_album_art = 2131624060;
    public static final int mr_controller_casting_screen = 2131624061;
    public static final int mr_controller_close_description = 2131624062;
    public static final int mr_controller_collapse_group = 2131624063;
    public static final int mr_controller_disconnect = 2131624064;
    public static final int mr_controller_expand_group = 2131624065;
    public static final int mr_controller_no_info_available = 2131624066;
    public static final int mr_controller_no_media_selected = 2131624067;
    public static final int mr_controller_pause = 2131624068;
    public static final int mr_controller_play = 2131624069;
    public static final int mr_controller_stop = 2131624070;
    public static final int mr_controller_stop_casting = 2131624071;
    public static final int mr_controller_volume_slider = 2131624072;
    public static final int mr_dialog_device_header = 2131624073;
    public static final int mr_dialog_route_header = 2131624074;
    public static final int mr_system_route_name = 2131624075;
    public static final int mr_user_route_category_name = 2131624076;
    /**
     * A further jump leaves 2131624077 through 2131624086 unheld. The last two constants sit on
     * 2131624087 and 2131624088.
     */
    public static final int search_menu_title = 2131624087;
    public static final int status_bar_notification_info_overflow = 2131624088;
}
