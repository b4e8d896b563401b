/*
 * Shows the details of a path between two junctions, with figures for each walking direction.
 * setUri takes the path id from the URI's last segment and queries that path's section rows,
 * ordered by ascent descending. The first row fills the endpoint names, altitudes, time, ascent,
 * distance, grade icon and warnings. A second row, if there is one, fills the reverse-direction
 * time and ascent and shows their container; otherwise that container is made invisible. Each
 * direction's button gets a click listener built from that row's from and to ids. sectionListener
 * only stores the callback passed to setOnSectionClickListener.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.DrawableRes;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.WarningTexts;
import pl.nortetia.dalekojeszcze.android.data.SectionColumns;
import pl.nortetia.dalekojeszcze.android.data.TextLabel;

public class DetailsPathView extends LinearLayout {

    /**
     * Package-visible, so other classes in this package can reach the listener stored by
     * setOnSectionClickListener.
     */
    OnSectionClickListener sectionListener;

    private TextView fromView;
    private TextView fromAltitudeView;
    private TextView toView;
    private TextView toAltitudeView;
    private TextView timeFromToView;
    private TextView ascentFromToView;
    private TextView timeToFromView;
    private TextView ascentToFromView;
    private TextView distanceView;
    private ImageView gradeView;

    private ImageButton fromToButton;
    private ImageButton toFromButton;

    private View toFromContainer;
    private TextView warningView;

    private Uri uri;

    public DetailsPathView(Context context) {
        this(context, null);
    }

    public DetailsPathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsPathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.map_details_path, this);
        setOrientation(LinearLayout.VERTICAL);

        fromView = (TextView) findViewById(ViewIds.details_path_from);
        fromAltitudeView = (TextView) findViewById(ViewIds.details_path_from_altitude);
        toView = (TextView) findViewById(ViewIds.details_path_to);
        toAltitudeView = (TextView) findViewById(ViewIds.details_path_to_altitude);
        timeFromToView = (TextView) findViewById(ViewIds.details_path_time_from_to);
        ascentFromToView = (TextView) findViewById(ViewIds.details_path_ascent_from_to);
        timeToFromView = (TextView) findViewById(ViewIds.details_path_time_to_from);
        ascentToFromView = (TextView) findViewById(ViewIds.details_path_ascent_to_from);
        distanceView = (TextView) findViewById(ViewIds.details_path_dist);
        gradeView = (ImageView) findViewById(ViewIds.details_path_grade);

        fromToButton = (ImageButton) findViewById(ViewIds.details_path_from_to);
        toFromButton = (ImageButton) findViewById(ViewIds.details_path_to_from);

        toFromContainer = findViewById(ViewIds.details_path_to_from_container);

        warningView = (TextView) findViewById(ViewIds.details_path_warning);
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        // The last segment becomes the value matched against the path column; for example, a URI
        // ending in /42 selects rows whose path is "42".
        final String path = uri.getLastPathSegment();

        // load data
        String[] columns = new String[]{"_id", "_from", "from_desc1", "from_desc2", "from_country", "from_alt", "_to", "to_desc1", "to_desc2", "to_country", "to_alt", "time", "asc", "path_dist", "path_blaze", "path_grade", "path_features"};
        // Ordering by asc descending puts the direction with the larger ascent first. With ascents
        // of 320 and 150, the 320 row fills the from-to fields and the 150 row fills the to-from
        // fields.
        Cursor cursor = getContext().getContentResolver().query(SectionColumns.contentUri, columns, "path = ?", new String[]{path}, "asc DESC");
        // If the path has no rows, nothing is rebound and the views keep whatever they showed
        // before.
        if (cursor.moveToFirst()) {
            String fromId = cursor.getString(cursor.getColumnIndex("_from"));
            String toId = cursor.getString(cursor.getColumnIndex("_to"));

            // Each endpoint gets only a main text view; null is passed where the junction panel
            // passes its secondary name view.
            new TextLabel(cursor, "from_desc1", "from_desc2", "from_country")
                    .bindTexts(fromView, null);
            new TextLabel(cursor, "to_desc1", "to_desc2", "to_country")
                    .bindTexts(toView, null);

            String fromAlt = cursor.getString(cursor.getColumnIndex("from_alt"));
            fromAltitudeView.setText(getResources().getString(StringRes.altitude_format_short, fromAlt));

            String toAlt = cursor.getString(cursor.getColumnIndex("to_alt"));
            toAltitudeView.setText(getResources().getString(StringRes.altitude_format_short, toAlt));

            // Time is read as an integer, formatted by AppGlobals.formatDuration, then wrapped in
            // the time format resource.
            String time = AppGlobals.formatDuration(cursor.getInt(cursor.getColumnIndex("time")));
            timeFromToView.setText(getResources().getString(StringRes.time_format, time));

            String ascentFromTo = cursor.getString(cursor.getColumnIndex("asc"));
            ascentFromToView.setText(getResources().getString(StringRes.ascent_format, ascentFromTo));

            // Distance stays a double, so the distance format resource decides how many decimals
            // appear.
            double distance = cursor.getDouble(cursor.getColumnIndex("path_dist"));
            distanceView.setText(getResources().getString(StringRes.distance_format, distance));

            int grade = cursor.getInt(cursor.getColumnIndex("path_grade"));
            // Grades outside 1 to 6 fall back to the grade 2 icon through getGradeResource.
            gradeView.setImageResource(getGradeResource(grade));

            String warnings = new WarningTexts(getContext()).getPathWarnings(cursor.getInt(cursor.getColumnIndex("path_features")));
            // TextUtils.isEmpty is true for null as well as for "", so either result hides the
            // warning line.
            if (TextUtils.isEmpty(warnings)) {
                warningView.setVisibility(GONE);
            } else {
                warningView.setVisibility(VISIBLE);
                warningView.setText(warnings);
            }

            // This listener is built from the first row's endpoint ids, so it describes the
            // higher-ascent direction.
            fromToButton.setOnClickListener(new DetailsClickListener(this, uri, fromId, toId));

            // A second row is the reverse direction. Only its ids, time and ascent are used, and
            // any rows after it are ignored.
            if (cursor.moveToNext()) {
                fromId = cursor.getString(cursor.getColumnIndex("_from"));
                toId = cursor.getString(cursor.getColumnIndex("_to"));

                toFromContainer.setVisibility(View.VISIBLE);
                time = AppGlobals.formatDuration(cursor.getInt(cursor.getColumnIndex("time")));
                timeToFromView.setText(getResources().getString(StringRes.time_format, time));

                ascentFromTo = cursor.getString(cursor.getColumnIndex("asc"));
                ascentToFromView.setText(getResources().getString(StringRes.ascent_format, ascentFromTo));

                // This listener is built from the second row's ids, so it matches the reverse
                // direction.
                toFromButton.setOnClickListener(new PathClickListener(this, uri, fromId, toId));
            } else {
                // INVISIBLE rather than GONE keeps the container's space in the layout when only
                // one direction exists.
                toFromContainer.setVisibility(View.INVISIBLE);
            }
        }
        cursor.close();
    }

    public void setOnSectionClickListener(OnSectionClickListener listener) {
        this.sectionListener = listener;
    }

    /**
     * Maps grades 1 to 6 to their small icons; any other value, including 0, shows the grade 2
     * icon.
     */
    private int getGradeResource(int grade) {
        switch (grade) {
            case 1:
                return DrawableRes.grade1;
            case 2:
                return DrawableRes.grade2;
            case 3:
                return DrawableRes.grade3;
            case 4:
                return DrawableRes.grade4;
            case 5:
                return DrawableRes.grade5;
            case 6:
                return DrawableRes.grade6;
            default:
                return DrawableRes.grade2;
        }
    }
}
