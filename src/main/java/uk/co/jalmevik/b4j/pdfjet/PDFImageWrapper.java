package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.PDFImage;

import java.io.InputStream;

@BA.ShortName("PDFjetPDFImage")
public class PDFImageWrapper extends AbsObjectWrapper<PDFImage> {

    /*
     * Initializes the PDFImage object for a given page filename, an InputStream, and the InputStream size.
     */
    public void Initialize(String Path, java.io.InputStream InputStream1, long Size) throws Exception {
        // Path, the stream and Size all go straight to the PDFImage constructor, which may throw.
        setObject(new PDFImage(Path, InputStream1, Size));
    }

}
