// Stand-in for the runtime's keywords (Common): logging, files, dates, Sleep/WaitFor and the message loop.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();

    public static void LogImpl(String id, String message, int color) {
        System.out.println(message);
    }

    public static void LogDebug(String message) {
        System.out.println(message);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /** The sub returns now and resumes on the message loop after ms milliseconds. */
    public static void Sleep(BA ba, BA.ResumableSub sub, int ms) {
        sub.resumeLater(ba, null, ms);
    }

    /**
     * The sub resumes with the awaited sub's return value when that one completes, or, with nothing
     * awaited, with the parameters of the event when it is next raised on ba.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object awaited) {
        if (awaited == null) {
            ba.waitForEvent(event, sub);
        } else {
            ((ResumableSubWrapper) awaited).getObject().addWaiter(ba, sub);
        }
    }

    public static void ReturnFromResumableSub(BA.ResumableSub sub, Object value) {
        sub.complete(value);
    }

    public static void StartMessageLoop(BA ba) throws InterruptedException {
        BA.runMessageLoop();
    }

    public static String BytesToString(byte[] data, int start, int length, String charset)
            throws UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static List ArrayToList(Object[] items) {
        List list = new List();
        list.setObject(Arrays.asList(items));
        return list;
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
            int minimumFractions, boolean groupingUsed) {
        DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(BA.cul));
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        format.setMinimumFractionDigits(minimumFractions);
        format.setGroupingSize(3);
        format.setGroupingUsed(groupingUsed);
        return format.format(number);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class DateTime {
        private String dateFormat = "MM/dd/yyyy";
        private String timeFormat = "HH:mm:ss";

        public long getNow() {
            return System.currentTimeMillis();
        }

        public String Date(long ticks) {
            return new SimpleDateFormat(dateFormat).format(ticks);
        }

        public String Time(long ticks) {
            return new SimpleDateFormat(timeFormat).format(ticks);
        }

        public void setDateFormat(String pattern) {
            dateFormat = pattern;
        }

        public void setTimeFormat(String pattern) {
            timeFormat = pattern;
        }
    }

    public static class Regex {
        public String[] Split(String pattern, String text) {
            return text.split(pattern);
        }
    }
}
