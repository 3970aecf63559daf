/*
 * Exercises mycode's settings helpers on a file of its own. @BeforeAll deletes that file after
 * _process_globals, so the first read finds nothing.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The settings file: a map file in the app folder whose values are Base64 of UTF-8 text. */
class SettingsTest {
    private static final Path FILE = Path.of("settings-test.dat");

    @BeforeAll
    static void globals() throws Exception {
        mycode._process_globals();
        Files.deleteIfExists(FILE);
    }

    @Test
    void settingsAreKeptBase64EncodedAndRemovedByKey() throws Exception {
        // A key that was never written returns the given default.
        assertEquals("7", mycode._getsetting(FILE.toString(), "formula", "7"));
        mycode._setsetting(FILE.toString(), "materialName", "Sel gemme");
        mycode._setsetting(FILE.toString(), "formula", "2");
        // The file must hold the encoded value, not the plain text.
        assertTrue(Files.readString(FILE).contains("materialName=U2VsIGdlbW1l"));
        assertEquals("Sel gemme", mycode._getsetting(FILE.toString(), "materialName", "x"));

        mycode._removesetting(FILE.toString(), "materialName");
        // After removal the key reads as an empty string, not as the default x.
        assertEquals("", mycode._getsetting(FILE.toString(), "materialName", "x"));
        assertEquals("2", mycode._getsetting(FILE.toString(), "formula", "x"));

        String before = Files.readString(FILE);
        // Removing an absent key must leave the file unchanged, byte for byte.
        mycode._removesetting(FILE.toString(), "absent");
        assertEquals(before, Files.readString(FILE));
    }
}
