/*
 * Exposes a PDFjet Table to B4J, together with two list wrappers used to build its contents.
 * TableData holds a list of rows, each row a list of Cell objects, and CellList wraps one such row
 * or column so cells can be created, read and rearranged. The usual path is to fill a TableData,
 * pass its wrapped list to SetData or SetData2, set widths, fonts and position, then call DrawOn.
 * Every method delegates to the wrapped object, so the matching Initialize has to run before any
 * other call on each wrapper.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Cell;
import com.pdfjet.Font;
import com.pdfjet.Page;
import com.pdfjet.Table;

import java.util.ArrayList;
import java.util.List;

@BA.ShortName("PDFjetTable")
public class TableWrapper extends AbsObjectWrapper<Table>
{
	/**
	 * Plain header-row counts for the second argument of SetData2; each constant's value is its
	 * count, so DATA_HAS_2_HEADER_ROWS passes 2.
	 */
	public static final int DATA_HAS_0_HEADER_ROWS = 0;
	public static final int DATA_HAS_1_HEADER_ROWS = 1;
	public static final int DATA_HAS_2_HEADER_ROWS = 2;
	public static final int DATA_HAS_3_HEADER_ROWS = 3;
	public static final int DATA_HAS_4_HEADER_ROWS = 4;
	public static final int DATA_HAS_5_HEADER_ROWS = 5;
	public static final int DATA_HAS_6_HEADER_ROWS = 6;
	public static final int DATA_HAS_7_HEADER_ROWS = 7;
	public static final int DATA_HAS_8_HEADER_ROWS = 8;
	public static final int DATA_HAS_9_HEADER_ROWS = 9;
    
	@BA.ShortName("PDFjetTableData")
	public static class TableData extends AbsObjectWrapper<java.util.List<java.util.List<Cell>>>
	{
		
		/**
		 * Appends the given list itself as the last row; later changes to that list show up in the
		 * table data.
		 */
		public void AddRow(java.util.List<Cell> rowCells)
		{
			this.getObject().add(rowCells);
		}
		
		public void Clear()
		{
			this.getObject().clear();
		}
		
		/**
		 * Builds a fresh list holding each row's cell at columnIndex, so adding or removing
		 * through the result leaves the rows unchanged, while edits to a cell change the shared
		 * Cell. With no rows the result is empty; a row with columnIndex or fewer cells makes
		 * List.get throw IndexOutOfBoundsException.
		 */
		public CellList GetColumn(int columnIndex)
		{
			ArrayList<Cell> column = new ArrayList<Cell>();
			
			for (java.util.List<Cell> row : this.getObject())
			{
				column.add(row.get(columnIndex));
			}
			
			return new CellList(column);
		}
		
		/**
		 * Wraps the stored row list directly rather than a copy, so Add, Remove or Set on the
		 * returned CellList edits the table data.
		 */
		public CellList GetRow(int rowIndex)
		{
			return new CellList(this.getObject().get(rowIndex));
		}

		public void Initialize() 
		{
			this.setObject(new java.util.ArrayList<java.util.List<Cell>>());
		}
		
		/**
		 * List.indexOf matches by equals, and list equality compares elements pairwise, so a
		 * different list holding the same cells in the same order also matches; -1 means no row
		 * matched.
		 */
		public int IndexOfRow(ArrayList<Cell> row)
		{
			return this.getObject().indexOf(row);
		}
		
		public void InsertRowAt(int index, ArrayList<Cell> row)
		{
			this.getObject().add(index, row);
		}
		
		public int getRowCount()
		{
			return this.getObject().size();
		}
		
		public void RemoveRow(ArrayList<Cell> row)
		{
			this.getObject().remove(row);
		}
		
		/**
		 * The int argument selects List.remove(int), removing by position and shifting later rows
		 * up by one.
		 */
		public void RemoveRowAt(int rowIndex)
		{
			this.getObject().remove(rowIndex);
		}
		
		public void SetRow(int rowIndex, ArrayList<Cell> row)
		{
			this.getObject().set(rowIndex, row);
		}
		
	}
	@BA.ShortName("PDFjetCellList")
	public static class CellList extends AbsObjectWrapper<java.util.List<Cell>>
	{
		
		public CellList()
		{
			
		}

		public CellList(java.util.List<Cell> cells)
		{
			this.setObject(cells);
		}

		public void Add(Cell item)
		{
			this.getObject().add(item);
		}

		public void Clear()
		{
			this.getObject().clear();
		}

		/**
		 * The new Cell is appended here and the returned wrapper points at that same cell, so
		 * styling applied through the wrapper appears in the list.
		 */
		public CellWrapper CreateCell(Font font)
		{
			Cell cell = new Cell(font);
			this.getObject().add(cell);
			return new CellWrapper(cell);
		}

		public CellWrapper CreateCell2(Font font, String text)
		{
			Cell cell = new Cell(font, text);
			this.getObject().add(cell);
			return new CellWrapper(cell);
		}

		public CellWrapper Get(int index)
		{
			return new CellWrapper(this.getObject().get(index));
		}

		public void Initialize()
		{
			this.setObject(new java.util.ArrayList<Cell>());
		}

		public void InsertAt(int index, Cell item)
		{
			this.getObject().add(index, item);
		}

		public int getSize()
		{
			return this.getObject().size();
		}

		public int IndexOf(Cell item)
		{
			return this.getObject().indexOf(item);
		}

		/**
		 * A Cell argument selects List.remove(Object), so only the first equal cell is removed and
		 * nothing happens if none matches.
		 */
		public void Remove(Cell item)
		{
			this.getObject().remove(item);
		}

		/**
		 * Removes by position, since an int argument selects List.remove(int).
		 */
		public void RemoveAt(int index)
		{
			this.getObject().remove(index);
		}

		public void Set(int index, Cell item)
		{
			this.getObject().set(index, item);
		}
	}
	
	public void AutoAdjustColumnWidths()
	{
		this.getObject().autoAdjustColumnWidths();
	}
    
    public PointWrapper DrawOn(Page page) throws Exception
	{
    	// The point returned by Table.drawOn is wrapped so B4J code can read it.
    	PointWrapper result = new PointWrapper();
    	result.setObject(this.getObject().drawOn(page));
		return result;
	}

	public CellWrapper GetCellAt(int rowNumber, int columnNumber) throws Exception
	{
		CellWrapper result = new CellWrapper();
		result.setObject(this.getObject().getCellAt(rowNumber, columnNumber));
		return result;
	}
    
    public CellList GetColumn(int columnNumber) throws Exception
	{
		return new CellList(this.getObject().getColumn(columnNumber));
	}
    
    /**
     * Sums getHeight over the cells of the column; for cells of height 12, 12 and 20 the result is
     * 44, and an empty column gives 0.
     */
    public float GetColumnHeight(int columnNumber) throws Exception
    {
    	float result = 0f;
    	
    	java.util.List<Cell> column = this.getObject().getColumn(columnNumber);
    	
    	for (Cell cell : column)
    	{
    		result += cell.getHeight();
    	}
    	
    	return result;
    }
    
    public float GetColumnWidth(int columnNumber) throws Exception
	{
		return this.getObject().getColumnWidth(columnNumber);
	}

	public int GetNumberOfPages(Page page) throws Exception
	{
		return this.getObject().getNumberOfPages(page);
	}
    
    public CellList GetRow(int rowNumber) throws Exception
	{
		return new CellList(this.getObject().getRow(rowNumber));
	}
    
    public int GetRowsRendered()
	{
		return this.getObject().getRowsRendered();
	}
    
    public float GetWidth()
	{
		return this.getObject().getWidth();
	}
	
	public boolean HasMoreData()
	{
		return this.getObject().hasMoreData();
	}
    
	public void Initialize()
	{
		this.setObject(new Table());
	}

	public void RemoveLineBetweenRows(int firstRow, int secondRow) throws Exception
	{
		this.getObject().removeLineBetweenRows(firstRow, secondRow);
	}
	
	public void ResetRenderedPageCount()
	{
		this.getObject().resetRenderedPagesCount();
	}
	
	public void RightAlignNumbers()
	{
		this.getObject().rightAlignNumbers();
	}
	
	public void SetBottomMargin(float bottomMargin)
	{
		this.getObject().setBottomMargin(bottomMargin);
	}

	public void SetCellBordersColor(int color)
	{
		this.getObject().setCellBordersColor(color);
	}

	public void SetCellBordersWidth(float width)
	{
		this.getObject().setCellBordersWidth(width);
	}

	public void SetColumnWidth(int columnNumber, float columnWidth) throws Exception
	{
		this.getObject().setColumnWidth(columnNumber, columnWidth);
	}

	public void SetData(java.util.List<java.util.List<Cell>> tableData) throws Exception
	{
		this.getObject().setData(tableData);
	}

	/**
	 * Same as SetData, but also passes how many leading rows are header rows, usually one of the
	 * DATA_HAS_n_HEADER_ROWS constants.
	 */
	public void SetData2(java.util.List<java.util.List<Cell>> tableData, int numOfHeaderRows) throws Exception
	{
		this.getObject().setData(tableData, numOfHeaderRows);
	}
        
    public void SetFontInColumn(int columnNumber, Font font) throws Exception
	{
		this.getObject().setFontInColumn(columnNumber, font);
	}

    public void SetFontInRow(int rowNumber, Font font) throws Exception
	{
		this.getObject().setFontInRow(rowNumber, font);
	}
	
	public void SetNoCellBorders()
	{
		this.getObject().setNoCellBorders();
	}
	
	public void SetPosition(float x, float y)
	{
		this.getObject().setPosition(x, y);
	}

	public void SetTextAlignInColumn(int columnNumber, int alignment) throws Exception
	{
		this.getObject().setTextAlignInColumn(columnNumber, alignment);
	}
        
    public void SetTextColorInColumn(int columnNumber, int color) throws Exception
	{
		this.getObject().setTextColorInColumn(columnNumber, color);
	}

    public void SetTextColorInRow(int rowNumber, int color) throws Exception
	{
		this.getObject().setTextColorInRow(rowNumber, color);
	}

	public void WrapAroundCellText()
	{
		this.getObject().wrapAroundCellText();
	}
}
