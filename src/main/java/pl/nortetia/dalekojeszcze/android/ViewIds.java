/*
 * Gives each of 258 names an int value as a public static final int field; the class has no
 * methods. The values span 2131296256 (normal) to 2131296513 (menu_discard). They do not follow
 * declaration order and are instead grouped by related names: for example, the details_junction_*,
 * details_path_* and details_route_* fields fill 2131296467 to 2131296493. Fields valued on the
 * declaration line are compile-time constants that are copied into the classes reading them. The
 * others are blank finals, assigned once by the static block when the class is first initialized.
 */
package pl.nortetia.dalekojeszcze.android;

public final class ViewIds {
    /**
     * action_bar is 2131296313, inside a run of inline action-bar constants that goes from
     * action_bar_root at 2131296311 to action_mode_close_button at 2131296321. Within that run,
     * values follow the group rather than the order of the declarations.
     */
    public static final int action_bar = 2131296313;
    public static final int action_bar_activity_content = 2131296298;
    public static final int action_bar_container = 2131296312;
    public static final int action_bar_overlay_layout = 2131296316;
    public static final int action_bar_root = 2131296311;
    public static final int action_bar_subtitle = 2131296320;
    public static final int action_bar_title = 2131296319;
    public static final int action_context_bar = 2131296314;
    /**
     * action_equal_scale and the other action_* blank finals sit near the top of the range,
     * between 2131296506 and 2131296512. Because they are not constant expressions, they cannot be
     * switch case labels, while the inline action_settings among them can.
     */
    public static final int action_equal_scale;
    public static final int action_hide_labels;
    public static final int action_list;
    public static final int action_menu_divider = 2131296299;
    public static final int action_menu_presenter = 2131296300;
    public static final int action_mode_close_button = 2131296321;
    public static final int action_profile;
    public static final int action_save;
    /**
     * action_settings is the only field in 2131296506 to 2131296513 that is valued inline. A
     * reader therefore gets 2131296507 compiled in and does not trigger initialization of ViewIds.
     */
    public static final int action_settings = 2131296507;
    public static final int action_show_labels;
    public static final int activity_chooser_view_content = 2131296322;
    public static final int activity_fragment_container;
    public static final int always = 2131296274;
    public static final int beginning = 2131296266;
    public static final int book_now = 2131296294;
    public static final int bottom = 2131296281;
    public static final int buyButton = 2131296288;
    public static final int buy_now = 2131296293;
    public static final int buy_with_google = 2131296292;
    public static final int card_base_empty_cardwithlist_text = 2131296362;
    public static final int card_chart;
    public static final int card_children_simple_title = 2131296358;
    public static final int card_content_expand_layout = 2131296369;
    /**
     * card_expand_inner_simple_title, card_header_inner_simple_title and
     * card_main_inner_simple_title are inline constants at 2131296453 to 2131296455. They come
     * directly after the whatsnewPage* blank finals, which end at 2131296452.
     */
    public static final int card_expand_inner_simple_title = 2131296453;
    public static final int card_header_button_expand = 2131296356;
    public static final int card_header_button_frame = 2131296354;
    public static final int card_header_button_other = 2131296357;
    public static final int card_header_button_overflow = 2131296355;
    public static final int card_header_inner_frame = 2131296353;
    public static final int card_header_inner_simple_title = 2131296454;
    public static final int card_header_layout = 2131296368;
    public static final int card_inner_base_empty_cardwithlist = 2131296457;
    public static final int card_inner_base_main_cardwithlist = 2131296456;
    public static final int card_inner_base_progressbar_cardwithlist = 2131296458;
    public static final int card_list;
    public static final int card_list_container;
    public static final int card_list_empty_view;
    public static final int card_main_content_layout = 2131296363;
    public static final int card_main_inner_simple_title = 2131296455;
    public static final int card_main_layout = 2131296367;
    public static final int card_overlap = 2131296370;
    /**
     * card_plot (2131296365) and plot_popup (2131296366) are blank finals placed between the
     * inline constants card_shadow_layout at 2131296364 and card_main_layout at 2131296367. A
     * field's value range does not tell whether it is set inline or in the static block.
     */
    public static final int card_plot;
    public static final int card_progress_container;
    public static final int card_section_simple_title = 2131296359;
    public static final int card_shadow_layout = 2131296364;
    public static final int card_shadow_view = 2131296360;
    public static final int card_thumb_and_content_layout = 2131296371;
    public static final int card_thumbnail_image = 2131296361;
    public static final int card_thumbnail_layout = 2131296372;
    public static final int checkbox = 2131296330;
    public static final int classic = 2131296295;
    public static final int collapseActionView = 2131296276;
    public static final int container;
    public static final int content_frame = 2131296346;
    public static final int default_activity_button = 2131296325;
    /**
     * The details_junction_* blank finals occupy 2131296467 to 2131296473 in this order: name,
     * secondary_name, altitude, remove_button, end_button, middle_button, start_button.
     */
    public static final int details_junction_altitude;
    public static final int details_junction_end_button;
    public static final int details_junction_middle_button;
    public static final int details_junction_name;
    public static final int details_junction_remove_button;
    public static final int details_junction_secondary_name;
    public static final int details_junction_start_button;
    public static final int details_path_ascent_from_to;
    public static final int details_path_ascent_to_from;
    public static final int details_path_dist;
    public static final int details_path_from;
    public static final int details_path_from_altitude;
    public static final int details_path_from_to;
    public static final int details_path_grade;
    public static final int details_path_time_from_to;
    public static final int details_path_time_to_from;
    public static final int details_path_to;
    public static final int details_path_to_altitude;
    public static final int details_path_to_from;
    /**
     * The details_path_* fields take 2131296474 to 2131296487. details_path_to_from_container
     * (2131296481) falls between the from-to values ending at details_path_grade (2131296480) and
     * the to-from values starting at details_path_to_from (2131296482).
     */
    public static final int details_path_to_from_container;
    public static final int details_path_warning;
    public static final int details_route_ascent;
    public static final int details_route_descent;
    public static final int details_route_distance;
    public static final int details_route_grade;
    public static final int details_route_time;
    public static final int details_route_warning;
    public static final int dialog = 2131296277;
    public static final int directions_list_junction_card_altitude;
    public static final int directions_list_junction_card_name;
    public static final int directions_list_junction_card_secondary_name;
    public static final int directions_list_junction_card_symbol;
    public static final int directions_list_junction_card_time;
    /**
     * This is the only inline constant among the directions_list_* fields. Its value, 2131296386,
     * falls between the blank finals directions_list_section_card_marker1 at 2131296385 and
     * marker2 at 2131296387.
     */
    public static final int directions_list_section_card_container = 2131296386;
    public static final int directions_list_section_card_distance;
    public static final int directions_list_section_card_grade;
    public static final int directions_list_section_card_marker1;
    public static final int directions_list_section_card_marker2;
    public static final int directions_list_section_card_marker3;
    public static final int directions_list_section_card_time;
    public static final int directions_list_section_card_warning;
    public static final int disableHome = 2131296264;
    public static final int disclaimer_message;
    public static final int do_not_show_again_checkbox;
    public static final int donate_item_description;
    public static final int donate_item_icon;
    public static final int donate_item_price;
    public static final int donate_item_title;
    public static final int donate_list_view;
    public static final int donate_progress_bar;
    /**
     * The drawer_* blank finals fill 2131296397 to 2131296406. Two exceptions are drawer_layout at
     * 2131296345 and drawer_handle at 2131296416, which sit among the container and panel values.
     */
    public static final int drawer_contact;
    public static final int drawer_donate;
    public static final int drawer_fastest;
    public static final int drawer_handle;
    public static final int drawer_layout;
    public static final int drawer_location;
    public static final int drawer_map;
    public static final int drawer_satellite;
    public static final int drawer_saved_routes;
    public static final int drawer_settings;
    public static final int drawer_shortest;
    public static final int drawer_terrain;
    public static final int dropdown = 2131296278;
    /**
     * edit_panel and the edit_*_view and edit_question_button blank finals take 2131296426 to
     * 2131296432, inside the panel_* span. edit_query, by contrast, is an inline constant at
     * 2131296333 in the search group.
     */
    public static final int edit_finish_view;
    public static final int edit_info_view;
    public static final int edit_insert_view;
    public static final int edit_panel;
    public static final int edit_query = 2131296333;
    public static final int edit_question_button;
    public static final int edit_remove_view;
    public static final int edit_start_view;
    public static final int end = 2131296268;
    public static final int expand_activities_button = 2131296323;
    public static final int expanded_menu = 2131296329;
    public static final int filePickerList;
    public static final int filePickerText;
    public static final int grayscale = 2131296296;
    public static final int holo_dark = 2131296283;
    public static final int holo_light = 2131296284;
    public static final int home = 2131296301;
    public static final int homeAsUp = 2131296261;
    public static final int hybrid = 2131296271;
    public static final int icon = 2131296327;
    public static final int ifRoom = 2131296273;
    public static final int image = 2131296324;
    public static final int indicator;
    public static final int junction_choice_altitude;
    public static final int junction_choice_fragment_container;
    public static final int junction_choice_name;
    public static final int junction_choice_secondary_name;
    public static final int junction_choice_symbol;
    public static final int left_drawer;
    public static final int licenses;
    public static final int listMode = 2131296257;
    /**
     * list_cardId (2131296459) and the list_card_undobar* fields (2131296464 to 2131296466) are
     * inline constants. They surround the junction_choice_* blank finals at 2131296460 to
     * 2131296463.
     */
    public static final int list_cardId = 2131296459;
    public static final int list_card_undobar = 2131296464;
    public static final int list_card_undobar_button = 2131296466;
    public static final int list_card_undobar_message = 2131296465;
    public static final int list_item = 2131296326;
    public static final int map_container;
    public static final int map_panel_container;
    public static final int match_parent = 2131296290;
    public static final int menu_discard;
    public static final int middle = 2131296267;
    public static final int monochrome = 2131296297;
    /**
     * navigation_directions through navigation_step are blank finals at 2131296302 to 2131296307.
     * They sit right after the inline home (2131296301) and before the inline progress_circular
     * (2131296308), while navigation_item_text lies far away at 2131296494.
     */
    public static final int navigation_directions;
    public static final int navigation_donate;
    public static final int navigation_item_text;
    public static final int navigation_map;
    public static final int navigation_recommended;
    public static final int navigation_settings;
    public static final int navigation_step;
    public static final int never = 2131296272;
    public static final int none = 2131296265;
    /**
     * normal holds 2131296256, the lowest value. It starts a run of 46 values, ending with home at
     * 2131296301, in which every field is an inline constant.
     */
    public static final int normal = 2131296256;
    public static final int pager;
    public static final int panel_choice_button;
    public static final int panel_close_button;
    public static final int panel_container;
    public static final int panel_details_divider;
    public static final int panel_details_junction;
    public static final int panel_details_path;
    public static final int panel_details_route;
    public static final int panel_directions_button;
    public static final int panel_edit_button;
    /**
     * panel_icon is the only panel_* field valued inline. Its 2131296418 lies between
     * panel_container at 2131296417 and panel_close_button at 2131296419, both of which are set in
     * the static block.
     */
    public static final int panel_icon = 2131296418;
    public static final int panel_item;
    public static final int panel_item_end;
    public static final int panel_item_start;
    public static final int panel_search_input;
    public static final int panel_switch_button;
    public static final int panel_undo_button;
    public static final int path_details;
    public static final int plot_accuracy_background;
    public static final int plot_accuracy_button;
    public static final int plot_popup;
    public static final int production = 2131296285;
    public static final int progress_circular = 2131296308;
    public static final int progress_horizontal = 2131296309;
    public static final int radio = 2131296332;
    public static final int route_details_details;
    public static final int route_details_fragment_container;
    public static final int route_details_pager;
    public static final int route_plot;
    public static final int sandbox = 2131296286;
    public static final int satellite = 2131296269;
    public static final int save_route_edit;
    public static final int saved_route_card_details;
    public static final int saved_route_card_name;
    public static final int saved_routes_fragment_container;
    /**
     * The inline search_* fields, together with submit_area, occupy 2131296334 to 2131296344, just
     * after edit_query at 2131296333. search_item_symbol, search_item_name and
     * search_item_altitude are separate: they are blank finals at 2131296500 to 2131296502.
     */
    public static final int search_badge = 2131296335;
    public static final int search_bar = 2131296334;
    public static final int search_button = 2131296336;
    public static final int search_close_btn = 2131296341;
    public static final int search_edit_frame = 2131296337;
    public static final int search_go_btn = 2131296343;
    public static final int search_item_altitude;
    public static final int search_item_name;
    public static final int search_item_symbol;
    public static final int search_mag_icon = 2131296338;
    public static final int search_plate = 2131296339;
    public static final int search_src_text = 2131296340;
    public static final int search_voice_btn = 2131296344;
    public static final int selectionDetails = 2131296289;
    public static final int shortcut = 2131296331;
    public static final int showCustom = 2131296263;
    public static final int showHome = 2131296260;
    public static final int showTitle = 2131296262;
    public static final int splash_progress;
    public static final int split_action_bar = 2131296315;
    public static final int strict_sandbox = 2131296287;
    public static final int submit_area = 2131296342;
    public static final int tabMode = 2131296258;
    public static final int terms;
    public static final int terms_dialog_text;
    public static final int terrain = 2131296270;
    /**
     * text (2131296310) and textView (2131296378) are declared next to each other but sit in
     * different groups, about seventy values apart.
     */
    public static final int text = 2131296310;
    public static final int textView = 2131296378;
    public static final int title = 2131296328;
    public static final int toggle_image;
    public static final int toggle_text;
    public static final int top = 2131296282;
    public static final int top_action_bar = 2131296317;
    public static final int triangle = 2131296279;
    public static final int underline = 2131296280;
    public static final int undobar = 2131296373;
    public static final int undobar_button = 2131296375;
    public static final int undobar_message = 2131296374;
    public static final int up = 2131296318;
    public static final int useLogo = 2131296259;
    public static final int whatsnewPageImage;
    public static final int whatsnewPageMessage;
    public static final int whatsnewPageTitle;
    public static final int withText = 2131296275;
    public static final int wrap_content = 2131296291;

