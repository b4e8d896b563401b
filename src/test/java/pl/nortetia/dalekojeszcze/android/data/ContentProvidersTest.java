/*
 * Tests two content providers through the ContentResolver. One is a read-only trail provider for
 * junctions, sections and paths, which supports item lookups, accent-insensitive search and MIME
 * types. The other is a route provider that supports insert, update and delete. start() registers
 * the providers and takes the resolver before each test. rows() flattens a cursor into strings
 * joined with '|', so each result is checked with a single list comparison.
 */
package pl.nortetia.dalekojeszcze.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.AppStart;

@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {
    /**
     * Base of the trail provider URIs; a table name, then an id or "search/" with a term, is
     * appended.
     */
    private static final String TRAILS = "content://pl.examplemaker.tatry.provider/";
    /**
     * Routes table of the route provider; item URIs are built with ContentUris.withAppendedId.
     */
    private static final Uri ROUTES = Uri.parse("content://pl.example.tatry.userdata/routes");
    private ContentResolver resolver;

    @Before
    public void start() throws Exception {
        AppStart.createProviders();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void trailAndRouteProvidersAnswerThroughTheResolver() {
        // The shipped trail data holds 13 junctions.
        assertEquals(13, rows(TRAILS + "junctions", "desc1").size());
        assertEquals(List.of("Hala Gąsienicowa|1500"), rows(TRAILS + "junctions/8", "desc1", "alt"));
        assertEquals(List.of("Hala Kondratowa|Przełęcz Kondracka|60"),
                rows(TRAILS + "sections/5", "from_desc1", "to_desc1", "time"));
        assertEquals(List.of("Ścieżka nad Reglami|7"), rows(TRAILS + "paths/14", "desc1", "dist"));
        assertEquals(List.of("14"), rows(TRAILS + "paths/search/Reglami", "_id"));
        assertEquals("vnd.android.cursor.dir/vnd.examplemaker.tatry.junction",
                resolver.getType(Uri.parse(TRAILS + "junctions")));
        assertEquals("vnd.android.cursor.item/vnd.examplemaker.tatry.junction",
                resolver.getType(Uri.parse(TRAILS + "junctions/1")));
        assertEquals("vnd.android.cursor.item/vnd.example.tatry.route",
                resolver.getType(ContentUris.withAppendedId(ROUTES, 1)));

        // One ContentValues is reused, and the second insert changes only the name, so both routes
        // store time 150.
        ContentValues values = new ContentValues();
        values.put("name", "Giewont");
        values.put("time", 150);
        Uri first = resolver.insert(ROUTES, values);
        values.put("name", "Zawrat");
        Uri second = resolver.insert(ROUTES, values);
        assertEquals(List.of("Giewont|150", "Zawrat|150"), rows(ROUTES.toString(), "name", "time"));
        // Cleared so the update sets only the name; the stored time is left as it was.
        values.clear();
        values.put("name", "Giewont przez Kondratową");
        // Update and delete act on the item URIs that insert returned, and each reports exactly
        // one row changed.
        assertEquals(1, resolver.update(first, values, null, null));
        assertEquals(List.of("Giewont przez Kondratową"), rows(first.toString(), "name"));
        assertEquals(1, resolver.delete(second, null, null));
        assertEquals(List.of("Giewont przez Kondratową"), rows(ROUTES.toString(), "name"));
    }

    @Test
    public void trailProviderAnswersAQueryThatComesBeforeItsInitializerTakesTheLock() {
        // The provider is created and queried while this thread holds AppGlobals.lock; Java
        // monitors are reentrant, so a lock the provider takes on this same thread does not block,
        // and the query must still return data.
        synchronized (AppGlobals.lock) {
            DalekoJeszczeProvider provider = Robolectric.setupContentProvider(DalekoJeszczeProvider.class);
            Cursor cursor = provider.query(Uri.parse(TRAILS + "junctions/8"), new String[] {"desc1"}, null, null, null);
            assertTrue(cursor.moveToFirst());
            assertEquals("Hala Gąsienicowa", cursor.getString(0));
            cursor.close();
        }
    }

    @Test
    public void trailProviderIsReadOnlyIgnoresAccentsAndRefusesUnknownUris() {
        Uri junctions = Uri.parse(TRAILS + "junctions");
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(junctions, new ContentValues()));
        assertThrows(UnsupportedOperationException.class, () -> resolver.update(junctions, new ContentValues(), null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(junctions, null, null));
        assertEquals(13, rows(TRAILS + "junctions", "_id").size());

        // The term is slugified and matched against the norm_desc columns, both names.
        assertEquals(List.of("Kuźnice"), rows(TRAILS + "junctions/search/KUŹNICE", "desc1"));
        assertEquals(List.of("Hala Gąsienicowa", "Czarny Staw Gąsienicowy"),
                rows(TRAILS + "junctions/search/gasienicow", "desc1"));
        assertEquals(List.of("Kasprowy Wierch"), rows(TRAILS + "junctions/search/Kasprov", "desc1"));
        // Section search returns one row per section, so two sections of the same path repeat its
        // name.
        assertEquals(List.of("Grań Kasprowego", "Grań Kasprowego"),
                rows(TRAILS + "sections/search/gran", "path_desc1"));

        // A search with no term, an unknown table and a non-numeric id each make query throw
        // IllegalArgumentException, and getType returns null for them.
        for (String uri : new String[]{TRAILS + "junctions/search", TRAILS + "huts", TRAILS + "paths/x"}) {
            assertThrows(uri, IllegalArgumentException.class, () -> rows(uri, "_id"));
            assertNull(resolver.getType(Uri.parse(uri)));
        }
        // An unknown route sub-path is refused, and so is an insert aimed at an item URI instead
        // of the table.
        assertThrows(IllegalArgumentException.class, () -> rows(ROUTES + "/all", "_id"));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(ContentUris.withAppendedId(ROUTES, 1), new ContentValues()));
        // An unknown numeric id is not an error; it yields an empty cursor.
        assertTrue(rows(TRAILS + "junctions/99", "_id").isEmpty());
    }

    /** Each row's columns joined with '|'. */
    private List<String> rows(String uri, String... columns) {
        List<String> result = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a column throws.
        try (Cursor cursor = resolver.query(Uri.parse(uri), columns, null, null, null)) {
            while (cursor.moveToNext()) {
                // Column 0 starts the row, so at least one column must be asked for, and cursor
                // columns are read in the order they were requested.
                StringBuilder row = new StringBuilder(cursor.getString(0));
                for (int i = 1; i < columns.length; i++) {
                    row.append('|').append(cursor.getString(i));
                }
                result.add(row.toString());
            }
        }
        return result;
    }
}
