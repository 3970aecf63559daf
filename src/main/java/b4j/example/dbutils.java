/*
 * Static helpers over an SQL connection. _executehtml renders a query's result as an HTML table,
 * and _escape replaces the four markup characters in every header and cell. The BA context is
 * built when the class loads, before any helper runs.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.SQL;

public class dbutils {
    public static dbutils mostCurrent = new dbutils();
    public static BA ba;

    static {
        ba = new StandardBA("b4j.example", "b4j.example.dbutils", null);
        ba.loadHtSubs(dbutils.class);
    }

    public static Class<?> getObject() {
        return dbutils.class;
    }

    public static Common __c = null;
    public static main _main = null;

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Runs the query and returns its rows as an HTML table with one header cell per column. Null
     * arguments mean the query takes no parameters.
     */
    public static String _executehtml(SQL _sql, String _query, String[] _stringargs) throws Exception {
        SQL.ResultSetWrapper _cur = _stringargs == null ? _sql.ExecQuery(_query)
                : _sql.ExecQuery2(_query, Common.ArrayToList(_stringargs));
        StringBuilder _sb = new StringBuilder("<table border=\"1\">\n<tr>");
        // The headers come from the result's columns, so a query with no rows still yields a
        // header row. For example: <table border="1">\n<tr><th>fname</th></tr>\n</table>.
        for (int _i = 0; _i < _cur.getColumnCount(); _i++) {
            _sb.append("<th>").append(_escape(_cur.GetColumnName(_i))).append("</th>");
        }
        _sb.append("</tr>\n");
        while (_cur.NextRow()) {
            _sb.append("<tr>");
            for (int _i = 0; _i < _cur.getColumnCount(); _i++) {
                _sb.append("<td>").append(_escape(_cur.GetString2(_i))).append("</td>");
            }
            _sb.append("</tr>\n");
        }
        return _sb.append("</table>").toString();
    }

    public static String _escape(String _text) throws Exception {
        // A null cell becomes an empty <td></td>.
        if (_text == null) {
            return "";
        }
        // & is replaced first so the entities added next are not escaped a second time; for
        // example, a<b&c becomes a&lt;b&amp;c.
        return _text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
