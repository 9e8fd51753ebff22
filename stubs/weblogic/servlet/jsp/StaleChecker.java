// Stand-in for the application server's JSP runtime, which can't be had: only the members that the
// compiled pages call.
package weblogic.servlet.jsp;

/** Implemented by the servlet context: tells whether a page's source changed after it was compiled. */
public interface StaleChecker {
    boolean isResourceStale(String resource, long compileTime, String serverVersion, String timeZone);
}
