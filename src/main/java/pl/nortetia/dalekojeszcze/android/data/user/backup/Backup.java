/*
 * Container for the route entries that BackupStore loads from and saves to the routes provider.
 */
package pl.nortetia.dalekojeszcze.android.data.user.backup;

import java.util.ArrayList;

public class Backup {
    ArrayList<Entry> entries = new ArrayList<Entry>();
}
