/*
 * Dispatches on the type parameter: BA.switchObjectToInt gives 0 for file, 1 for map and -1 for
 * anything else. The -1 case answers 500 naming the type and returns before OK. Both accepted
 * branches consume the request input stream. An exception from opening, copying or reading leaves
 * _handle with no response written here.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JServlet;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * POST /upload: type=file saves the body as uploaded/<name>; type=map reads one serialized object from the body and logs it.
 */
public class upload extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.upload", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4j.example.upload.class).invoke(this, new Object[] {null});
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
        switch (BA.switchObjectToInt(_req.GetParameter("type"), "file", "map")) {
            case 0: {
                // The file goes in _main._filesfolder under the app directory, named by the name
                // parameter. The false argument means an existing file is overwritten rather than
                // appended to.
                File.OutputStreamWrapper _out = Common.File.OpenOutput(
                        Common.File.Combine(Common.File.getDirApp(), _main._filesfolder), _req.GetParameter("name"), false);
                Common.File.Copy2(_req.getInputStream().getObject(), _out.getObject());
                // The output is closed explicitly after the copy so the written bytes reach the
                // file.
                _out.Close();
                break;
            }
            case 1: {
                Object _m = _main._readobject(_req.getInputStream());
                // The object is logged in its string form, so a TreeMap holding weight 12.5
                // appears as {weight=12.5}.
                Common.LogImpl("1720903", BA.ObjectToString(_m), 0);
                break;
            }
            default: {
                _resp.SendError(500, "unknown type: " + _req.GetParameter("type"));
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
