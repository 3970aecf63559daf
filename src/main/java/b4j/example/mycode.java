/*
 * Runs a repeated weighing cycle for the active formula, keeping its state in static fields and in
 * a Base64-encoded key/value settings file in the app directory. StartApp prepares the database,
 * loads the active formula and operator, then enables the zero timer. The zero and weight timers
 * then take turns. Once the scale has read zero long enough, the next material is loaded and the
 * weight timer starts. Once the weight holds within tolerance, the result is printed and reported,
 * the repeat counter advances and the zero timer resumes. Methods that pause are resumable state
 * machines whose state and catchState fields choose the next step each time resume runs after a
 * Sleep or WaitFor.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.SQL;

public class mycode {
	public static mycode mostCurrent = new mycode();
	public static BA ba;
	static {
		// Builds the shared context and registers this class's subs at class load, before any
		// method runs; under a ShellBA it also raises SHELL and CREATE.
		ba = new StandardBA("b4j.example", "b4j.example.mycode", null);
		ba.loadHtSubs(mycode.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.mycode",
					ba);
		}

	}
	public static Class<?> getObject() {
		return mycode.class;
	}

	public static Common __c = null;
	public static int _formuaid = 0;
	public static String _formulaname = "";
	public static String _formulacount = "";
	public static StringUtils _b64 = null;
	/**
	 * Material being weighed; replaced by the material loader and read by the weight check, the
	 * operator lookup and the report.
	 */
	public static pmdl._material_ _activemterial = null;
	/**
	 * Reading compared by both checks and written into the report; with its start value of 1 the
	 * zero check fails.
	 */
	public static double _lastweight = 0;
	/**
	 * Counter of consecutive passing ticks, shared by _wait2weight and _wait2zero; each resets it
	 * to 0 on a miss.
	 */
	public static int _waitcounter = 0;
	public static Timer _tmrcheckweight = null;
	public static Timer _tmrcheckzero = null;
	/**
	 * One-based count of weighings done for the active material, compared with its repeat field.
	 */
	public static int _repeatcnt = 0;
	/**
	 * Index into the active formula's material list; advanced after all repeats or on a zero
	 * target, and wrapped to 0 past the end.
	 */
	public static int _idkalaof_list = 0;
	public static int _idf = 0;
	public static main _main = null;
	public static segmetcontrol_mdl _segmetcontrol_mdl = null;
	public static printermdl _printermdl = null;
	public static dbutils _dbutils = null;
	public static pmdl _pmdl = null;

	/**
	 * Keeps idf and name from the last row with active=1; with no such row _formuaid keeps its
	 * previous value, 1 after _process_globals. Both are saved to bpr.dat, where the material
	 * loader reads the formula key.
	 */
	public static int _get_formula() throws Exception {
		SQL.ResultSetWrapper _cur = null;
		_get_formulacount();
		_cur = _main._sql1.ExecQuery("SELECT * FROM formulaslist WHERE active=1");
		while (_cur.NextRow()) {
			_formuaid = _cur.GetInt("idf");
			_formulaname = _cur.GetString("fname");
		}
		_cur.Close();
		_setsetting("bpr.dat","formula",BA.NumberToString(_formuaid));
		_setsetting("bpr.dat","formulaname",_formulaname);
		Common.LogImpl("11703947","formuaID="+BA.NumberToString(_formuaid),0);
		return _formuaid;
	}
	/**
	 * Stores the row count as text in _formulacount and always returns an empty string.
	 */
	public static String  _get_formulacount() throws Exception{
		SQL.ResultSetWrapper _cur = null;
		_cur = _main._sql1.ExecQuery("SELECT count(*) FROM formulaslist");
		while (_cur.NextRow()) {
			_formulacount = BA.NumberToString(_cur.GetInt2(0));
		}
		_cur.Close();
		Common.LogImpl("12424838","formulaCount="+_formulacount,0);
		return "";
	}
	public static void  _getactiveformula_materials() throws Exception{
ResumableSub_GetActiveFormula_Materials rsub = new ResumableSub_GetActiveFormula_Materials(null);
rsub.resume(ba, null);
	}
/**
 * Loads the materials of the formula saved under the formula key and makes the one at
 * _idkalaof_list active. parent is null at each construction shown; every member reached through
 * it is static, so Java never dereferences it.
 */
