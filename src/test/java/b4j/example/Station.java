/*
 * Runs the program inside the test JVM and reaches it three ways: HTTP on localhost port 51044,
 * serial data raised as events on its message loop, and callables run on that loop to read or
 * change its state. start deletes the data files, copies standard output into an in-memory log,
 * launches main on a daemon thread and blocks until /ping answers. The other helpers need the
 * program that start launches. Anything that touches the program's fields or database goes through
 * onLoop, so it runs on the same thread as the program's own event code.
 */
package b4j.example;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Starts the program once per test JVM, in a fresh app folder, and talks to it as its users do. */
final class Station {
    /**
     * Collects every byte printed to System.out after start; tests search it through log(), and no
     * shown code clears it.
     */
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private static final HttpClient http = HttpClient.newHttpClient();
    /**
     * Guarded by the class lock in start, so a second test class reuses the program that is
     * already running instead of launching another.
     */
    private static boolean started;

    static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        // Removing these before main runs lets the program start without the database and other
        // files that an earlier run left in the working folder.
        for (String file : new String[] {"db.db", "bpr.dat", "test.pdf", "fillrect.dat"}) {
            Files.deleteIfExists(Path.of(file));
        }
        PrintStream console = System.out;
        // Each byte goes both to the log and to the original console, with autoflush on, so
        // messages can be searched and still appear as the tests run.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            public synchronized void write(int b) {
                log.write(b);
                console.write(b);
            }
        }, true));
        // The thread is a daemon, so the program does not keep the JVM alive after the tests. If
        // main throws, the error is only printed, and start then fails when its wait times out.
        Thread program = new Thread(() -> {
            try {
                main.main(new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        program.setDaemon(true);
        program.start();
        // Polls /ping every 100 ms for up to 20 seconds. Any exception, such as a refused
        // connection before the server listens, counts as not answering yet.
        for (long end = System.currentTimeMillis() + 20000; !answers(); Thread.sleep(100)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the program did not start");
            }
        }
    }

    private static boolean answers() {
        try {
            return get("/ping").statusCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    static HttpResponse<String> get(String pathAndQuery) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create("http://localhost:51044" + pathAndQuery)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> post(String pathAndQuery, byte[] body) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create("http://localhost:51044" + pathAndQuery))
                .header("Content-Type", "application/octet-stream")
                .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /** Runs the call on the program's message loop and waits for its result. */
    static <T> T onLoop(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        // The loop thread runs the FutureTask. get rethrows a failure of the callable wrapped in
        // an ExecutionException, and throws TimeoutException after 10 seconds if the loop never
        // runs the task.
        BA.post(task, 0);
        return task.get(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** A reading as the scale's serial port hands it to the program. */
    static void scale(String reading) {
        // The event is queued rather than run here: astream_newdata later gets the reading's bytes
        // with CR LF appended, so "wn0000.51" arrives as "wn0000.51\r\n".
        main.ba.raiseEventFromDifferentThread(null, null, 0, "astream_newdata", false,
                new Object[] {(reading + "\r\n").getBytes()});
    }

    static String sql(String query) throws Exception {
        return onLoop(() -> main._sql1.ExecQuerySingleResult(query));
    }

    /** Checks the condition on the message loop until it holds. */
    static void waitUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        // The condition is always checked at least once, even with a timeout of 0, and it runs
        // between the program's own loop tasks.
        while (!onLoop(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    static String log() {
        return log.toString();
    }
}
