/*
 * Exposes a library Font to B4X code. The Initialize variants build it from a core font, a font
 * name with a code page, or a font stream, each tied to the PDF passed in. The remaining methods
 * forward to that Font for metrics, width measurement and style settings.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.CoreFont;
import com.pdfjet.Font;
import com.pdfjet.PDF;

import java.io.InputStream;

@BA.ShortName("PDFjetFont")
public class FontWrapper extends AbsObjectWrapper<Font> {
	
	public FontWrapper() {
		
	}
	
	public FontWrapper(Font pFont) {
		setObject(pFont);
	}
	
	/**
	 * CoreFont1 is the library type itself, so the fields of PDFjetConstants.CoreFont, which hold
	 * those same library values, can be passed directly.
	 */
	public void Initialize(PDF PDFjetPDF, CoreFont CoreFont1) throws Exception {
		setObject(new Font(PDFjetPDF, CoreFont1));
	}

	public void Initialize2(PDF PDFjetPDF, String FontName , int CodePage) throws Exception {
		setObject(new Font(PDFjetPDF, FontName, CodePage));
	}
	
	/**
	 * Font.STREAM marks InputStream1 as font data for the library constructor; nothing here closes
	 * the stream.
	 */
	public void Initialize3(PDF PDFjetPDF, InputStream InputStream1) throws Exception {
		setObject(new Font(PDFjetPDF, InputStream1, Font.STREAM));
	}
	
	/**
	 * PDFjet 5.75 reads a font stream with its own code page and embeds it, so PDFjetCodePage and
	 * Embed do not change the font.
	 */
	public void Initialize4(PDF PDFjetPDF, InputStream InputStream1, int PDFjetCodePage, boolean Embed) throws Exception {
		setObject(new Font(PDFjetPDF, InputStream1, Font.STREAM));
	}
	
	public float GetAscent() {
		return getObject().getAscent();
	}	
	
	public float GetBodyHeight() {
		return getObject().getBodyHeight();
	}
	
	public float GetDescent() {
		return getObject().getDescent();
	}
	
	public int GetFitChars(String Text, float Width) {
		return getObject().getFitChars(Text, Width);
	}
	
	public float GetHeight() {
		return getObject().getHeight();
	}
	
	public float GetSize() {
		return getObject().getSize();
	}
	
	public void SetItalic(boolean Enable) {
		getObject().setItalic(Enable);
	}

	public void SetKernPairs( boolean Enable) {
        getObject().setKernPairs(Enable);
        return;
    }
	
	public void SetSize(float FontSize) {
		getObject().setSize(FontSize);
	}
	
	public float StringWidth(String Text) {
		return getObject().stringWidth(Text);
	}
	
	/**
	 * The wrapped font is the receiver and PDFjetFont is the extra argument of the library's
	 * two-font stringWidth.
	 */
	public float StringWidth2(Font PDFjetFont, String Text) {
		return getObject().stringWidth(PDFjetFont, Text);
	}	

}
