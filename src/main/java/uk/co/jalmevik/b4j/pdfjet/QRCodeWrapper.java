package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Page;
import com.pdfjet.QRCode;

import java.io.UnsupportedEncodingException;

/**
 * Initialize must run before DrawOn, GetData, SetPosition or SetModuleLength, all of which act on
 * the object it sets.
 */
@BA.ShortName("PDFjetQRCode")
public class QRCodeWrapper extends AbsObjectWrapper<QRCode> {
  
  /*
   * Draws QR code on a PDF page.
   */
  public void DrawOn(Page PDFjetPage) throws Exception {
    getObject().drawOn(PDFjetPage);
  }
  
  /*
   * Returns the two dimensional QR code matrix.
   */
  public Boolean[][] GetData() {
    return getObject().getData();
  }

  /*
   * QRCode constructor.
   * 
   * param TextToEncode text to encode.
   * param PDFjetErrorCorrection error correction level.
   */
  public void Initialize(String TextToEncode, int PDFjetErrorCorrection) throws UnsupportedEncodingException {
    // The QRCode constructor may throw UnsupportedEncodingException while encoding TextToEncode.
    // PDFjetErrorCorrection gives the error correction level as an int.
    setObject(new QRCode(TextToEncode, PDFjetErrorCorrection));
  }
  
  /*
   * Sets the size of each module.
   */
  public void SetModuleLength(float ModuleLength) {
    getObject().setModuleLength(ModuleLength);
  }

  /*
   * Sets the position of the QR code on the page.
   */
  public void SetPosition(float X, float Y) {
    getObject().setPosition(X, Y);
  }
    
}
