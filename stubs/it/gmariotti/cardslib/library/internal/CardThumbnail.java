// Stand-in for the card library's CardThumbnail (it.gmariotti.cardslib, not served here): the members this app calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * A card's thumbnail image, drawn by a CustomSource and kept by its tag so recycled rows do not
 * draw it again.
 */
public class CardThumbnail {

    /** Draws the thumbnail; the tag names the bitmap, so equal tags must give equal bitmaps. */
    public interface CustomSource {
        String getTag();

        Bitmap getBitmap();
    }

    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);

    private CustomSource customSource;

    /** The thumbnail draws only through its CustomSource, so the context is not kept. */
    public CardThumbnail(Context context) {
    }

    public void setCustomSource(CustomSource customSource) {
        this.customSource = customSource;
    }

    /** The source's bitmap, from the cache when its tag was drawn before; null without a source. */
    public Bitmap getBitmap() {
        if (customSource == null) {
            return null;
        }
        String tag = customSource.getTag();
        Bitmap bitmap = cache.get(tag);
        if (bitmap == null) {
            bitmap = customSource.getBitmap();
            if (bitmap != null) {
                cache.put(tag, bitmap);
            }
        }
        return bitmap;
    }
}
