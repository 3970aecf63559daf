/*
 * Wraps a library Destination, which Initialize builds from a name and a vertical position, for
 * use from B4X code.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Destination;

@BA.ShortName("PDFjetDestination")
public class DestinationWrapper extends AbsObjectWrapper<Destination> {
	
	public void Initialize(String Name, float YPosition) {
		setObject(new Destination(Name, YPosition));
	}
	
}
