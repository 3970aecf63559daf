package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.pdfjet.Font;
import com.pdfjet.PDF;
import com.pdfjet.Page;
import com.pdfjet.Point;

import java.io.IOException;

/**
 * Each method forwards to the wrapped Page, and most of them append PDF operators to its content.
 * The order of calls is therefore the order of operators on the page. Initialize must come first.
 */
@BA.ShortName("PDFjetPage")
public class PageWrapper extends AbsObjectWrapper<Page> {

    /*
     * Appends the given bytes to the page content.
     */
    public void Append(byte[] Bytes) throws IOException {
        getObject().append(Bytes);
    }

    /*
     * Add a destination to the page, the name and the y coordinate which corresponds to the top of the page.
     */
    public void AddDestination(String Name, float PositionY) {
        getObject().addDestination(Name, PositionY);
    }

    /*
     * Appends the Bezier curve segment parameters to the ByteBuffer.
     */
    public void BezierCurveTo(Point Point1, Point Point2, Point Point3) throws IOException {
        getObject().bezierCurveTo(Point1, Point2, Point3);
    }

    /*
     * Uses the current path as the clipping path.
     */
    public void ClipPath() throws java.io.IOException {
        // Clips to the path built by MoveTo, LineTo and the like, so those calls must come first.
        getObject().clipPath();
    }

    /*
     * Sets the given rectangle as the clipping area.
     */
    public void ClipRect(float X, float Y, float Width, float Height) throws IOException {
        // The clipping area is part of the graphics state and stays in force until a Restore. Wrap
        // it in Save and Restore to limit its scope.
        getObject().clipRect(X, Y, Width, Height);
    }

    /*
     * Appends the 'h' operator to the ByteBuffer.
     */
    public void ClosePath() throws IOException {
        getObject().closePath();
    }

    /*
     * Draws a circle with the given center and radius.
     */
    public void DrawCircle(float X, float Y, float Radius) throws Exception {
        getObject().drawCircle(X, Y, Radius);
    }

    /*
     * Draws the circle with specified coordinates and radius using the given operand.
     */
    public void DrawCircle2(double X, double Y, double Radius, char Operand) throws Exception {
        // Takes doubles, unlike DrawCircle, plus an Operand character that DrawCircle does not
        // take.
        getObject().drawCircle(X, Y, Radius, Operand);
    }

    /*
     * Draws an ellipse with the given center and radii.
     */
    public void DrawEllipse(float X, float Y, float RadiusX, float RadiusY) throws Exception {
        getObject().drawEllipse(X, Y, RadiusX, RadiusY);
    }

    /*
     * Draws a line on an existing PDF page.
     */
    public void DrawLine(float X1, float Y1, float X2, float Y2) throws IOException {
        getObject().drawLine(X1, Y1, X2, Y2);
    }

    /*
     * Draws the path on a PDF files content stream i.e. onto the PDF document.
     */
    public void DrawPath(List PDFjetPoints, char Operand) throws Exception {
        // The B4X List is unwrapped to its backing java.util.List and passed on unchecked, so its
        // items must be PDFjet Point objects.
        getObject().drawPath((java.util.List) PDFjetPoints.getObject(), Operand);
    }

    /*
     * Draws the point on a PDF file page.
     */
    public void DrawPoint(Point Point1) throws Exception {
        getObject().drawPoint(Point1);
    }

    /*
     * Appends the 're' operator to the ByteBuffer.
     */
    public void DrawRect(float X, float Y, float Width, float Height) throws IOException {
        getObject().drawRect(X, Y, Width, Height);
    }

    /*
     * Draws a rectangle with round corners.
     */
    public void DrawRectRoundCorners(float X, float Y, float Width, float Height, float Radius1, float Radius2, char Operand) throws Exception {
        getObject().drawRectRoundCorners(X, Y, Width, Height, Radius1, Radius2, Operand);
    }

    /*
     * Appends a 'Tj' operator to the ByteBuffer with referencing a PDFjet Font.
     */
    public void DrawString(Font PDFjetFont, String Text, float X, float Y) throws IOException {
        getObject().drawString(PDFjetFont, Text, X, Y);
    }

    /*
     * Draws a filled ellipse.
     */
    public void FillEllipse(float X, float Y, float Radius1, float Radius2) throws Exception {
        getObject().fillEllipse(X, Y, Radius1, Radius2);
    }