    static {
        action_equal_scale = 2131296510;
        action_hide_labels = 2131296508;
        action_list = 2131296512;
        action_profile = 2131296506;
        action_save = 2131296511;
        action_show_labels = 2131296509;
        // activity_fragment_container (2131296348), junction_choice_fragment_container
        // (2131296349), container (2131296350), route_details_fragment_container (2131296351) and
        // saved_routes_fragment_container (2131296352) are consecutive, directly after left_drawer
        // at 2131296347.
        activity_fragment_container = 2131296348;
        card_chart = 2131296441;
        card_list = 2131296409;
        card_list_container = 2131296408;
        card_list_empty_view = 2131296445;
        card_plot = 2131296365;
        card_progress_container = 2131296407;
        container = 2131296350;
        details_junction_altitude = 2131296469;
        details_junction_end_button = 2131296471;
        details_junction_middle_button = 2131296472;
        details_junction_name = 2131296467;
        details_junction_remove_button = 2131296470;
        details_junction_secondary_name = 2131296468;
        details_junction_start_button = 2131296473;
        details_path_ascent_from_to = 2131296477;
        details_path_ascent_to_from = 2131296484;
        details_path_dist = 2131296479;
        details_path_from = 2131296474;
        details_path_from_altitude = 2131296475;
        details_path_from_to = 2131296478;
        details_path_grade = 2131296480;
        details_path_time_from_to = 2131296476;
        details_path_time_to_from = 2131296483;
        details_path_to = 2131296485;
        details_path_to_altitude = 2131296486;
        details_path_to_from = 2131296482;
        details_path_to_from_container = 2131296481;
        details_path_warning = 2131296487;
        details_route_ascent = 2131296491;
        details_route_descent = 2131296492;
        details_route_distance = 2131296489;
        details_route_grade = 2131296490;
        details_route_time = 2131296488;
        details_route_warning = 2131296493;
        directions_list_junction_card_altitude = 2131296383;
        directions_list_junction_card_name = 2131296381;
        directions_list_junction_card_secondary_name = 2131296382;
        directions_list_junction_card_symbol = 2131296380;
        directions_list_junction_card_time = 2131296384;
        directions_list_section_card_distance = 2131296390;
        directions_list_section_card_grade = 2131296391;
        directions_list_section_card_marker1 = 2131296385;
        directions_list_section_card_marker2 = 2131296387;
        directions_list_section_card_marker3 = 2131296388;
        directions_list_section_card_time = 2131296389;
        directions_list_section_card_warning = 2131296392;
        disclaimer_message = 2131296376;
        do_not_show_again_checkbox = 2131296377;
        donate_item_description = 2131296396;
        donate_item_icon = 2131296393;
        donate_item_price = 2131296394;
        donate_item_title = 2131296395;
        donate_list_view = 2131296411;
        donate_progress_bar = 2131296410;
        drawer_contact = 2131296399;
        drawer_donate = 2131296400;
        drawer_fastest = 2131296405;
        drawer_handle = 2131296416;
        drawer_layout = 2131296345;
        drawer_location = 2131296401;
        drawer_map = 2131296402;
        drawer_satellite = 2131296403;
        drawer_saved_routes = 2131296398;
        drawer_settings = 2131296397;
        drawer_shortest = 2131296406;
        drawer_terrain = 2131296404;
        edit_finish_view = 2131296430;
        edit_info_view = 2131296431;
        edit_insert_view = 2131296429;
        edit_panel = 2131296426;
        edit_question_button = 2131296432;
        edit_remove_view = 2131296427;
        edit_start_view = 2131296428;
        filePickerList = 2131296412;
        filePickerText = 2131296497;
        indicator = 2131296449;
        junction_choice_altitude = 2131296463;
        junction_choice_fragment_container = 2131296349;
        junction_choice_name = 2131296461;
        junction_choice_secondary_name = 2131296462;
        junction_choice_symbol = 2131296460;
        left_drawer = 2131296347;
        licenses = 2131296413;
        map_container = 2131296414;
        map_panel_container = 2131296415;
        // menu_discard gets 2131296513, the highest value in the class, one above action_list at
        // 2131296512.
        menu_discard = 2131296513;
        navigation_directions = 2131296302;
        navigation_donate = 2131296303;
        navigation_item_text = 2131296494;
        navigation_map = 2131296304;
        navigation_recommended = 2131296305;
        navigation_settings = 2131296306;
        navigation_step = 2131296307;
        pager = 2131296448;
        panel_choice_button = 2131296437;
        panel_close_button = 2131296419;
        panel_container = 2131296417;
        panel_details_divider = 2131296435;
        panel_details_junction = 2131296433;
        panel_details_path = 2131296434;
        panel_details_route = 2131296436;
        panel_directions_button = 2131296439;
        panel_edit_button = 2131296425;
        panel_item = 2131296438;
        panel_item_end = 2131296421;
        panel_item_start = 2131296420;
        panel_search_input = 2131296424;
        panel_switch_button = 2131296423;
        panel_undo_button = 2131296422;
        path_details = 2131296440;
        plot_accuracy_background = 2131296495;
        plot_accuracy_button = 2131296496;
        plot_popup = 2131296366;
        route_details_details = 2131296442;
        route_details_fragment_container = 2131296351;
        route_details_pager = 2131296443;
        route_plot = 2131296444;
        save_route_edit = 2131296379;
        saved_route_card_details = 2131296499;
        saved_route_card_name = 2131296498;
        saved_routes_fragment_container = 2131296352;
        search_item_altitude = 2131296502;
        search_item_name = 2131296501;
        search_item_symbol = 2131296500;
        splash_progress = 2131296446;
        terms = 2131296447;
        terms_dialog_text = 2131296503;
        toggle_image = 2131296504;
        toggle_text = 2131296505;
        whatsnewPageImage = 2131296451;
        whatsnewPageMessage = 2131296452;
        // whatsnewPageTitle is assigned last but gets 2131296450, below whatsnewPageImage
        // (2131296451) and whatsnewPageMessage (2131296452), so the order of assignment does not
        // track the values.
        whatsnewPageTitle = 2131296450;
    }
}
