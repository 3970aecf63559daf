package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.JPGImage;

import java.io.InputStream;

@BA.ShortName("PDFjetJPGImage")
public class JPGImageWrapper extends AbsObjectWrapper<JPGImage> {
	
	public void Initialize(InputStream InputStream1) throws Exception {
		setObject(new JPGImage(InputStream1));
	}
	
	/**
	 * Passes an existing JPGImage together with a second stream to the library's two-argument
	 * constructor.
	 */
	public void Initialize2(JPGImage PDFjetJPGImage, InputStream InputStream1) throws Exception {
		setObject(new JPGImage(PDFjetJPGImage, InputStream1));
	}	
	
}
