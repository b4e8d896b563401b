/*
 * Gives each of 100 names a fixed int value as a public static final int field; the class has no
 * methods and no other state. The values run from 2130903040 (abc_action_bar_decor) to 2130903139
 * (toggle) and rise by exactly one from each field to the next in declaration order, so no two
 * fields share a value. Fields that get their value on the declaration line are compile-time
 * constants, which other classes copy in when they are compiled. The rest are blank finals that
 * the static block sets once, when the class is initialized.
 */
package pl.nortetia.dalekojeszcze.android;

public final class LayoutIds {
    /**
     * abc_action_bar_decor is a constant variable. A class that reads it has 2130903040 compiled
     * into it, so changing the number here has no effect on that class until it is recompiled.
     * Reading such a field also does not initialize LayoutIds.
     */
    public static final int abc_action_bar_decor = 2130903040;
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout = 2130903047;
    public static final int abc_action_menu_item_layout = 2130903048;
    public static final int abc_action_menu_layout = 2130903049;
    public static final int abc_action_mode_bar = 2130903050;
    public static final int abc_action_mode_close_item = 2130903051;
    public static final int abc_activity_chooser_view = 2130903052;
    public static final int abc_activity_chooser_view_include = 2130903053;
    public static final int abc_activity_chooser_view_list_item = 2130903054;
    public static final int abc_expanded_menu_layout = 2130903055;
    public static final int abc_list_menu_item_checkbox = 2130903056;
    public static final int abc_list_menu_item_icon = 2130903057;
    public static final int abc_list_menu_item_layout = 2130903058;
    public static final int abc_list_menu_item_radio = 2130903059;
    public static final int abc_popup_menu_item_layout = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_simple_decor = 2130903063;
    /**
     * This field is a blank final. It has no value until the static block runs, so it is not a
     * constant expression and cannot be used as a switch case label. Leaving it unassigned, or
     * assigning it twice, fails compilation.
     */
    public static final int activity_dalekojeszcze;
    public static final int activity_fragment_container;
    public static final int activity_junction_choice;
    public static final int activity_map;
    public static final int activity_route_details;
    public static final int activity_saved_routes;
    public static final int base_header_layout = 2130903070;
    public static final int base_list_expandable_children_layout = 2130903071;
    public static final int base_section_layout = 2130903072;
    public static final int base_shadow_layout = 2130903073;
    public static final int base_thumbnail_layout = 2130903074;
    public static final int base_withlist_empty = 2130903075;
    public static final int base_withlist_progress = 2130903076;
    public static final int card_base_layout = 2130903077;
    /**
     * card_chart gets 2130903078 from the static block, which fills the one-step gap between
     * card_base_layout at 2130903077 and card_layout at 2130903079. Java does not check that the
     * values differ, so a new field needs a number not used here.
     */
    public static final int card_chart;
    public static final int card_layout = 2130903079;
    public static final int card_list_header;
    public static final int card_overlay_layout = 2130903081;
    public static final int card_thumbnail_layout = 2130903082;
    public static final int card_thumbnail_overlay_layout = 2130903083;
    public static final int card_undo_layout = 2130903084;
    public static final int dialog_fragment_disclaimer;
    public static final int dialog_fragment_save_route;
    public static final int directions_list_junction_card_layout_inner;
    public static final int directions_list_section_card_layout_inner;
    public static final int donate_item;
    public static final int drawer = 2130903090;
    /**
     * The fragment_* blank finals take 23 consecutive values, 2130903091 through 2130903113,
     * starting right after the inline drawer at 2130903090.
     */
    public static final int fragment_directions_list;
    public static final int fragment_donate;
    public static final int fragment_file_picker;
    public static final int fragment_junction_choice;
    public static final int fragment_licenses;
    public static final int fragment_map_container;
    public static final int fragment_map_directions;
    public static final int fragment_map_directions_choice;
    public static final int fragment_map_directions_choice_second;
    public static final int fragment_map_directions_search;
    public static final int fragment_map_directions_search_end;
    public static final int fragment_map_directions_search_start;
    public static final int fragment_map_search;
    public static final int fragment_map_search_choice;
    public static final int fragment_map_search_junction;
    public static final int fragment_path_details;
    public static final int fragment_route_details;
    public static final int fragment_route_profile;
    public static final int fragment_saved_routes_list;
    public static final int fragment_splash;
    public static final int fragment_terms;
    public static final int fragment_whatsnew;
    public static final int fragment_whatsnew_page;
    public static final int inner_base_expand = 2130903114;
    public static final int inner_base_header = 2130903115;
    public static final int inner_base_main = 2130903116;
    public static final int inner_base_main_cardwithlist = 2130903117;
    public static final int junction_choice_card = 2130903118;
    public static final int junction_choice_card_layout = 2130903119;
    /**
     * junction_choice_card_layout_inner takes 2130903120 from the static block. The fields on
     * either side, junction_choice_card_layout (2130903119) and junction_choice_thumbnail_layout
     * (2130903121), are inline, so a field's position in the sequence says nothing about how it is
     * assigned.
     */
    public static final int junction_choice_card_layout_inner;
    public static final int junction_choice_thumbnail_layout = 2130903121;
    public static final int list_card_layout = 2130903122;
    public static final int list_card_thumbnail_layout = 2130903123;
    public static final int list_card_undo_material_message = 2130903124;
    public static final int list_card_undo_materialmobile_message = 2130903125;
    public static final int list_card_undo_message = 2130903126;
    public static final int map_details_junction;
    public static final int map_details_path;
    public static final int map_details_route;
    public static final int mock_info_window;
    public static final int navigation_item;
    public static final int plot_accuracy_panel;
    public static final int row_file_picker;
    public static final int saved_route_card_layout_inner;
    public static final int search_item;
    /**
     * support_simple_spinner_dropdown_item (2130903136) and text_bubble (2130903138) are inline.
     * They alternate with the blank finals terms_dialog (2130903137) and toggle (2130903139), so
     * the highest value belongs to a field that is set in the static block.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903136;
    public static final int terms_dialog;
    public static final int text_bubble = 2130903138;
    public static final int toggle;

    static {
        // Assigns every blank final declared above exactly once, in declaration order. The first
        // six assignments fill 2130903064 through 2130903069, between abc_simple_decor at
        // 2130903063 and base_header_layout at 2130903070. The block runs once, when the class is
        // first initialized, for example on the first read of any of these fields.
        activity_dalekojeszcze = 2130903064;
        activity_fragment_container = 2130903065;
        activity_junction_choice = 2130903066;
        activity_map = 2130903067;
        activity_route_details = 2130903068;
        activity_saved_routes = 2130903069;
        card_chart = 2130903078;
        card_list_header = 2130903080;
        dialog_fragment_disclaimer = 2130903085;
        dialog_fragment_save_route = 2130903086;
        directions_list_junction_card_layout_inner = 2130903087;
        directions_list_section_card_layout_inner = 2130903088;
        donate_item = 2130903089;
        fragment_directions_list = 2130903091;
        fragment_donate = 2130903092;
        fragment_file_picker = 2130903093;
        fragment_junction_choice = 2130903094;
        fragment_licenses = 2130903095;
        fragment_map_container = 2130903096;
        fragment_map_directions = 2130903097;
        fragment_map_directions_choice = 2130903098;
        fragment_map_directions_choice_second = 2130903099;
        fragment_map_directions_search = 2130903100;
        fragment_map_directions_search_end = 2130903101;
        fragment_map_directions_search_start = 2130903102;
        fragment_map_search = 2130903103;
        fragment_map_search_choice = 2130903104;
        fragment_map_search_junction = 2130903105;
        fragment_path_details = 2130903106;
        fragment_route_details = 2130903107;
        fragment_route_profile = 2130903108;
        fragment_saved_routes_list = 2130903109;
        fragment_splash = 2130903110;
        fragment_terms = 2130903111;
        fragment_whatsnew = 2130903112;
        fragment_whatsnew_page = 2130903113;
        junction_choice_card_layout_inner = 2130903120;
        map_details_junction = 2130903127;
        map_details_path = 2130903128;
        map_details_route = 2130903129;
        mock_info_window = 2130903130;
        navigation_item = 2130903131;
        plot_accuracy_panel = 2130903132;
        row_file_picker = 2130903133;
        saved_route_card_layout_inner = 2130903134;
        search_item = 2130903135;
        terms_dialog = 2130903137;
        // toggle gets 2130903139, the highest value in the class.
        toggle = 2130903139;
    }
}
