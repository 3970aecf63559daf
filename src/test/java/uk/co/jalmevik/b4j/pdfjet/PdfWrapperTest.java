/*
 * Exercises the PDFjet wrappers end to end. Each test opens a new A4 document with a Helvetica
 * font, draws through the wrappers, closes the document and searches the file's read-back objects
 * for PDF operators or hex-encoded text. Closing is checked through the event system: close
 * expects the document's completion event to reach _doc_closecomplete on the "message loop"
 * thread, with success true, before it reads the file. pdf, page and font are static fields that
 * open replaces, so tests sharing them must not run at the same time. pageText and hex are public
 * because WeighingCycleTest uses them to read the program's label.
 */
package uk.co.jalmevik.b4j.pdfjet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.objects.collections.Map;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each purpose writes a PDF into the app folder (target/app), which is then read back. */
public class PdfWrapperTest {
    /**
     * Each close takes one entry from the queue, so it stays almost empty; add would throw only if
     * ten entries went unread.
     */
    private static final BlockingQueue<String> closed = new ArrayBlockingQueue<>(10);
    private static BA ba;

    /**
     * loadHtSubs finds this method as the sub "doc_closecomplete": the leading underscore is
     * dropped and the name lower-cased. That matches the event name "doc" that open passes to
     * Initialize.
     */
    public void _doc_closecomplete(boolean success) {
        closed.add(Thread.currentThread().getName() + ":" + success);
    }

    @BeforeAll
    static void startMessageLoop() {
        // Only the method of this new instance is used; it writes to the static queue.
        ba = new StandardBA("uk.co.jalmevik.b4j.pdfjet", "test", new PdfWrapperTest());
        ba.loadHtSubs(PdfWrapperTest.class);
        // The loop gets its own daemon thread, named as close expects, so a test's thread stays
        // free to block while it waits for the event.
        Thread loop = new Thread(() -> {
            try {
                BA.runMessageLoop();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "message loop");
        loop.setDaemon(true);
        loop.start();
    }

    private static PDFWrapper pdf;
    private static PageWrapper page;
    private static FontWrapper font;

    private static void open(String file) throws Exception {
        pdf = new PDFWrapper();
        // Paths are relative to the working folder, so each run overwrites the file of the same
        // name.
        pdf.Initialize("doc", new FileOutputStream(file));
        page = new PageWrapper();
        page.Initialize(pdf.getObject(), Constants.PageSize.A4_PORTRAIT);
        font = new FontWrapper();
        font.Initialize(pdf.getObject(), Constants.CoreFont.HELVETICA);
    }

    /** Closes the document, waits for its CloseComplete event on the message loop and reads the file back. */
    private static Map close(String file) throws Exception {
        // A missing event, or one with success false, fails here after at most 10 seconds.
        pdf.Close(ba);
        assertEquals("message loop:true", closed.poll(10, TimeUnit.SECONDS));
        PDFWrapper reader = new PDFWrapper();
        reader.Initialize3();
        try (InputStream in = new FileInputStream(file)) {
            return reader.Read(in);
        }
    }

    /** The data of all objects, content streams unpacked. */
    public static String pageText(Map objects) throws Exception {
        StringBuilder all = new StringBuilder();
        // Objects are joined in read order, and those with no data are skipped. ISO-8859-1 maps
        // each byte to one char, so operator and hex searches see the bytes unchanged.
        for (int i = 0; i < objects.getSize(); i++) {
            byte[] data = ((com.pdfjet.PDFobj) objects.GetValueAt(i)).getData();
            if (data != null) {
                all.append(new String(data, "ISO-8859-1"));
            }
        }
        return all.toString();
    }

    /** Text in the hexadecimal form PDFjet writes it in. */
    public static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Each char becomes two uppercase hex digits, so "Hi" gives "4869"; a char above 0xFF
            // gives more digits.
            hex.append(String.format("%02X", (int) c));
        }
        return hex.toString();
    }

