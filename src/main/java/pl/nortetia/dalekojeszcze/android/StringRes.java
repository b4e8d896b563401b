/*
 * Holds the int ids of string resources as public static final constants, for code that passes
 * them to methods such as Fragment.getString. SaveRouteDialogFragment does this with
 * save_route_dialog_title, and SaveRouteClickListener with no_name. Each one is a compile-time
 * constant, so Java copies its value into every class that reads it, and a changed value reaches
 * those callers only after they are recompiled. The values run from 0x7f0d0000 upward, each one
 * greater than the one above, in the alphabetical order of the names.
 */
package pl.nortetia.dalekojeszcze.android;

/**
 * Wrapper class for string resources.
 */
public final class StringRes {

	/**
	 * First of 187 constants. The last value, 0x7f0d00ba, is 186 steps of one past this one, and
	 * adding this starting entry gives 187.
	 */
	public static final int abc_action_bar_home_description = 0x7f0d0000;

	public static final int abc_action_bar_up_description = 0x7f0d0001;

	public static final int abc_action_menu_overflow_description = 0x7f0d0002;

	public static final int abc_action_mode_done = 0x7f0d0003;

	public static final int abc_activity_chooser_view_see_all = 0x7f0d0004;

	public static final int abc_activitychooserview_choose_application = 0x7f0d0005;

	public static final int abc_searchview_description_clear = 0x7f0d0006;

	public static final int abc_searchview_description_query = 0x7f0d0007;

	public static final int abc_searchview_description_search = 0x7f0d0008;

	public static final int abc_searchview_description_submit = 0x7f0d0009;

	public static final int abc_searchview_description_voice = 0x7f0d000a;

	public static final int abc_shareactionprovider_share_with = 0x7f0d000b;

	public static final int abc_shareactionprovider_share_with_application = 0x7f0d000c;

	/**
	 * The action_ ids run from 0x7f0d000d to 0x7f0d0018. They are string ids, separate from
	 * ViewIds.action_save and ViewIds.action_list, which the fragments compare with
	 * MenuItem.getItemId().
	 */
	public static final int action_directions = 0x7f0d000d;

	public static final int action_donate = 0x7f0d000e;

	public static final int action_list = 0x7f0d000f;

	public static final int action_map = 0x7f0d0010;

	public static final int action_plot_equal_scale = 0x7f0d0011;

	public static final int action_plot_hide_labels = 0x7f0d0012;

	public static final int action_plot_show_labels = 0x7f0d0013;

	public static final int action_profile = 0x7f0d0014;

	public static final int action_recommended = 0x7f0d0015;

	/**
	 * Menu handlers test ViewIds.action_save, not this constant. The shared name does not make the
	 * two values interchangeable.
	 */
	public static final int action_save = 0x7f0d0016;

	public static final int action_settings = 0x7f0d0017;

	public static final int action_step = 0x7f0d0018;

	public static final int activity_donate_title = 0x7f0d0019;

	public static final int activity_file_picker_title = 0x7f0d001a;

	public static final int activity_junction_choice_title = 0x7f0d001b;

	public static final int activity_licenses_title = 0x7f0d001c;

	public static final int activity_map_title = 0x7f0d001d;

	public static final int activity_path_details = 0x7f0d001e;

	public static final int activity_route_details = 0x7f0d001f;

	public static final int activity_saved_routes_title = 0x7f0d0020;

	public static final int activity_settings_title = 0x7f0d0021;

	public static final int activity_terms_title = 0x7f0d0022;

	public static final int activity_whatsnew_title = 0x7f0d0023;

	public static final int altitude_format_long = 0x7f0d0024;

	public static final int altitude_format_short = 0x7f0d0025;

	public static final int app_file_extension = 0x7f0d0026;

	public static final int app_name = 0x7f0d0027;

	public static final int ascent_format = 0x7f0d0028;

	public static final int author = 0x7f0d0029;

	public static final int backup_restore_success = 0x7f0d002a;

	public static final int billing_query_failed = 0x7f0d002b;

	public static final int billing_setup_failed = 0x7f0d002c;

	public static final int build_app_name = 0x7f0d002d;

	public static final int card_empty_cardwithlist_text = 0x7f0d002e;

	public static final int card_progressbar_cardwithlist_text = 0x7f0d002f;

	/**
	 * The common_ ids span 0x7f0d0030 to 0x7f0d0048: 0x48 minus 0x30 is 24, plus the first entry
	 * gives 25 constants.
	 */
	public static final int common_google_play_services_enable_button = 0x7f0d0030;

	public static final int common_google_play_services_enable_text = 0x7f0d0031;

	public static final int common_google_play_services_enable_title = 0x7f0d0032;

	public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0d0033;

	public static final int common_google_play_services_install_button = 0x7f0d0034;

	public static final int common_google_play_services_install_text_phone = 0x7f0d0035;

	public static final int common_google_play_services_install_text_tablet = 0x7f0d0036;

	public static final int common_google_play_services_install_title = 0x7f0d0037;