public static class ResumableSub_GetActiveFormula_Materials extends BA.ResumableSub {
	public ResumableSub_GetActiveFormula_Materials(mycode parent) {
		this.parent = parent;
	}
	private mycode parent;
	SQL.ResultSetWrapper _cursor = null;
	List _kalalist_formul = null;
	pmdl._material_ _m = null;
	pmdl._material_ _material1 = null;
	int _res = 0;

	public void resume(BA ba, Object[] result) throws Exception {
		while (true) {
			try {
				switch (state) {
					case -1: 
						return;
					case 0:
						state = 1;
						Common.LogImpl("11769474",BA.NumberToString(parent._idkalaof_list),0);
						// A missing bpr.dat gives the default "1"; the stored text is parsed as a
						// double and truncated to int.
						parent._idf = (int) (Double.parseDouble(_getsetting("bpr.dat","formula",BA.NumberToString(1))));
						parent._segmetcontrol_mdl._show("F"+BA.NumberToString(_idf));
						// The formula id is concatenated into the SQL text; only rows whose idkala
						// matches a materials.row1 are returned.
						_cursor = _main._sql1.ExecQuery("select * from formulaskala,materials WHERE materials.row1 = formulaskala.idkala AND idf="+BA.NumberToString(_idf));
						_kalalist_formul = new List();
						_kalalist_formul.Initialize();
						_kalalist_formul.Clear();
						break;
					case 1:
						// read all material rows of the active formula
						state = 4;
						if (_cursor.NextRow()) {
							state = 3;
						}
						break;
					case 3:
						state = 1;
						_m = new pmdl._material_();
						// Each column passes through _isint or _isnull, so a null or unparsable
						// field becomes 0 or an empty string instead of throwing.
						_m.idf = BA.NumberToString(_isint(_cursor.GetString("idf")));
						_m.row1 = BA.NumberToString(_isint(_cursor.GetString("row1")));
						_m.materialName = _isnull(_cursor.GetString("materialName"));
						_m.code = _isnull(_cursor.GetString("code"));
						_m.repeat = BA.NumberToString(_isint(_cursor.GetString("repeat")));
						_m.target = _isint(_cursor.GetString("target"));
						_m.telorance = _isint(_cursor.GetString("telorance"));
						// Tolerance is stored in thousandths: a telorance of 50 becomes 0.05.
						_m.telorance = _m.telorance*0.001;
						_m.slepTim = _isint(_cursor.GetString("TimeStop"));
						Common.LogImpl("11769495",_m.repeat+"-"+_m.materialName,0);
						_kalalist_formul.Add(_m);
						break;
					case 4:
						state = 7;
						_cursor.Close();
						if (_kalalist_formul.getSize()==0) {
							state = 6;
						}
						break;
					case 6:
						// no materials: retry after a pause
						state = 7;
						parent._main._setbazer(100);
						// The buzzer's completion is not awaited here; after one second, state 25
						// starts a new loader run and this run ends.
						Common.Sleep(ba,this,1000);
						state = 25;
						return;
					case 7:
						state = 18;
						// Steps 9 to 15 run under catchState 17, so an exception while picking the
						// material jumps to state 17, which sounds the buzzer and continues at
						// state 18.
						catchState = 17;
						state = 9;
						break;
					case 9:
						state = 10;
						catchState = 17;
						break;
					case 10:
						state = 15;
						if (parent._idkalaof_list < _kalalist_formul.getSize()) {
							state = 12;
							break;
						}
						state = 14;
						break;
					case 12:
						state = 15;
						_material1 = (pmdl._material_)(_kalalist_formul.Get(parent._idkalaof_list));
						break;
					case 14:
						// end of list reached: start again from the first material
						state = 15;
						parent._idkalaof_list = 0;
						// After the buzzer completes, state 26 pauses 400 ms and state 27 takes
						// material 0.
						Common.WaitFor("complete", ba, this, parent._main._setbazer(100));
						state = 26;
						return;
					case 15:
						state = 18;
						break;
					case 17:
						state = 18;
						catchState = 0;
						Common.WaitFor("complete", ba, this, parent._main._setbazer(100));
						state = 28;
						return;
					case 18:
						state = 19;
						catchState = 0;
						Common.LogImpl("11769517","-------------"+_material1.materialName,0);
						break;
					case 19:
						state = 24;
						if (_material1.target == 0) {
							state = 21;
							break;
						}
						state = 23;
						break;
					case 21:
						// materials without a target are skipped
						state = 24;
						parent._idkalaof_list = parent._idkalaof_list+1;
						// A new loader run handles the next index and this run ends at state 24;
						// for example, with index 2 at target 0, the new run reads index 3.
						_getactiveformula_materials();
						break;
					case 23:
						state = 24;
						// The chosen material becomes the active one, and its values are copied
						// into bpr.dat.
						parent._activemterial = _material1;
						_save_material(_material1);
						break;
					case 24:
						state = -1;
						break;
					case 25:
						state = 7;
						_getactiveformula_materials();
						return;
					case 26:
						state = 15;
						// WaitFor delivers the completed sub's Integer result in result[0].
						_res = (Integer) result[0];
						Common.Sleep(ba,this,400);
						state = 27;
						return;
					case 27:
						state = 15;
						_material1 = (pmdl._material_)(_kalalist_formul.Get(parent._idkalaof_list));
						break;
					case 28:
						state = 18;
						_res = (Integer) result[0];
						break;
					default:
						break;
				}
			}
			catch (Exception e) {
				// With catchState 0 the exception propagates out of resume; otherwise the run
				// jumps to the recovery state and stores the exception for Common.LastException.
				if (catchState == 0)
					throw e;
				state = catchState;
				ba.setLastException(e);
			}
		}
	}
}
public static void  _complete(int _res) throws Exception{
}
/**
 * Copies shift and operator name from each row with Active=1 into bpr.dat and the active material,
 * so the last row wins; errors are logged, not rethrown.
 */
