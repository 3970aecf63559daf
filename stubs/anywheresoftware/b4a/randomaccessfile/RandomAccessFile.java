// Stand-in for the runtime's RandomAccessFile over a byte array: ReadObject reads a Java-serialized object.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class RandomAccessFile {
    private byte[] data;

    public void Initialize3(byte[] buffer, boolean littleEndian) {
        // Ignores littleEndian, which the runtime's class honors.
        data = buffer;
    }

    public Object ReadObject(long position) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(data, (int) position, data.length - (int) position))) {
            return in.readObject();
        }
    }

    public void Close() {
        data = null;
    }
}
