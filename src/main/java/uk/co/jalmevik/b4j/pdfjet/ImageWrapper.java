/*
 * Lets B4X code load an image from a stream into a library Image, then position, scale, rotate or
 * place it in a box, attach a go-to or URI action, and draw it on a page. Each method forwards to
 * the wrapped Image.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Box;
import com.pdfjet.Image;
import com.pdfjet.PDF;
import com.pdfjet.Page;

import java.io.InputStream;

/**
 * The wrapped Image must be set by Initialize or the wrapping constructor before any
 * other method is called.
 */
@BA.ShortName("PDFjetImage")
public class ImageWrapper extends AbsObjectWrapper<Image> {
	
	public ImageWrapper() {
		
	}
	
	public ImageWrapper(Image pImage) {
		setObject(pImage);
	}
	
	/**
	 * ImageType takes a PDFjetConstants.ImageType code (JPG 0, PNG 1, BMP 2, PDF 3), which is
	 * passed unchanged to the library constructor.
	 */
	public void Initialize(PDF PDFjetPDF, InputStream InputStream1, int ImageType) throws Exception {
		setObject(new Image(PDFjetPDF, InputStream1, ImageType));
	}
	
	public void DrawOn(Page PDFjetPage) throws Exception {
		getObject().drawOn(PDFjetPage);
	}
	
	public float GetHeight() {
		return getObject().getHeight();
	}
	
	public float GetWidth() {
		return getObject().getWidth();
	}	
	
	public void PlaceIn(Box PDFjetBox) throws Exception {
		getObject().placeIn(PDFjetBox);
	}	
	
	public void ScaleBy(float Factor) {
		getObject().scaleBy(Factor);
	}

	public void ScaleBy(float FactorX, float FactorY) {
		getObject().scaleBy(FactorX, FactorY);
	}

	public void SetGotoAction(String Key) {
		getObject().setGoToAction(Key);
		return;
	}
	
	public void SetPosition( float X, float Y) {
		getObject().setPosition(X, Y);
	}	
	
	public void SetRotateCW90(boolean Enable) {
		getObject().setRotateCW90(Enable);
	}	
	
	public void SetURIAction(String Uri) {
		getObject().setURIAction(Uri);
		return;
	}	
}
