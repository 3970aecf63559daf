/*
 * Answers HTTP requests with a short fixed HTML line followed by the caller's IP address. Creating
 * an instance requires _initialize, which builds the BA instance and runs _class_globals before
 * _handle can serve.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JServlet;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ping extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance, so the method table is loaded by reflection once and reused
     * afterwards.
     */
    public static HashMap<String, Method> htSubs;

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new StandardBA("b4j.example", "b4j.example.ping", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is called directly by reflection; otherwise it is raised as
        // an event.
        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", ping.class).invoke(this, new Object[]{null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Records the sender and reports no match for any name, leaving dispatch to the method
        // table.
        return BA.SubDelegator.SubNotFound;
    }

    public Common __c = null;
    public main _main = null;
    public segmetcontrol_mdl _segmetcontrol_mdl = null;
    public mycode _mycode = null;
    public printermdl _printermdl = null;
    public dbutils _dbutils = null;
    public pmdl _pmdl = null;

    public String _class_globals() throws Exception {
        return "";
    }

    public String _handle(JServlet.ServletRequestWrapper _req,
                          JServlet.ServletResponseWrapper _resp) throws Exception {
        String _txt = "test Server vendor.example serial=Client-one";
        _resp.setContentType("text/html");
        _resp.Write(_txt).Write("<br/>");
        // The remote address comes from the request, so each caller sees its own IP.
        _resp.Write("Your ip address: ").Write(_req.getRemoteAddress()).Write("<br/>");

        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }
}
