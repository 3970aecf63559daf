/*
 * Exposes a PDFjet TextLine to B4J. It can create a new line through Initialize or Initialize2, or
 * wrap an existing line through its constructor. Setters change text, font, colour, effects and
 * link actions, and the line is then placed in a Box or drawn onto a page.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Box;
import com.pdfjet.Font;
import com.pdfjet.Page;
import com.pdfjet.TextLine;

@BA.ShortName("PDFjetTextLine")
public class TextLineWrapper extends AbsObjectWrapper<TextLine>
{
	public TextLineWrapper()
	{
		
	}
	
	/**
	 * Wraps the given TextLine itself, so changes made through this wrapper affect that same line.
	 */
	public TextLineWrapper(TextLine textLine)
	{
		this.setObject(textLine);
	}
	
	public void DrawOn(Page page) throws Exception
	{
		this.getObject().drawOn(page);
	}
    
    public int GetColor()
	{
		return this.getObject().getColor();
	}

	public float GetDestinationY()
	{
		return this.getObject().getDestinationY();
	}
	
	/**
	 * A new FontWrapper is built on each call around the line's current font.
	 */
	public FontWrapper GetFont()
    {
		return new FontWrapper(this.getObject().getFont());
    }
	
	public String GetGoToAction()
	{
		return this.getObject().getGoToAction();
	}
    
    public float GetHeight()
	{
		return this.getObject().getHeight();
	}
    
    public boolean GetStrikeout()
	{
		return this.getObject().getStrikeout();
	}
	
	public String GetText()
	{
		return this.getObject().getText();
	}
	
	public int GetTextEffect()
	{
		return this.getObject().getTextEffect();
	}
	
	public boolean GetUnderline()
	{
		return this.getObject().getUnderline();
	}
	
	public String GetURIAction()
	{
		return this.getObject().getURIAction();
	}

	public float GetWidth()
	{
		return this.getObject().getWidth();
	}
    
    public void Initialize(Font font)
	{
		this.setObject(new TextLine(font));
	}
	
	public void Initialize2(Font font, String text)
	{
		this.setObject(new TextLine(font, text));
	}
	
	/**
	 * Places the line in the box without offsets; the overload below also passes x and y.
	 */
	public void PlaceIn(Box box) throws Exception
	{
		this.getObject().placeIn(box);
	}
    
    public void PlaceIn(Box box, float x, float y) throws Exception
	{
		this.getObject().placeIn(box, x, y);
	}
	
	public void SetColor(int color)
	{
		this.getObject().setColor(color);
	}

	public void SetFallbackFont(Font fallbackFont)
	{
		this.getObject().setFallbackFont(fallbackFont);
	}
	
	public void SetFont(Font font)
	{
		this.getObject().setFont(font);	
	}
	
	public void SetGoToAction(String key)
	{
		this.getObject().setGoToAction(key);
	}
	
	public void SetPosition(float x, float y)
	{
		this.getObject().setPosition(x, y);
	}

	public void SetStrikeout(boolean strikeout)
	{
		this.getObject().setStrikeout(strikeout);
	}
	
	public void SetText(String text)
	{
		this.getObject().setText(text);
	}

	/**
	 * The degrees value is passed to TextLine unchanged.
	 */
	public void SetTextDirection(int degrees)
    {
		this.getObject().setTextDirection(degrees);
    }
	
	public void SetTextEffect(int effect)
	{
		this.getObject().setTextEffect(effect);
	}

	public void SetUnderline(boolean underline)
	{
		this.getObject().setUnderline(underline);
	}
	
	public void SetURIAction(String uri)
	{
		this.getObject().setURIAction(uri);
	}
}
