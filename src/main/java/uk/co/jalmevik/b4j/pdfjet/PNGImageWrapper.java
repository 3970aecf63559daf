/*
 * Wraps a PDFjet PNGImage for B4A/B4J code, which builds it from an InputStream through Initialize
 * before using the wrapper.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.PNGImage;

import java.io.InputStream;

@BA.ShortName("PDFjetPNGImage")
public class PNGImageWrapper extends AbsObjectWrapper<PNGImage> {

    /*
     * Initializes the PNGImage object for a given InputStream.
     */
    public void Initialize(java.io.InputStream InputStream1) throws Exception {
        // If the PNGImage constructor throws, setObject never runs and the exception passes to the
        // caller.
        setObject(new PNGImage(InputStream1));
    }

}
