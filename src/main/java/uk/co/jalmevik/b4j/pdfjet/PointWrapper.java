package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Box;
import com.pdfjet.Page;
import com.pdfjet.Point;

@BA.ShortName("PDFjetPoint")
public class PointWrapper extends AbsObjectWrapper<Point> {
  
  /**
   * Shape codes for SetShape, numbered 0 to 12 in this order. The numbers are passed to the PDFjet
   * Point unchanged, so renumbering them changes which shape is drawn.
   */
  public static final int CIRCLE = 0;
  public static final int DIAMOND = 1;
  public static final int BOX = 2;
  public static final int PLUS = 3;
  public static final int H_DASH = 4;
  public static final int V_DASH = 5;
  public static final int MULTIPLY = 6;
  public static final int STAR = 7;
  public static final int X_MARK = 8;
  public static final int UP_ARROW = 9;
  public static final int DOWN_ARROW = 10;
  public static final int LEFT_ARROW = 11;
  public static final int RIGHT_ARROW = 12;
  
  /**
   * Pass this as IsControlPoint in Initialize2 to mark a control point.
   */
  public static final boolean CONTROL_POINT = true;
  
  /**
   * -1 lies outside the 0 to 12 range of the shape codes above.
   */
  public static final int INVISIBLE = -1;

  /**
   * The following constructor should not be in the public API as it takes a
   * Java object pPoint which is not relevant to B4A/J.Instead it should be used 
   * internally to create a B4A/J wrapper (i.e. PDFjetPoint) around the PDFjet object 
   * (e.g. Point).
   *
   * @param pPoint the PDFjet object to be wrapped in a B4A/J object.
   */
  public PointWrapper(Point pPoint) {
    // Wraps an existing Point. PathWrapper.GetCurvePoints uses it for each point it returns.
    setObject(pPoint);
  }

  /**
   * Leaves no object set, so Initialize or Initialize2 must be called before any other method.
   */
  public PointWrapper() {
    
  }
  
  /*
   * Initializes the PDFjetPoint, with co-ordinates X, Y.
   */
  public void Initialize(float X, float Y) {
    setObject(new Point(X, Y));
  }
  
  /*
   * Initializes the Point object.
   * 
   * param X
   *           The x coordinate of the point
   * param Y
   *           The y coordinate of the point
   * param IsControlPoint
   *           The true if this point is a control point
   */
  public void Initialize2(float X, float Y, boolean IsControlPoint) {
    setObject(new Point(X, Y, IsControlPoint));
  }
  
  /*
   * Draws this point on the given page.
   */
  public void DrawOn(Page PDFjetPage) throws Exception {
    getObject().drawOn(PDFjetPage);
  }
  
  /*
   * Returns this point's alignment.
   */
  public int GetAlignment() {
    return getObject().getAlignment();
  }
  
  /*
   * Returns this point's color.
   */
  public int GetColor() {
    return getObject().getColor();
  }
  
  /*
   * Returns this point's fillShape flag.
   */
  public boolean GetFillShape() {
    return getObject().getFillShape();
  }
  
  /*
   * Returns this point's line pattern.
   */
  public String GetLinePattern() {
    return getObject().getLinePattern();
  }
  
  /*
   * Returns this point's line width.
   */
  public float GetLineWidth() {
    return getObject().getLineWidth();
  }
  
  /*
   * Returns this point's radius.
   */
  public float GetRadius() {
    return getObject().getRadius();
  }

  /*
   * Returns this point's shape.
   */
  public int GetShape() {
    return getObject().getShape();
  }
  
  /*
   * Returns this point's text.
   */
  public String GetText() {
    return getObject().getText();
  }
  
  /*
   * Returns this point's text colour.
   */
  public int GetTextColor() {
    return getObject().getTextColor();
  }
  
  /*
   * Returns this point's text direction.
   */
  public int GetTextDirection() {
    return getObject().getTextDirection();
  }
  
  /*
   * Returns this point's URI action.
   */
  public String GetURIAction() {
    return getObject().getURIAction();
  }
  
  /*
   * Returns this point's x coordinate.
   */
  public float GetX() {
    return getObject().getX();
  }
  
  /*
   * Returns this point's y coordinate.
   */
  public float GetY() {
    return getObject().getY();
  }
  
  /*
   * Place this point into the given PDFjetBox.
   */
  public void PlaceIn(Box PDFjetBox) throws Exception {
    getObject().placeIn(PDFjetBox);
  }
  
  /*
   * Place this point into the given PDFjetBox.
   */
  public void PlaceIn2(Box PDFjetBox, float XOffset, float YOffset) throws Exception {
    // Same as PlaceIn, but XOffset and YOffset are also passed on to the Point.
    getObject().placeIn(PDFjetBox, XOffset, YOffset);
  }
  
  /**
   * Sets this points alignment.
   */
  public void SetAlignment(int Alignment) {
    getObject().setAlignment(Alignment);
  }
  
  /**
   * Sets this points color.
   */
  public void SetColor(int Color) {
    getObject().setColor(Color);
  }
  
  /**
   * Specifies whether we should draw a line from this point
   * to the next point in the Path.
   */
  public void SetDrawLineTo(boolean Enable) {
    getObject().setDrawLineTo(Enable);
  }
  
  /**
   * Sets the fillShape property.
   */
  public void SetFillShape(boolean Enable) {
    getObject().setFillShape(Enable);
  }
  
  /**
   * Sets the line pattern.
   */
  public void SetLinePattern(String Pattern) {
    getObject().setLinePattern(Pattern);
  }
  
  /*
   * Sets the line width.
   */
  public void SetLineWidth(float Width) {
    getObject().setLineWidth(Width);
  }
  
  /*
   * Sets this point's position.
   */
  public void SetPosition(float X, float Y) {
    // Sets X and Y in one call, whereas SetX and SetY each change a single coordinate.
    getObject().setPosition(X, Y);
  }
  
  /*
   * Sets this point's radius.
   */
  public void SetRadius(float Radius) {
    getObject().setRadius(Radius);
  }
  
  /*
   * Sets this points shape.
   */
  public void SetShape(int Shape) {
    getObject().setShape(Shape);
  }
  
  /*
   * Sets the start of path property.
   */
  public void SetStartOfPath() {
    getObject().setStartOfPath();
  }
  
  /*
   * Sets this points text.
   */
  public void SetText(String Text) {
    getObject().setText(Text);
  }
  
  /*
   * Sets this points text color.
   */
  public void SetTextColor(int TextColor) {
    getObject().setTextColor(TextColor);
  }
  
  /**
   * Sets this points text direction.
   */
  public void SetTextDirection(int TextDirection) {
    getObject().setTextDirection(TextDirection);
  }
  
  /**
   * Sets the URL for hyperlink button.
   */
  public void SetURIAction(String URI) {
    getObject().setURIAction(URI);
  }
  
  /*
   * Sets the x coordinate for this point.
   */
  public void SetX(float X) {
    getObject().setX(X);
  }
  
  /*
   * Sets the y coordinate for this point.
   */
  public void SetY(float Y) {
    getObject().setY(Y);
  }
}
