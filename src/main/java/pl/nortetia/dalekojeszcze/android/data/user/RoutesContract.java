/*
 * Holds the content URI of the routes collection under the user data provider's authority.
 */
package pl.nortetia.dalekojeszcze.android.data.user;

import android.net.Uri;
import android.provider.BaseColumns;

public class RoutesContract implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://" + UserDataProvider.AUTHORITY + "/routes");
}
