/*
 * Builds a one-page label PDF from the active material held in mycode and the last weight, writes
 * it to test.pdf in the application folder, and sends that file to a printer through javax.print.
 * _print runs the sequence as a resumable sub. _createpdfbasicexample draws and closes the
 * document, the sub waits for the pdfjetpdf1_closecomplete event, and then it calls the static
 * printPDF by name through the JavaObject from _inline. The static _pdfjetpdf1 and
 * _pdfjetconstants1 are shared by these methods and come from _process_globals.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;

public class printermdl {
	public static printermdl mostCurrent = new printermdl();
	public static BA ba;
	static {
		// The BA is created once, at class load, and loadHtSubs registers this class's subs with
		// it. The SHELL and CREATE events are raised here only when the runtime BA is a shell
		// variant.
		ba = new StandardBA("b4j.example", "b4j.example.printermdl", null);
		ba.loadHtSubs(printermdl.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.printermdl", ba);
        }
	}
	public static Class<?> getObject() {
		return printermdl.class;
	}

	public static Common __c = null;
	public static uk.co.jalmevik.b4j.pdfjet.Constants _pdfjetconstants1 = null;
	public static uk.co.jalmevik.b4j.pdfjet.PDFWrapper _pdfjetpdf1 = null;
	public static b4j.example.main _main = null;
	public static b4j.example.segmetcontrol_mdl _segmetcontrol_mdl = null;
	public static b4j.example.mycode _mycode = null;
	public static b4j.example.dbutils _dbutils = null;
	public static b4j.example.pmdl _pmdl = null;
	/**
	 * Initializes and returns whatever wrapper the static _pdfjetpdf1 holds, so the caller must
	 * store a fresh one there first. Any old test.pdf is removed and the file is opened without
	 * appending. The "PDFjetPDF1" event prefix routes the close event to
	 * _pdfjetpdf1_closecomplete.
	 */
	public static uk.co.jalmevik.b4j.pdfjet.PDFWrapper  _createbasepdfdocument() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputstream = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"test.pdf")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"test.pdf");
 }
_outputstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"test.pdf",anywheresoftware.b4a.keywords.Common.False);
_pdfjetpdf1.Initialize("PDFjetPDF1",_outputstream.getObject());
_pdfjetpdf1.SetAuthor("Report Writer");
_pdfjetpdf1.SetSubject("jPDFjet Examples");
_pdfjetpdf1.SetTitle("labels.example");
return _pdfjetpdf1;
}
public static String  _createpdfbasicexample() throws Exception{
uk.co.jalmevik.b4j.pdfjet.PageWrapper _pdfjetpage1 = null;
float _x = 0f;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _pdfjetfont1 = null;
String _text = "";
String[] _p = null;
_pdfjetpage1 = new uk.co.jalmevik.b4j.pdfjet.PageWrapper();
_pdfjetfont1 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
_mycode._activemterial.Date1 = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The new wrapper must be stored before the next call, because that call initializes the object in
// this field and returns that same object.
_pdfjetpdf1 = new uk.co.jalmevik.b4j.pdfjet.PDFWrapper();
_pdfjetpdf1 = _createbasepdfdocument();
_pdfjetpage1.Initialize(_pdfjetpdf1.getObject(),_pdfjetconstants1.PageSize.Executive_PORTRAIT);
_pdfjetfont1.Initialize(_pdfjetpdf1.getObject(),_pdfjetconstants1.CoreFont.TIMES_ROMAN);
_pdfjetfont1.SetSize(12f);
_x = 150f;
_mycode._get_formula();
_pdfjetpage1.SetBrushColor(_pdfjetconstants1.Color.black);
_pdfjetfont1.SetSize(18f);
_pdfjetpage1.DrawString(_pdfjetfont1.getObject(),_mycode._activemterial.materialName,_x,20f);
_pdfjetfont1.SetSize(16f);
_pdfjetpage1.DrawString(_pdfjetfont1.getObject(),"Number: "+_mycode._activemterial.code+" Packeges",_x,45f);
_pdfjetfont1.SetSize(12f);
// Date and time are read again here, so the printed values are those at drawing time. The dashes
// in the date are drawn as slashes.
_mycode._activemterial.Date1 = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_mycode._activemterial.time1 = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_pdfjetpage1.DrawString(_pdfjetfont1.getObject()," Date:"+_mycode._activemterial.Date1.replace("-","/"),_x+25,70f);
_pdfjetpage1.DrawString(_pdfjetfont1.getObject()," Time:"+_mycode._activemterial.time1,_x+35,90f);
// the filled rectangle's four values are kept in fillrect.dat, written with defaults on first use
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"fillrect.dat")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"fillrect.dat","145,120,195,35");
 }
_text = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"fillrect.dat");
// The file must hold at least four comma-separated numbers. Fewer parts throw
// ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException. With the defaults
// 145,120,195,35 the rectangle spans x 145 to 340 and y 120 to 155, which holds the weight line
// drawn with its baseline at y 144.
_p = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_text);
_pdfjetpage1.FillRect((float)(Double.parseDouble(_p[0])),(float)(Double.parseDouble(_p[1])),(float)(Double.parseDouble(_p[2])),(float)(Double.parseDouble(_p[3])));
// The black fill comes first, and then the brush turns white. The weight text therefore shows on
// the dark rectangle; swapping these steps would hide it.
_pdfjetpage1.SetBrushColor(_pdfjetconstants1.Color.white);
_pdfjetfont1.SetSize(18f);
// NumberFormat2 gives at least 3 integer digits, exactly 3 decimals and grouping, so 1.5 prints as
// 001.500 and 1234.5 as 1,234.500, with Kg directly after.
_pdfjetpage1.DrawString(_pdfjetfont1.getObject(),"Weight: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_mycode._lastweight,3,3,3,anywheresoftware.b4a.keywords.Common.True)+"Kg",_x,144f);
_pdfjetpdf1.Close(ba);
return "";
}
/**
 * RunMethod on this wrapper finds printPDF by name at run time, so renaming printPDF breaks the
 * call without a compile error.
 */