public static String  _getactiveopratorandshift() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _r = null;
String _c = "";
String _t = "";
Common.LogImpl("11900545","GetActiveOprator...",0);
try {
// Creating the wrapper first keeps _r non-null, so the catch block can test IsInitialized when
// ExecQuery fails.
_r = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_r = _main._sql1.ExecQuery("SELECT * FROM oprators WHERE Active=1");
while (_r.NextRow()) {
_c = _r.GetString2(1);
_t = _r.GetString2(2);
Common.LogImpl("11900550",_c+"-"+_t,0);
_setsetting("bpr.dat","shift",_r.GetString("shift"));
_setsetting("bpr.dat","opratorname",_r.GetString("opratorname"));
_activemterial.operatorName = _r.GetString("opratorname");
_activemterial.shift = _r.GetString("shift");
 }
_r.Close();
} 
       catch (Exception e) {
			ba.setLastException(e);
if (_r.IsInitialized()) { 
_r.Close();}
Common.LogImpl("11900559","GetActiveOprator error"+Common.LastException(ba).getMessage(),0);
 }
return "";
}
/**
 * A missing file yields _defval, but a missing key yields an empty string; the whole map file is
 * read on every call.
 */
public static String  _getsetting(String _filename,String _key,String _defval) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
if (Common.File.Exists(Common.File.getDirApp(),_filename)==Common.False) { 
return _defval;}
_m = Common.File.ReadMap(Common.File.getDirApp(),_filename);
if (_m.ContainsKey(_key)==Common.False) { 
return "";}
// values are stored Base64-encoded
return Common.BytesToString(_b64.DecodeBase64(BA.ObjectToString(_m.Get(_key))),0,_b64.DecodeBase64(BA.ObjectToString(_m.Get(_key))).length,"UTF-8");
}
/**
 * Returns 0 for the text "null", for unparsable text and for a null reference, since the
 * NullPointerException from equals is caught too; "12.5" gives 12.5.
 */
public static double  _isint(String _str) throws Exception{
double _i = 0;
try {
if ((_str).equals("null")) { 
return 0;}
_i = Double.parseDouble(_str);
return _i;
 } 
       catch (Exception e) {
			ba.setLastException(e);
return 0;
 }
}
/**
 * Maps only the literal text "null" to an empty string; _str must not be a null reference, because
 * equals is called on it.
 */
public static String  _isnull(String _str) throws Exception{
if ((_str).equals("null")) { 
return "";}
return _str;
}
/**
 * Sets the start values of the shared fields; the timers, _b64 and _activemterial it creates must
 * exist before the settings helpers or StartApp use them.
 */
