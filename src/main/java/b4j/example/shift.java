/*
 * Web handler class with the same initialization as report. The first innerInitialize builds its
 * BA and caches the sub map in the static htSubs. Class globals are then set up through reflection
 * in shell mode, or through an event otherwise. Its _handle returns without reading the request or
 * writing the response.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class shift extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.shift", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4j.example.shift.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public b4j.example.main _main = null;
public b4j.example.segmetcontrol_mdl _segmetcontrol_mdl = null;
public b4j.example.mycode _mycode = null;
public b4j.example.printermdl _printermdl = null;
public b4j.example.dbutils _dbutils = null;
public b4j.example.pmdl _pmdl = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _handle(anywheresoftware.b4j.object.JServlet.ServletRequestWrapper _req,anywheresoftware.b4j.object.JServlet.ServletResponseWrapper _resp) throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// Nothing is dispatched. The sender is recorded and SubNotFound is returned for every
		// name.
		return BA.SubDelegator.SubNotFound;
	}
}
