/*
 * Holds one named connection from the settings, read through keys built as name plus ".protocol",
 * ".host", ".port", ".path", ".catalog" and ".user". The constructor finds the ReportServer for
 * the endpoint address and logs that user on once, keeping the session ID as the connection's
 * LogonToken for all later calls. Each Location getter builds a new Location from the same four
 * address parts. The service getters add "/" and the service name to the path. Session
 * environments ask the server again with the stored token on every call.
 */
package oracle.bi.presentation.soap.connection;

import java.util.Properties;

import oracle.bi.presentation.soap.connection.impl.Location;
import oracle.bi.web.soap.internal.ReportServer;
import oracle.bi.web.soap.internal.SessionEnvironment;
import oracle.bi.web.soap.internal.WebCatalogServiceSoap;

/**
 * A connection to the report server, logged on once as the user of its settings. The service
 * getters other than the catalog service hand out the endpoint of that service on the server.
 */
public class BISoapConnection {
    private final String _protocol;
    private final String _host;
    private final int _port;
    private final String _path;
    private final ReportServer _server;
    private final LogonToken _logonToken;

    BISoapConnection(String name, Properties settings) {
        _protocol = settings.getProperty(name + ".protocol");
        _host = settings.getProperty(name + ".host");
        // Integer.parseInt throws NumberFormatException when the port setting is missing (null) or
        // not a decimal number, so construction fails before any logon.
        _port = Integer.parseInt(settings.getProperty(name + ".port"));
        _path = settings.getProperty(name + ".path");
        // This must follow the four address assignments, because getRemoteLocation reads them; the
        // server is looked up by the whole address string, so connections to the same address
        // share one server.
        _server = ReportServer.at(getRemoteLocation().toString(), settings.getProperty(name + ".catalog"));
        // ReportServer.logon returns "" for a null or blank user, so such a connection still gets
        // built, but with an empty token.
        _logonToken = new LogonToken(_server.logon(settings.getProperty(name + ".user")));
    }

    public LogonToken getLogonToken() {
        return _logonToken;
    }

    public Location getRemoteLocation() {
        return new Location(_protocol, _host, _port, _path);
    }

    public Location getUnprotectedWSDLRemoteLocation() {
        return new Location(_protocol, _host, _port, _path + "?WSDL");
    }

    public String getIFrameUrl() {
        return getRemoteLocation() + "/iframe";
    }

    public String getBridgeUrl() {
        return getRemoteLocation() + "/bridge";
    }

    public SessionEnvironment getSessionEnvironment() {
        // An unknown token, such as the empty one from a blank user, makes the server throw
        // IllegalStateException here rather than at construction.
        return _server.getSessionEnvironment(_logonToken.getStringToken());
    }

    public SessionEnvironment getPublicSessionEnvironment() {
        return getSessionEnvironment();
    }

    public WebCatalogServiceSoap getCatalogService() {
        // Unlike the other service getters, this returns the server's service object itself;
        // callers pass the session ID with each request.
        return _server.getCatalogService();
    }

    public Location getDashboardService() {
        return _service("DashboardService");
    }

    public Location getHtmlViewService() {
        return _service("HtmlViewService");
    }

    public Location getJobManagementService() {
        return _service("JobManagementService");
    }

    public Location getKPIAssessmentService() {
        return _service("KPIAssessmentService");
    }

    public Location getMetadataService() {
        return _service("MetadataService");
    }

    public Location getReplicationService() {
        return _service("ReplicationService");
    }

    public Location getReportEditingService() {
        return _service("ReportEditingService");
    }

    public Location getScorecardAssessmentService() {
        return _service("ScorecardAssessmentService");
    }

    public Location getSecurityService() {
        return _service("SecurityService");
    }

    public Location getXmlViewService() {
        return _service("XmlViewService");
    }

    public Location getPublicCatalogService() {
        return _service("PublicCatalogService");
    }

    public Location getPublicHtmlViewService() {
        return _service("PublicHtmlViewService");
    }

    public Location getPublicJobManagementService() {
        return _service("PublicJobManagementService");
    }

    public Location getPublicMetadataService() {
        return _service("PublicMetadataService");
    }

    public Location getPublicReplicationService() {
        return _service("PublicReplicationService");
    }

    public Location getPublicReportEditingService() {
        return _service("PublicReportEditingService");
    }

    public Location getPublicSecurityService() {
        return _service("PublicSecurityService");
    }

    public Location getPublicXmlViewService() {
        return _service("PublicXmlViewService");
    }

    private Location _service(String name) {
        // Example: path "/analytics" and "DashboardService" give the path
        // "/analytics/DashboardService".
        return new Location(_protocol, _host, _port, _path + "/" + name);
    }
}
