package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.pdfjet.PDFobj;
import com.pdfjet.Page;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@BA.Author("Sample Author")
@BA.Version(1.10f)
@BA.ShortName("PDFjetPDF")
public class PDFWrapper extends AbsObjectWrapper<B4APDF> {

  /**
   * Shared by every PDFWrapper instance. Each submitted task and each raised event takes the next
   * value, so ids are not counted per document.
   */
  private static final AtomicInteger mTaskId = new AtomicInteger();

  public static void LIBRARY_DOC() {};

  /*
   * Add PDFjetPDFobj objects to the PDF document.
   */
  public void AddObjects(Map Objects) throws Exception {
    // Keys must be Integer and values unwrapped PDFobj; see PDFobjWrapper.b4aMapToJavaMap.
    getObject().addObjects(PDFobjWrapper.b4aMapToJavaMap(Objects));
  }

  /*
   * Add the given PDFjetPage to the PDF document.
   */
  public void AddPage(Page PDFjetPage) throws Exception {
    getObject().addPage(PDFjetPage);
  }
  
  /*
   * Closes the PDF.
   * 
   * Note: BA.Hint: This is an asynchronous method, the EventName_CloseComplete sub contains the outcome.
   */
  public void Close(final BA pBA) {
    // Close runs on a background thread and returns at once. The result reaches the caller only
    // through the closecomplete event.
    Runnable runnable = new Runnable() {
      public void run() {
        // Stays false unless close returns normally. The exception itself is only printed and is
        // never passed to the event.
        boolean success = false;
        try {
          getObject().close();
          success = true;
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The event fires on both success and failure, with the flag as its only argument.
        pBA.raiseEventFromDifferentThread(PDFWrapper.this, null, mTaskId.getAndIncrement(), getObject().getEventName() + "_closecomplete", true, new Object[]{success});
      }
    };
    BA.submitRunnable(runnable, null, mTaskId.getAndIncrement());
  }
  
  /*
   * Returns an array of PDFjetPDFobj objects from supplied Map Objects.
   */
  public PDFobjWrapper[] GetPageObjects(Map Objects) throws Exception {
    List<PDFobj> pdfObjList = getObject().getPageObjects(PDFobjWrapper.b4aMapToJavaMap(Objects));
    PDFobjWrapper[] pdfObjWrapperList = new PDFobjWrapper[pdfObjList.size()];
    for (int i = 0; i < pdfObjList.size(); i++) {
      PDFobj pdfObj = pdfObjList.get(i);
      PDFobjWrapper pdfObjWrapper = new PDFobjWrapper(pdfObj);
      pdfObjWrapperList[i] = pdfObjWrapper;
    }
    return pdfObjWrapperList;
  }
  
  /*
   * Flushes the PDF document.
   * 
   * Note: BA.Hint: This is an asynchronous method, the EventName_FlushComplete sub contains the outcome.
   */
  public void Flush(final BA pBA) {
    Runnable runnable = new Runnable() {
      public void run() {
        boolean success = false;
        try {
          getObject().flush();
          success = true;
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Raised whether or not flush threw. The suffix is lower case, like the event name stored
        // by Initialize.
        pBA.raiseEventFromDifferentThread(PDFWrapper.this, null, mTaskId.getAndIncrement(), getObject().getEventName() + "_flushcomplete", true, new Object[]{success});
      }
    };
    BA.submitRunnable(runnable, null, mTaskId.getAndIncrement());
  }

  /*
   * Initializes an empty PDF object.
   */
  public void Initialize3() throws Exception {
    setObject(new B4APDF());
  }
  
  /*
   * Initializes the PDF object, with EventName and java.io.OutputStream.
   */
  public void Initialize(String EventName, java.io.OutputStream OutputStream1) throws Exception {
    // EventName is lowercased with BA.cul so that it joins the lower-case suffixes used by Close
    // and Flush.
    setObject(new B4APDF(EventName.toLowerCase(BA.cul), OutputStream1));
  }
  
  /*
   * Initializes the PDF object, with EventName, java.io.OutputStream and PDFjet.Compliance.
   */
  public void Initialize2(String EventName, java.io.OutputStream OutputStream1, int PDFjetCompliance1) throws Exception {
    setObject(new B4APDF(EventName.toLowerCase(BA.cul), OutputStream1, PDFjetCompliance1));
  }

  /*
   * Reads objects in into a Map<Integer,PDFjetPDFobj>; the values are unwrapped PDFobj, as AddObjects and
   * GetPageObjects take them.
   */
  public Map Read(java.io.InputStream InputStream1) throws Exception {
    Map m = new Map();
    java.util.Map<Integer,PDFobj> pdfObjMap = getObject().read(InputStream1);
    m.Initialize();
    for(java.util.Map.Entry<Integer,PDFobj> entry: pdfObjMap.entrySet()) {
      m.Put(entry.getKey(), entry.getValue());
    }
    return m;
  }

  /*
   * Sets the author of the PDF document.
   */
  public void SetAuthor(String Author) {
    getObject().setAuthor(Author);
  }
  
  /*
   * Sets the subject of the PDF document.
   */
  public void SetSubject(String Subject) {
    getObject().setSubject(Subject);
  }
  
  /*
   * Sets the title of the PDF document.
   */
  public void SetTitle(String Title) {
    getObject().setTitle(Title);
  }

}
