/*
 * Reacts to a tap in the file picker. A directory, including the ".." parent row, replaces the
 * listing with a picker for that directory. A file is returned as a file URI in a RESULT_OK
 * intent, and the picker closes.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class FilePickerItemListener implements AdapterView.OnItemClickListener {

    final FilePickerFragment fragment;

    FilePickerItemListener(FilePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileListAdapter adapter = (FileListAdapter) parent.getAdapter();
        FileEntry fileEntry = adapter.getItem(position);

        if (fileEntry.file.isDirectory()) {
            Fragment filePickerFragment = FilePickerFragment.newInstance(fileEntry.file.getAbsolutePath());
            // The replace is not added to the back stack, so back leaves the picker rather than
            // stepping up one folder.
            fragment.getFragmentManager().beginTransaction().replace(android.R.id.content, filePickerFragment).commit();

        } else {
            Uri uri = Uri.fromFile(fileEntry.file);
            Intent intent = new Intent();
            intent.setData(uri);

            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            fragment.getActivity().finish();
        }
    }
}
