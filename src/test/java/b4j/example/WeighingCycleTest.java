/*
 * Drives a whole weighing cycle through the program's HTTP commands and simulated scale readings.
 * Setup adds two materials, a formula holding both, and an operator; it then logs that operator in
 * and selects the formula. For each weighing the test empties the scale, checks which material the
 * program loaded, and sends a weight. It then waits for the matching report row and searches the
 * label PDF for the expected text. After the third weighing the cycle must come back to the first
 * material with the list index reset.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4a.keywords.Common;

import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import uk.co.jalmevik.b4j.pdfjet.PDFWrapper;
import uk.co.jalmevik.b4j.pdfjet.PdfWrapperTest;

/** The scale drives the cycle: zero, then each material's weight, one label and one report row a weighing. */
class WeighingCycleTest {
    @BeforeAll
    static void start() throws Exception {
        Station.start();
        // The responses are not checked; the test only relies on the rows these requests create.
        Station.get("/AddMaterial?materialName=Salt&code=S-01&repeat=2&target=0.5&telorance=20&TimeStop=1");
        Station.get("/AddMaterial?materialName=Sugar&code=G-02&repeat=1&target=1.2&telorance=30&TimeStop=1");
        // Later requests refer to this formula as idf=1 and to the materials as idkala 1 and 2,
        // which holds while these are the first rows of their tables.
        Station.get("/SqlNonQuery?query=INSERT+INTO+formulaslist+(fname)+VALUES+('Bread')");
        Station.get("/AddFormulaItem?idf=1&idkala=1");
        Station.get("/AddFormulaItem?idf=1&idkala=2");
        Station.get("/SqlNonQuery?query=INSERT+INTO+oprators+(opratorname,shift)+VALUES+('Ali','morning')");
        Station.get("/login?opratorname=Ali");
        Station.get("/Commands?cmd=SetFormula&idf=1");
    }

    /** Empties the scale and waits until the cycle has loaded the next material. */
    private static String nextMaterial() throws Exception {
        // Remembers the loaded material by identity; the wait below ends once the loop has
        // replaced that object.
        pmdl._material_ loaded = Station.onLoop(() -> mycode._activemterial);
        Station.scale("wn0000.00");
        Station.waitUntil(() -> mycode._activemterial != loaded, 10000);
        return Station.onLoop(() -> mycode._activemterial.materialName);
    }

    private static String labelText() throws Exception {
        // Reads the label the program wrote to test.pdf, using the same helpers PdfWrapperTest
        // uses.
        PDFWrapper reader = new PDFWrapper();
        reader.Initialize3();
        try (InputStream in = new FileInputStream("test.pdf")) {
            return PdfWrapperTest.pageText(reader.Read(in));
        }
    }

    @Test
    void eachWeighingGivesALabelAndAReportRowThenTheNextMaterialAndTheWrap() throws Exception {
        // Each row holds the material expected to be loaded, the raw scale reading, and that
        // material's code.
        String[][] weighings = {{"Salt", "wn0000.51", "S-01"}, {"Salt", "wn0000.49", "S-01"}, {"Sugar", "wn0001.23", "G-02"}};
        for (int i = 0; i < weighings.length; i++) {
            assertEquals(weighings[i][0], nextMaterial());
            Station.scale(weighings[i][1]);
            // Expects exactly one new report row per weighing: after the weighing at index 2 the
            // count must be 3.
            int rows = i + 1;
            Station.waitUntil(() -> main._sql1.ExecQuerySingleResult("SELECT count(*) FROM report").equals(String.valueOf(rows)), 10000);
            // Drops the two-letter prefix: "wn0000.51" gives "0000.51", which parses to 0.51, so
            // the expected row reads "Salt|S-01|0.51|Ali|morning|1".
            String weight = weighings[i][1].substring(2);
            assertEquals(weighings[i][0] + "|" + weighings[i][2] + "|" + Double.parseDouble(weight) + "|Ali|morning|1",
                    Station.sql("SELECT materialName || '|' || materialcode || '|' || weight || '|' || operaor || '|' || shift"
                            + " || '|' || formulaid FROM report ORDER BY date DESC LIMIT 1"));
            // The row count is all the wait above checks, so the test pauses 300 ms before it
            // reads test.pdf.
            Thread.sleep(300);
            String label = labelText();
            // Dashes in the formatted date become slashes. The time check keeps only the first
            // three characters of "HH:mm:ss", the hour and its colon, such as "10:".
            String date = Common.DateTime.Date(Common.DateTime.getNow()).replace("-", "/");
            for (String shown : new String[] {weighings[i][0], "Number: " + weighings[i][2] + " Packeges",
                    " Date:" + date, " Time:" + Common.DateTime.Time(Common.DateTime.getNow()).substring(0, 3),
                    "Weight: " + weight.substring(1) + "0Kg"}) {
                // PDFjet writes text as hex strings, so each expected piece is hex-encoded before
                // the search.
                assertTrue(label.contains(PdfWrapperTest.hex(shown)), shown);
            }
        }
        // After the last material, an empty reading must bring the cycle back to Salt with the
        // list index at 0.
        assertEquals("Salt", nextMaterial());
        assertEquals(0, Station.onLoop(() -> mycode._idkalaof_list));
        // Either message passes, so the test holds whether or not a printer is installed.
        assertTrue(Station.log().contains("no printer services found") || Station.log().contains("my printer found"));
    }
}
