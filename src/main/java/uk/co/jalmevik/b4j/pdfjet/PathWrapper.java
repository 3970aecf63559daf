package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Box;
import com.pdfjet.Page;
import com.pdfjet.Path;
import com.pdfjet.Point;

import java.util.List;

/**
 * Wraps a PDFjet Path. All instance methods need Initialize first, but GetCurvePoints is static
 * and does not.
 */
@BA.ShortName("PDFjetPath")
public class PathWrapper extends AbsObjectWrapper<Path> {

    /*
     * Add a Point object to this PDFjetPath.
     */
    public void Add(Point PDFjetPoint) {
        getObject().add(PDFjetPoint);
    }

    /*
     * Draws this path on the given page.
     */
    public void DrawOn(Page PDFjetPage) throws Exception {
        getObject().drawOn(PDFjetPage);
    }

    /*
     * Gets this path's line cap style.
     */
    public int GetLineCapStyle() {
        return getObject().getLineCapStyle();
    }

    /*
     * Gets this path's line join style.
     */
    public int GetLineJoinStyle() {
        return getObject().getLineJoinStyle();
    }

    /*
     * Returns an array of PDFjetPoint objects that describe an arc.
     */
    public static PointWrapper[] GetCurvePoints(float X, float Y, float Radius1, float Radius2, int Segment) throws Exception {
        // Each returned Point is wrapped in a PointWrapper in list order. An empty list gives an
        // empty array.
        List<Point> pdfjetPointList = Path.getCurvePoints(X, Y, Radius1, Radius2, Segment);
        int listSize = pdfjetPointList.size();
        PointWrapper[] pointWrapperArray = new PointWrapper[listSize];
        for (int i = 0; i < listSize; i++) {
            pointWrapperArray[i] = new PointWrapper(pdfjetPointList.get(i));
        }
        return pointWrapperArray;
    }

    /**
     * Creates this path.
     */
    public void Initialize() {
        setObject(new Path());
    }

    /*
     * Place this Path into the given PDFjetBox.
     */
    public void PlaceIn(Box PDFjetBox) throws Exception {
        getObject().placeIn(PDFjetBox);
    }

    /*
     * Place this Path into the given PDFjetBox.
     */
    public void PlaceIn2(Box PDFjetBox, float XOffset, float YOffset) throws Exception {
        // Same as PlaceIn, but XOffset and YOffset are also passed on to the Path.
        getObject().placeIn(PDFjetBox, XOffset, YOffset);
    }

    /*
     * Scales this PDFjetPath object by the given factor.
     */
    public void ScaleBy(float Factor) throws Exception {
        getObject().scaleBy(Factor);
    }

    /*
     * Sets this PDFjetPath's closePath property.
     */
    public void SetClosePath(boolean ClosePath) {
        getObject().setClosePath(ClosePath);
    }

    /*
     * Sets this PDFjetPath's color.
     */
    public void SetColor(int Color) {
        getObject().setColor(Color);
    }

    /*
     * Sets the fill shape flag for this PDFjetPath object.
     */
    public void SetFillShape(boolean FillShape) {
        getObject().setFillShape(FillShape);
    }

    /*
     * Sets the this PDFjetPaths's line cap style.
     */
    public void SetLineCapStyle(int Style) {
        getObject().setLineCapStyle(Style);
    }

    /*
     * Sets this paths' line join style.
     */
    public void SetLineJoinStyle(int Style) {
        getObject().setLineJoinStyle(Style);
    }

    /*
     * Sets this PDFjetPath's line pattern.
     */
    public void SetPattern(String Pattern) {
        getObject().setPattern(Pattern);
    }

    /*
     * Sets this PDFjetPath's line width.
     */
    public void SetWidth(float Width) {
        getObject().setWidth(Width);
    }

}
