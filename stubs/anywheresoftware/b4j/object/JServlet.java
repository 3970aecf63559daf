// Stand-in for the runtime's servlet request and response wrappers, over javax.servlet.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JServlet {
    public static class ServletRequestWrapper extends AbsObjectWrapper<HttpServletRequest> {
        public String getRemoteAddress() {
            return getObject().getRemoteAddr();
        }

        /** The parameter's value, or "" when it is absent. */
        public String GetParameter(String name) {
            String value = getObject().getParameter(name);
            return value == null ? "" : value;
        }

        /** All values of a repeated parameter, none when it is absent. */
        public String[] GetParameterValues(String name) {
            String[] values = getObject().getParameterValues(name);
            return values == null ? new String[0] : values;
        }

        public File.InputStreamWrapper getInputStream() throws IOException {
            File.InputStreamWrapper in = new File.InputStreamWrapper();
            in.setObject(getObject().getInputStream());
            return in;
        }
    }

    public static class ServletResponseWrapper extends AbsObjectWrapper<HttpServletResponse> {
        public void setContentType(String contentType) {
            getObject().setContentType(contentType);
        }

        public ServletResponseWrapper Write(String text) throws IOException {
            getObject().getWriter().write(text);
            return this;
        }

        public void SendError(int status, String message) throws IOException {
            getObject().sendError(status, message);
        }
    }
}