    @Test
    void documentAndPageDrawing() throws Exception {
        open("drawing.pdf");
        pdf.SetTitle("Drawing");
        page.SetPenColor(Constants.Color.darkred);
        page.SetPenWidth(2f);
        page.DrawLine(50f, 50f, 300f, 50f);
        page.DrawCircle(100f, 150f, 40f);
        page.SetBrushColor(Constants.Color.mediumseagreen);
        page.FillRect(200f, 110f, 80f, 60f);
        font.SetSize(20f);
        page.DrawString(font.getObject(), "Hello page", 50f, 250f);
        String text = pageText(close("drawing.pdf"));
        // The wrapper takes y from the top of the 842-point A4 page, so y 50 is written as 842 -
        // 50 = 792. RG sets the stroke color and w the width of 2.
        assertTrue(text.contains("0.545 0 0 RG\n2 w\n50 792 m\n300 792 l\nS"), text);
        // The rectangle's top at y 110 is written as 842 - 110 = 732; rg is the fill color set by
        // the brush.
        assertTrue(text.contains("0.235 0.702 0.443 rg\n200 732 m"), text);
        // Text is drawn with the TJ operator from a hex string.
        assertTrue(text.contains("<" + hex("Hello page") + ">] TJ"), text);
        // ValueOf turns the name "YES" into true.
        assertEquals(true, Constants.Embed.ValueOf("YES"));
    }

    @Test
    void shapes() throws Exception {
        open("shapes.pdf");
        LineWrapper line = new LineWrapper();
        line.Initialize(50f, 100f, 250f, 100f);
        line.SetColor(Constants.Color.green);
        line.SetWidth(3f);
        line.DrawOn(page.getObject());
        PathWrapper triangle = new PathWrapper();
        triangle.Initialize();
        for (float[] xy : new float[][] {{50f, 300f}, {150f, 200f}, {250f, 300f}}) {
            PointWrapper point = new PointWrapper();
            point.Initialize(xy[0], xy[1]);
            triangle.Add(point.getObject());
        }
        triangle.SetClosePath(true);
        triangle.SetFillShape(true);
        triangle.SetColor(Constants.Color.orange);
        triangle.DrawOn(page.getObject());
        String text = pageText(close("shapes.pdf"));
        // The line at y 100 appears at 742, with its color and width of 3.
        assertTrue(text.contains("0 0.502 0 RG\n3 w\n50 742 m\n250 742 l\nS"), text);
        // Points at y 300 and 200 become 542 and 642. No width was set, so 0.3 w is the default,
        // and f fills the closed path because SetFillShape is on.
        assertTrue(text.contains("1 0.647 0 rg\n0.3 w\n50 542 m\n150 642 l\n250 542 l\nf"), text);
    }

    @Test
    void text() throws Exception {
        open("texts.pdf");
        TextLineWrapper line = new TextLineWrapper();
        line.Initialize2(font.getObject(), "First line");
        line.SetPosition(50f, 100f);
        line.SetUnderline(true);
        line.DrawOn(page.getObject());
        TextBoxWrapper box = new TextBoxWrapper();
        box.Initialize2(font.getObject(), "Boxed line", 200f, 30f);
        box.SetPosition(50f, 150f);
        box.DrawOn(page.getObject());
        ParagraphWrapper paragraph = new ParagraphWrapper();
        paragraph.Initialize();
        paragraph.Add(line.getObject());
        paragraph.SetAlignment(Constants.Align.CENTER);
        String text = pageText(close("texts.pdf"));
        // The text line and the text box both reach the content as hex strings.
        assertTrue(text.contains(hex("First line")), text);
        assertTrue(text.contains(hex("Boxed line")), text);
    }

    @Test
    void tables() throws Exception {
        open("tables.pdf");
        TableWrapper.TableData data = new TableWrapper.TableData();
        data.Initialize();
        for (String[] row : new String[][] {{"Material", "Weight"}, {"Salt", "0.500"}, {"Sugar", "1.200"}}) {
            TableWrapper.CellList cells = new TableWrapper.CellList();
            cells.Initialize();
            for (String value : row) {
                cells.CreateCell2(font.getObject(), value);
            }
            data.AddRow(cells.getObject());
        }
        TableWrapper table = new TableWrapper();
        table.Initialize();
        // The first of the three rows is the header row.
        table.SetData2(data.getObject(), TableWrapper.DATA_HAS_1_HEADER_ROWS);
        table.SetPosition(50f, 50f);
        table.AutoAdjustColumnWidths();
        table.DrawOn(page.getObject());
        // Row index 2, column 0 is the Sugar row, counting the header row as 0.
        assertEquals("Sugar", table.GetCellAt(2, 0).getObject().getText());
        String text = pageText(close("tables.pdf"));
        for (String value : new String[] {"Material", "Salt", "0.500", "Sugar", "1.200"}) {
            assertTrue(text.contains(hex(value)), value);
        }
    }

