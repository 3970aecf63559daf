package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Paragraph;
import com.pdfjet.TextLine;

@BA.ShortName("PDFjetParagraph")
public class ParagraphWrapper extends AbsObjectWrapper<Paragraph> {

    /*
     * Adds a PDFjetTextLine to this PDFjetParagraph.
     */
    public void Add(TextLine PDFjetTextLine) {
        getObject().add(PDFjetTextLine);
    }

    /**
     * Creates an empty paragraph.
     */
    public void Initialize() {
        // Creates the paragraph. Add, RemoveLastTextLine and SetAlignment all act on the object
        // set here, so this call must come first.
        setObject(new Paragraph());
    }

    /*
     * Removes the last PDFjetTextLine object from the list of PDFjetTextLine objects.
     */
    public void RemoveLastTextLine() {
        getObject().removeLastTextLine();
    }

    /*
     * Sets the alignment (left, center, or right).
     */
    public void SetAlignment(int Alignment) {
        getObject().setAlignment(Alignment);
    }

}
