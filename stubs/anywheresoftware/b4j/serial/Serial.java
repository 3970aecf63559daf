// Stand-in for the runtime's Serial, over jssc: lists, opens and sets up a port and gives its streams.
package anywheresoftware.b4j.serial;

import anywheresoftware.b4a.objects.collections.List;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import jssc.SerialPort;
import jssc.SerialPortException;
import jssc.SerialPortList;

public class Serial {
    private SerialPort port;

    public void Initialize(String eventName) {
    }

    public List ListPorts() {
        List ports = new List();
        ports.Initialize();
        for (String name : SerialPortList.getPortNames()) {
            ports.Add(name);
        }
        return ports;
    }

    public void Open(String portName) throws SerialPortException {
        port = new SerialPort(portName);
        port.openPort();
    }

    public void SetParams(int baudRate, int dataBits, int stopBits, int parity) throws SerialPortException {
        port.setParams(baudRate, dataBits, stopBits, parity);
    }

    /** Each read waits for one byte, then takes what else has arrived. */
    public InputStream GetInputStream() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                try {
                    buffer[offset] = port.readBytes(1)[0];
                    int more = Math.min(port.getInputBufferBytesCount(), length - 1);
                    if (more > 0) {
                        System.arraycopy(port.readBytes(more), 0, buffer, offset + 1, more);
                    }
                    return 1 + more;
                } catch (SerialPortException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    public OutputStream GetOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] data, int offset, int length) throws IOException {
                try {
                    port.writeBytes(Arrays.copyOfRange(data, offset, offset + length));
                } catch (SerialPortException e) {
                    throw new IOException(e);
                }
            }
        };
    }
}