public static String  _process_globals() throws Exception{
_formuaid = 1;
_formulaname = "";
_formulacount = BA.NumberToString(1);
_b64 = new anywheresoftware.b4a.objects.StringUtils();
_activemterial = new pmdl._material_();
_lastweight = 1;
_waitcounter = 0;
_tmrcheckweight = new anywheresoftware.b4a.objects.Timer();
_tmrcheckzero = new anywheresoftware.b4a.objects.Timer();
_repeatcnt = 1;
_idkalaof_list = 0;
_idf = 0;
return "";
}
/**
 * Does nothing when the file or key is absent; otherwise rewrites the whole file without the key.
 */
public static String  _removesetting(String _filename,String _key) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
if (Common.File.Exists(Common.File.getDirApp(),_filename)==Common.False) { 
return "";}
_m = Common.File.ReadMap(Common.File.getDirApp(),_filename);
if (_m.ContainsKey(_key)==Common.False) { 
return "";}
_m.Remove(_key);
Common.File.WriteMap(Common.File.getDirApp(),_filename,_m.getObject());
return "";
}
/**
 * Each setting call reads and rewrites bpr.dat, so this saves the material with seven full
 * rewrites; target, tolerance and pause are written as formatted numbers.
 */
public static String  _save_material(pmdl._material_ _m) throws Exception{
_setsetting("bpr.dat","idf",_m.idf);
_setsetting("bpr.dat","target",BA.NumberToString(_m.target));
_setsetting("bpr.dat","telorance",BA.NumberToString(_m.telorance));
_setsetting("bpr.dat","repeat",_m.repeat);
_setsetting("bpr.dat","slepTim",BA.NumberToString(_m.slepTim));
_setsetting("bpr.dat","code",_m.code);
_setsetting("bpr.dat","materialName",_m.materialName);
return "";
}
/**
 * Operator and shift are refreshed into the active material before printing and before the report
 * row is inserted.
 */
public static String  _send2printer() throws Exception{
_getactiveopratorandshift();
_printermdl._print();
_setreport();
return "";
}
public static void  _set_formula(String _idf) throws Exception{
ResumableSub_Set_Formula rsub = new ResumableSub_Set_Formula(null,_idf);
rsub.resume(ba, null);
}
/**
 * Clears active on every formula, waits 100 ms, then sets it on the row whose idf matches;
 * _formuaid is only logged here, not changed.
 */
public static class ResumableSub_Set_Formula extends BA.ResumableSub {
	public ResumableSub_Set_Formula(mycode parent,String _idf) {
		this.parent = parent;
		this._idf = _idf;
	}
	private mycode parent;
	String _idf;

	public void resume(BA ba, Object[] result) throws Exception {

		while (true) {
			switch (state) {
				case -1: 
					return;
				case 0:
					state = -1;
					parent._main._sql1.ExecNonQuery("UPDATE `formulaslist` SET `active`=0");
					Common.Sleep(ba,this,100);
					state = 1;
					return;
				case 1:
					state = -1;
					parent._main._sql1.ExecNonQuery2("UPDATE `formulaslist` SET `active`=1 WHERE idf=?",Common.ArrayToList(new Object[] {_idf}));
					Common.LogImpl("11638404","formuaID="+BA.NumberToString(parent._formuaid),0);
					break;
				default:
					break;
			}
		}
	}
}
/**
 * Inserts one report row from the active material with _lastweight as the weight; a database error
 * is logged and the method still returns normally.
 */
public static String  _setreport() throws Exception{
pmdl._material_ _m = null;
Common.LogImpl("12031617","SetReport...",0);
_m = _activemterial;
try {
_main._sql1.ExecNonQuery2("INSERT INTO report (row,materialName,materialcode,weight,target,operaor,shiftdate,time1,formulaid,shift) VALUES (?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[] {_m.row1,_m.materialName,_m.code,_lastweight,_m.target,_m.operatorName,_m.Date1,_m.time1,_m.idf,_m.shift}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("12031624",Common.LastException(ba).getMessage(),0);
 }
return "";
}
/**
 * Reads the existing map if the file exists, otherwise starts empty. It then stores the value as
 * Base64 of its UTF-8 bytes and saves the whole map; for example, value "3" is stored as "Mw==".
 */
public static String  _setsetting(String _filename,String _key,String _val) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (Common.File.Exists(Common.File.getDirApp(),_filename)) { 
_m = Common.File.ReadMap(Common.File.getDirApp(),_filename);
}
_m.Put(_key,_b64.EncodeBase64(_val.getBytes("UTF8")));
Common.File.WriteMap(Common.File.getDirApp(),_filename,_m.getObject());
return "";
}
public static void  _startapp() throws Exception{
ResumableSub_StartApp rsub = new ResumableSub_StartApp(null);
rsub.resume(ba, null);
}
/**
 * Prepares timers, formats and database, loads formula and operator, then after the buzzer enables
 * the zero timer and prints once. Any exception before state 12, including in state 13, jumps to
 * state 11, which logs its message and ends the run.
 */
