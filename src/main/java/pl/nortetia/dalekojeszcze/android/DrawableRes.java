/*
 * Lists each drawable's resource id as a compile-time int constant, so Java copies the values into
 * the classes that use them, and those classes must be rebuilt after any renumbering. The
 * drawables come in families: blaze colours, detail buttons, donation tiers, drawer toggles,
 * grades, junction blazes and symbols, and map junction icons. Many of them come in default and
 * pressed, checked or large variants.
 */
package pl.nortetia.dalekojeszcze.android;

/**
 * Wrapper class for drawable resources. Values run consecutively from 0x7f020000 in the
 * same alphabetical order as the names, one step per constant; res/values/public.xml pins each
 * drawable to its value.
 */
public final class DrawableRes {

	/**
	 * Six blaze drawables, with none among them; the junction_blaze_ set further down repeats the
	 * same six suffixes.
	 */
	public static final int blaze_black = 0x7f020000;

	public static final int blaze_blue = 0x7f020001;

	public static final int blaze_green = 0x7f020002;

	public static final int blaze_none = 0x7f020003;

	/**
	 * Adding a name such as blaze_orange here would take 0x7f020004 and move blaze_red and every
	 * later constant up by one, to keep the alphabetical run.
	 */
	public static final int blaze_red = 0x7f020004;

	public static final int blaze_yellow = 0x7f020005;

	public static final int card_background = 0x7f020006;

	/**
	 * Each details button comes as a default and a pressed drawable, with default first because it
	 * sorts first.
	 */
	public static final int details_end_button_default = 0x7f020007;

	public static final int details_end_button_pressed = 0x7f020008;

	public static final int details_info_button_default = 0x7f020009;

	public static final int details_info_button_pressed = 0x7f02000a;

	public static final int details_middle_button_default = 0x7f02000b;

	public static final int details_middle_button_pressed = 0x7f02000c;

	public static final int details_remove_button_default = 0x7f02000d;

	public static final int details_remove_button_pressed = 0x7f02000e;

	public static final int details_start_button_default = 0x7f02000f;

	public static final int details_start_button_pressed = 0x7f020010;

	/**
	 * Three tiers, each with a purchased variant; the base names equal the SKU strings that
	 * TatryTexts returns.
	 */
	public static final int donate_bronze = 0x7f020011;

	public static final int donate_bronze_purchased = 0x7f020012;

	public static final int donate_gold = 0x7f020013;

	public static final int donate_gold_purchased = 0x7f020014;

	public static final int donate_silver = 0x7f020015;

	public static final int donate_silver_purchased = 0x7f020016;

	/**
	 * Checked and default pairs, the shape ToggleView takes through setDrawableChecked and
	 * setDrawableDefault.
	 */
	public static final int drawer_fastest_checked = 0x7f020017;

	public static final int drawer_fastest_default = 0x7f020018;

	public static final int drawer_location_checked = 0x7f020019;

	public static final int drawer_location_default = 0x7f02001a;

	public static final int drawer_map_checked = 0x7f02001b;

	public static final int drawer_map_default = 0x7f02001c;

	public static final int drawer_satellite_checked = 0x7f02001d;

	public static final int drawer_satellite_default = 0x7f02001e;

	/**
	 * drawer_shadow has no pair and sits between the satellite and shortest pairs only because of
	 * alphabetical order.
	 */
	public static final int drawer_shadow = 0x7f02001f;

	public static final int drawer_shortest_checked = 0x7f020020;

	public static final int drawer_shortest_default = 0x7f020021;

	public static final int drawer_terrain_checked = 0x7f020022;

	public static final int drawer_terrain_default = 0x7f020023;

	/**
	 * Grades 1 to 6, each with a large variant.
	 */
	public static final int grade1 = 0x7f020024;

	public static final int grade1_large = 0x7f020025;

	public static final int grade2 = 0x7f020026;

	public static final int grade2_large = 0x7f020027;

	public static final int grade3 = 0x7f020028;

	public static final int grade3_large = 0x7f020029;

	public static final int grade4 = 0x7f02002a;

	public static final int grade4_large = 0x7f02002b;

	public static final int grade5 = 0x7f02002c;

	public static final int grade5_large = 0x7f02002d;

	public static final int grade6 = 0x7f02002e;

	public static final int grade6_large = 0x7f02002f;

	public static final int junction_blaze_black = 0x7f020030;

	public static final int junction_blaze_blue = 0x7f020031;

	public static final int junction_blaze_green = 0x7f020032;

	public static final int junction_blaze_none = 0x7f020033;

	public static final int junction_blaze_red = 0x7f020034;

	public static final int junction_blaze_yellow = 0x7f020035;

	/**
	 * Six junction symbols; the map_junction_ icons below use the same six names.
	 */
	public static final int junction_symbol_cave = 0x7f020036;

	public static final int junction_symbol_col = 0x7f020037;

	public static final int junction_symbol_hut = 0x7f020038;

	public static final int junction_symbol_parking = 0x7f020039;

	public static final int junction_symbol_summit = 0x7f02003a;

	public static final int junction_symbol_wayboard = 0x7f02003b;

	public static final int map_highlight_junction = 0x7f02003c;

	public static final int map_junction_cave = 0x7f02003d;

	public static final int map_junction_cave_large = 0x7f02003e;

	public static final int map_junction_col = 0x7f02003f;

	public static final int map_junction_col_large = 0x7f020040;

	/**
	 * Finish, pinned and start come only in a large size, unlike the six symbol icons around them.
	 */
	public static final int map_junction_finish_large = 0x7f020041;

	public static final int map_junction_hut = 0x7f020042;

	public static final int map_junction_hut_large = 0x7f020043;

	public static final int map_junction_parking = 0x7f020044;

	public static final int map_junction_parking_large = 0x7f020045;

	public static final int map_junction_pinned_large = 0x7f020046;

	public static final int map_junction_start_large = 0x7f020047;

	public static final int map_junction_summit = 0x7f020048;

	public static final int map_junction_summit_large = 0x7f020049;

	public static final int map_junction_wayboard = 0x7f02004a;

	/**
	 * The last constant: 0x4b is 75, so the run holds 76 drawables, at indices 0 through 75.
	 */
	public static final int map_junction_wayboard_large = 0x7f02004b;

}
