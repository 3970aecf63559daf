/*
 * Wraps a library Dimension for B4X code, either built by Initialize from width and height or
 * adopted through the one-argument constructor, and reads back both sides.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Dimension;

@BA.ShortName("PDFjetDimension")
public class DimensionWrapper extends AbsObjectWrapper<Dimension> {
	
	public DimensionWrapper() {
		
	}
	
	public DimensionWrapper(Dimension pDimension) {
		setObject(pDimension);
	}
	
	public void Initialize(float Width, float Height) {
		setObject(new Dimension(Width, Height));
	}
	
	public float GetHeight() {
		return getObject().getHeight();
	}
	
	public float GetWidth() {
		return getObject().getWidth();
	}
	
}
