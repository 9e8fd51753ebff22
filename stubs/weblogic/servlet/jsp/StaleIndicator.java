// Stand-in for the application server's JSP runtime, which can't be had: only the members that the
// compiled pages call.
package weblogic.servlet.jsp;

/** A compiled page that can tell whether its source is newer than itself. */
public interface StaleIndicator {
    boolean _isStale();
}
