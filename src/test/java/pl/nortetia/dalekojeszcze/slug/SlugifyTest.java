package pl.nortetia.dalekojeszcze.slug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SlugifyTest {
    @Test
    public void accentsAndSpelledOutLettersBecomePlain() {
        assertEquals("hala-gasienicowa", Slugify.slugify("Hala Gąsienicowa"));
        assertEquals("zolta-turnia", Slugify.slugify("Żółta Turnia"));
        assertEquals("lomnica", Slugify.slugify("Łomnica"));
    }

    @Test
    public void separatorsCollapseAndTrailingOneGoes() {
        assertEquals("przel-pod-chlopkiem", Slugify.slugify("Przeł. pod  (Chłopkiem)"));
        assertEquals("a-b", Slugify.slugify("a/_\\b!"));
    }

    @Test
    public void nothingLeftGivesTheInputBack() {
        assertEquals("...", Slugify.slugify("..."));
        assertEquals("", Slugify.slugify(""));
        assertNull(Slugify.slugify(null));
    }
}
