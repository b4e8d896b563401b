/*
 * Shows the label of each FileEntry in the file picker's list, using the row_file_picker layout
 * for every row.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class FileListAdapter extends ArrayAdapter<FileEntry> {

    public FileListAdapter(Context context, FileEntry[] entries) {
        super(context, LayoutIds.row_file_picker, entries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list offers no recycled view. Its TextView is then
        // cached in a FileViewHolder stored as the view's tag, so later binds skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.row_file_picker, null);

            FileViewHolder holder = new FileViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(ViewIds.filePickerText);

            convertView.setTag(holder);
        }

        // Every row, recycled or fresh, is rebound to the entry at this position, so a reused view
        // never keeps a stale name.
        FileViewHolder holder = (FileViewHolder) convertView.getTag();
        FileEntry entry = getItem(position);
        holder.textView.setText(entry.name);

        return convertView;
    }
}
