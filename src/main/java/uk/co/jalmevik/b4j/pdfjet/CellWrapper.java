package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Cell;

/**
 * Wraps a PDFjet table Cell; the no-argument constructor leaves it empty until setObject.
 */
@BA.ShortName("PDFjetCell")
public class CellWrapper extends AbsObjectWrapper<Cell> {

	public CellWrapper() {

	}

	/**
	 * Wraps an existing cell immediately.
	 */
	public CellWrapper(Cell cell) {
		setObject(cell);
	}
}
