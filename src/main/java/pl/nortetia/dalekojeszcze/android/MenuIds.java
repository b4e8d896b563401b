/*
 * Gives six names int values as blank finals, which the static block sets to 2131689472 through
 * 2131689477, one apart in declaration order.
 */
package pl.nortetia.dalekojeszcze.android;

public final class MenuIds {
    public static final int directions_list;
    public static final int main;
    public static final int plot_menu;
    public static final int route_details;
    public static final int route_profile;
    public static final int saved_routes_action_mode;

    static {
        directions_list = 2131689472;
        main = 2131689473;
        plot_menu = 2131689474;
        route_details = 2131689475;
        route_profile = 2131689476;
        saved_routes_action_mode = 2131689477;
    }
}
