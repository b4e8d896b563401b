/*
 * Holds a flat table of named int constants, grouped only by name prefix, with no behaviour. Each
 * field is static final with a literal value, so Java inlines it into every class that reads it. A
 * changed value reaches those classes only when they are recompiled. All values share the upper
 * bits 0x7f08 and are distinct, from 0x7f080000 to 0x7f08005a.
 */
package pl.nortetia.dalekojeszcze.android;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed, but the compiler still
 * supplies a public no-argument constructor.
 */
public final class MiscIds {

	/**
	 * This value is out of sequence. 0x7f080054 comes after the run that starts at the next field,
	 * 0x7f080000, and ends at wallet_link_text_light, 0x7f080053.
	 */
	public static final int abc_search_url_text_holo = 0x7f080054;

	public static final int abc_search_url_text_normal = 0x7f080000;

	public static final int abc_search_url_text_pressed = 0x7f080001;

	public static final int abc_search_url_text_selected = 0x7f080002;

	public static final int axis = 0x7f080003;

	public static final int background = 0x7f080004;

	/**
	 * The six blaze_ fields cover black, blue, green, none, red and yellow. These are the same six
	 * color names as the junction_blaze_ drawable ids chosen in JunctionBlazeProvider.
	 */
	public static final int blaze_black = 0x7f080005;

	public static final int blaze_blue = 0x7f080006;

	public static final int blaze_green = 0x7f080007;

	public static final int blaze_none = 0x7f080008;

	public static final int blaze_red = 0x7f080009;

	public static final int blaze_yellow = 0x7f08000a;

	/**
	 * The card_ fields run consecutively in name order, from 0x7f08000b to 0x7f08001f.
	 */
	public static final int card_activated = 0x7f08000b;

	public static final int card_activated_kitkat = 0x7f08000c;

	public static final int card_altitude = 0x7f08000d;

	public static final int card_background = 0x7f08000e;

	public static final int card_backgroundExpand = 0x7f08000f;

	public static final int card_background_header = 0x7f080010;

	public static final int card_base_cardwithlist_background_list_color = 0x7f080011;

	public static final int card_base_cardwithlist_divider_color = 0x7f080012;

	public static final int card_expand_title_color = 0x7f080013;

	public static final int card_foreground_activated = 0x7f080014;

	public static final int card_foreground_activated_kitkat = 0x7f080015;

	public static final int card_name = 0x7f080016;

	public static final int card_pressed = 0x7f080017;

	public static final int card_pressed_kitkat = 0x7f080018;

	public static final int card_secondary_name = 0x7f080019;

	public static final int card_section_container_color = 0x7f08001a;

	public static final int card_section_title_color = 0x7f08001b;

	public static final int card_text_color_header = 0x7f08001c;

	public static final int card_undobar_material_background_color = 0x7f08001d;

	public static final int card_undobar_material_text_color = 0x7f08001e;

	public static final int card_warning = 0x7f08001f;

	public static final int common_action_bar_splitter = 0x7f080020;

	public static final int common_signin_btn_dark_text_default = 0x7f080021;

	public static final int common_signin_btn_dark_text_disabled = 0x7f080022;

	public static final int common_signin_btn_dark_text_focused = 0x7f080023;

	public static final int common_signin_btn_dark_text_pressed = 0x7f080024;

	public static final int common_signin_btn_default_background = 0x7f080025;

	public static final int common_signin_btn_light_text_default = 0x7f080026;

	public static final int common_signin_btn_light_text_disabled = 0x7f080027;

	public static final int common_signin_btn_light_text_focused = 0x7f080028;

	public static final int common_signin_btn_light_text_pressed = 0x7f080029;

	/**
	 * Like abc_search_url_text_holo, these two sit alphabetically among their neighbours but are
	 * numbered after the main run, at 0x7f080055 and 0x7f080056.
	 */
	public static final int common_signin_btn_text_dark = 0x7f080055;

	public static final int common_signin_btn_text_light = 0x7f080056;

	public static final int default_circle_indicator_fill_color = 0x7f08002a;

	public static final int default_circle_indicator_page_color = 0x7f08002b;

	public static final int default_circle_indicator_stroke_color = 0x7f08002c;

	public static final int default_line_indicator_selected_color = 0x7f08002d;

	public static final int default_line_indicator_unselected_color = 0x7f08002e;

	public static final int default_title_indicator_footer_color = 0x7f08002f;

	public static final int default_title_indicator_selected_color = 0x7f080030;

	public static final int default_title_indicator_text_color = 0x7f080031;

	public static final int default_underline_indicator_selected_color = 0x7f080032;

	public static final int drawer_background = 0x7f080033;

	public static final int drawer_checked = 0x7f080034;

	public static final int drawer_default = 0x7f080035;

	public static final int drawer_pressed = 0x7f080036;

	public static final int drawer_text_checked = 0x7f080037;

	public static final int grid = 0x7f080038;

	public static final int highlight_blaze = 0x7f080039;

	public static final int highlight_junction = 0x7f08003a;

	public static final int highlight_path = 0x7f08003b;

	public static final int label = 0x7f08003c;

	public static final int marker_base = 0x7f08003d;

	public static final int marker_stroke = 0x7f08003e;

	public static final int vpi__background_holo_dark = 0x7f08003f;

	public static final int vpi__background_holo_light = 0x7f080040;

	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f080041;

	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f080042;

	public static final int vpi__bright_foreground_holo_dark = 0x7f080043;

	public static final int vpi__bright_foreground_holo_light = 0x7f080044;

	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f080045;

	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f080046;

	/**
	 * These two are also numbered past the main run, at 0x7f080057 and 0x7f080058.
	 */
	public static final int vpi__dark_theme = 0x7f080057;

	public static final int vpi__light_theme = 0x7f080058;

	public static final int wallet_bright_foreground_disabled_holo_light = 0x7f080047;

	public static final int wallet_bright_foreground_holo_dark = 0x7f080048;

	public static final int wallet_bright_foreground_holo_light = 0x7f080049;

	public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f08004a;

	public static final int wallet_dim_foreground_holo_dark = 0x7f08004b;

	public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f08004c;

	public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f08004d;

	public static final int wallet_highlighted_text_holo_dark = 0x7f08004e;

	public static final int wallet_highlighted_text_holo_light = 0x7f08004f;

	public static final int wallet_hint_foreground_holo_dark = 0x7f080050;

	public static final int wallet_hint_foreground_holo_light = 0x7f080051;

	public static final int wallet_holo_blue_light = 0x7f080052;

	public static final int wallet_link_text_light = 0x7f080053;

	/**
	 * The last two fields take the highest values, 0x7f080059 and 0x7f08005a. A new field needs an
	 * unused value; two equal constants could not, for example, both be case labels in one switch.
	 */
	public static final int wallet_primary_text_holo_light = 0x7f080059;

	public static final int wallet_secondary_text_holo_dark = 0x7f08005a;

}
