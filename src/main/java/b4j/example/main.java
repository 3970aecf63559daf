/*
 * Runs a device controller that keeps a SQLite database, serves HTTP handlers, reads weight text
 * from a serial port and drives a push key, a buzzer and a seven-segment display through GPIO.
 * Every field starts as null, so initializeProcessGlobals must create them before the appstart
 * event runs _appstart. Serial chunks pass through _astream_newdata into _mycode._lastweight. Key
 * presses start a 250 ms timer whose _keytimer1_tick runs a two-mode state machine that steps
 * through formulas on the display via _showlcd, applies the chosen one, and confirms each action
 * with a buzzer beep from _setbazer.
 */
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.ServerWrapper;
import anywheresoftware.b4j.objects.GpioControllerWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.serial.Serial;

import com.pi4j.io.gpio.PinPullResistance;

public class main {
    public static main mostCurrent = new main();
    public static BA ba;
    /**
     * Guard flag that lets initializeProcessGlobals create the globals only once per process.
     */
    private static boolean processGlobalsRun;

    static {
        // One BA instance serves the whole module; loadHtSubs registers this class's methods so
        // that events raised by name, such as appstart and the timer ticks, reach them.
        ba = new StandardBA("b4j.example", "b4j.example.main", null);
        ba.loadHtSubs(main.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.main", ba);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    public static Common __c = null;
    public static ServerWrapper _srvr = null;
    public static SQL _sql1 = null;
    public static Serial _sp = null;
    public static AsyncStreams _astream = null;
    public static List _uart_list = null;
    public static int _counter = 0;
    public static String _filesfolder = "";
    public static List _sampleweight = null;
    public static GpioControllerWrapper _controller = null;
    public static GpioControllerWrapper.GpioPinDigitalInputWrapper _key = null;
    public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _bazer = null;
    public static Timer _timer1 = null;
    public static String _s = "";
    public static Timer _keytimer = null;
    public static int _keymode = 0;
    public static int _power7seg = 0;
    public static int _keycunt = 0;
    public static boolean _keypress = false;
    public static segmetcontrol_mdl _segmetcontrol_mdl = null;
    public static mycode _mycode = null;
    public static printermdl _printermdl = null;
    public static dbutils _dbutils = null;
    public static pmdl _pmdl = null;

    public static void main(String[] args) throws Exception {
        try {
            Common.LogDebug("Program started.");
            // The globals must exist before appstart is raised, because _appstart calls Initialize
            // on objects that _process_globals creates.
            initializeProcessGlobals();
            ba.raiseEvent(null, "appstart", (Object) (args));
        } catch (Throwable e) {
            BA.printException(e, true);
        } finally {
            Common.LogDebug("Program terminated (StartMessageLoop was not called).");
        }
    }

    public static String _appstart(String[] _args) throws Exception {
        Common.File.MakeDir(Common.File.getDirApp(), _filesfolder);
        _sampleweight.Initialize();
        Common.LogImpl("165539",
                Common.DateTime.Date(Common.DateTime.getNow()), 0);
        // The bundled database is copied only when none exists yet, so an existing db.db keeps its
        // data across restarts.
        if (!Common.File.Exists(Common.File.getDirApp(), "db.db")) {
            Common.File.Copy(Common.File.getDirAssets(), "db.db",
                    Common.File.getDirApp(), "db.db");
        }
        _sql1.InitializeSQLite(Common.File.getDirApp(), "db.db", true);
        _srvr.Initialize(ba, "");
        _srvr.setPort(51044);
        // Each path maps to a handler class by name; /upload is the only one registered with false
        // as the third argument.
        _srvr.AddHandler("/upload", "Upload", false);
        _srvr.AddHandler("/login", "login", true);
        _srvr.AddHandler("/AddMaterial", "AddMaterial", true);
        _srvr.AddHandler("/AddFormulaItem", "AddFormulaItem", true);
        _srvr.AddHandler("/Report", "Report", true);
        _srvr.AddHandler("/SqlQuery", "SqlQuery", true);
        _srvr.AddHandler("/SqlNonQuery", "SqlNonQuery", true);
        _srvr.AddHandler("/ping", "Ping", true);
        _srvr.AddHandler("/Commands", "Commands", true);
        _srvr.Start();
        // The serial port opens after the server starts; _openport catches and logs its own
        // failures, so startup goes on without a port.
        _openport();
        _bazer.Initialize(4, false);
        // With a pull-up, an idle key reads true, and the "key" prefix routes its changes to
        // _key_statechange.
        _key.Initialize(ba, "key", 0);
        _key.SetPinPullResistance(BA.getEnumFromString(PinPullResistance.class, "PULL_UP"));
        _controller.Initialize();
        _segmetcontrol_mdl._intialize();
        Common.LogImpl("165568", "Monitoring Pin2 state", 0);
        // Timer1 ticks into an empty handler; keyTimer1 stays disabled until the key reads false.
        _timer1.Initialize(ba, "Timer1", 1000);
        _keytimer.Initialize(ba, "keyTimer1", 250);
        _showlcd();
        _mycode._startapp();
        // Blocks and dispatches events for the rest of the run, so the handlers below are only
        // called from this loop.
        Common.StartMessageLoop(ba);
        return "";
    }

    public static String _astream_error() throws Exception {
        // The stream is closed and only logged as terminated; nothing here reopens the port.
        Common.LogImpl("1327681", "Error: " + BA.ObjectToString(Common.LastException(ba)), 0);
        _astream.Close();
        _astream_terminated();
        return "";
    }

    public static String _astream_newdata(byte[] _buffer) throws Exception {
        String _weight = "";
        // Each chunk is decoded on its own, so a marker and value split across two chunks is not
        // matched; for example "wn0012.50" gives _p 0, slice "0012.50" and a weight of 12.5.
        _s = Common.BytesToString(_buffer, 0, _buffer.length, "UTF8");

        try {

            // Shorter chunks, and chunks without "wn", are skipped; if fewer than 7 characters
            // follow the marker, substring throws and the catch below logs it.
            if (_s.length() > 8) {
                // the weight value is the 7 characters following the "wn" marker
                int _p = _s.indexOf("wn");
                _weight = _s.substring(_p + 2, _p + 9);
                // Only a numeric slice after the marker replaces the last weight; otherwise the
                // previous value stays.
                if (_p > -1 && Common.IsNumber(_weight)) {
                    _mycode._lastweight = Double.parseDouble(_weight);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);

            Common.LogImpl("1262156",
                    BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public static String _astream_terminated() throws Exception {
        Common.LogImpl("1393217", "Connection is broken.", 0);
        Common.LogImpl("1393218", "Status: Close", 0);
        return "";
    }

    public static String _key_statechange(boolean _state) throws Exception {
        Common.LogImpl("1196609", "Pin2 StateChange event: " + BA.ObjectToString(_state), 0);
        _power7seg = 0;
        // Only a transition to false starts polling; the tick handler later stops the timer
        // itself.
        if (_state == false) {
            _keytimer.setEnabled(true);
        }
        return "";
    }

    /**
     * Each tick is 250 ms, so a count above 11 needs 12 consecutive ticks reading false, about 3
     * seconds of holding the key.
     */
    public static String _keytimer1_tick() throws Exception {
        // A released key stops the timer and clears the hold count, but this tick still runs the
        // mode switch below, so a release in mode 1 is what counts as a short press.
        if (_key.getState() == false) {
            _keycunt = _keycunt + 1;
        } else {
            _keytimer.setEnabled(false);
            _keycunt = 0;
        }
        Common.LogImpl("1458758", BA.NumberToString(_keycunt) + "--keyMode>" + BA.NumberToString(_keymode),
                0);
        switch (_keymode) {
            case 0: {
                // long press enters formula selection mode
                if (_keycunt > 11) {
                    _keymode = 1;
                    _keycunt = 0;
                    _keytimer.setEnabled(false);
                    _setbazer(150);

                }
                break;
            }
            case 1: {
                // short press steps to the next formula, long press applies it
                if (_key.getState() == true) {
                    _keytimer.setEnabled(false);
                    _mycode._formuaid = _mycode._formuaid + 1;
                    _keycunt = 0;
                    _setbazer(50);
                    // _formulacount is stored as text and parsed on each step; with a count of
                    // "5", id 5 becomes 6 and wraps to 1.
                    if (_mycode._formuaid > Double.parseDouble(_mycode._formulacount)) {
                        _mycode._formuaid = 1;
                    }
                    _showlcd();
                } else if (_keycunt > 11) {
                    _keymode = 0;
                    _keycunt = 0;
                    _keytimer.setEnabled(false);
                    // The chosen formula is applied and the app flow restarted before a 500 ms
                    // beep marks the switch back to mode 0.
                    _mycode._set_formula(BA.NumberToString(_mycode._formuaid));
                    _mycode._startapp();
                    _setbazer(500);
                }
                break;
            }
            default: {
                // Any unexpected mode value resets the machine to the long-press wait.
                _keymode = 0;
                break;
            }
        }

        return "";
    }

    /**
     * Port choice example: ports [A, USB0, B] give USB0; [A, B] give B; an empty list leaves "" so
     * Open throws and the catch logs it.
     */
    public static String _openport() throws Exception {
        String _portname = "";
        int _i = 0;

        try {

            _sp.Initialize("");
            _uart_list = _sp.ListPorts();
            _portname = "";
            // use the first port whose name contains "USB", otherwise the last listed one
            for (_i = 0; _i < _uart_list.getSize(); _i++) {

                Common.LogImpl("1589831", BA.ObjectToString(_uart_list.Get(_i)), 0);
                _portname = BA.ObjectToString(_uart_list.Get(_i));
                if (_portname.indexOf("USB") > -1) {
                    break;
                }
            }
            _sp.Open(_portname);
            // 9600 baud, 8 data bits, 1 stop bit and parity 0.
            _sp.SetParams(9600, 8, 1, 0);
            Common.LogImpl("1589839", "Status: Open=" + _portname, 0);
            // The "Astream" prefix routes incoming data, errors and termination to the _astream_
            // handlers above.
            _astream.Initialize(ba, _sp.GetInputStream(), _sp.GetOutputStream(),
                    "Astream");
        } catch (Exception e) {
            ba.setLastException(e);

            Common.LogImpl("1589842", Common.LastException(ba).getMessage(), 0);
        }
        return "";
    }

    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                _process_globals();
                segmetcontrol_mdl._process_globals();
                mycode._process_globals();
                printermdl._process_globals();
                dbutils._process_globals();
                pmdl._process_globals();
            } catch (Exception e) {
                // Checked exceptions from any module's globals setup are rethrown unchecked,
                // because this method declares none.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Creates fresh wrapper objects and resets all counters and modes; no wrapper is usable until
     * its own Initialize call in _appstart.
     */
    public static String _process_globals() throws Exception {
        main._srvr = new ServerWrapper();
        main._sql1 = new SQL();
        main._sp = new Serial();
        main._astream = new AsyncStreams();
        main._uart_list = new List();
        main._counter = 0;
        main._filesfolder = "uploaded";
        main._sampleweight = new List();
        main._controller = new GpioControllerWrapper();
        main._key = new GpioControllerWrapper.GpioPinDigitalInputWrapper();
        main._bazer = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
        main._timer1 = new Timer();
        main._s = "";
        main._keytimer = new Timer();
        main._keymode = 0;
        main._power7seg = 0;
        main._keycunt = 0;
        main._keypress = false;
        return "";
    }

    /**
     * Buffers the whole stream into an in-memory byte array, then reads one serialized object from
     * position 0 and closes the reader.
     */
    public static Object _readobject(File.InputStreamWrapper _in) throws Exception {
        File.OutputStreamWrapper _out = new File.OutputStreamWrapper();
        _out.InitializeToBytesArray(0);
        Common.File.Copy2(_in.getObject(), _out.getObject());
        RandomAccessFile _raf = new RandomAccessFile();
        _raf.Initialize3(_out.ToBytesArray(), false);
        Object _res = _raf.ReadObject(0);
        _raf.Close();
        return _res;
    }

    /**
     * Returns as soon as the buzzer is switched on; the switch-off happens later, when the message
     * loop resumes the sleeping sub.
     */
    public static Common.ResumableSubWrapper _setbazer(int _tmr) throws Exception {
        ResumableSub_SetBazer rsub = new ResumableSub_SetBazer(null, _tmr);
        rsub.resume(ba, null);
        return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_SetBazer extends BA.ResumableSub {
        public ResumableSub_SetBazer(main parent, int _tmr) {
            this.parent = parent;
            this._tmr = _tmr;
        }

        /**
         * _setbazer passes null here, yet _bazer is static, so reading it through this field does
         * not dereference the reference.
         */
        main parent;
        int _tmr;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Case 0 turns the buzzer on, schedules a resume after _tmr ms and leaves state 1 so
            // the next resume turns it off; state -1 only ends the sub.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        // buzzer on, then wait _tmr milliseconds
                        this.state = -1;
                        Common.LogImpl("1655361", "SetBazer", 0);
                        parent._bazer.setState(true);
                        Common.Sleep(ba, this, _tmr);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        parent._bazer.setState(false);
                        Common.ReturnFromResumableSub(this, 0);
                        return;

                }
            }
        }
    }

    public static String _showlcd() throws Exception {
        // The display shows "F" followed by the formula id, for example F3.
        _segmetcontrol_mdl._show("F" + BA.NumberToString(_mycode._formuaid));
        return "";
    }

    public static String _timer1_tick() throws Exception {
        return "";
    }
}
