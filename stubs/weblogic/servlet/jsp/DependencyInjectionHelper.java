// Stand-in for the application server's JSP runtime, which can't be had: only the members that the
// compiled pages call.
package weblogic.servlet.jsp;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

public final class DependencyInjectionHelper {
    private DependencyInjectionHelper() {
    }

    /** This runtime injects nothing into tag handlers, so there is nothing to undo. */
    public static void preDestroy(PageContext pageContext, JspTag tag) {
    }
}
