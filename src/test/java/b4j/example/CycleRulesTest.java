/*
 * Checks mycode's weighing rules by setting its fields and calling its methods inside
 * Station.onLoop, with Station.scale feeding raw scale text. The formula helper builds materials
 * and formula links through the app's own HTTP handlers. The load helper starts the materials
 * loader at a chosen list index. Results driven by timers are awaited with waitUntil or sleeps
 * rather than read at once.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The scale reading and the rules of the cycle; the scale never reads zero, so the cycle itself stays idle. */
class CycleRulesTest {
    @BeforeAll
    static void start() throws Exception {
        Station.start();
    }

    private static double weightAfter(String reading) throws Exception {
        Station.scale(reading);
        return Station.onLoop(() -> mycode._lastweight);
    }

    @Test
    void scaleReadingTakesTheSevenCharactersAfterTheMarker() throws Exception {
        // The first reading sets the weight: the seven characters after wn are 0012.50, which is
        // 12.5. Each later reading has no marker, a non-number or too few characters, and the
        // weight must stay at 12.5.
        assertEquals(12.5, weightAfter("xxwn0012.50yy"));
        assertEquals(12.5, weightAfter("0099.99"));
        assertEquals(12.5, weightAfter("wnABCDEFG"));
        assertEquals(12.5, weightAfter("wn3"));
        assertEquals(12.5, weightAfter("xxxxxxxwn12"));
        assertTrue(Station.log().contains("StringIndexOutOfBoundsException"));
    }

    @Test
    void weightMustStayInTheToleranceBandForMoreThanTimeStopTicks() throws Exception {
        ArrayList<Boolean> ticks = Station.onLoop(() -> {
            mycode._activemterial = new pmdl._material_();
            mycode._activemterial.target = 0.5;
            mycode._activemterial.telorance = 0.02;
            mycode._activemterial.slepTim = 2;
            mycode._waitcounter = 0;
            ArrayList<Boolean> results = new ArrayList<>();
            // With target 0.5 and telorance 0.02, 0.53 lies outside the band. Only the third
            // in-band reading after it, 0.51, returns true, since that count is more than slepTim
            // 2.
            for (double weight : new double[] {0.52, 0.48, 0.53, 0.5, 0.49, 0.51}) {
                mycode._lastweight = weight;
                results.add(mycode._wait2weight());
            }
            return results;
        });
        assertEquals(java.util.List.of(false, false, false, false, false, true), ticks);
    }

    private static void formula(int idf, String... materials) throws Exception {
        for (String material : materials) {
            String[] nameAndTarget = material.split("=");
            // The AddMaterial body is the new rowid, and it is used as idkala so the formula
            // points at this exact row.
            String row1 = Station.get("/AddMaterial?materialName=" + nameAndTarget[0] + "&code=C&repeat=1&target="
                    + nameAndTarget[1] + "&telorance=10&TimeStop=1").body();
            Station.get("/AddFormulaItem?idf=" + idf + "&idkala=" + row1);
        }
    }

    /** Runs the materials loader from list index, as the cycle does after the zero check. */
    private static void load(int idf, int index) throws Exception {
        Station.onLoop(() -> {
            mycode._setsetting("bpr.dat", "formula", String.valueOf(idf));
            mycode._idkalaof_list = index;
            mycode._getactiveformula_materials();
            return null;
        });
    }

    @Test
    void loaderSkipsTargetZeroAndWrapsToTheFirstMaterial() throws Exception {
        formula(5, "First=1", "Unweighed=0", "Last=2");
        // Starting at index 1 lands on Unweighed, whose target 0 is skipped, so Last at index 2
        // becomes active.
        load(5, 1);
        Station.waitUntil(() -> "Last".equals(mycode._activemterial.materialName), 2000);
        assertEquals(2, Station.onLoop(() -> mycode._idkalaof_list));
        // Index 3 is past the three items, so the loader wraps to First at index 0.
        load(5, 3);
        Station.waitUntil(() -> "First".equals(mycode._activemterial.materialName), 2000);
        assertEquals(0, Station.onLoop(() -> mycode._idkalaof_list));
    }

    @Test
    void emptyFormulaBeepsAndTriesAgainEachSecond() throws Exception {
        // split with a limit of -1 keeps trailing empty parts, so the part count is the number of
        // occurrences plus one; for example, a log holding SetBazer twice gives 3.
        int beeps = Station.log().split("SetBazer", -1).length;
        load(6, 0);
        Thread.sleep(2500);
        assertTrue(Station.log().split("SetBazer", -1).length >= beeps + 2);
        formula(6, "Late=3");
        Station.waitUntil(() -> "Late".equals(mycode._activemterial.materialName), 2000);
    }

    @Test
    void repeatCountMovesToTheNextMaterialAfterItsLastRepeat() throws Exception {
        int[][] seen = new int[2][];
        Station.onLoop(() -> {
            mycode._repeatcnt = 1;
            mycode._idkalaof_list = 0;
            return null;
        });
        for (int weighing = 0; weighing < 2; weighing++) {
            Station.onLoop(() -> {
                mycode._activemterial = new pmdl._material_();
                mycode._activemterial.repeat = "2";
                mycode._activemterial.target = 7;
                mycode._lastweight = 7;
                mycode._waitcounter = 5;
                mycode._tmrcheckweight_tick();
                return null;
            });
            Thread.sleep(2400);
            // The first weighing of a repeat-2 material only raises repeatcnt to 2. The second
            // returns it to 1 and moves the list index to 1.
            seen[weighing] = Station.onLoop(() -> new int[] {mycode._repeatcnt, mycode._idkalaof_list});
        }
        assertEquals("[2, 0]", java.util.Arrays.toString(seen[0]));
        assertEquals("[1, 1]", java.util.Arrays.toString(seen[1]));
    }
}