public static class ResumableSub_StartApp extends BA.ResumableSub {
	public ResumableSub_StartApp(mycode parent) {
		this.parent = parent;
	}
	private mycode parent;
	int _res = 0;

	public void resume(BA ba, Object[] result) throws Exception {
		while (true) {
			try {
				switch (state) {
					case -1: 
						return;
					case 0:
						state = 1;
						break;
					case 1:
						state = 12;
						catchState = 11;
						state = 3;
						break;
					case 3:
						state = 4;
						catchState = 11;
						// Both timers tick every 200 ms but start disabled; the shown code then
						// enables one at a time, each tick handler turning itself off before
						// turning on the other.
						parent._tmrcheckweight.Initialize(ba,"tmrCheckWeight",200);
						parent._tmrcheckzero.Initialize(ba,"tmrCheckZero",200);
						parent._tmrcheckweight.setEnabled(anywheresoftware.b4a.keywords.Common.False);
						parent._tmrcheckzero.setEnabled(anywheresoftware.b4a.keywords.Common.False);
						anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
						anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
						break;
					case 4:
						// copy the bundled database on first start
						state = 9;
						if (!Common.File.Exists(Common.File.getDirApp(),"db.db")) {
							state = 6;
							break;
						}
						state = 8;
						break;
					case 6:
						state = 9;
						Common.LogImpl("12162699","Copy db to appdir",0);
						Common.File.Copy(Common.File.getDirAssets(),"db.db",Common.File.getDirApp(),"db.db");
						break;
					case 8:
						state = 9;
						Common.LogImpl("12162702",Common.File.getDirApp(),0);
						break;
					case 9:
						state = 12;
						_get_formula();
						// The saved list position is reset and any matid entry is dropped before
						// the in-memory counters restart.
						_setsetting("bpr.dat","idkalaoflist",BA.NumberToString(1));
						_removesetting("bpr.dat","matid");
						parent._repeatcnt = 1;
						parent._idkalaof_list = 0;
						_getactiveopratorandshift();
						Common.WaitFor("complete", ba, this, parent._main._setbazer(500));
						state = 13;
						return;
					case 11:
						state = 12;
						catchState = 0;
						Common.LogImpl("12162716",Common.LastException(ba).getMessage(),0);
						break;
					case 12:
						state = -1;
						catchState = 0;
						break;
					case 13:
						state = 12;
						_res = (Integer) result[0];
						// Enabling the zero timer starts the cycle: the first material is loaded
						// once the scale reads zero.
						parent._tmrcheckzero.setEnabled(anywheresoftware.b4a.keywords.Common.True);
						parent._printermdl._print();
						break;
					default:
						break;
				}
			}
			catch (Exception e) {
				if (catchState == 0)
					throw e;
				state = catchState;
				ba.setLastException(e);
			}
		}
	}
}
public static void  _tmrcheckweight_tick() throws Exception{
ResumableSub_tmrCheckWeight_tick rsub = new ResumableSub_tmrCheckWeight_tick(null);
rsub.resume(ba, null);
}
/**
 * When the weight check passes, this run stops its timer, prints and reports, and waits for the
 * buzzer and 1.1 s. It then counts the repeat and hands over to the zero timer. A failed check
 * ends the run with the weight timer still enabled.
 */
public static class ResumableSub_tmrCheckWeight_tick extends BA.ResumableSub {
	public ResumableSub_tmrCheckWeight_tick(mycode parent) {
		this.parent = parent;
	}
	private mycode parent;
	int _res = 0;

