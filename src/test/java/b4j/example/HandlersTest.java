/*
 * Drives each HTTP handler end to end through Station and checks the database afterwards with the
 * SqlQuery handler. SqlNonQuery and SqlQuery therefore also serve as the tests' own tools for
 * seeding and inspecting data. The tests assert bodies and status codes: OK or data for accepted
 * requests, 500 for refused ones. Table checks look for the exact <td> sequences that
 * dbutils._executehtml produces.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HandlersTest {
    @BeforeAll
    static void start() throws Exception {
        Station.start();
    }

    private static String sql(String handler, String query, String... args) throws Exception {
        // URLEncoder turns spaces into + and escapes symbols, so SELECT 1 becomes query=SELECT+1.
        // Each arg adds its own args= pair, in order.
        StringBuilder path = new StringBuilder("/" + handler + "?query=" + URLEncoder.encode(query, StandardCharsets.UTF_8));
        for (String arg : args) {
            path.append("&args=").append(URLEncoder.encode(arg, StandardCharsets.UTF_8));
        }
        return Station.get(path.toString()).body();
    }

    @Test
    void uploadSavesFilesAndLogsObjectsAndRefusesOtherTypes() throws Exception {
        assertEquals("OK", Station.post("/upload?type=file&name=recipe.txt", "flour".getBytes()).body());
        // The upload is expected in uploaded/, relative to the working directory.
        assertEquals("flour", Files.readString(Path.of("uploaded", "recipe.txt")));

        ByteArrayOutputStream serialized = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(serialized)) {
            // A TreeMap written with Java serialization must show up in the log as {weight=12.5}
            // once the handler reads and logs it.
            out.writeObject(new TreeMap<>(java.util.Map.of("weight", 12.5)));
        }
        assertEquals("OK", Station.post("/upload?type=map", serialized.toByteArray()).body());
        assertTrue(Station.log().contains("{weight=12.5}"));

        assertEquals(500, Station.post("/upload?type=zip", new byte[1]).statusCode());
    }

    @Test
    void loginMakesOneOperatorActiveAndAnswersTheShift() throws Exception {
        sql("SqlNonQuery", "INSERT INTO oprators (opratorname, shift) VALUES (?, ?), (?, ?)", "Ali", "morning",
                "Sara", "night");
        assertEquals("morning", Station.get("/login?opratorname=Ali").body());
        assertEquals("night", Station.get("/login?opratorname=Sara").body());
        // The result must end with the header row's </tr> followed by exactly one Sara row, which
        // proves only Sara stays active after the second login.
        assertTrue(sql("SqlQuery", "SELECT opratorname FROM oprators WHERE Active = 1").endsWith("</tr>\n<tr><td>Sara</td></tr>\n</table>"));
        assertEquals(500, Station.get("/login?opratorname=Nobody").statusCode());
        // A request with no opratorname must also be refused.
        assertEquals(500, Station.get("/login").statusCode());
    }

    @Test
    void addMaterialAnswersTheNewRow() throws Exception {
        String row1 = Station.get("/AddMaterial?materialName=Salt&code=S-01&repeat=2&target=0.5&telorance=20&TimeStop=3").body();
        String table = sql("SqlQuery", "SELECT materialName, code, repeat, target, telorance, TimeStop FROM materials WHERE row1 = ?", row1);
        // telorance, sent as 20, is expected back as 20.0, while the other values keep the text
        // they were sent as.
        assertTrue(table.contains("<tr><td>Salt</td><td>S-01</td><td>2</td><td>0.5</td><td>20.0</td><td>3</td></tr>"), table);
    }

    @Test
    void addFormulaItemLinksAMaterialToAFormula() throws Exception {
        assertEquals("OK", Station.get("/AddFormulaItem?idf=7&idkala=3").body());
        assertTrue(sql("SqlQuery", "SELECT idkala FROM formulaskala WHERE idf = ?", "7").contains("<td>3</td>"));
    }

    @Test
    void sqlNonQueryRunsAStatementAndReportsAFailingOne() throws Exception {
        assertEquals("OK", sql("SqlNonQuery", "INSERT INTO formulaslist (fname) VALUES (?)", "Cake"));
        assertTrue(sql("SqlQuery", "SELECT fname FROM formulaslist WHERE fname = ?", "Cake").contains("<td>Cake</td>"));
        // The + signs in the URL decode to spaces, and no args parameter is sent.
        HttpResponse<String> failing = Station.get("/SqlNonQuery?query=DELETE+FROM+nowhere");
        assertEquals(500, failing.statusCode());
        assertTrue(failing.body().contains("no such table: nowhere"), failing.body());
    }

    @Test
    void commandsSetTheFormulaAsTheKeyDoesAndRefuseUnknownOnes() throws Exception {
        sql("SqlNonQuery", "INSERT INTO formulaslist (idf, fname, active) VALUES (11, 'A', 1), (12, 'B', 0)");
        assertEquals("OK", Station.get("/Commands?cmd=SetFormula&idf=12").body());
        assertEquals("2", Station.onLoop(() -> segmetcontrol_mdl._led2));
        // The active flag is awaited rather than checked at once, while the display digit is
        // asserted directly.
        Station.waitUntil(() -> "12".equals(main._sql1.ExecQuerySingleResult("SELECT idf FROM formulaslist WHERE active = 1")), 2000);
        assertEquals("12", mycode._getsetting("bpr.dat", "formula", ""));
        assertEquals("OK", Station.get("/Commands?cmd=StartApp").body());
        assertEquals(500, Station.get("/Commands?cmd=Dance").statusCode());
    }
}
