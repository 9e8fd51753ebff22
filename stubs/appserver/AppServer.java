// Stand-in for the application server that hosts this web module, which can't be had: embedded
// Jetty serving src/main/webapp, with a servlet context that answers the compiled pages' staleness
// checks, ending each request's execution context when the request ends.
package appserver;

import java.io.IOException;

import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

import oracle.dms.context.ExecutionContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.webapp.WebAppContext;

import weblogic.servlet.jsp.StaleChecker;

public final class AppServer {
    private AppServer() {
    }

    /** Serves on the port of the setting -Dport (8080 when unset) until the process ends. */
    public static void main(String[] args) throws Exception {
        start(Integer.getInteger("port", 8080)).join();
    }

    /** Starts the server on the port, 0 for a free one. */
    public static Server start(int port) throws Exception {
        Server server = new Server(port);
        server.setHandler(new WebApp());
        server.start();
        return server;
    }

    static final class WebApp extends WebAppContext {
        WebApp() {
            super("src/main/webapp", "/");
            _scontext = new StaleCheckingContext();
            // each request gets an execution context of its own
            addEventListener(new ServletRequestListener() {
                public void requestInitialized(ServletRequestEvent event) {
                }

                public void requestDestroyed(ServletRequestEvent event) {
                    ExecutionContext.end();
                }
            });
        }

        /** A page is stale when its source is a resource of the web app modified after its compile time. */
        final class StaleCheckingContext extends Context implements StaleChecker {
            public boolean isResourceStale(String resource, long compileTime, String serverVersion, String timeZone) {
                try {
                    Resource source = WebApp.this.getResource(resource);
                    return source != null && source.exists() && source.lastModified() > compileTime;
                } catch (IOException e) {
                    throw new IllegalArgumentException(resource, e);
                }
            }
        }
    }
}
