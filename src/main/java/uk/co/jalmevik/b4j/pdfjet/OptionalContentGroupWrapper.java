package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Drawable;
import com.pdfjet.OptionalContentGroup;
import com.pdfjet.Page;

/**
 * Wraps a PDFjet OptionalContentGroup. Every method other than Initialize works on the object that
 * Initialize sets, so Initialize must be called first.
 */
@BA.ShortName("PDFjetOptionalContentGroup")
public class OptionalContentGroupWrapper extends AbsObjectWrapper<OptionalContentGroup> {

    /*
     * Adds a drawable to this OptionalContentGroup.
     */
    public void Add(Drawable PDFjetDrawable) {
        getObject().add(PDFjetDrawable);
    }

    /*
     * Draws the optional content group on the given PDFjetPage.
     */
    public void DrawOn(Page PDFjetPage) throws Exception {
        getObject().drawOn(PDFjetPage);
    }

    /*
     * Initializes the OptionalContentGroup object, with a given name.
     */
    public void Initialize(String Name) {
        // Name is passed unchanged to the OptionalContentGroup constructor.
        setObject(new OptionalContentGroup(Name));
    }

    /*
     * Sets the exportable property.
     */
    public void SetExportable(boolean Exportable) {
        getObject().setExportable(Exportable);
    }

    /*
     * Sets the printable property.
     */
    public void SetPrintable(boolean Printable) {
        getObject().setPrintable(Printable);
    }

    /*
     * Sets the visible property.
     */
    public void SetVisible(boolean Visible) {
        getObject().setVisible(Visible);
    }

}
