package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.pdfjet.CoreFont;
import com.pdfjet.PDFobj;

import java.util.HashMap;
import java.util.Map;

@BA.ShortName("PDFjetPDFobj")
public class PDFobjWrapper extends AbsObjectWrapper<PDFobj> {
  
  /**
   * Copies a B4X Map into a HashMap. Each key is cast to Integer and each value to PDFobj, so any
   * other type throws ClassCastException. An empty map gives an empty HashMap.
   */
  protected static Map<Integer, PDFobj> b4aMapToJavaMap(anywheresoftware.b4a.objects.collections.Map map) {
    Map<Integer, PDFobj> javaMap = new HashMap<Integer, PDFobj>();
    for (int i = 0; i < map.getSize(); i++) {
      Integer key = (Integer) map.GetKeyAt(i);
      PDFobj value = (PDFobj) map.GetValueAt(i);
      javaMap.put(key,value);
    }
    return javaMap;
  }
  
  /**
   * The following constructor should not be in the public API as it takes a
   * Java object pPDFobj which is not relevant to B4A/J.Instead it should be used 
   * internally to create a B4A/J wrapper (i.e. PDFjetPDFobj) around the PDFjet object 
   * (e.g. PDFobj).
   *
   * @param pPDFobj the PDFjet object to be wrapped in a B4A/J object.
   */
  public PDFobjWrapper(PDFobj pPDFobj) {
    // Wraps an existing PDFobj. PDFWrapper.GetPageObjects and PDFWrapper.Read use it for the
    // objects they return.
    setObject(pPDFobj);
  }

  /**
   * Leaves no object set, so Initialize must be called before any other method.
   */
  public PDFobjWrapper() {
    
  }
  
  /*
   * PDFobj constructor.
   * 
   * Used for saving a page to the body of a PDF document.
   */
  public void Initialize(int Offset) {
    setObject(new PDFobj(Offset));
  }
  
  /* 
   * Add content found for this PDFjetPDFobj.
   */
  public void AddContent(byte[] Content, anywheresoftware.b4a.objects.collections.Map Objects) {
    Map<Integer, PDFobj> objects = b4aMapToJavaMap(Objects);
    getObject().addContent(Content, objects);
    // the new content object goes into the caller's map, not only into the copy
    objects.forEach(Objects::Put);
  }
  
  /* 
   * Add resources for this PDFjetPDFobj.
   */
  public void AddFontResource(CoreFont CoreFont1, anywheresoftware.b4a.objects.collections.Map Objects) {
    Map<Integer, PDFobj> objects = b4aMapToJavaMap(Objects);
    getObject().addFontResource(CoreFont1, objects);
    objects.forEach(Objects::Put);
  }
  
  /*
   * Returns the data for this PDFjetPDFobj.
   */
  public byte[] GetData() {
    return getObject().getData();
  }
  
  /*
   * Returns the dict for this PDFjetPDFobj.
   */
  public List GetDict() {
    List dict = new List();
    dict.Initialize();
    // Copies each dict string into a new list, so changes to the returned list do not reach the
    // PDFobj.
    for (String s : getObject().getDict()) {
      dict.Add(s);
    }
    return dict;
  }
  
  /*
   * Returns the pageSize for this PDFjetPDFobj.
   */
  public float[] GetPageSize() {
    return getObject().getPageSize();
  }
  
  /*
   * Returns the value for a given Key of this PDFjetPDFobj.
   */
  public String GetValue(String Key) {
    return getObject().getValue(Key);
  }

}
