package pl.nortetia.dalekojeszcze.android.data.user;

import pl.nortetia.dalekojeszcze.android.data.user.backup.Backup;

/** Backup file JSON. */
public class Data {
    /** Data format version. */
    public int dataVersion;

    /** Application version that generated this backup file. */
    public int appVersion;

    /** Backup contents. */
    public Backup backup;
}
