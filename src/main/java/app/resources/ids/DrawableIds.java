/*
 * Holds 295 named int constants and nothing else: there are no methods, no changing state and no
 * code that runs, so callers only read the fields. The values rise strictly from 2131165184 to
 * 2131165625 in the order written, so every one is distinct, and the names rise in character-code
 * order alongside them. Long runs of consecutive values are broken by a few jumps. Series that
 * share a stem with a two-digit suffix sit on evenly spaced numbers, so any member can be found
 * from the series' first value by arithmetic.
 */
package app.resources.ids;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one; an instance carries no data because every field is static. Each field is
 * a constant variable in the Java sense, so a class that reads one compiles the number itself into
 * its own bytecode. If a value here changes, every reader must be recompiled or it keeps the old
 * number.
 */
public final class DrawableIds {
    /**
     * First of 84 consecutive values, running to abc_vector_test at 2131165267. Within this run a
     * constant holds 2131165184 plus its zero-based position, so the tenth entry,
     * abc_btn_radio_to_on_mtrl_000, is 2131165184 + 9 = 2131165193. Slotting a new name in here
     * would either reuse a value already taken or shift the entries after it, and shifting changes
     * numbers that compiled readers have already inlined.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
    public static final int abc_action_bar_item_background_material = 2131165185;
    public static final int abc_btn_borderless_material = 2131165186;
    public static final int abc_btn_check_material = 2131165187;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
    public static final int abc_btn_colored_material = 2131165190;
    public static final int abc_btn_default_mtrl_shape = 2131165191;
    public static final int abc_btn_radio_material = 2131165192;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165195;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165196;
    public static final int abc_cab_background_internal_bg = 2131165197;
    public static final int abc_cab_background_top_material = 2131165198;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165199;
    public static final int abc_control_background_material = 2131165200;
    public static final int abc_dialog_material_background = 2131165201;
    public static final int abc_edit_text_material = 2131165202;
    public static final int abc_ic_ab_back_material = 2131165203;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165204;
    public static final int abc_ic_clear_material = 2131165205;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165206;
    public static final int abc_ic_go_search_api_material = 2131165207;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165208;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165209;
    public static final int abc_ic_menu_overflow_material = 2131165210;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165211;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165212;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165213;
    public static final int abc_ic_search_api_material = 2131165214;
    public static final int abc_ic_star_black_16dp = 2131165215;
    public static final int abc_ic_star_black_36dp = 2131165216;
    public static final int abc_ic_star_black_48dp = 2131165217;
    public static final int abc_ic_star_half_black_16dp = 2131165218;
    public static final int abc_ic_star_half_black_36dp = 2131165219;
    public static final int abc_ic_star_half_black_48dp = 2131165220;
    public static final int abc_ic_voice_search_api_material = 2131165221;
    public static final int abc_item_background_holo_dark = 2131165222;
    public static final int abc_item_background_holo_light = 2131165223;
    public static final int abc_list_divider_material = 2131165224;
    public static final int abc_list_divider_mtrl_alpha = 2131165225;
    public static final int abc_list_focused_holo = 2131165226;
    public static final int abc_list_longpressed_holo = 2131165227;
    public static final int abc_list_pressed_holo_dark = 2131165228;
    public static final int abc_list_pressed_holo_light = 2131165229;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165230;
    public static final int abc_list_selector_background_transition_holo_light = 2131165231;
    public static final int abc_list_selector_disabled_holo_dark = 2131165232;
    public static final int abc_list_selector_disabled_holo_light = 2131165233;
    public static final int abc_list_selector_holo_dark = 2131165234;
    public static final int abc_list_selector_holo_light = 2131165235;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165236;
    public static final int abc_popup_background_mtrl_mult = 2131165237;
    public static final int abc_ratingbar_indicator_material = 2131165238;
    public static final int abc_ratingbar_material = 2131165239;
    public static final int abc_ratingbar_small_material = 2131165240;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165241;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165242;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165243;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165244;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165245;
    public static final int abc_seekbar_thumb_material = 2131165246;
    public static final int abc_seekbar_tick_mark_material = 2131165247;
    public static final int abc_seekbar_track_material = 2131165248;
    public static final int abc_spinner_mtrl_am_alpha = 2131165249;
    public static final int abc_spinner_textfield_background_material = 2131165250;
    public static final int abc_switch_thumb_material = 2131165251;
    public static final int abc_switch_track_mtrl_alpha = 2131165252;
    public static final int abc_tab_indicator_material = 2131165253;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165254;
    public static final int abc_text_cursor_material = 2131165255;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165256;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165257;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165258;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165259;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165260;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165261;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165262;
    public static final int abc_textfield_default_mtrl_alpha = 2131165263;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_material = 2131165266;
    /**
     * Last value of the opening run. The next constant jumps from 2131165267 to 2131165352, so no
     * field in this class holds any of the 84 values 2131165268 through 2131165351.
     */
    public static final int abc_vector_test = 2131165267;
    /**
     * Four consecutive values, 2131165352 through 2131165355, in dark/light pairs. Here each _dark
     * name holds the even number and its _light partner the odd one after it.
     */
    public static final int ic_audiotrack_dark = 2131165352;
    public static final int ic_audiotrack_light = 2131165353;
    public static final int ic_dialog_close_dark = 2131165354;
    public static final int ic_dialog_close_light = 2131165355;
    /**
     * 2131165356 is held by no field here. ic_group_collapse_00 through _15 then take 16
     * consecutive values, so suffix n maps to 2131165357 + n. For _15 that gives 2131165357 + 15 =
     * 2131165372, and ic_group_expand_00 continues straight on at 2131165373.
     */
    public static final int ic_group_collapse_00 = 2131165357;
    public static final int ic_group_collapse_01 = 2131165358;
    public static final int ic_group_collapse_02 = 2131165359;
    public static final int ic_group_collapse_03 = 2131165360;
    public static final int ic_group_collapse_04 = 2131165361;
    public static final int ic_group_collapse_05 = 2131165362;
    public static final int ic_group_collapse_06 = 2131165363;
    public static final int ic_group_collapse_07 = 2131165364;
    public static final int ic_group_collapse_08 = 2131165365;
    public static final int ic_group_collapse_09 = 2131165366;
    public static final int ic_group_collapse_10 = 2131165367;
    public static final int ic_group_collapse_11 = 2131165368;
    public static final int ic_group_collapse_12 = 2131165369;
    public static final int ic_group_collapse_13 = 2131165370;
    public static final int ic_group_collapse_14 = 2131165371;
    public static final int ic_group_collapse_15 = 2131165372;
    /**
     * The expand series repeats the same layout one block higher, so suffix n maps to 2131165373 +
     * n. For example, _07 is 2131165373 + 7 = 2131165380, and _15 ends the series at 2131165388,
     * directly before ic_media_pause_dark.
     */
    public static final int ic_group_expand_00 = 2131165373;
    public static final int ic_group_expand_01 = 2131165374;
    public static final int ic_group_expand_02 = 2131165375;
    public static final int ic_group_expand_03 = 2131165376;
    public static final int ic_group_expand_04 = 2131165377;
    public static final int ic_group_expand_05 = 2131165378;
    public static final int ic_group_expand_06 = 2131165379;
    public static final int ic_group_expand_07 = 2131165380;
    public static final int ic_group_expand_08 = 2131165381;
    public static final int ic_group_expand_09 = 2131165382;
    public static final int ic_group_expand_10 = 2131165383;
    public static final int ic_group_expand_11 = 2131165384;
    public static final int ic_group_expand_12 = 2131165385;
    public static final int ic_group_expand_13 = 2131165386;
    public static final int ic_group_expand_14 = 2131165387;
    public static final int ic_group_expand_15 = 2131165388;
    /**
     * Three dark/light pairs on six consecutive values. Here the _dark member is the odd number
     * 2131165389 and _light the even one after it, the reverse of the ic_audiotrack pair. Parity
     * therefore cannot tell the two variants apart across the class.
     */
    public static final int ic_media_pause_dark = 2131165389;
    public static final int ic_media_pause_light = 2131165390;
    public static final int ic_media_play_dark = 2131165391;
    public static final int ic_media_play_light = 2131165392;
    public static final int ic_media_stop_dark = 2131165393;
    public static final int ic_media_stop_light = 2131165394;
    /**
     * ic_mr_button_connected_00 through _30 form 31 dark/light pairs on 62 consecutive values. For
     * suffix n the _dark value is 2131165395 + 2n and the _light value is one more. For n = 10
     * that gives 2131165395 + 20 = 2131165415 and 2131165416; for n = 30 it gives 2131165455 and
     * 2131165456, the last values before the connecting series.
     */
    public static final int ic_mr_button_connected_00_dark = 2131165395;
    public static final int ic_mr_button_connected_00_light = 2131165396;
    public static final int ic_mr_button_connected_01_dark = 2131165397;
    public static final int ic_mr_button_connected_01_light = 2131165398;
    public static final int ic_mr_button_connected_02_dark = 2131165399;
    public static final int ic_mr_button_connected_02_light = 2131165400;
    public static final int ic_mr_button_connected_03_dark = 2131165401;
    public static final int ic_mr_button_connected_03_light = 2131165402;
    public static final int ic_mr_button_connected_04_dark = 2131165403;
    public static final int ic_mr_button_connected_04_light = 2131165404;
    public static final int ic_mr_button_connected_05_dark = 2131165405;
    public static final int ic_mr_button_connected_05_light = 2131165406;
    public static final int ic_mr_button_connected_06_dark = 2131165407;
    public static final int ic_mr_button_connected_06_light = 2131165408;
    public static final int ic_mr_button_connected_07_dark = 2131165409;
    public static final int ic_mr_button_connected_07_light = 2131165410;
    public static final int ic_mr_button_connected_08_dark = 2131165411;
    public static final int ic_mr_button_connected_08_light = 2131165412;
    public static final int ic_mr_button_connected_09_dark = 2131165413;
    public static final int ic_mr_button_connected_09_light = 2131165414;
    public static final int ic_mr_button_connected_10_dark = 2131165415;
    public static final int ic_mr_button_connected_10_light = 2131165416;
    public static final int ic_mr_button_connected_11_dark = 2131165417;
    public static final int ic_mr_button_connected_11_light = 2131165418;
    public static final int ic_mr_button_connected_12_dark = 2131165419;
    public static final int ic_mr_button_connected_12_light = 2131165420;
    public static final int ic_mr_button_connected_13_dark = 2131165421;
    public static final int ic_mr_button_connected_13_light = 2131165422;
    public static final int ic_mr_button_connected_14_dark = 2131165423;
    public static final int ic_mr_button_connected_14_light = 2131165424;
    public static final int ic_mr_button_connected_15_dark = 2131165425;
    public static final int ic_mr_button_connected_15_light = 2131165426;
    public static final int ic_mr_button_connected_16_dark = 2131165427;
    public static final int ic_mr_button_connected_16_light = 2131165428;
    public static final int ic_mr_button_connected_17_dark = 2131165429;
    public static final int ic_mr_button_connected_17_light = 2131165430;
    public static final int ic_mr_button_connected_18_dark = 2131165431;
    public static final int ic_mr_button_connected_18_light = 2131165432;
    public static final int ic_mr_button_connected_19_dark = 2131165433;
    public static final int ic_mr_button_connected_19_light = 2131165434;
    public static final int ic_mr_button_connected_20_dark = 2131165435;
    public static final int ic_mr_button_connected_20_light = 2131165436;
    public static final int ic_mr_button_connected_21_dark = 2131165437;
    public static final int ic_mr_button_connected_21_light = 2131165438;
    public static final int ic_mr_button_connected_22_dark = 2131165439;
    public static final int ic_mr_button_connected_22_light = 2131165440;
    public static final int ic_mr_button_connected_23_dark = 2131165441;
    public static final int ic_mr_button_connected_23_light = 2131165442;
    public static final int ic_mr_button_connected_24_dark = 2131165443;
    public static final int ic_mr_button_connected_24_light = 2131165444;
    public static final int ic_mr_button_connected_25_dark = 2131165445;
    public static final int ic_mr_button_connected_25_light = 2131165446;
    public static final int ic_mr_button_connected_26_dark = 2131165447;
    public static final int ic_mr_button_connected_26_light = 2131165448;
    public static final int ic_mr_button_connected_27_dark = 2131165449;
    public static final int ic_mr_button_connected_27_light = 2131165450;
    public static final int ic_mr_button_connected_28_dark = 2131165451;
    public static final int ic_mr_button_connected_28_light = 2131165452;
    public static final int ic_mr_button_connected_29_dark = 2131165453;
    public static final int ic_mr_button_connected_29_light = 2131165454;
    public static final int ic_mr_button_connected_30_dark = 2131165455;
    public static final int ic_mr_button_connected_30_light = 2131165456;
    /**
     * The connecting series has the same layout as the connected one: 31 pairs, with _dark at
     * 2131165457 + 2n and _light one higher, so n = 30 gives 2131165457 + 60 = 2131165517 and
     * 2131165518. Adding another suffix to either series would need two free values, and the
     * numbers directly after each series are already held by other names.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131165457;
    public static final int ic_mr_button_connecting_00_light = 2131165458;
    public static final int ic_mr_button_connecting_01_dark = 2131165459;
    public static final int ic_mr_button_connecting_01_light = 2131165460;
    public static final int ic_mr_button_connecting_02_dark = 2131165461;
    public static final int ic_mr_button_connecting_02_light = 2131165462;
    public static final int ic_mr_button_connecting_03_dark = 2131165463;
    public static final int ic_mr_button_connecting_03_light = 2131165464;
    public static final int ic_mr_button_connecting_04_dark = 2131165465;
    public static final int ic_mr_button_connecting_04_light = 2131165466;
    public static final int ic_mr_button_connecting_05_dark = 2131165467;
    public static final int ic_mr_button_connecting_05_light = 2131165468;
    public static final int ic_mr_button_connecting_06_dark = 2131165469;
    public static final int ic_mr_button_connecting_06_light = 2131165470;
    public static final int ic_mr_button_connecting_07_dark = 2131165471;
    public static final int ic_mr_button_connecting_07_light = 2131165472;
    public static final int ic_mr_button_connecting_08_dark = 2131165473;
    public static final int ic_mr_button_connecting_08_light = 2131165474;
    public static final int ic_mr_button_connecting_09_dark = 2131165475;
    public static final int ic_mr_button_connecting_09_light = 2131165476;
    public static final int ic_mr_button_connecting_10_dark = 2131165477;
    public static final int ic_mr_button_connecting_10_light = 2131165478;
    public static final int ic_mr_button_connecting_11_dark = 2131165479;
    public static final int ic_mr_button_connecting_11_light = 2131165480;
    public static final int ic_mr_button_connecting_12_dark = 2131165481;
    public static final int ic_mr_button_connecting_12_light = 2131165482;
    public static final int ic_mr_button_connecting_13_dark = 2131165483;
    public static final int ic_mr_button_connecting_13_light = 2131165484;
    public static final int ic_mr_button_connecting_14_dark = 2131165485;
    public static final int ic_mr_button_connecting_14_light = 2131165486;
    public static final int ic_mr_button_connecting_15_dark = 2131165487;
    public static final int ic_mr_button_connecting_15_light = 2131165488;
    public static final int ic_mr_button_connecting_16_dark = 2131165489;
    public static final int ic_mr_button_connecting_16_light = 2131165490;
    public static final int ic_mr_button_connecting_17_dark = 2131165491;
    public static final int ic_mr_button_connecting_17_light = 2131165492;
    public static final int ic_mr_button_connecting_18_dark = 2131165493;
    public static final int ic_mr_button_connecting_18_light = 2131165494;
    public static final int ic_mr_button_connecting_19_dark = 2131165495;
    public static final int ic_mr_button_connecting_19_light = 2131165496;
    public static final int ic_mr_button_connecting_20_dark = 2131165497;
    public static final int ic_mr_button_connecting_20_light = 2131165498;
    public static final int ic_mr_button_connecting_21_dark = 2131165499;
    public static final int ic_mr_button_connecting_21_light = 2131165500;
    public static final int ic_mr_button_connecting_22_dark = 2131165501;
    public static final int ic_mr_button_connecting_22_light = 2131165502;
    public static final int ic_mr_button_connecting_23_dark = 2131165503;
    public static final int ic_mr_button_connecting_23_light = 2131165504;
    public static final int ic_mr_button_connecting_24_dark = 2131165505;
    public static final int ic_mr_button_connecting_24_light = 2131165506;
    public static final int ic_mr_button_connecting_25_dark = 2131165507;
    public static final int ic_mr_button_connecting_25_light = 2131165508;
    public static final int ic_mr_button_connecting_26_dark = 2131165509;
    public static final int ic_mr_button_connecting_26_light = 2131165510;
    public static final int ic_mr_button_connecting_27_dark = 2131165511;
    public static final int ic_mr_button_connecting_27_light = 2131165512;
    public static final int ic_mr_button_connecting_28_dark = 2131165513;
    public static final int ic_mr_button_connecting_28_light = 2131165514;
    public static final int ic_mr_button_connecting_29_dark = 2131165515;
    public static final int ic_mr_button_connecting_29_light = 2131165516;
    public static final int ic_mr_button_connecting_30_dark = 2131165517;
    public static final int ic_mr_button_connecting_30_light = 2131165518;
    /**
     * Five consecutive values, 2131165519 through 2131165523, follow directly after the connecting
     * series. ic_mr_button_grey stands alone, with no _dark or _light partner.
     */
    public static final int ic_mr_button_disabled_dark = 2131165519;
    public static final int ic_mr_button_disabled_light = 2131165520;
    public static final int ic_mr_button_disconnected_dark = 2131165521;
    public static final int ic_mr_button_disconnected_light = 2131165522;
    public static final int ic_mr_button_grey = 2131165523;
    /**
     * After a jump that leaves 2131165524 through 2131165528 held by no field here, six
     * consecutive values begin. With the names in character-code order, speaker_group_dark and
     * speaker_group_light fall between speaker_dark and speaker_light, so the speaker pair is not
     * adjacent: ic_vol_type_speaker_dark is 2131165529 but ic_vol_type_speaker_light is
     * 2131165532.
     */
    public static final int ic_vol_type_speaker_dark = 2131165529;
    public static final int ic_vol_type_speaker_group_dark = 2131165530;
    public static final int ic_vol_type_speaker_group_light = 2131165531;
    public static final int ic_vol_type_speaker_light = 2131165532;
    public static final int ic_vol_type_tv_dark = 2131165533;
    public static final int ic_vol_type_tv_light = 2131165534;
    /**
     * Another jump leaves 2131165535 through 2131165540 held by no field here. From this entry, 32
     * consecutive values run to notify_panel_notification_icon_bg at 2131165572. These mr_ values
     * cannot be derived from the ic_ series by arithmetic: ic_mr_button_connected_00_dark is
     * 2131165395, while mr_button_connected_dark is 2131165541.
     */
    public static final int mr_button_connected_dark = 2131165541;
    public static final int mr_button_connected_light = 2131165542;
    public static final int mr_button_connecting_dark = 2131165543;
    public static final int mr_button_connecting_light = 2131165544;
    public static final int mr_button_dark = 2131165545;
    public static final int mr_button_light = 2131165546;
    public static final int mr_dialog_close_dark = 2131165547;
    public static final int mr_dialog_close_light = 2131165548;
    public static final int mr_dialog_material_background_dark = 2131165549;
    public static final int mr_dialog_material_background_light = 2131165550;
    /**
     * These two names hold single values one apart, 2131165551 and 2131165552, whereas the
     * ic_group_ series spans 16 values each.
     */
    public static final int mr_group_collapse = 2131165551;
    public static final int mr_group_expand = 2131165552;
    public static final int mr_media_pause_dark = 2131165553;
    public static final int mr_media_pause_light = 2131165554;
    public static final int mr_media_play_dark = 2131165555;
    public static final int mr_media_play_light = 2131165556;
    public static final int mr_media_stop_dark = 2131165557;
    public static final int mr_media_stop_light = 2131165558;
    public static final int mr_vol_type_audiotrack_dark = 2131165559;
    public static final int mr_vol_type_audiotrack_light = 2131165560;
    /**
     * The notification entries continue the same run without a break, from 2131165561 through
     * 2131165572. notification_bg sorts before notification_bg_low because a name that is a prefix
     * of another comes first in character-code order.
     */
    public static final int notification_action_background = 2131165561;
    public static final int notification_bg = 2131165562;
    public static final int notification_bg_low = 2131165563;
    public static final int notification_bg_low_normal = 2131165564;
    public static final int notification_bg_low_pressed = 2131165565;
    public static final int notification_bg_normal = 2131165566;
    public static final int notification_bg_normal_pressed = 2131165567;
    public static final int notification_icon_background = 2131165568;
    public static final int notification_template_icon_bg = 2131165569;
    public static final int notification_template_icon_low_bg = 2131165570;
    public static final int notification_tile_bg = 2131165571;
    public static final int notify_panel_notification_icon_bg = 2131165572;
    /**
     * The largest values in the class, 2131165624 and 2131165625, follow a jump that leaves
     * 2131165573 through 2131165623 unheld. A number lying between this class's smallest and
     * largest constant is therefore not enough to show that it names one of them. Every value in
     * StringIds is above 2131165625, so no number here equals one there.
     */
    public static final int tooltip_frame_dark = 2131165624;
    public static final int tooltip_frame_light = 2131165625;
}