    /*
     * Appends the 'f' operator to the ByteBuffer.
     */
    public void FillPath() throws IOException {
        // 'f' fills the current path and also ends it, so a following StrokePath has no path left
        // to stroke.
        getObject().fillPath();
    }

    /*
     * Appends the 're' and 'f' operators to the ByteBuffer.
     */
    public void FillRect(float X, float Y, float Width, float Height) throws IOException {
        getObject().fillRect(X, Y, Width, Height);
    }

    /*
     * Gets the brush color.
     */
    public float[] GetBrushColor() {
        return getObject().getBrushColor();
    }

    /*
     * Gets the height of this PDFjetPage.
     */
    public float GetHeight() {
        return getObject().getHeight();
    }

    /*
     * Gets the width of this PDFjetPage.
     */
    public float GetWidth() {
        return getObject().getWidth();
    }

    /*
     * PDFPage constructor.
     */
    public void Initialize(PDF PDFjetPDF, float[] PageSize) throws Exception {
        // The page is built against PDFjetPDF with the given PageSize array. Every other method
        // acts on the Page set here.
        setObject(new Page(PDFjetPDF, PageSize));
    }

    /*
     * Appends the 'l' operator to the ByteBuffer.
     */
    public void LineTo(float X, float Y) throws IOException {
        getObject().lineTo(X, Y);
    }

    /*
     * Appends the 'm' operator to the ByteBuffer.
     */
    public void MoveTo(float X, float Y) throws IOException {
        getObject().moveTo(X, Y);
    }

    /*
     * Prints a string on an existing PDF page.
     */
    public void Print(String Text) throws IOException {
        getObject().print(Text);
    }

    /*
     * Finishes the current line of text on an existing PDF page.
     */
    public void PrintLn() throws IOException {
        getObject().println();
    }

    /*
     * Prints a line of text on an existing PDF page, then finishes the line.
     */
    public void PrintLn2(String Text) throws IOException {
        getObject().println(Text);
    }

    /*
     * Appends the 'Q' operator to the ByteBuffer.
     */
    public void Restore() throws IOException {
        // Each Restore must match an earlier Save, because PDF requires 'q' and 'Q' to be balanced
        // in a content stream. Restore brings back the colors, widths and clipping that were in
        // force at that Save.
        getObject().restore();
    }

    /*
     * Appends the 'q' operator to the ByteBuffer.
     */
    public void Save() throws java.io.IOException {
        getObject().save();
    }

    /*
     * Sets the art box of this PDFjetPage.
     */
    public void SetArtBox(float UpperLeftX, float UpperLeftY, float LowerRightX, float LowerRightY) {
        // All four box setters take the upper-left corner first and then the lower-right corner.
        getObject().setArtBox(UpperLeftX, UpperLeftY, LowerRightX, LowerRightY);
    }

    /*
     * Sets the bleed box of this PDFjetPage.
     */
    public void SetBleedBox(float UpperLeftX, float UpperLeftY, float LowerRightX, float LowerRightY) {
        getObject().setBleedBox(UpperLeftX, UpperLeftY, LowerRightX, LowerRightY);
    }

    /*
     * Sets the brush color.
     */
    public void SetBrushColor3(float[] Color) throws IOException {
        getObject().setBrushColor(Color);
    }

    /*
     * Sets the brush color according to the RGB model.
     */
    public void SetBrushColor(int Color) throws IOException {
        // There are three ways to set the brush color: an int RGB value here, separate components
        // in SetBrushColor2, or an array in SetBrushColor3.
        getObject().setBrushColor(Color);
    }

    /*
     * Sets the brush color to the RGB color.
     */
    public void SetBrushColor2(float Red, float Green, float Blue) throws IOException {
        getObject().setBrushColor(Red, Green, Blue);
    }

    /*
     * Sets the unscaled character spacing.
     */
    public void SetCharSpacing(float Spacing) throws IOException {
        getObject().setCharSpacing(Spacing);
    }

    /*
     * Sets the crop box of this PDFjetPage.
     */
    public void SetCropBox(float UpperLeftX, float UpperLeftY, float LowerRightX, float LowerRightY) {
        getObject().setCropBox(UpperLeftX, UpperLeftY, LowerRightX, LowerRightY);
    }

