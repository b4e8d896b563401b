/*
 * One row of the file picker: a file and the label shown for it.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import java.io.File;

public class FileEntry {

    File file;
    String name;
}
