package uk.co.jalmevik.b4j.pdfjet;

import com.pdfjet.PDF;

import java.io.OutputStream;

/**
 * A PDFjet document that remembers the event name under which PDFWrapper raises its Close and Flush
 * results.
 */
public class B4APDF extends PDF {
    /**
     * The no-argument constructor keeps this default.
     */
    private String eventName = "";

    public B4APDF() throws Exception {
        super();
    }

    public B4APDF(String eventName, OutputStream outputStream) throws Exception {
        super(outputStream);
        this.eventName = eventName;
    }

    /**
     * compliance is passed unchanged to the PDFjet constructor.
     */
    public B4APDF(String eventName, OutputStream outputStream, int compliance) throws Exception {
        super(outputStream, compliance);
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
