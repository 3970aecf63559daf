/*
 * Logs an operator in by name. It looks up the operator's shift and answers 500 when no row
 * matches. Otherwise it marks that name as the active operator and writes the shift as the body.
 * The lookup and the update both run on main._sql1, with the name bound as a parameter.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JServlet;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * GET /login?opratorname=N: N becomes the only active operator; answers with N's shift.
 */
public class login extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.login", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4j.example.login.class).invoke(this, new Object[] {null});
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
        // A request without opratorname gives null here. Comparing against a bound NULL matches no
        // row, so the request ends in the 500 branch.
        String _name = _req.GetParameter("opratorname");
        SQL.ResultSetWrapper _cur = _main._sql1.ExecQuery2("SELECT shift FROM oprators WHERE opratorname = ?",
                Common.ArrayToList(new Object[] {_name}));
        // The check comes before the update, so an unknown name leaves every Active flag as it
        // was.
        if (!_cur.NextRow()) {
            _resp.SendError(500, "unknown operator: " + _name);
            return "";
        }
        // If the name appears more than once, the shift comes from the first row returned.
        String _shift = _cur.GetString("shift");
        _cur.Close();
        // the one operator that mycode._getactiveopratorandshift reads
        _main._sql1.ExecNonQuery2("UPDATE oprators SET Active = (opratorname = ?)", Common.ArrayToList(new Object[] {_name}));
        _resp.Write(_shift);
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
