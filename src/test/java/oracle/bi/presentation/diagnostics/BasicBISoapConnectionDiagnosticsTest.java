/*
 * Starts the server once and drives the diagnostics page as a browser would. It first loads the
 * page for its view state and session cookie, then posts the form with a chosen button, and checks
 * the report of a full success. It also runs the diagnostics object directly for several
 * connection names. For each it checks the failure message, which steps still appear in the
 * detail, and which error was logged as SEVERE.
 */
package oracle.bi.presentation.diagnostics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import appserver.AppServer;

class BasicBISoapConnectionDiagnosticsTest {
    /**
     * Expected start of a successful detail for the default connection; assertSuccess checks this
     * prefix and the last two steps separately, so steps between them are not pinned.
     */
    private static final String DETAIL = "Logon token ok<br>CatalogService ok<br>Size shared: 2<br>Size My Folders: 1<br>"
            + "DashboardService ok<br>";
    private static Server server;

    @BeforeAll
    static void start() throws Exception {
        server = AppServer.start(0);
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /** Opens the page, then posts the connection name with the button, as a browser does; returns the page. */
    private static String diagnose(String button, String connectionName) throws Exception {
        URI page = URI.create("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort()
                + "/diagnostics.xhtml");
        // The cookie manager keeps the session cookie from the first request, so the post reaches
        // the session that holds the page's view state.
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        String form = browser.send(HttpRequest.newBuilder(page).build(), HttpResponse.BodyHandlers.ofString()).body();
        String viewState = find("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"", form);
        // Field names carry the form's id and ":" (encoded as %3A). Naming a button's field with
        // any value, here "x", tells JSF which button was pressed.
        String post = "form=form&form%3AconnectionName=" + URLEncoder.encode(connectionName, StandardCharsets.UTF_8)
                + "&form%3A" + button + "=x&javax.faces.ViewState=" + URLEncoder.encode(viewState, StandardCharsets.UTF_8);
        return browser.send(HttpRequest.newBuilder(page).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(post)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * Returns the first capture group of the first match and fails the test, showing the page,
     * when nothing matches.
     */
    private static String find(String regex, String page) {
        Matcher matcher = Pattern.compile(regex).matcher(page);
        assertTrue(matcher.find(), regex + " in " + page);
        return matcher.group(1);
    }

    private static void assertSuccess(String page) {
        // The ecid span must hold a non-empty execution context ID.
        assertFalse(find("<span id=\"ecid\">([^<]*)</span>", page).isEmpty());
        // The lazy (.*?) stops at the first closing div, so the diagnosis must be exactly
        // "Success" with no markup around it.
        assertEquals("Success", find("<div id=\"bidiagnosis\">(.*?)</div>", page));
        String detail = find("<div id=\"biDiagnosticDetail\">(.*?)</div>", page);
        assertTrue(detail.startsWith(DETAIL), detail);
        assertTrue(detail.endsWith("PublicSessionEnvironment ok<br>PublicXmlViewService ok<br>"), detail);
    }

    @Test
    void diagnosesTheNamedConnection() throws Exception {
        // The "diagnose" button looks up the named connection anew; "diagnoseCached" below uses
        // the one kept in the HTTP session, and both must report the same.
        assertSuccess(diagnose("diagnose", "default"));
    }

    @Test
    void diagnosesTheConnectionCachedForTheRequest() throws Exception {
        assertSuccess(diagnose("diagnoseCached", "default"));
    }

    @Test
    void reportsWhatFailed() {
        BasicBISoapConnectionDiagnostics undefined = new BasicBISoapConnectionDiagnostics();
        // No connection name is set, so the factory's message names the empty string, and the
        // diagnosis stops before any step.
        undefined.doDiagnosis(null);
        assertTrue(undefined.getDiagnosis().contains("The connection \"\" is not defined"), undefined.getDiagnosis());
        // With no step run, the detail is an empty div.
        assertEquals("<div id=\"biDiagnosticDetail\"></div>", undefined.getDiagnosticDetail());

        BasicBISoapConnectionDiagnostics blankUser = new BasicBISoapConnectionDiagnostics();
        blankUser.setConnectionName("blankuser");
        blankUser.doDiagnosis(null);
        // ReportServer.logon returns "" for a blank user, and the diagnosis is expected to catch
        // that empty token.
        assertTrue(blankUser.getDiagnosis().contains("empty logon token"), blankUser.getDiagnosis());

        List<Throwable> logged = new ArrayList<>();
        // The handler collects the throwable of each SEVERE record on the diagnostics logger, and
        // it is added only now, so records from the two runs above are not counted.
        Logger.getLogger(BasicBISoapConnectionDiagnostics.class.getName()).addHandler(new Handler() {
            public void publish(LogRecord record) {
                if (record.getLevel() == Level.SEVERE) {
                    logged.add(record.getThrown());
                }
            }
            public void flush() {
            }
            public void close() {
            }
        });
        BasicBISoapConnectionDiagnostics noShared = new BasicBISoapConnectionDiagnostics();
        noShared.setConnectionName("noshared");
        noShared.doDiagnosis(null);
        assertTrue(noShared.getDiagnosis().contains("Errors found during individual web service tests"));
        String detail = noShared.getDiagnosticDetail();
        // The shared folder listing fails, but the later steps still run and report ok; only the
        // size line is missing.
        assertTrue(detail.contains("Logon token ok<br>CatalogService ok<br>DashboardService ok<br>"), detail);
        assertFalse(detail.contains("Size shared"), detail);
        assertEquals(1, logged.size());
        // Files.newDirectoryStream throws NoSuchFileException for a missing catalog folder, and
        // the test expects exactly that single error to be logged.
        assertTrue(logged.get(0) instanceof NoSuchFileException, String.valueOf(logged.get(0)));

        BasicBISoapConnectionDiagnostics noMyFolders = new BasicBISoapConnectionDiagnostics();
        noMyFolders.setConnectionName("nomyfolders");
        noMyFolders.doDiagnosis(null);
        assertTrue(noMyFolders.getDiagnosis().contains("Errors found during individual web service tests"));
        detail = noMyFolders.getDiagnosticDetail();
        // Here the shared size is still reported, and the missing My Folders size does not stop
        // the next step.
        assertTrue(detail.contains("Size shared: 2<br>DashboardService ok<br>"), detail);
    }
}
