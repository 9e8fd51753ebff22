/*
 * Starts the embedded server once for the class on a free port and fetches two taskflow fragments
 * over HTTP. For each one it checks the status, the content type, a new session cookie, and that
 * the given markup pieces appear in the body in order. A third test writes a source file under the
 * web app folder and checks staleness through the page instances that the server holds. It then
 * deletes what it wrote.
 */
package jsp_servlet._oracle._bi._presentation._taskflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import appserver.AppServer;
import weblogic.servlet.jsp.StaleIndicator;

class TaskflowPagesTest {
    private static Server server;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port; get reads the bound port back from the first
        // connector.
        server = AppServer.start(0);
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    private static HttpResponse<String> get(String page) throws Exception {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://localhost:" + port + "/oracle/bi/presentation/taskflow/" + page)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private static void assertPage(HttpResponse<String> response, String contentType, String... inOrder) {
        assertEquals(200, response.statusCode());
        assertEquals(contentType, response.headers().firstValue("Content-Type").orElse(""));
        // The fragments must open an HTTP session, which the server reports with a JSESSIONID
        // cookie on the first response.
        assertTrue(response.headers().firstValue("Set-Cookie").orElse("").startsWith("JSESSIONID="));
        // Each piece is searched from the end of the last match. For the body "abcab" with pieces
        // "c" and "a", "c" is found at 2, then "a" is searched from 3 and found at 3.
        int at = 0;
        for (String piece : inOrder) {
            int found = response.body().indexOf(piece, at);
            // indexOf gives -1 when the piece is missing after at, so this fails both for a
            // missing piece and for one that appears out of order.
            assertTrue(found >= at, piece + " after position " + at + " in " + response.body());
            at = found + piece.length();
        }
    }

    @Test
    void viewFragmentNestsTheButtonBarAndTheContent() throws Exception {
        // The two fragments differ in content type, windows-1252 HTML here and UTF-8 XML for the
        // configuration page, so each test pins its own.
        assertPage(get("biadfview1.jsff"), "text/html;charset=windows-1252",
                "<f:loadBundle", "<af:panelGroupLayout layout=\"vertical\">", "layout=\"horizontal\"",
                "<af:commandButton", "</af:panelGroupLayout><adfbi:content", "/></af:panelGroupLayout>");
    }

    @Test
    void configurationFragmentHasTheButtonsAndTheParameterTable() throws Exception {
        assertPage(get("Configuration.jsff"), "text/xml;charset=utf-8",
                "<f:loadBundle", "id=\"cb2\"", "id=\"cb1\"", "</af:panelGroupLayout><af:switcher",
                "<f:facet name=\"true\">", "id=\"tblid\"", "headerText=\"#{biadftaskflowRes['TYPE']}\"",
                "id=\"it1\"/></af:column></af:table></af:panelFormLayout></f:facet><f:facet name=\"false\">",
                "NOPARAM", "</f:facet></af:switcher></af:panelGroupLayout>");
    }

    /** The page instance that serves the servlet name, as the server holds it. */
    private static StaleIndicator page(WebAppContext app, String name) throws Exception {
        // Jetty wraps the servlet instance in its holder, so the wrapper is unwrapped to reach the
        // compiled page and call _isStale on it directly.
        return (StaleIndicator) ((ServletHolder.Wrapper) app.getServletHandler().getServlet(name).getServlet()).getWrapped();
    }

    @Test
    void pageIsStaleOnlyWhenItsSourceChangedAfterTheCompile() throws Exception {
        // The handler is the web app that AppServer.start installed, whose base resource is the
        // webapp folder on disk.
        WebAppContext app = (WebAppContext) server.getHandler();
        Path webapp = app.getBaseResource().getFile().toPath();
        Path view = webapp.resolve("oracle/bi/presentation/taskflow/biadfview1.jsff");
        Files.createDirectories(view.getParent());
        // The file is written now, after the page was compiled, so the context's staleness check
        // finds a source modified later than the compile time.
        Files.writeString(view, "<af:panelGroupLayout layout=\"vertical\"/>");
        try {
            assertTrue(page(app, "biadfview1")._isStale());
            // Only the view fragment's source was written, so the configuration page must still
            // report not stale.
            assertFalse(page(app, "configuration")._isStale());
        } finally {
            // Walks upward from the written file, deleting it and then each folder above it, and
            // stops before the web app root itself.
            for (Path created = view; !created.equals(webapp); created = created.getParent()) {
                Files.delete(created);
            }
        }
    }
}