	public static final int common_google_play_services_invalid_account_text = 0x7f0d0038;

	public static final int common_google_play_services_invalid_account_title = 0x7f0d0039;

	public static final int common_google_play_services_needs_enabling_title = 0x7f0d003a;

	public static final int common_google_play_services_network_error_text = 0x7f0d003b;

	public static final int common_google_play_services_network_error_title = 0x7f0d003c;

	public static final int common_google_play_services_notification_needs_installation_title = 0x7f0d003d;

	public static final int common_google_play_services_notification_needs_update_title = 0x7f0d003e;

	public static final int common_google_play_services_notification_ticker = 0x7f0d003f;

	public static final int common_google_play_services_unknown_issue = 0x7f0d0040;

	public static final int common_google_play_services_unsupported_date_text = 0x7f0d0041;

	public static final int common_google_play_services_unsupported_text = 0x7f0d0042;

	public static final int common_google_play_services_unsupported_title = 0x7f0d0043;

	public static final int common_google_play_services_update_button = 0x7f0d0044;

	public static final int common_google_play_services_update_text = 0x7f0d0045;

	public static final int common_google_play_services_update_title = 0x7f0d0046;

	public static final int common_signin_button_text = 0x7f0d0047;

	public static final int common_signin_button_text_long = 0x7f0d0048;

	public static final int data_failed_handle_file = 0x7f0d0049;

	public static final int details_question = 0x7f0d004a;

	public static final int details_remove = 0x7f0d004b;

	public static final int details_set_end = 0x7f0d004c;

	public static final int details_set_middle = 0x7f0d004d;

	public static final int details_set_start = 0x7f0d004e;

	public static final int disclaimer_do_not_show_again = 0x7f0d004f;

	public static final int disclaimer_message = 0x7f0d0050;

	public static final int disclaimer_title = 0x7f0d0051;

	public static final int disclaimer_understand = 0x7f0d0052;

	public static final int distance_format = 0x7f0d0053;

	public static final int donate_dialog_message = 0x7f0d0054;

	public static final int donate_dialog_negative = 0x7f0d0055;

	public static final int donate_dialog_positive = 0x7f0d0056;

	public static final int donate_dialog_title = 0x7f0d0057;

	public static final int donate_failed = 0x7f0d0058;

	public static final int donate_message = 0x7f0d0059;

	public static final int donate_success = 0x7f0d005a;

	public static final int donate_title = 0x7f0d005b;

	/**
	 * The drawer_ ids run from 0x7f0d005c to 0x7f0d006c, which makes 17 consecutive constants.
	 */
	public static final int drawer_close = 0x7f0d005c;

	public static final int drawer_contact = 0x7f0d005d;

	public static final int drawer_donate = 0x7f0d005e;

	public static final int drawer_fastest = 0x7f0d005f;

	public static final int drawer_header_application = 0x7f0d0060;

	public static final int drawer_header_directions = 0x7f0d0061;

	public static final int drawer_header_map = 0x7f0d0062;

	public static final int drawer_header_options = 0x7f0d0063;

	public static final int drawer_header_see = 0x7f0d0064;

	public static final int drawer_location = 0x7f0d0065;

	public static final int drawer_map = 0x7f0d0066;

	public static final int drawer_open = 0x7f0d0067;

	public static final int drawer_satellite = 0x7f0d0068;

	public static final int drawer_saved_routes = 0x7f0d0069;

	public static final int drawer_settings = 0x7f0d006a;

	public static final int drawer_shortest = 0x7f0d006b;

	public static final int drawer_terrain = 0x7f0d006c;

	/**
	 * Six edit_action_ ids follow, from 0x7f0d006d to 0x7f0d0072, named by action and then by the
	 * error part.
	 */
	public static final int edit_action_finish_error_finish = 0x7f0d006d;

	public static final int edit_action_insert_error_input = 0x7f0d006e;

	public static final int edit_action_remove_error_input = 0x7f0d006f;

	public static final int edit_action_remove_error_size = 0x7f0d0070;

	public static final int edit_action_start_error_path = 0x7f0d0071;

	public static final int edit_action_start_error_start = 0x7f0d0072;

	public static final int editor_help = 0x7f0d0073;

	public static final int editor_help_message = 0x7f0d0074;

	public static final int font_fontFamily_medium = 0x7f0d0075;

	public static final int font_fontFamily_regular = 0x7f0d0076;

	public static final int hello_world = 0x7f0d0077;

	public static final int junction_choice_loading = 0x7f0d0078;

	public static final int list_card_undo_title = 0x7f0d0079;

	public static final int menu_discard = 0x7f0d007a;

	/**
	 * SaveRouteClickListener stores this text as the route name when the name field is empty. It
	 * resolves the string through the dialog's getString at click time, so the device's language
	 * setting at that moment decides the stored text.
	 */
	public static final int no_name = 0x7f0d007b;

	/**
	 * The panel_ ids run from 0x7f0d007c to 0x7f0d0083, which makes eight constants.
	 */
	public static final int panel_choice = 0x7f0d007c;

