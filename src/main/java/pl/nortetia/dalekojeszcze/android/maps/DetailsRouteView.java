/*
 * Shows summary figures for a whole Route: time, distance, ascent, descent, a large grade icon and
 * any warnings. The constructors inflate the layout and cache the child views. setRoute then
 * formats each value from the Route's fields through string resources. Nothing is loaded from
 * storage here, so the view shows only what the caller passes in.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.DrawableRes;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.Route;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.WarningTexts;

public class DetailsRouteView extends LinearLayout {
    private TextView timeView;
    private TextView distanceView;
    private TextView ascentView;
    private TextView descentView;
    private ImageView gradeView;
    private TextView warningView;

    private Route route;

    public DetailsRouteView(Context context) {
        this(context, null);
    }

    public DetailsRouteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsRouteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.map_details_route, this);
        setOrientation(LinearLayout.VERTICAL);

        timeView = (TextView) findViewById(ViewIds.details_route_time);
        distanceView = (TextView) findViewById(ViewIds.details_route_distance);
        ascentView = (TextView) findViewById(ViewIds.details_route_ascent);
        descentView = (TextView) findViewById(ViewIds.details_route_descent);
        gradeView = (ImageView) findViewById(ViewIds.details_route_grade);
        warningView = (TextView) findViewById(ViewIds.details_route_warning);
    }

    /**
     * The route must be non-null, since its fields are read directly with no checks.
     */
    public void setRoute(Route route) {
        this.route = route;

        // bind to views
        String time = AppGlobals.formatDuration(route.time);
        // Time goes through AppGlobals.formatDuration and then the time format resource, the same
        // steps DetailsPathView uses for a section time.
        timeView.setText(getResources().getString(StringRes.time_format, time));
        distanceView.setText(getResources().getString(StringRes.distance_format, route.distance));
        // Ascent and descent both pass through AppGlobals.roundMinutes and are shown with the same
        // ascent format resource.
        ascentView.setText(getResources().getString(StringRes.ascent_format, Integer.toString(AppGlobals.roundMinutes(route.ascent))));
        descentView.setText(getResources().getString(StringRes.ascent_format, Integer.toString(AppGlobals.roundMinutes(route.descent))));
        gradeView.setImageResource(getGradeLargeResource(route.grade));

        // Warnings come from route.pathFlags; a null or empty result hides the warning view.
        String warnings = new WarningTexts(getContext()).getRouteWarnings(route.pathFlags);
        if (TextUtils.isEmpty(warnings)) {
            warningView.setVisibility(GONE);
        } else {
            warningView.setVisibility(VISIBLE);
            warningView.setText(warnings);
        }
    }

    /**
     * Large-icon version of the grade mapping: 1 to 6 map directly, and anything else, such as 0
     * or 7, shows the grade 2 icon.
     */
    private int getGradeLargeResource(int grade) {
        switch (grade) {
            case 1:
                return DrawableRes.grade1_large;
            case 2:
                return DrawableRes.grade2_large;
            case 3:
                return DrawableRes.grade3_large;
            case 4:
                return DrawableRes.grade4_large;
            case 5:
                return DrawableRes.grade5_large;
            case 6:
                return DrawableRes.grade6_large;
            default:
                return DrawableRes.grade2_large;
        }
    }


}
