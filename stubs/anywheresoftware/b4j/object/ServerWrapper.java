// Stand-in for the runtime's Server, on Jetty 9.4: each request gets a new instance of the handler class
// (<package>.<lower-cased name>), which is initialized and then handles it; a single-threaded handler runs on
// the message loop.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServerWrapper {
    private BA ba;
    private int port;
    private final ServletContextHandler context = new ServletContextHandler();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void AddHandler(String path, String className, boolean singleThreaded) {
        String handlerClass = ba.packageName + "." + className.toLowerCase(BA.cul);
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                req.setCharacterEncoding("UTF-8");
                resp.setCharacterEncoding("UTF-8");
                Callable<Object> handle = () -> {
                    Object handler = Class.forName(handlerClass).getDeclaredConstructor().newInstance();
                    JServlet.ServletRequestWrapper request = new JServlet.ServletRequestWrapper();
                    request.setObject(req);
                    JServlet.ServletResponseWrapper response = new JServlet.ServletResponseWrapper();
                    response.setObject(resp);
                    handler.getClass().getMethod("_initialize", BA.class).invoke(handler, ba);
                    return handler.getClass()
                            .getMethod("_handle", JServlet.ServletRequestWrapper.class,
                                    JServlet.ServletResponseWrapper.class)
                            .invoke(handler, request, response);
                };
                try {
                    if (singleThreaded) {
                        FutureTask<Object> onLoop = new FutureTask<>(handle);
                        BA.post(onLoop, 0);
                        onLoop.get();
                    } else {
                        handle.call();
                    }
                } catch (Exception e) {
                    Throwable cause = e;
                    while ((cause instanceof ExecutionException || cause instanceof InvocationTargetException)
                            && cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    BA.printException(cause, true);
                    if (!resp.isCommitted()) {
                        resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, String.valueOf(cause));
                    }
                }
            }
        }), path);
    }

    public void Start() throws Exception {
        Server server = new Server(port);
        server.setHandler(context);
        server.start();
    }
}
