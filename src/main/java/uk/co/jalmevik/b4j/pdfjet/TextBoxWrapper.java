/*
 * Exposes a PDFjet TextBox to B4J. Initialize or Initialize2 creates the box, and the remaining
 * methods read or set its text, font, colours, borders, alignment, size and position by delegating
 * to it. DrawOn then renders the box onto a page.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Font;
import com.pdfjet.Page;
import com.pdfjet.TextBox;

@BA.ShortName("PDFjetTextBox")
public class TextBoxWrapper extends AbsObjectWrapper<TextBox>
{

	/**
	 * Draws with the settings in force at call time, so setters must run before this call.
	 */
	public void DrawOn(Page page) throws Exception 
	{
		this.getObject().drawOn(page);
	}
	
	public int GetBgColor()
	{
		return this.getObject().getBgColor();
	}
	
	public boolean GetBorder(int border)
	{
	  return this.getObject().getBorder(border);
	}
	
	public int GetBrushColor()
	{
	  return this.getObject().getBrushColor();
	}
	
	/**
	 * Each call returns a new FontWrapper around the box's current font.
	 */
	public FontWrapper GetFont()
	{
	    return new FontWrapper(this.getObject().getFont());
	}

	public float GetHeight()
	{
		return this.getObject().getHeight();
	}
	
	public float GetLineWidth()
	{
		return this.getObject().getLineWidth();
	}
	
	public float GetMargin()
	{
		return this.getObject().getMargin();
	}
	
	public int GetPenColor()
	{
	  return this.getObject().getPenColor();
	}
	
	public float GetSpacing()
	{
		return this.getObject().getSpacing();
	}
	
	public boolean GetStrikeout()
	{
		return this.getObject().getStrikeout();
	}
	
	public String GetText()
	{
		return this.getObject().getText();
	}
	
	public int GetTextAlignment()
	{
		return this.getObject().getTextAlignment();
	}
	
	public boolean GetUnderline()
	{
		return this.getObject().getUnderline();
	}
	
	public int GetVerticalAlignment()
	{
		return this.getObject().getVerticalAlignment();
	}

	public float GetWidth()
	{
		return this.getObject().getWidth();
	}
	
	public float GetX()
	{
		return this.getObject().getX();
	}
	
	public float GetY()
	{
		return this.getObject().getY();
	}
	
	public void Initialize(Font font) 
	{
		this.setObject(new TextBox(font));
	}
	
	/**
	 * Sets text, width and height at construction, where Initialize supplies only the font.
	 */
	public void Initialize2(Font font, String text, float width, float height)
	{
		this.setObject(new TextBox(font, text, width, height));
	}

	public void SetBgColor(int bgColor)
	{
		this.getObject().setBgColor(bgColor);
	}

	/**
	 * The border argument picks which side to change; GetBorder reads back the flag for the same
	 * border value.
	 */
	public void SetBorder(int border, boolean exist)
	{
		this.getObject().setBorder(border, exist);
	}
	
	public void SetBrushColor(int brushColor)
	{
    	// Passes the colour value through unchanged; GetBrushColor reads it back.
    	this.getObject().setBrushColor(brushColor);
	}

	public void SetFallbackFont(Font fallbackFont)
	{
		this.getObject().setFallbackFont(fallbackFont);
	}
    
    public void SetFgColor(int fgColor)
	{
		this.getObject().setFgColor(fgColor);
	}

    public void SetFont(Font font)
	{
		this.getObject().setFont(font);
	}

	public void SetHeight(float height)
	{
		this.getObject().setHeight(height);
	}

	public void SetLineWidth(float w)
	{
		this.getObject().setLineWidth(w);
	}

	public void SetMargin(float margin)
	{
		this.getObject().setMargin(margin);
	}
	
	public void SetNoBorders()
	{
		this.getObject().setNoBorders();
	}

	public void SetPenColor(int penColor)
	{
		this.getObject().setPenColor(penColor);
	}

	public void SetPosition(float x, float y)
	{
		this.getObject().setPosition(x, y);
	}

	public void SetSpacing(float spacing)
	{
		this.getObject().setSpacing(spacing);
	}

	public void SetStrikeOut(boolean strikeout)
	{
		this.getObject().setStrikeout(strikeout);
	}

	public void SetText(String text)
	{
		this.getObject().setText(text);
	}

	public void SetTextAlignment(int textAlignment)
	{
		this.getObject().setTextAlignment(textAlignment);
	}

	public void SetUnderline(boolean underline)
	{
		this.getObject().setUnderline(underline);
	}

	public void SetVerticalAlignment(int verticalAlignment)
	{
		this.getObject().setVerticalAlignment(verticalAlignment);
	}

	public void SetWidth(float width)
	{
		this.getObject().setWidth(width);
	}

}
