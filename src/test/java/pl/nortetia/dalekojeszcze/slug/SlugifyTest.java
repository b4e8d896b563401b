/*
 * Checks Slugify's lowercasing, accent and letter stripping, separator collapsing, and its
 * input-back result when nothing remains.
 */
package pl.nortetia.dalekojeszcze.slug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SlugifyTest {
    @Test
    public void accentsAndSpelledOutLettersBecomePlainAndSeparatorsCollapse() {
        assertEquals("zolta-turnia", Slugify.slugify("Żółta Turnia"));
        // The dot, the double space and the parentheses collapse to single hyphens, and nothing
        // trails.
        assertEquals("przel-pod-chlopkiem", Slugify.slugify("Przeł. pod  (Chłopkiem)"));
    }

    @Test
    public void nothingLeftGivesTheInputBack() {
        assertEquals("...", Slugify.slugify("..."));
        assertNull(Slugify.slugify(null));
    }
}
