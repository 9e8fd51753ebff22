/*
 * Runs a diagnostic check of a named BI SOAP connection from a JSF action and exposes the outcome
 * as HTML fragments for a page to bind to. Each action records the current ECID and resolves a
 * connection, either from the current servlet request or from a connection id. It then hands the
 * connection to _dumpDiagnostics, which logs the token, URLs and locations, lists two catalog
 * folders and probes each web service accessor, building an "ok" line per service that passes.
 * Probe failures are collected, logged and turned into one exception, which the action catches and
 * stores as the diagnosis text. The getters show whatever the last action run on this instance
 * left in the fields.
 */
package oracle.bi.presentation.diagnostics;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.bi.presentation.soap.connection.BISoapConnection;
import oracle.bi.presentation.soap.connection.BISoapConnectionFactory;
import oracle.bi.presentation.soap.connection.BISoapException;
import oracle.bi.presentation.soap.connection.LogonToken;
import oracle.bi.presentation.soap.connection.impl.ConnectionId;
import oracle.bi.presentation.soap.connection.impl.Location;
import oracle.bi.web.soap.internal.GetSubItemsParams;
import oracle.bi.web.soap.internal.ItemInfo;
import oracle.bi.web.soap.internal.WebCatalogServiceSoap;
import oracle.dms.context.ExecutionContext;

public class BasicBISoapConnectionDiagnostics {
    /**
     * Diagnostic progress is logged at WARNING; errors from individual service probes are logged
     * at SEVERE.
     */
    private Logger _log= 
        Logger.getLogger(BasicBISoapConnectionDiagnostics.class.getName());
    /**
     * Starts empty; both actions look up the connection by this name, so it must be set before
     * either action runs.
     */
    private String _connectionName = "";
    private String _diagnosis = "";
    /**
     * Only written at the end of _dumpDiagnostics, so a run that throws early, such as on an empty
     * logon token, leaves the previous detail in place.
     */
    private String _diagnosticDetail = "";
    /**
     * Null until the first action runs, and empty when no execution context exists.
     */
    private String _ecid;

    public BasicBISoapConnectionDiagnostics() {
        super();
    }

    public String getConnectionName() {
        return _connectionName;
    }

    public void setConnectionName(String connectionName) {
        // Concatenating with "" turns a null name into the text null in the log.
        _log.log(Level.WARNING, "" + connectionName);
        _connectionName = connectionName;
    }
    
    /**
     * Gets the connection through the factory's request-based lookup, using the current HTTP
     * request together with the connection name.
     */
    public void doCachedDiagnosis(ActionEvent event){        
        
        try{
        // Taken first so the ECID is available even when the connection lookup itself fails, since
        // the failure text points the user to it.
        _getECID();

            FacesContext fctx = FacesContext.getCurrentInstance();
            ExternalContext ectx = fctx.getExternalContext();
            // The cast requires the JSF application to run in a servlet container.
            HttpServletRequest req = (HttpServletRequest) ectx.getRequest();

        BISoapConnectionFactory fac = 
        BISoapConnectionFactory.getInstance();

        BISoapConnection conn = fac.getConnection(req, _connectionName);
        
            _dumpDiagnostics(conn);
            // Reached only when _dumpDiagnostics throws nothing, meaning the logon token was
            // present and every service probe succeeded.
            this._diagnosis = "Success";
        }
        catch(Throwable bis){
            this._log.log(Level.WARNING, "BasicBISoapConnectionDiagnostics, diagnostics failed.", bis);
            // If the throwable has no message, the text starts with null.
            this._diagnosis = bis.getMessage() + 
                              "<br>Diagnostics failed.  Please collect all log entries containing the ECID specified above, and provide those to support.";
        }
    }
    
