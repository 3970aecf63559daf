/*
 * Builds a library Line from two end points and forwards B4X calls to it to move the ends, set
 * width, color, dash pattern and cap style, scale it, place it in a box and draw it on a page.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Box;
import com.pdfjet.Line;
import com.pdfjet.Page;

@BA.ShortName("PDFjetLine")
public class LineWrapper extends AbsObjectWrapper<Line> {
	
	public void Initialize(float X1, float Y1, float X2, float Y2) {
		setObject(new Line(X1, Y1, X2, Y2));
	}
	
	public void DrawOn( Page PDFjetPage ) throws Exception {
        getObject().drawOn(PDFjetPage);
        return;
    }

	public int GetCapStyle() { 
		return getObject().getCapStyle();
	}
	
	/**
	 * Each call wraps the line's end point in a new PointWrapper; the start point is handled the
	 * same way below.
	 */
	public PointWrapper GetEndPoint() {
		return new PointWrapper(getObject().getEndPoint());
	}

	public PointWrapper GetStartPoint() {
		return new PointWrapper(getObject().getStartPoint());
	}
	
	public void PlaceIn(Box PDFjetBox) throws Exception {
		getObject().placeIn(PDFjetBox);
	}
	
	/**
	 * Works like PlaceIn, with the two offsets passed on to the library's three-argument placeIn.
	 */
	public void PlaceIn2(Box PDFjetBox, float XOffset, float YOffset) throws Exception {
		getObject().placeIn(PDFjetBox, XOffset, YOffset);
	}

	public void ScaleBy(float Factor) throws Exception {			
		
		getObject().scaleBy(Factor);
		return;
	}
	
	/**
	 * Style takes a PDFjetConstants.Cap ordinal: BUTT 0, ROUND 1 or PROJECTING_SQUARE 2.
	 */
	public void SetCapsStyle(int Style) {
		getObject().setCapStyle(Style);
	}
	
	public void SetColor(int Color) {
		getObject().setColor(Color);
	}

	public void SetEndPoint(float X, float Y) {
		getObject().setEndPoint(X, Y);
	}
	
	public void SetPattern(String Pattern) {
		getObject().setPattern(Pattern);
	}	
	
	public void SetStartPoint(float X, float Y) {
		getObject().setStartPoint(X, Y);
	}
	
	public void SetWidth(float Width) {
		getObject().setWidth(Width);
	}

}
