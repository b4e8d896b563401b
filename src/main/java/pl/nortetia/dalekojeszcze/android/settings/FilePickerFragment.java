/*
 * Lists one directory for the file picker. newInstance stores the path in the arguments under
 * KEY_PATH, and onCreateView reads it back. onCreateView builds rows with loadEntries and wires
 * them to a FileListAdapter and a FilePickerItemListener, which opens subfolders as new instances
 * of this fragment. The path must be present in the arguments, so instances should come from
 * newInstance.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class FilePickerFragment extends Fragment {

    public static Fragment newInstance(String path) {
        Bundle arguments = new Bundle();
        arguments.putString("KEY_PATH", path);

        Fragment fragment = new FilePickerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(LayoutIds.fragment_file_picker, null);

        ListView listView = (ListView) result.findViewById(ViewIds.filePickerList);
        FileEntry[] entries = loadEntries(getArguments().getString("KEY_PATH"));
        listView.setAdapter(new FileListAdapter(getActivity(), entries));
        listView.setOnItemClickListener(new FilePickerItemListener(this));
        return result;
    }

    /**
     * Builds the rows: the optional parent row, then the filtered children in the order listFiles
     * returns them, with no sorting.
     */
    private FileEntry[] loadEntries(String path) {
        File directory = new File(path);
        File[] files = directory.listFiles(new FileExtensionFilter(this));
        // An unreadable directory yields no listing.
        if (files == null) {
            files = new File[0];
        }
        File parentDirectory = directory.getParentFile();

        // The parent directory, if any, comes first as "..".
        int firstIndex = parentDirectory != null ? 1 : 0;
        FileEntry[] entries = new FileEntry[files.length + firstIndex];

        if (parentDirectory != null) {
            FileEntry entry = new FileEntry();
            entry.file = parentDirectory;
            entry.name = "..";
            entries[0] = entry;
        }

        // When the parent row exists, each child sits one slot later than in files. For example, a
        // folder with a parent and two matching files gives three slots: files[0] fills entries[1]
        // and files[1] fills entries[2].
        for (int i = firstIndex; i < entries.length; i++) {
            FileEntry entry = new FileEntry();
            entry.file = files[i - (parentDirectory != null ? 1 : 0)];
            entry.name = files[i - (parentDirectory != null ? 1 : 0)].getName();
            entries[i] = entry;
        }

        return entries;
    }
}
