package pl.nortetia.dalekojeszcze.android.data.user;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import pl.nortetia.dalekojeszcze.android.json.MapUtils;

/** Reads and writes {@link Data} files with user data. */
public class UserDataFile {
    public Context context;

    public UserDataFile(Context context) {
        this.context = context;
    }

    /** Write user data to the specified file. */
    public void write(Uri uri, Data data) throws IOException {
        final OutputStream stream = context.getContentResolver().openOutputStream(uri);
        final OutputStreamWriter writer = new OutputStreamWriter(stream);
        MapUtils.gson.toJson(data, writer);
        writer.close();
    }

    /** Read user data from the specified file. */
    public Data read(Uri uri) throws IOException {
        final InputStream stream = context.getContentResolver().openInputStream(uri);
        final InputStreamReader reader = new InputStreamReader(stream);
        final Data data = MapUtils.gson.fromJson(reader, Data.class);
        reader.close();
        return data;
    }
}
