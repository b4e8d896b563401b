/*
 * Holds integer resource ids for dimension values as static final fields of a class with no
 * methods. Most fields are compile-time constants, so the compiler copies their values into any
 * class that reads them. The fields with no initializer are blank finals, set once by the static
 * block when the class is initialized, so readers load them at run time instead. Taken together
 * the values form one unbroken run: each equals 2131361792 plus the field's position in
 * declaration order, counting from zero, and no two fields share a value.
 */
package pl.nortetia.dalekojeszcze.android;

/**
 * Dimension resource ids.
 */
public final class DimenIds {
    /**
     * First field, at position zero, so its value is the base of the run. Later fields count up by
     * one in the alphabetical order of their names.
     */
    public static final int abc_action_bar_default_height = 2131361792;
    public static final int abc_action_bar_icon_vertical_padding = 2131361793;
    public static final int abc_action_bar_progress_bar_size = 2131361794;
    public static final int abc_action_bar_stacked_max_height = 2131361795;
    public static final int abc_action_bar_stacked_tab_max_width = 2131361796;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131361797;
    public static final int abc_action_bar_subtitle_text_size = 2131361798;
    public static final int abc_action_bar_subtitle_top_margin = 2131361799;
    public static final int abc_action_bar_title_text_size = 2131361800;
    public static final int abc_action_button_min_width = 2131361801;
    public static final int abc_config_prefDialogWidth = 2131361802;
    public static final int abc_dropdownitem_icon_width = 2131361803;
    public static final int abc_dropdownitem_text_padding_left = 2131361804;
    public static final int abc_dropdownitem_text_padding_right = 2131361805;
    public static final int abc_panel_menu_list_width = 2131361806;
    public static final int abc_search_view_preferred_width = 2131361807;
    public static final int abc_search_view_text_min_width = 2131361808;
    /**
     * Position 17 in declaration order, so 2131361792 + 17 = 2131361809. The two margin fields are
     * the last constants before the first gap that the static block fills.
     */
    public static final int activity_horizontal_margin = 2131361809;
    public static final int activity_vertical_margin = 2131361810;
    /**
     * Blank final: it has no initializer here, so the static block must assign it exactly once,
     * and the compiler rejects the class if it is left unassigned or assigned twice. Because it is
     * not a constant variable, it cannot serve as a switch case label. Readers fetch it at run
     * time, so changing its value in the static block reaches them without recompiling them,
     * unlike the constants whose values are copied in.
     */
    public static final int camera_target_lat;
    public static final int camera_target_lng;
    public static final int camera_zoom;
    /**
     * Position 22, so 2131361792 + 22 = 2131361814. The three camera fields before it take
     * 2131361811 to 2131361813 from the static block, which keeps the run unbroken across the gap.
     */
    public static final int card_altitude = 2131361814;
    public static final int card_background_default_radius = 2131361815;
    public static final int card_base_cardwithlist_dividerHeight = 2131361816;
    public static final int card_base_cardwithlist_layout_leftmargin = 2131361817;
    public static final int card_base_cardwithlist_layout_rightmargin = 2131361818;
    public static final int card_base_cardwithlist_list_margin_left = 2131361819;
    public static final int card_base_cardwithlist_list_margin_top = 2131361820;
    public static final int card_base_empty_height = 2131361821;
    public static final int card_content_outer_view_margin_bottom = 2131361822;
    public static final int card_content_outer_view_margin_left = 2131361823;
    public static final int card_content_outer_view_margin_right = 2131361824;
    public static final int card_content_outer_view_margin_top = 2131361825;
    public static final int card_expand_layout_padding = 2131361826;
    public static final int card_expand_simple_title_paddingLeft = 2131361827;
    public static final int card_expand_simple_title_paddingRight = 2131361828;
    public static final int card_expand_simple_title_text_size = 2131361829;
    public static final int card_header_button_margin_right = 2131361830;
    public static final int card_header_button_overflow_margin_right = 2131361831;
    public static final int card_header_button_padding_bottom = 2131361832;
    public static final int card_header_button_padding_left = 2131361833;
    public static final int card_header_button_padding_right = 2131361834;
    public static final int card_header_button_padding_top = 2131361835;
    public static final int card_header_outer_view_margin_bottom = 2131361836;
    public static final int card_header_outer_view_margin_left = 2131361837;
    public static final int card_header_outer_view_margin_right = 2131361838;
    public static final int card_header_outer_view_margin_top = 2131361839;
    public static final int card_header_simple_title_margin_bottom = 2131361840;
    public static final int card_header_simple_title_margin_left = 2131361841;
    public static final int card_header_simple_title_margin_right = 2131361842;
    public static final int card_header_simple_title_margin_top = 2131361843;
    public static final int card_header_simple_title_text_size = 2131361844;
    public static final int card_main_layout_view_margin_bottom = 2131361845;
    public static final int card_main_layout_view_margin_left = 2131361846;
    public static final int card_main_layout_view_margin_right = 2131361847;
    public static final int card_main_layout_view_margin_top = 2131361848;
    public static final int card_main_simple_title_margin_left = 2131361849;
    public static final int card_main_simple_title_margin_top = 2131361850;
    public static final int card_name = 2131361851;
    public static final int card_secondary_name = 2131361852;
    public static final int card_section_container_padding_left = 2131361853;
    public static final int card_section_container_padding_right = 2131361854;
    public static final int card_section_title = 2131361855;
    public static final int card_section_title_margin_top = 2131361856;
    public static final int card_shadow_height = 2131361857;
    public static final int card_shadow_view_margin_bottom = 2131361858;
    public static final int card_shadow_view_margin_left = 2131361859;
    public static final int card_shadow_view_margin_right = 2131361860;
    public static final int card_shadow_view_margin_top = 2131361861;
    public static final int card_thumbnail_height = 2131361862;
    public static final int card_thumbnail_width = 2131361863;
    public static final int card_warning = 2131361864;
    /**
     * The indicator fields continue straight on from card_warning, running from 2131361865 to
     * 2131361877 in name order.
     */
    public static final int default_circle_indicator_radius = 2131361865;
    public static final int default_circle_indicator_stroke_width = 2131361866;
    public static final int default_line_indicator_gap_width = 2131361867;
    public static final int default_line_indicator_line_width = 2131361868;
    public static final int default_line_indicator_stroke_width = 2131361869;
    public static final int default_title_indicator_clip_padding = 2131361870;
    public static final int default_title_indicator_footer_indicator_height = 2131361871;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131361872;
    public static final int default_title_indicator_footer_line_height = 2131361873;
    public static final int default_title_indicator_footer_padding = 2131361874;
    public static final int default_title_indicator_text_size = 2131361875;
    public static final int default_title_indicator_title_padding = 2131361876;
    public static final int default_title_indicator_top_padding = 2131361877;
    public static final int dialog_fixed_height_major = 2131361878;
    public static final int dialog_fixed_height_minor = 2131361879;
    public static final int dialog_fixed_width_major = 2131361880;
    public static final int dialog_fixed_width_minor = 2131361881;
    public static final int domain_label_font_size = 2131361882;
    public static final int domain_tick_label_font_size = 2131361883;
    public static final int drawer_size = 2131361884;
    public static final int grid_card_padding_bottom = 2131361885;
    public static final int grid_card_padding_left = 2131361886;
    public static final int grid_card_padding_right = 2131361887;
    public static final int grid_card_padding_top = 2131361888;
    /**
     * Blank finals and constants alternate here. The static block supplies 2131361889, 2131361890,
     * 2131361892 and 2131361893, and the constant junction_blaze_stripe between them holds
     * 2131361891.
     */
    public static final int junction_blaze_height;
    public static final int junction_blaze_offset;
    public static final int junction_blaze_stripe = 2131361891;
    public static final int junction_blaze_width;
    public static final int junction_label_gap;
    public static final int junction_symbol_large_padding = 2131361894;
    public static final int legend_text_font_size = 2131361895;
    /**
     * Blank final at position 104, so the static block gives it 2131361896, between
     * legend_text_font_size and list_card_padding_bottom.
     */
    public static final int line_label_gap;
    public static final int list_card_padding_bottom = 2131361897;
    public static final int list_card_padding_left = 2131361898;
    public static final int list_card_padding_right = 2131361899;
    public static final int list_card_padding_top = 2131361900;
    public static final int map_blaze_height = 2131361901;
    public static final int map_blaze_stripe = 2131361902;
    public static final int map_blaze_width = 2131361903;
    /**
     * Four blank finals in a row take positions 112 to 115, that is 2131361904 to 2131361907,
     * between map_blaze_width and the constant map_marker_stroke.
     */
    public static final int map_drawer_handle_offset;
    public static final int map_highlight_width;
    public static final int map_junction_size;
    public static final int map_junction_size_big;
    public static final int map_marker_stroke = 2131361908;
    public static final int map_marker_stroke_large = 2131361909;
    /**
     * With the two polyline widths, this makes three blank finals at positions 118 to 120, taking
     * 2131361910 to 2131361912.
     */
    public static final int map_padding_offset;
    public static final int map_polyline_highlighted_width;
    public static final int map_polyline_width;
    public static final int pie_segment_label_font_size = 2131361913;
    public static final int range_label_font_size = 2131361914;
    public static final int range_tick_label_font_size = 2131361915;
    public static final int route_details_text_size = 2131361916;
    /**
     * Last field, at position 125, so 2131361792 + 125 = 2131361917. The class declares 126 fields
     * in all, and 15 of them are assigned in the static block.
     */
    public static final int title_font_size = 2131361917;

    static {
	// The assignments run in textual order when the class is initialized, before any other class
	// can read these fields. Each value fills a gap left among the constants above, so the
	// combined set has no duplicates.
	camera_target_lat = 2131361811;
	camera_target_lng = 2131361812;
	camera_zoom = 2131361813;
	junction_blaze_height = 2131361889;
	junction_blaze_offset = 2131361890;
	junction_blaze_width = 2131361892;
	junction_label_gap = 2131361893;
	line_label_gap = 2131361896;
	map_drawer_handle_offset = 2131361904;
	map_highlight_width = 2131361905;
	map_junction_size = 2131361906;
	map_junction_size_big = 2131361907;
	map_padding_offset = 2131361910;
	map_polyline_highlighted_width = 2131361911;
	map_polyline_width = 2131361912;
    }

}
