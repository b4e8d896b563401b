/*
 * Lets the file picker list every directory, so the user can still navigate, and only those files
 * whose names end with the app's file extension string.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import java.io.File;
import java.io.FileFilter;

import pl.nortetia.dalekojeszcze.android.StringRes;

class FileExtensionFilter implements FileFilter {

    final FilePickerFragment fragment;

    FileExtensionFilter(FilePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean accept(File file) {
        String extension = fragment.getResources().getString(StringRes.app_file_extension);
        return file.isDirectory() || file.getName().endsWith(extension);
    }
}
