package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Page;
import com.pdfjet.Paragraph;
import com.pdfjet.TextColumn;

/**
 * Wraps a PDFjet TextColumn that lays out added paragraphs within a set position and size.
 */
@BA.ShortName("PDFjetTextColumn")
public class TextColumnWrapper extends AbsObjectWrapper<TextColumn>
{

	public void AddParagraph(Paragraph paragraph)
	{
		this.getObject().addParagraph(paragraph);
	}
	
	public PointWrapper DrawOn(Page page) throws Exception
	{
		return new PointWrapper(this.getObject().drawOn(page));
	}
	
	/**
	 * Passing false for draw lets layout be measured without drawing onto the page.
	 */
	public PointWrapper DrawOn2(Page page, boolean draw) throws Exception
	{
		return new PointWrapper(this.getObject().drawOn(page, draw));
	}  
	
	/**
	 * Returns the laid-out size of the column's content as a new DimensionWrapper.
	 */
	public DimensionWrapper GetSize() throws Exception
	{
		return new DimensionWrapper(this.getObject().getSize());
	}
	
	public void Initialize()
	{
		this.setObject(new TextColumn());
	}
    
    /**
     * Builds the column with the given rotation; PDFjet may throw for values it does not accept.
     */
    public void Initialize2(int rotate) throws Exception
	{
		this.setObject(new TextColumn(rotate));	
	}
	
	/**
	 * Removes the most recently added paragraph, allowing the previous step to be undone after
	 * measuring.
	 */
	public void RemoveLastParagraph()
	{
		this.getObject().removeLastParagraph();
	}
	
	public void SetAlignment(int alignment)
	{
		this.getObject().setAlignment(alignment);
	}
	
	public void SetLineBetweenParagraphs(boolean lineBetweenParagraphs)
	{
		this.getObject().setLineBetweenParagraphs(lineBetweenParagraphs);
	}
	
	public void SetLineSpacing(float spacing)
	{
		this.getObject().setLineSpacing(spacing);
	}
	
	public void SetPosition(float x, float y)
    {
		this.getObject().setPosition(x, y);
    }
	
	public void SetSize(float width, float height)
	{
		this.getObject().setSize(width, height);
	}
	
	public void SetSpaceBetweenLines(float space)
	{
		this.getObject().setSpaceBetweenLines(space);
	}
	
	public void SetSpaceBetweenParagraphs(float space)
	{
		this.getObject().setSpaceBetweenParagraphs(space);
	}

}
