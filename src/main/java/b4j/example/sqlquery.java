/*
 * Answers a query sent in the request with its rows, which dbutils._executehtml renders as an HTML
 * table from main._sql1. The repeated args parameters are passed on as an array in request order.
 * Exceptions from the query are not caught here, unlike in SqlNonQuery, so this handler writes no
 * error text of its own.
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
 * GET /SqlQuery?query=Q&args=A&args=B: the rows of Q, with the args as its parameters, as an HTML table.
 */
public class sqlquery extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.sqlquery", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4j.example.sqlquery.class).invoke(this, new Object[] {null});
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
        // The content type is set before Write sends any of the body.
        _resp.setContentType("text/html");
        // With no args parameter the servlet API returns null, which makes _executehtml run the
        // query without parameters.
        _resp.Write(_dbutils._executehtml(_main._sql1, _req.GetParameter("query"), _req.GetParameterValues("args")));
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
