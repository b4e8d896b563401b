/*
 * Shows one junction's details in a panel: its name, secondary name and altitude, with four action
 * buttons. The constructors inflate the layout into this view and cache the child views. setUri
 * then queries the junction's row by URI and fills in the texts. Each listener setter attaches a
 * click listener and shows its button only when that listener is non-null, so a caller hides an
 * action by passing null. setUri must only be given the URI of an existing junction, because an
 * empty result throws.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.data.DalekoJeszczeProvider;
import pl.nortetia.dalekojeszcze.android.data.TextLabel;

public class DetailsJunctionView extends RelativeLayout {

    private TextView nameView;
    private TextView secondaryNameView;
    private TextView altitudeView;

    private ImageButton startButton;
    private ImageButton middleButton;
    private ImageButton endButton;
    private ImageButton removeButton;

    private Uri uri;

    public DetailsJunctionView(Context context) {
        this(context, null);
    }

    public DetailsJunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here; the layout is inflated with this view as its root, so
     * the findViewById calls below find the inflated children.
     */
    public DetailsJunctionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.map_details_junction, this);

        nameView = (TextView) findViewById(ViewIds.details_junction_name);
        secondaryNameView = (TextView) findViewById(ViewIds.details_junction_secondary_name);
        altitudeView = (TextView) findViewById(ViewIds.details_junction_altitude);

        startButton = (ImageButton) findViewById(ViewIds.details_junction_start_button);
        middleButton = (ImageButton) findViewById(ViewIds.details_junction_middle_button);
        endButton = (ImageButton) findViewById(ViewIds.details_junction_end_button);
        removeButton = (ImageButton) findViewById(ViewIds.details_junction_remove_button);
    }

    public void setUri(Uri uri) {
        this.uri = uri;

        // load data
        String[] columns = new String[]{"_id", "desc1", "desc2", "country", "alt"};
        // Only the first row of the result is used.
        Cursor cursor = DalekoJeszczeProvider.queryContent(getContext(), uri, columns);
        if (cursor.moveToFirst()) {
            // TextLabel takes the desc1, desc2 and country columns and fills both the name view
            // and the secondary name view.
            new TextLabel(cursor, "desc1", "desc2", "country")
                    .bindTexts(nameView, secondaryNameView);

            String alt = cursor.getString(cursor.getColumnIndex("alt"));
            // Altitude is read as a string and inserted into the long altitude format resource.
            altitudeView.setText(getResources().getString(StringRes.altitude_format_long, alt));
        } else {
            // No matching row is treated as a programming error rather than shown as an empty
            // panel.
            throw new IllegalStateException("Junction for uri = " + uri.toString() + " not found!");
        }
        cursor.close();
    }

    public void setOnStartClickListener(OnClickListener listener) {
        startButton.setOnClickListener(listener);
        // A null listener makes the button GONE, so it also takes no space in the layout.
        startButton.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void setOnMiddleClickListener(OnClickListener listener) {
        middleButton.setOnClickListener(listener);
        middleButton.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void setOnFinishClickListener(OnClickListener listener) {
        endButton.setOnClickListener(listener);
        endButton.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void setOnRemoveClickListener(OnClickListener listener) {
        removeButton.setOnClickListener(listener);
        removeButton.setVisibility(listener != null ? VISIBLE : GONE);
    }
}