    /**
     * Same flow as doCachedDiagnosis, but the connection comes from a ConnectionId built from the
     * name alone, without the current request.
     */
    public void doDiagnosis(ActionEvent event){        
        
        try{
        _getECID();
        BISoapConnectionFactory fac = 
        BISoapConnectionFactory.getInstance();

        BISoapConnection conn = fac.getConnection(new ConnectionId(_connectionName));
        
            _dumpDiagnostics(conn);
            this._diagnosis = "Success";
        }
        catch(Throwable bis){
            this._log.log(Level.WARNING, "BasicBISoapConnectionDiagnostics, diagnostics failed.", bis);
            this._diagnosis = bis.getMessage() + 
                              "<br>Diagnostics failed.  Please provide the ECID above to support.";
        }
    }

    public String getDiagnosis() {
        // The stored text is inserted as is, so the "<br>" in failure messages renders as a line
        // break inside the div.
        return "<div id=\"bidiagnosis\">" +  this._diagnosis  + "</div>";
    }

    /**
     * Ignores its argument; the diagnosis changes only through the two actions.
     */
    public void setDiagnosis(String diagnosis) {        
    }

    public String getDiagnosticDetail() {
        return "<div id=\"biDiagnosticDetail\">" + this._diagnosticDetail  + "</div>";
    }

    /**
     * Ignores its argument; the detail is written only by _dumpDiagnostics.
     */
    public void setDiagnosticDetail(String diagnosticDetail) {
    }

    public String getEcid() {
            return this._ecid;
        }

        /**
         * Ignores its argument; the ECID is set only by _getECID.
         */
        public void setEcid(String ecid) {
        }
    
    /**
     * Falls back to an empty string so the page shows a blank ECID rather than a stale one from an
     * earlier run.
     */
    private void _getECID(){
    ExecutionContext ec = ExecutionContext.get();
    if(ec != null){
            this._ecid = ec.getECID();
        }
    else{
            this._ecid = "";
        }
    }
    
