/*
 * CursorAdapter behind the search field's drop-down. newView inflates a row and stores its views
 * in a SearchItemViewHolder tag, and bindView fills them from the current cursor row. The name
 * shown is whichever label matches the typed query, the altitude is formatted from alt, and the
 * icon comes from the flags bit mask. The cursor arrives later, through swapCursor from
 * SearchLoaderCallbacks.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.support.v4.widget.CursorAdapter;

import pl.nortetia.dalekojeszcze.android.DrawableRes;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.data.TextLabel;
import pl.nortetia.dalekojeszcze.slug.Slugify;

public class SearchAdapter extends CursorAdapter {
    final AbstractSearchFragment searchPanel;

    private android.view.LayoutInflater inflater;

    public SearchAdapter(final AbstractSearchFragment searchPanel, final android.content.Context context) {
        // Starts with no cursor and no auto-requery; the loader delivers cursor updates.
        super(context, null, false);
        this.searchPanel = searchPanel;
        inflater = (android.view.LayoutInflater) context.getSystemService(
                android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public CharSequence convertToString(final android.database.Cursor cursor) {
        return "";
    }

    @Override
    public android.view.View newView(final android.content.Context context, final android.database.Cursor cursor,
                                     final android.view.ViewGroup parent) {
        final android.view.View rootView = inflater.inflate(LayoutIds.search_item, null);

        SearchItemViewHolder holder = new SearchItemViewHolder(this);
        holder.symbolView = (android.widget.ImageView) rootView.findViewById(
                ViewIds.search_item_symbol);
        holder.nameView = (android.widget.TextView) rootView.findViewById(ViewIds.search_item_name);
        holder.altitudeView = (android.widget.TextView) rootView.findViewById(
                ViewIds.search_item_altitude);

        // bindView reads this tag back, so it depends on every row view coming from here.
        rootView.setTag(holder);

        return rootView;
    }

    @Override
    public void bindView(final android.view.View view, final android.content.Context context,
                         final android.database.Cursor cursor) {
        final SearchItemViewHolder holder = (SearchItemViewHolder) view.getTag();

        // Picks the first candidate whose slugified form contains the slugified query: TextLabel's
        // text, its sub text, raw desc1, then raw desc2. If none match, the text is shown anyway;
        // if only desc2 contains the query, desc2 is shown.
        TextLabel textLabel = new TextLabel(cursor, "desc1", "desc2", "country");

        // The query comes from the field's current text, not from searchQuery, so each row is
        // compared against what is typed at bind time.
        String query = Slugify.slugify(searchPanel.searchInput.getText()
                .toString());
        String text = textLabel.getText();

        if (Slugify.slugify(text)
                .contains(query)) {
            holder.nameView.setText(text);
        } else {
            String subText = textLabel.getSubText();

            if (subText != null && Slugify.slugify(subText)
                    .contains(query)) {
                holder.nameView.setText(subText);
            } else {
                // desc1 and desc2 may be null in the cursor, hence the null checks before
                // slugifying.
                String desc1 = cursor.getString(cursor.getColumnIndex("desc1"));

                if (desc1 != null && Slugify.slugify(desc1)
                        .contains(query)) {
                    holder.nameView.setText(desc1);
                } else {
                    String desc2 = cursor.getString(cursor.getColumnIndex("desc2"));

                    if (desc2 != null && Slugify.slugify(desc2)
                            .contains(query)) {
                        holder.nameView.setText(desc2);
                    } else {
                        holder.nameView.setText(text);
                    }
                }
            }
        }

        // The alt column is read as a string and passed into the short altitude format.
        final String altitude = cursor.getString(cursor.getColumnIndex("alt"));
        holder.altitudeView.setText(searchPanel.getResources()
                .getString(StringRes.altitude_format_short, altitude));

        final int flags = cursor.getInt(cursor.getColumnIndex("flags"));
        final int iconRes = getIconForFlags(flags);
        holder.symbolView.setImageResource(iconRes);
    }

    /**
     * The first set bit in the order 2, 0x20, 8, 4, 0x10 decides the icon. Flags 6 has bits 2 and
     * 4 and shows the hut icon, because 2 is tested first; with none of these bits set, the
     * wayboard icon is used.
     */
    private int getIconForFlags(final int flags) {
        if ((flags & 2) == 2) {
            return DrawableRes.map_junction_hut;
        } else if ((flags & 0x20) == 0x20) {
            return DrawableRes.map_junction_parking;
        } else if ((flags & 8) == 8) {
            return DrawableRes.map_junction_col;
        } else if ((flags & 4) == 4) {
            return DrawableRes.map_junction_summit;
        } else if ((flags & 0x10) == 0x10) {
            return DrawableRes.map_junction_cave;
        } else {
            return DrawableRes.map_junction_wayboard;
        }
    }
}
