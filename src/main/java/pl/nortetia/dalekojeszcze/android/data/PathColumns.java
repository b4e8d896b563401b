/*
 * Gives the content URI of the path table and the base URI for path searches, both on the
 * provider's authority; _ID comes from BaseColumns.
 */
package pl.nortetia.dalekojeszcze.android.data;

import android.net.Uri;
import android.provider.BaseColumns;

public class PathColumns implements BaseColumns {
    /**
     * The content:// style URL for this table
     */
    public static final Uri contentUri;
    public static final Uri searchUri;

    static {
        contentUri = Uri.parse("content://" + DalekoJeszczeProvider.authority + "/paths");
        searchUri = Uri.parse("content://" + DalekoJeszczeProvider.authority + "/paths/search");
    }

}