    private static InputStream picture(String format) throws Exception {
        // A 40 by 20 image whose left half is red; the right half keeps a new RGB image's black.
        BufferedImage picture = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 20, 20);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(picture, format, bytes);
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    @Test
    void images() throws Exception {
        open("images.pdf");
        PNGImageWrapper png = new PNGImageWrapper();
        png.Initialize(picture("png"));
        // The PNG wrapper reads the picture's width of 40 pixels.
        assertEquals(40, png.getObject().getWidth());
        int[][] kinds = {{Constants.ImageType.PNG, 50}, {Constants.ImageType.JPG, 150}};
        for (int[] kind : kinds) {
            ImageWrapper image = new ImageWrapper();
            image.Initialize(pdf.getObject(), picture(kind[0] == Constants.ImageType.PNG ? "png" : "jpg"), kind[0]);
            image.SetPosition(kind[1], 50f);
            // Scaling by 2 makes the 40-pixel-wide picture 80 points wide.
            image.ScaleBy(2f);
            image.DrawOn(page.getObject());
            assertEquals(80f, image.GetWidth());
        }
        String text = pageText(close("images.pdf"));
        // The cm matrix draws the image 80 wide and 40 tall (20 × 2). The y of 752 is 842 - 50 -
        // 40, because the image is placed by its bottom edge.
        assertTrue(text.contains("80 0 0 40 50 752 cm\n/Im"), "PNG");
        assertTrue(text.contains("80 0 0 40 150 752 cm\n/Im"), "JPG");
    }

    @Test
    void qrCodes() throws Exception {
        open("qr-codes.pdf");
        int dark = 0;
        for (String link : new String[] {"station:label/1", "station:label/2"}) {
            QRCodeWrapper code = new QRCodeWrapper();
            code.Initialize(link, Constants.ErrorCorrectLevel.M);
            code.SetPosition(link.endsWith("1") ? 50f : 200f, 50f);
            code.SetModuleLength(3f);
            code.DrawOn(page.getObject());
            // GetData gives the module grid; each TRUE entry is one dark module.
            for (Boolean[] row : code.GetData()) {
                for (Boolean module : row) {
                    dark += Boolean.TRUE.equals(module) ? 1 : 0;
                }
            }
        }
        String text = pageText(close("qr-codes.pdf"));
        // Each dark module is a filled path ending in " l\nf\n". Splitting with limit -1 gives one
        // more piece than there are separators, so the separator count must equal the dark modules
        // of both codes.
        assertEquals(dark, text.split(" l\nf\n", -1).length - 1);
    }

    @Test
    void layersDestinationsAndObjects() throws Exception {
        open("structure.pdf");
        // Adds a destination named "top" at y 0; each layer's text line links to it through
        // SetGoToAction.
        page.AddDestination("top", 0f);
        for (String name : new String[] {"Labels", "Notes"}) {
            OptionalContentGroupWrapper layer = new OptionalContentGroupWrapper();
            layer.Initialize(name);
            TextLineWrapper line = new TextLineWrapper();
            line.Initialize2(font.getObject(), name + " layer");
            line.SetPosition(50f, name.equals("Labels") ? 100f : 150f);
            line.SetGoToAction("top");
            layer.Add(line.getObject());
            // Labels is visible and Notes hidden; both lines are still written, as the check below
            // shows.
            layer.SetVisible(name.equals("Labels"));
            layer.DrawOn(page.getObject());
        }
        Map objects = close("structure.pdf");
        String text = pageText(objects);
        assertTrue(text.contains(hex("Labels layer")) && text.contains(hex("Notes layer")), text);

        // Second part: a new document built from the objects read back from structure.pdf.
        pdf = new PDFWrapper();
        pdf.Initialize("doc", new FileOutputStream("structure-copy.pdf"));
        // GetPageObjects picks the page objects out of that map; structure.pdf has one page.
        PDFobjWrapper[] pages = pdf.GetPageObjects(objects);
        assertEquals(1, pages.length);
        // Appends raw operators to that page that fill a blue 100 × 20 rectangle at 50,50, given
        // directly in PDF coordinates.
        pages[0].AddContent("0 0 1 rg 50 50 100 20 re f".getBytes(), objects);
        // Copies all the read-back objects into the new document, so the copy holds both the layer
        // text and the added operators.
        pdf.AddObjects(objects);
        String copy = pageText(close("structure-copy.pdf"));
        assertTrue(copy.contains(hex("Notes layer")) && copy.contains("50 50 100 20 re f"), copy);
    }
}