    /*
     * Restores the default line pattern.
     */
    public void SetDefaultLinePattern() throws IOException {
        getObject().setDefaultLinePattern();
    }

    /*
     * Restores the default line width.
     */
    public void SetDefaultLineWidth() throws IOException {
        getObject().setDefaultLineWidth();
    }

    /*
     * Sets the line cap style.
     */
    public void SetLineCapStyle(int Style) throws IOException {
        getObject().setLineCapStyle(Style);
    }

    /*
     * Sets the line join style.
     */
    public void SetLineJoinStyle(int Style) throws IOException {
        getObject().setLineJoinStyle(Style);
    }

    /*
     * Appends the 'd' operator to the ByteBuffer.
     */
    public void SetLinePattern(String Pattern) throws IOException {
        // The pattern string is written with the 'd' operator. SetDefaultLinePattern returns to
        // the default pattern.
        getObject().setLinePattern(Pattern);
    }

    /*
     * Sets the pen color according to the RGB model.
     */
    public void SetPenColor2(float Red, float Green, float Blue) throws IOException {
        getObject().setPenColor(Red, Green, Blue);
    }

    /*
     * Sets the pen color according to the RGB model.
     */
    public void SetPenColor(int Color) throws IOException {
        getObject().setPenColor(Color);
    }

    /*
     * Appends the 'w' operator to the ByteBuffer.
     */
    public void SetPenWidth(float Width) throws IOException {
        // The width applies to later strokes until it is set again, restored, or reset with
        // SetDefaultLineWidth.
        getObject().setPenWidth(Width);
    }

    /*
     * Appends the 'BT' operator to the ByteBuffer.
     */
    public void SetTextBegin(float X, float Y) throws java.io.IOException {
        // Begins a text object. Print and PrintLn output text-showing operators, which PDF allows
        // only between this call and SetTextEnd.
        getObject().setTextBegin(X, Y);
    }

    /*
     * Adjusts the text direction.
     */
    public void SetTextDirection(int Degrees) throws Exception {
        getObject().setTextDirection(Degrees);
    }

    /*
     * Appends the 'ET' operator to the ByteBuffer.
     */
    public void SetTextEnd() throws java.io.IOException {
        // Closes the text object opened by SetTextBegin or SetTextStart. Each begin needs exactly
        // one end.
        getObject().setTextEnd();
    }

    /*
     * Selects the given PDFjet Font for text.
     */
    public void SetTextFont(Font PDFjetFont) throws IOException {
        getObject().setTextFont(PDFjetFont);
    }

    /*
     * Sets the distance between two consecutive lines of text that appear on an existing PDF page.
     */
    public void SetTextLeading(float Leading) throws IOException {
        getObject().setTextLeading(Leading);
    }

    /*
     * Sets the text location.
     */
    public void SetTextLocation(float X, float Y) throws IOException {
        getObject().setTextLocation(X, Y);
    }

    /*
     * Adjust the text rendering mode.
     */
    public void SetTextRenderingMode(int Mode) throws java.lang.Exception {
        getObject().setTextRenderingMode(Mode);
    }

    /*
     * Sets the unscaled amount to rise the text above the baseline.
     */
    public void SetTextRise(float Rise) throws IOException {
        getObject().setTextRise(Rise);
    }

    /*
     * Sets the horizontal text scaling value.
     */
    public void SetTextScaling(float Scaling) throws IOException {
        getObject().setTextScaling(Scaling);
    }

    /*
     * Appends the 'BT' operator to the ByteBuffer.
     */
    public void SetTextStart() throws IOException {
        // Writes the same 'BT' as SetTextBegin but takes no position. Pair either one with
        // SetTextEnd.
        getObject().setTextStart();
    }

    /*
     * Sets the trim box of this PDFjetPage.
     */
    public void SetTrimBox(float UpperLeftX, float UpperLeftY, float LowerRightX, float LowerRightY) {
        getObject().setTrimBox(UpperLeftX, UpperLeftY, LowerRightX, LowerRightY);
    }

    /*
     * Sets the unscaled word spacing.
     */
    public void SetWordSpacing(float Spacing) throws IOException {
        getObject().setWordSpacing(Spacing);
    }

    /*
     * Appends the 'S' operator to the ByteBuffer.
     */
    public void StrokePath() throws java.io.IOException {
        getObject().strokePath();
    }

}