	public static final int panel_close = 0x7f0d007d;

	public static final int panel_directions = 0x7f0d007e;

	public static final int panel_directions_next = 0x7f0d007f;

	public static final int panel_directions_search = 0x7f0d0080;

	public static final int panel_search = 0x7f0d0081;

	public static final int panel_switch = 0x7f0d0082;

	public static final int panel_undo = 0x7f0d0083;

	public static final int path_click_blocked = 0x7f0d0084;

	public static final int path_click_unsupported = 0x7f0d0085;

	public static final int plot_accuracy_button = 0x7f0d0086;

	public static final int plot_accuracy_info = 0x7f0d0087;

	public static final int plot_label_format = 0x7f0d0088;

	/**
	 * Fifteen pref_ ids run from 0x7f0d0089 to 0x7f0d0097. Most pair a _summary with a _title, and
	 * the pair sorts summary first because the names are alphabetical.
	 */
	public static final int pref_backup_failed_toast = 0x7f0d0089;

	public static final int pref_backup_success_toast = 0x7f0d008a;

	public static final int pref_backup_summary = 0x7f0d008b;

	public static final int pref_backup_title = 0x7f0d008c;

	public static final int pref_category_about = 0x7f0d008d;

	public static final int pref_category_data = 0x7f0d008e;

	public static final int pref_licenses_summary = 0x7f0d008f;

	public static final int pref_licenses_title = 0x7f0d0090;

	public static final int pref_restore_summary = 0x7f0d0091;

	public static final int pref_restore_title = 0x7f0d0092;

	public static final int pref_terms_summary = 0x7f0d0093;

	public static final int pref_terms_title = 0x7f0d0094;

	public static final int pref_version = 0x7f0d0095;

	public static final int pref_whatsnew_summary = 0x7f0d0096;

	public static final int pref_whatsnew_title = 0x7f0d0097;

	public static final int region = 0x7f0d0098;

	public static final int save_route_dialog_hint = 0x7f0d0099;

	public static final int save_route_dialog_info = 0x7f0d009a;

	/**
	 * SaveRouteDialogFragment.onCreateDialog reads this through getString for the AlertDialog
	 * title. The two save_route_dialog_ ids just above it are not read there.
	 */
	public static final int save_route_dialog_title = 0x7f0d009b;

	public static final int saved_routes_card_list_empty_view = 0x7f0d009c;

	public static final int saved_routes_card_list_empty_view_help = 0x7f0d009d;

	public static final int switch_blocked = 0x7f0d009e;

	public static final int switch_directions_type_fastest = 0x7f0d009f;

	public static final int switch_directions_type_shortest = 0x7f0d00a0;

	public static final int terms_dialog_accept = 0x7f0d00a1;

	public static final int terms_dialog_decline = 0x7f0d00a2;

	public static final int terms_dialog_message = 0x7f0d00a3;

	public static final int terms_dialog_title = 0x7f0d00a4;

	public static final int time_format = 0x7f0d00a5;

	public static final int tourist_route = 0x7f0d00a6;

	public static final int wallet_buy_button_place_holder = 0x7f0d00a7;

	/**
	 * Nine warning_ ids run from 0x7f0d00a8 to 0x7f0d00b0. Each of the three prefixes comes with
	 * _path, _route and _section, so a caller picks the level by the suffix of the name.
	 */
	public static final int warning_cave_path = 0x7f0d00a8;

	public static final int warning_cave_route = 0x7f0d00a9;

	public static final int warning_cave_section = 0x7f0d00aa;

	public static final int warning_ferry_path = 0x7f0d00ab;

	public static final int warning_ferry_route = 0x7f0d00ac;

	public static final int warning_ferry_section = 0x7f0d00ad;

	public static final int warning_guide_path = 0x7f0d00ae;

	public static final int warning_guide_route = 0x7f0d00af;

	public static final int warning_guide_section = 0x7f0d00b0;

	/**
	 * The whatsnew_ ids come in _message and _title pairs, five pairs from 0x7f0d00b1 to
	 * 0x7f0d00ba. Because the names sort alphabetically, each pair's message comes before its
	 * title.
	 */
	public static final int whatsnew_donate_message = 0x7f0d00b1;

	public static final int whatsnew_donate_title = 0x7f0d00b2;

	public static final int whatsnew_map_position_message = 0x7f0d00b3;

	public static final int whatsnew_map_position_title = 0x7f0d00b4;

	public static final int whatsnew_route_editor_message = 0x7f0d00b5;

	public static final int whatsnew_route_editor_title = 0x7f0d00b6;

	public static final int whatsnew_route_profile_message = 0x7f0d00b7;

	public static final int whatsnew_route_profile_title = 0x7f0d00b8;

	public static final int whatsnew_saved_routes_message = 0x7f0d00b9;

	/**
	 * Last and highest value. The range above has no gaps, so every value from 0x7f0d0000 through
	 * 0x7f0d00ba belongs to exactly one constant.
	 */
	public static final int whatsnew_saved_routes_title = 0x7f0d00ba;

}