public static anywheresoftware.b4j.object.JavaObject  _inline() throws Exception{
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), getObject());
}
/**
 * Logs the failure; the print sequence waits for this event and prints nothing when it failed.
 */
public static String  _pdfjetpdf1_closecomplete(boolean success) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(success)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("12818052","An error has occurred and creation of the PDF document has failed",0);
 }
return "";
}
/**
 * The parent is null, but every member reached through parent is static, so the null reference is
 * never used.
 */
public static void  _print() throws Exception{
ResumableSub_print rsub = new ResumableSub_print(null);
rsub.resume(ba, null);
}
/**
 * Print sequence: build the PDF, wait until it is closed, then send test.pdf to the printer if the
 * close succeeded and the file exists. A failed close prints nothing; a missing file is copied
 * from the assets and nothing is printed on this run. Any exception jumps to state 11, which logs
 * the message.
 */
public static class ResumableSub_print extends BA.ResumableSub {
public ResumableSub_print(b4j.example.printermdl parent) {
this.parent = parent;
}
b4j.example.printermdl parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// From here on, any exception thrown in a later state goes to the logging state 11 instead of
// leaving resume.
this.state = 12;
this.catchState = 11;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 11;
_createpdfbasicexample();
// Waits for the document's close to finish. The sub resumes at state 13 with its outcome.
anywheresoftware.b4a.keywords.Common.WaitFor("pdfjetpdf1_closecomplete", ba, this, null);
this.state = 13;
return;
case 13:
this.state = 4;
// result[0] is the close event's success flag; when it is false, the file check and printing are
// skipped.
if (anywheresoftware.b4a.keywords.Common.Not((Boolean) result[0])) { 
this.state = 9;
}
break;

case 4:
this.state = 9;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"test.pdf")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("12555910","exist pdf="+anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/test.pdf",0);
// Passes the full path and a fixed printer-name fragment; printPDF accepts any service whose name
// contains it.
parent._inline().RunMethod("printPDF",new Object[]{anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"test.pdf"),"TSC_TTP-246M_Pro"});
break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"test.pdf",anywheresoftware.b4a.keywords.Common.File.getDirApp(),"test.pdf");
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
// catchState is cleared first, so an exception while logging leaves resume instead of looping back
// here.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("12555916",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
break;

case 12:
this.state = -1;
this.catchState = 0;
break;
}
            } catch (Exception e) {
                // With catchState 0 no handler is active and the exception propagates. Otherwise
                // the next pass runs the handler state, which reads the exception through
                // LastException.
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                ba.setLastException(e);
            }
}
}
}
/**
 * Must run before _print, since _createpdfbasicexample uses _pdfjetconstants1 without creating it.
 */
public static String  _process_globals() throws Exception{
_pdfjetconstants1 = new uk.co.jalmevik.b4j.pdfjet.Constants();
_pdfjetpdf1 = new uk.co.jalmevik.b4j.pdfjet.PDFWrapper();
return "";
}
public static String  _savetobutton_action() throws Exception{
String _path = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"test.pdf");
return "";
}
/**
 * Picks the first service that accepts an auto-detected input stream and whose name contains
 * printername. Failures are only printed, never thrown, so the caller cannot tell whether anything
 * printed.
 */
public static void  printPDF (String file, String printername) {
        java.io.FileInputStream psStream = null;
        try {
            psStream = new java.io.FileInputStream(file);
        } catch (java.io.FileNotFoundException ffne) {
            ffne.printStackTrace();
        }
        if (psStream == null) {
            return;
        }
        // AUTOSENSE leaves detection of the format to the print service, and the lookup returns
        // only services that accept it.
        javax.print.DocFlavor psInFormat = javax.print.DocFlavor.INPUT_STREAM.AUTOSENSE;
        javax.print.Doc myDoc = new javax.print.SimpleDoc(psStream, psInFormat, null);
        javax.print.attribute.PrintRequestAttributeSet  aset = new javax.print.attribute.HashPrintRequestAttributeSet();

        javax.print.PrintService[] services = javax.print.PrintServiceLookup.lookupPrintServices(psInFormat, aset);

        // pick the first print service whose name contains the requested printer name
        javax.print.PrintService service = null;
        for (int i = 0; i < services.length; i++) {
            String svcName = services[i].toString();
            System.out.println("service found: "+svcName);
            if (svcName.contains(printername)) {
                service = services[i];
                System.out.println("my printer found: "+svcName);
                break;
            }
        }
        if (service != null) {
            javax.print.DocPrintJob job = service.createPrintJob();
            try {
                job.print(myDoc, aset);
            } catch (Exception pe) {
                pe.printStackTrace();
            }
        } else {
            System.out.println("no printer services found");
        }
        // Reached on every path once the stream is open, including a failed print, so the file is
        // released each time.
        try {
            psStream.close();
        } catch (java.io.IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