    /**
     * A missing logon token aborts at once; after that, each service is probed in its own try
     * block so one failure does not stop the rest, and all failures are reported together at the
     * end.
     */
    private void _dumpDiagnostics(BISoapConnection conn) throws BISoapException{
        
        ArrayList<Throwable> errorList = new ArrayList<Throwable>();
        StringBuffer diagnosticDetail = new StringBuffer();
        
        WebCatalogServiceSoap catalogService;
        Throwable foundError;

        
        _log.log(Level.WARNING, "Connection name: " + _connectionName);

        LogonToken token = conn.getLogonToken();
        // A null token, or one that is blank after trimming such as "  ", stops the run before any
        // service is tried.
        if(token == null || token.getStringToken().trim().length() == 0){
            throw new BISoapException("The BI Platform failed to log you in for an unknown reason - empty logon token.  Please check BI domain logs");
            }
        String logonToken = token.getStringToken();
        
        _log.log(Level.WARNING, "NQID: obtained");
        diagnosticDetail.append("Logon token ok<br>");
        String iFrameUrl = conn.getIFrameUrl();
        _log.log(Level.WARNING, "IFrame URL: " + iFrameUrl);
        Location remoteLocation = conn.getRemoteLocation();
        _log.log(Level.WARNING, "Remote location: " + remoteLocation.toString());
        String bridgeURL = conn.getBridgeUrl();
        _log.log(Level.WARNING, "Bridge URL: " + bridgeURL);
        Location unprotectedLocation =
            conn.getUnprotectedWSDLRemoteLocation();
        _log.log(Level.WARNING, "Unprotected remote location: " + unprotectedLocation.toString());   
        
        // One try covers the catalog service and both listings, so a failure while listing /shared
        // also skips the My Folders listing.
        try {
            catalogService =
                    conn.getCatalogService();
            diagnosticDetail.append("CatalogService ok<br>");
            List<ItemInfo> arrChilds = null;
            GetSubItemsParams params = new GetSubItemsParams();
            // The same params object, with access control lists requested, is reused for both
            // listings.
            params.setIncludeACL (true);
            String rootPath = "/shared";
            // The logon token string taken above is passed as the credential for the catalog call.
            arrChilds = catalogService.getSubItems(rootPath,
                                                   "*", true,
                                                   params, logonToken);
            _log.log(Level.WARNING,
                     "Size Shared =" + arrChilds.size());
            diagnosticDetail.append("Size shared: " + arrChilds.size() + "<br>");
            for (int i = 0; i < arrChilds.size(); i++) {
                ItemInfo curr = arrChilds.get(i);
                _log.log(Level.WARNING,
                         curr.getType().value() + ": " +
                         curr.getCaption());
            }

            
            // The folder path is built from the session's user name, e.g. a user named demo gives
            // /users/demo.
            String userName = conn.getSessionEnvironment().getUserName();
            _log.log(Level.WARNING, "Actual user: " + userName);

            // My Folders
            rootPath = "/users/" + userName;
            arrChilds = catalogService.getSubItems(rootPath,
                                                   "*", true,
                                                   params, logonToken);
            _log.log(Level.WARNING, "Size My Folders =" + arrChilds.size());
            diagnosticDetail.append("Size My Folders: " + arrChilds.size() + "<br>");
            for (int i = 0; i < arrChilds.size(); i++) {
                ItemInfo curr = arrChilds.get(i);
                _log.log(Level.WARNING, "" + curr.getCaption());
            }

        }
        catch(Throwable t){
            errorList.add(t);
        }

        // This and each later block only call the accessor and discard the result; a service
        // counts as ok when the accessor returns without throwing.
        try {
            conn.getDashboardService();
            diagnosticDetail.append("DashboardService ok<br>");
    }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getHtmlViewService();
            diagnosticDetail.append("HtmlViewService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getJobManagementService();
            diagnosticDetail.append("JobManagementService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getKPIAssessmentService();
            diagnosticDetail.append("KPIAssessmentService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getMetadataService();
            diagnosticDetail.append("MetadataService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getReplicationService();
            diagnosticDetail.append("ReplicationService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getReportEditingService();
            diagnosticDetail.append("ReportEditingService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getScorecardAssessmentService();
            diagnosticDetail.append("ScorecardAssessmentService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getSecurityService();
            diagnosticDetail.append("SecurityService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getXmlViewService();
            diagnosticDetail.append("XmlViewService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }
        
        // The public service variants are probed the same way, each adding its own ok line or a
        // collected error.
        try {
            conn.getPublicCatalogService();
            diagnosticDetail.append("PublicCatalogService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getPublicHtmlViewService();
            diagnosticDetail.append("PublicHtmlViewService ok<br>");
    }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getPublicJobManagementService();
            diagnosticDetail.append("PublicJobManagementService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getPublicMetadataService();
            diagnosticDetail.append("PublicMetadataService ok<br>");
    }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getPublicReplicationService();
            diagnosticDetail.append("PublicReplicationService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getPublicReportEditingService();
            diagnosticDetail.append("PublicReportEditingService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getPublicSecurityService();
            diagnosticDetail.append("PublicSecurityService ok<br>");
        }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getPublicSessionEnvironment();
            diagnosticDetail.append("PublicSessionEnvironment ok<br>");
    }
        catch(Throwable t){
            errorList.add(t);
        }

        try {
            conn.getPublicXmlViewService();
            diagnosticDetail.append("PublicXmlViewService ok<br>");
}
        catch(Throwable t){
            errorList.add(t);
        }
        
        // Every collected error is logged with its stack trace, because the exception thrown below
        // carries only a summary message.
        for (int i = 0; i < errorList.size(); i++) {
            foundError = errorList.get(i);
            this._log.log(Level.SEVERE, "Error during BI ADF test connection", foundError);
        }

        // Saved before the final throw so the page can show which services passed even when some
        // failed; for example, if only SecurityService fails, its ok line is missing, the other
        // lines appear, and the action still records a failure.
        this._diagnosticDetail = diagnosticDetail.toString();
        if(errorList.size() > 0){
            // This message becomes the start of the diagnosis text in whichever action called this
            // method.
            throw new BISoapException("Errors found during individual web service tests.  See log file.");
        }
    }
}
