/*
 * Declares two record types, one describing a material batch entry and one holding printer and
 * port settings, plus an empty globals setup. Neither record has behaviour beyond Initialize,
 * which marks it initialized and sets every string to "" and every number to 0, and a toString
 * that formats all fields through BA.TypeToString. Fields stay null until Initialize runs, so
 * callers should call it before reading any string field.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;

public class pmdl {
    public static pmdl mostCurrent = new pmdl();
    public static BA ba;

    static {
        ba = new StandardBA("b4j.example", "b4j.example.pmdl", null);
        ba.loadHtSubs(pmdl.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.pmdl", ba);
        }
    }

    public static Class<?> getObject() {
        return pmdl.class;
    }

    public static Common __c = null;
    public static main _main = null;
    public static segmetcontrol_mdl _segmetcontrol_mdl = null;
    public static mycode _mycode = null;
    public static printermdl _printermdl = null;
    public static dbutils _dbutils = null;

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Per-entry data: identifying text, operator and shift, date and time strings, plus the
     * target, tolerance and sleep time as numbers and an operator id.
     */
    public static class _material_ {
        public boolean IsInitialized;
        public String row1;
        public String materialName;
        public String code;
        public String unit;
        public String operatorName;
        public String shift;
        public String Date1;
        public String time1;
        public String idf;
        public String repeat;
        public double target;
        public double telorance;
        public double slepTim;
        public int opID;

        public void Initialize() {
            // IsInitialized is set first so callers can tell an initialized record from a fresh
            // one whose strings are still null.
            IsInitialized = true;
            row1 = "";
            materialName = "";
            code = "";
            unit = "";
            operatorName = "";
            shift = "";
            Date1 = "";
            time1 = "";
            idf = "";
            repeat = "";
            target = 0.0;
            telorance = 0.0;
            slepTim = 0.0;
            opID = 0;
        }

        @Override
        public String toString() {
            // The false argument is passed through to BA.TypeToString unchanged.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Every value, including sizes and baud rate, is held as text, so callers must parse numbers
     * themselves.
     */
    public static class _setting_ {
        public boolean IsInitialized;
        public String PortrName;
        public String Coname;
        public String Comment;
        public String PaperWith;
        public String PaperHeight;
        public String PrinterName;
        public String weight;
        public String BoudRate;

        /**
         * Resets all eight strings to empty; calling it again discards any stored settings.
         */
        public void Initialize() {
            IsInitialized = true;
            PortrName = "";
            Coname = "";
            Comment = "";
            PaperWith = "";
            PaperHeight = "";
            PrinterName = "";
            weight = "";
            BoudRate = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

}
