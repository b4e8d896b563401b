package pl.nortetia.dalekojeszcze.android.json;

import android.net.Uri;

import com.google.b.ab;
import com.google.b.ac;
import com.google.b.ad;
import com.google.b.w;

import java.lang.reflect.Type;

final class UriSerializer implements ad<Uri> {
    @Override
    public w a(Uri src, Type typeOfSrc, ac context) {
        // A null src throws here.
        return new ab(src.toString());
    }
}
