/*
 * Drives a two-character seven-segment display over GPIO output pins. _show keeps the last two
 * characters of a text in led1 and led2. A 20 ms timer then alternates them: each tick switches
 * the two anode pins and calls _show7segment. _show7segment looks up an eight-character pattern
 * and hands it to _changepinstate, which sets pins a to g and p through _state. _process_globals
 * must create the pin and timer objects before _intialize initializes them and starts the timer.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.GpioControllerWrapper;

public class segmetcontrol_mdl {
	public static segmetcontrol_mdl mostCurrent = new segmetcontrol_mdl();
	public static BA ba;
	static {
		ba = new StandardBA("b4j.example", "b4j.example.segmetcontrol_mdl", null);
		ba.loadHtSubs(segmetcontrol_mdl.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.segmetcontrol_mdl", ba);
        }
	}
	public static Class<?> getObject() {
		return segmetcontrol_mdl.class;
	}

	public static Common __c = null;
	public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _anod1 = null;
	public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _anod2 = null;
	public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _a = null;
	public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _b = null;
	public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _c = null;
	public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _d = null;
	public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _e = null;
	public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _f = null;
	public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _g = null;
	public static GpioControllerWrapper.GpioPinDigitalOutputWrapper _p = null;
	public static anywheresoftware.b4a.objects.Timer _tmr = null;
	public static String _led1 = "";
	public static String _led2 = "";
	public static b4j.example.main _main = null;
	public static b4j.example.mycode _mycode = null;
	public static b4j.example.printermdl _printermdl = null;
	public static b4j.example.dbutils _dbutils = null;
	public static b4j.example.pmdl _pmdl = null;
	// one character per pin a..g and p; "0" sets the pin state to true, anything else to false
	public static String  _changepinstate(String _otp) throws Exception{
// Needs at least eight digit characters. A shorter string throws StringIndexOutOfBoundsException,
// and a non-digit throws NumberFormatException. Position 0 drives a and position 7 drives p.
for (int _i = 0; _i <= 7; _i++) {
if ((int)(Double.parseDouble(_otp.substring(_i,_i+1)))==0) { 
_state(_i,anywheresoftware.b4a.keywords.Common.True);
 }else {
_state(_i,anywheresoftware.b4a.keywords.Common.False);
 }
 }
return "";
}
public static String  _intialize() throws Exception{
_anod1.Initialize(2,anywheresoftware.b4a.keywords.Common.True);
_anod2.Initialize(3,anywheresoftware.b4a.keywords.Common.True);
_a.Initialize(23,anywheresoftware.b4a.keywords.Common.True);
_b.Initialize(22,anywheresoftware.b4a.keywords.Common.True);
_c.Initialize(21,anywheresoftware.b4a.keywords.Common.True);
_d.Initialize(28,anywheresoftware.b4a.keywords.Common.True);
_e.Initialize(29,anywheresoftware.b4a.keywords.Common.True);
_f.Initialize(25,anywheresoftware.b4a.keywords.Common.True);
_g.Initialize(24,anywheresoftware.b4a.keywords.Common.True);
_p.Initialize(27,anywheresoftware.b4a.keywords.Common.True);
// The "tmr" prefix ties ticks to _tmr_tick. The 20 ms interval equals the two 10 ms sleeps of one
// tick. Enabling comes last, so the first tick finds every pin initialized.
_tmr.Initialize(ba,"tmr",20);
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _process_globals() throws Exception{
_anod1 = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
_anod2 = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
_a = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
_b = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
_c = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
_d = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
_e = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
_f = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
_g = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
_p = new GpioControllerWrapper.GpioPinDigitalOutputWrapper();
_tmr = new anywheresoftware.b4a.objects.Timer();
_led1 = " ";
_led2 = " ";
return "";
}
public static String  _show(String _text) throws Exception{
// Only the last two characters are kept: "123" gives led1 "2" and led2 "3". A one-character text
// goes to led2 with led1 blank. An empty text leaves led2 empty, which matches no pattern.
if (_text.length()<2) { 
_led1 = " ";
_led2 = _text;
 }else {
_led2 = _text.substring(_text.length()-1,_text.length());
_led1 = _text.substring(_text.length()-2,_text.length()-1);
 }
return "";
}
public static String  _show7segment(String _digit) throws Exception{
// A character not in this list, including an empty string, matches no case, so the pins keep their
// previous states.
switch (BA.switchObjectToInt(_digit," ","A","b","c","F","d","0","1","2","3","4","5","6","7","8","9")) {
// A blank maps to "00000000", so _changepinstate sets all eight pins to true.
case 0: {
_changepinstate("00000000");
 break; }
case 1: {
_changepinstate("11101110");
 break; }
case 2: {
_changepinstate("00111110");
 break; }
case 3: {
_changepinstate("00011010");
 break; }
case 4: {
_changepinstate("10001110");
 break; }
case 5: {
_changepinstate("01111010");
 break; }
case 6: {
_changepinstate("11111100");
 break; }
case 7: {
_changepinstate("01100000");
 break; }
case 8: {
_changepinstate("11011010");
 break; }
case 9: {
_changepinstate("11110010");
 break; }
case 10: {
_changepinstate("01100110");
 break; }
case 11: {
_changepinstate("10110110");
 break; }
case 12: {
_changepinstate("10111110");
 break; }
case 13: {
_changepinstate("11100000");
 break; }
case 14: {
_changepinstate("11111110");
 break; }
case 15: {
_changepinstate("11110110");
 break; }
}
return "";
}
public static String  _state(int _pin,boolean _value) throws Exception{
// Position 0 to 7 follows the order a to g, then p. Any other number changes nothing.
switch (_pin) {
case 0: {
_a.setState(_value);
 break; }
case 1: {
_b.setState(_value);
 break; }
case 2: {
_c.setState(_value);
 break; }
case 3: {
_d.setState(_value);
 break; }
case 4: {
_e.setState(_value);
 break; }
case 5: {
_f.setState(_value);
 break; }
case 6: {
_g.setState(_value);
 break; }
case 7: {
_p.setState(_value);
 break; }
}
return "";
}
public static void  _tmr_tick() throws Exception{
// A fresh resumable sub runs on each tick with a null parent; the fields read through parent are
// static, so the null reference is never used.
ResumableSub_tmr_tick rsub = new ResumableSub_tmr_tick(null);
rsub.resume(ba, null);
}
// shows led1 and led2 one after the other by switching the two anode pins
public static class ResumableSub_tmr_tick extends BA.ResumableSub {
public ResumableSub_tmr_tick(b4j.example.segmetcontrol_mdl parent) {
this.parent = parent;
}
b4j.example.segmetcontrol_mdl parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent._anod2.setState(anywheresoftware.b4a.keywords.Common.True);
parent._anod1.setState(anywheresoftware.b4a.keywords.Common.False);
_show7segment(parent._led1);
// Sleep yields for 10 ms, and resume continues at state 2. That state swaps the anode states and
// shows led2, and state 4 ends the sub after another 10 ms.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,10);
this.state = 2;
return;
case 2:
this.state = 3;
parent._anod2.setState(anywheresoftware.b4a.keywords.Common.False);
parent._anod1.setState(anywheresoftware.b4a.keywords.Common.True);
_show7segment(parent._led2);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,10);
this.state = 4;
return;
case 4:
this.state = -1;
break;

            }
        }
}
}
}
