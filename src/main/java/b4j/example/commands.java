/*
 * Runs operator commands sent over HTTP. BA.switchObjectToInt maps cmd to 0 for SetFormula, 1 for
 * StartApp and -1 for anything else. The -1 case answers 500 with the command in the message and
 * skips the OK. SetFormula stores the chosen id in mycode, applies it, restarts the cycle and then
 * refreshes the display; StartApp only restarts. An exception from any of these steps leaves
 * _handle with nothing written here.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JServlet;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * GET /Commands: cmd=SetFormula&idf=N makes N the active formula and restarts the cycle, as the key does; cmd=StartApp restarts the cycle.
 */
public class commands extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.commands", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4j.example.commands.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public main _main = null;
    public mycode _mycode = null;
    public dbutils _dbutils = null;

    public String _class_globals() throws Exception {
        return "";
    }

    public String _handle(JServlet.ServletRequestWrapper _req, JServlet.ServletResponseWrapper _resp) throws Exception {
        switch (BA.switchObjectToInt(_req.GetParameter("cmd"), "SetFormula", "StartApp")) {
            case 0: {
                // idf is parsed as a double and then truncated, so 12 and 12.9 both give 12. Text
                // that is not a number throws NumberFormatException.
                _mycode._formuaid = (int) (Double.parseDouble(_req.GetParameter("idf")));
                // _formuaid is set first, and its string form is what _set_formula receives; for
                // example, 12 becomes "12".
                _mycode._set_formula(BA.NumberToString(_mycode._formuaid));
                _mycode._startapp();
                // The display is refreshed after the restart, so it shows the state that _startapp
                // left.
                _main._showlcd();
                break;
            }
            case 1: {
                _mycode._startapp();
                break;
            }
            default: {
                _resp.SendError(500, "unknown command: " + _req.GetParameter("cmd"));
                return "";
            }
        }
        _resp.Write("OK");
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
