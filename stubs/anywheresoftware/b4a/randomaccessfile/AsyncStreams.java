// Stand-in for the runtime's AsyncStreams: reads the input on its own thread and raises
// <Prefix>_NewData, _Error and _Terminated on the message loop.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class AsyncStreams {
    private InputStream in;
    private OutputStream out;
    private volatile boolean closed;

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventPrefix) {
        this.in = in;
        this.out = out;
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = in.read(buffer)) != -1;) {
                    // Unlike the runtime's AsyncStreams, eventPrefix is not lower-cased before
                    // building event names.
                    ba.raiseEventFromDifferentThread(this, null, 0, eventPrefix + "_newdata", false,
                            new Object[] {Arrays.copyOf(buffer, n)});
                }
                if (!closed) {
                    ba.raiseEventFromDifferentThread(this, null, 0, eventPrefix + "_terminated", false, new Object[0]);
                }
            } catch (IOException e) {
                if (!closed) {
                    ba.setLastException(e);
                    ba.raiseEventFromDifferentThread(this, null, 0, eventPrefix + "_error", false, new Object[0]);
                }
            }
        }, "AsyncStreams");
        reader.setDaemon(true);
        reader.start();
    }

    public void Close() throws IOException {
        closed = true;
        in.close();
        out.close();
    }
}