	public void resume(BA ba, Object[] result) throws Exception {

		while (true) {
			switch (state) {
				case -1: 
					return;
				case 0:
					state = 1;
					break;
				case 1:
					state = 8;
					if (_wait2weight()) {
						state = 3;
					}
					break;
				case 3:
					// target weight reached: print and advance the repeat counter
					state = 4;
					parent._tmrcheckweight.setEnabled(anywheresoftware.b4a.keywords.Common.False);
					_send2printer();
					Common.WaitFor("complete", ba, this, parent._main._setbazer(1000));
					state = 9;
					return;
				case 4:
					state = 7;
					// With repeat "2", the first pass leaves _repeatcnt at 2 (2 < 2 is false) and
					// the same material stays; the second makes it 3, so the counter resets to 1
					// and the index advances.
					if (Double.parseDouble(parent._activemterial.repeat) < parent._repeatcnt) {
						state = 6;
					}
					break;
				case 6:
					// all repeats done: move to the next material
					state = 7;
					parent._repeatcnt = 1;
					parent._idkalaof_list = parent._idkalaof_list+1;
					break;
				case 7:
					state = 8;
					parent._tmrcheckzero.setEnabled(anywheresoftware.b4a.keywords.Common.True);
					break;
				case 8:
					state = -1;
					break;
				case 9:
					state = 4;
					_res = (Integer) result[0];
					Common.Sleep(ba,this,1100);
					state = 10;
					return;
				case 10:
					state = 4;
					parent._repeatcnt = parent._repeatcnt+1;
					break;
				default:
					break;
			}
		}
	}
}
public static void  _tmrcheckzero_tick() throws Exception{
ResumableSub_tmrCheckZero_tick rsub = new ResumableSub_tmrCheckZero_tick(null);
rsub.resume(ba, null);
}
/**
 * After zero holds, this run stops its timer and waits for the buzzer. It then starts the material
 * loader without waiting for it, and after 400 ms enables the weight timer.
 */
public static class ResumableSub_tmrCheckZero_tick extends BA.ResumableSub {
	public ResumableSub_tmrCheckZero_tick(mycode parent) {
		this.parent = parent;
	}
	private mycode parent;
	int _res = 0;

	public void resume(BA ba, Object[] result) throws Exception {

		while (true) {
			switch (state) {
				case -1: 
					return;
				case 0:
					state = 1;
					break;
				case 1:
					state = 4;
					if (_wait2zero()) {
						state = 3;
					}
					break;
				case 3:
					// scale is back at zero: load the next material
					state = 4;
					Common.LogImpl("12359298","Set Zero ------- 0",0);
					parent._tmrcheckzero.setEnabled(anywheresoftware.b4a.keywords.Common.False);
					Common.WaitFor("complete", ba, this, parent._main._setbazer(100));
					state = 5;
					return;
				case 4:
					state = -1;
					break;
				case 5:
					state = 4;
					_res = (Integer) result[0];
					_getactiveformula_materials();
					Common.Sleep(ba,this,400);
					state = 6;
					return;
				case 6:
					state = 4;
					parent._tmrcheckweight.setEnabled(anywheresoftware.b4a.keywords.Common.True);
					break;
				default:
					break;
			}
		}
	}
}
/**
 * For example, target 10 and tolerance 0.05 accept 9.95 to 10.05; with slepTim 3 the check passes
 * on the fourth consecutive in-range tick. Any out-of-range tick resets the counter, and an
 * exception is logged and counts as not reached.
 */
public static boolean  _wait2weight() throws Exception{
try {
// weight must stay within target +/- tolerance for more than slepTim ticks
if (_lastweight>=_activemterial.target-_activemterial.telorance && _lastweight<=_activemterial.target+_activemterial.telorance) { 
_waitcounter = _waitcounter+1;
Common.LogImpl("12097156",BA.NumberToString(_waitcounter),0);
if (_waitcounter>_activemterial.slepTim ) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 }else {
_waitcounter = 0;
return anywheresoftware.b4a.keywords.Common.False;
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("12097167","e2>>"+Common.LastException(ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * The comparison is exact, so a reading of 0.001 resets the counter; at 200 ms per tick, five
 * passing ticks take about one second.
 */
public static boolean  _wait2zero() throws Exception{
try {
// weight must read zero for more than four ticks
if (_lastweight==0) { 
_waitcounter = _waitcounter+1;
if (_waitcounter>4) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 }else {
_waitcounter = 0;
return anywheresoftware.b4a.keywords.Common.False;
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("12228238","e2>>"+Common.LastException(ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
}
