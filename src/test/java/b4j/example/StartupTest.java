/*
 * Checks the program right after it starts. It checks that an uploaded folder exists, that
 * formulaslist is empty, and that the program logs that it is monitoring the pin, with both LED
 * fields set. It then checks that /ping answers with the identification and the caller's address,
 * and that /Report renders report rows as an HTML table with escaped cells, newest date first.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4a.keywords.Common;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartupTest {
    @BeforeAll
    static void start() throws Exception {
        // Station.start returns at once after its first call, so every test class in the JVM
        // shares one running program and its database.
        Station.start();
    }

    @Test
    void startUpPreparesTheAppFolderAndGoesOnPastTheSerialPort() throws Exception {
        assertTrue(Files.isDirectory(Path.of("uploaded")));
        // The query runs on the message loop through onLoop, the thread the program's own code
        // uses with _sql1. The count is 0 only while no test has added a formula yet.
        assertEquals("0", Station.onLoop(() -> main._sql1.ExecQuerySingleResult("SELECT count(*) FROM formulaslist")));
        // Polls the captured console every 20 ms for up to 5 seconds, with the check itself run on
        // the loop, until the program has logged this step.
        Station.waitUntil(() -> Station.log().contains("Monitoring Pin2 state"), 5000);
        assertEquals("F", segmetcontrol_mdl._led1);
        assertEquals("1", segmetcontrol_mdl._led2);
    }

    @Test
    void pingAnswersTheIdentificationAndTheCallersAddress() throws Exception {
        // /ping is also the request Station.start polls to decide that the program is up.
        HttpResponse<String> answer = Station.get("/ping");
        assertEquals("test Server vendor.example serial=Client-one<br/>Your ip address: 127.0.0.1<br/>",
                answer.body());
    }

    @Test
    void reportListsTheRowsNewestFirst() throws Exception {
        // Both inserts run on the loop through the program's own connection, so the /Report
        // request that follows sees them; returning null only satisfies Callable.
        Station.onLoop(() -> {
            // The angle brackets in this name test escaping: the table must show the name as
            // &lt;salt&gt;.
            main._sql1.ExecNonQuery2("INSERT INTO report (materialName, weight, date) VALUES (?, ?, ?)",
                    Common.ArrayToList(new Object[] {"Older <salt>", 1.5, "2026-01-01 10:00:00"}));
            main._sql1.ExecNonQuery2("INSERT INTO report (materialName, weight, date) VALUES (?, ?, ?)",
                    Common.ArrayToList(new Object[] {"Newer", 2.5, "2026-01-02 10:00:00"}));
            return null;
        });
        String table = Station.get("/Report").body();
        assertTrue(table.startsWith("<table"), table);
        assertTrue(table.contains("<th>materialName</th>"), table);
        // The two dates are one day apart, so newest first puts the Newer cell before the Older
        // one.
        assertTrue(table.indexOf("<td>Newer</td>") < table.indexOf("<td>Older &lt;salt&gt;</td>"), table);
    }
}
