/*
 * Caches a picker row's TextView in the row's tag, so rebinding skips the view lookup.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.widget.TextView;

class FileViewHolder {

    final FileListAdapter adapter;
    TextView textView;

    FileViewHolder(FileListAdapter adapter) {
        this.adapter = adapter;
    }
}
