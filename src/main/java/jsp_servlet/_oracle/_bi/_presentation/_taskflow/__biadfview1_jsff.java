/*
 * Renders a fixed page fragment by writing a set sequence of markup blocks, each kept both as a
 * string and as windows-1252 bytes encoded once when the class loads. For each request,
 * _jspService gets a page context and its byte-capable writer, then writes the blocks in order.
 * The output loads a resource bundle and opens a vertical group. Inside it sits a right-aligned
 * horizontal group holding one command button, then a content element bound to page-flow width and
 * height. _isStale lets the container ask whether the source resource has changed. Any failure
 * other than SkipPageException unwinds pushed writers and releases tags before the page context
 * handles it.
 */
package jsp_servlet._oracle._bi._presentation._taskflow;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;

public final class __biadfview1_jsff extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

/**
 * <p>This method is called by other methods in this class
 * to release tags.</p>
 *
 * @param pageContext PageContext for this JSP.
 * @param t Tag that can release other tags
 */
private static void _releaseTags(
  PageContext pageContext, JspTag t) {
  // Walks from the given tag up through its ancestors. For a chain inner -> outer -> null, it runs
  // preDestroy and release on inner, then on outer, and stops at null; a null start does nothing.
  // The parent is read before release, so the walk does not depend on what release leaves in the
  // tag.
  while (t!=null) {
    DependencyInjectionHelper.preDestroy(pageContext, t);
    if (t instanceof Tag) {
      Tag tag = (Tag)t;
      t = tag.getParent();
      try {
        tag.release();
      } catch (Exception ex) {
        // exceptions from release are ignored
      }
    } else {
      // Any non-Tag reaching here is cast to SimpleTag, which only supplies a parent to follow and
      // gets no release call.
      t = ((SimpleTag)t).getParent();
    }
  }
}
  /**
   * The servlet context must implement StaleChecker, or this cast fails with a ClassCastException.
   */
  public boolean _isStale() {
    return _staticIsStale(
        (StaleChecker)this.getServletConfig().getServletContext());
  }
  public static boolean _staticIsStale(StaleChecker sc) {
    // True only when the checker reports the resource at this path stale against the fixed long
    // value, version string and time zone id passed with it.
    if (sc.isResourceStale("/oracle/bi/presentation/taskflow/biadfview1.jsff", 1285188452000L, "10.3.4.0", "PST8PDT")) return true;return false;
  }

        /**
         * Starts true and is cleared by _getBytes on an unsupported encoding. It is declared
         * before the byte fields, so static initialization runs this assignment first and cannot
         * overwrite a later false.
         */
        private static boolean _WL_ENCODED_BYTES_OK = true;
        private static final String _WL_ORIGINAL_ENCODING = "windows-1252".intern();
private static final String _wl_block0 ="<f:loadBundle basename=\"nls.LocalizationResources\" var=\"biadftaskflowRes\"/>";
	        /**
	         * Called only from static initializers. On UnsupportedEncodingException it returns
	         * null and records the failure in the shared flag instead of throwing from class
	         * loading.
	         */
	        private static byte[] _getBytes(String block) {
		  try {
			return block.getBytes(_WL_ORIGINAL_ENCODING);
		  } catch (java.io.UnsupportedEncodingException u) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		  }
		}
				private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);
				private static final String _wl_block1 ="";
				private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);
				private static final String _wl_block2 ="<af:panelGroupLayout layout=\"vertical\">";
				private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);
				private static final String _wl_block3 ="</af:panelGroupLayout>";
				private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);
				private static final String _wl_block4 ="<af:panelGroupLayout layout=\"horizontal\" id=\"pg11\" halign=\"right\">";
				private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);
				private static final String _wl_block5 ="<af:commandButton text=\"#{biadftaskflowRes['PARAMS']}\" id=\"cb1\" action=\"go2Config\" actionListener=\"#{pageFlowScope.inputParameterBean.cleanInputParameter}\" visible=\"#{pageFlowScope.inputParameterBean.showConfigButton}\"/>";
				private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
				private static final String _wl_block6 ="<adfbi:content id=\"content1\" value=\"#{bindings.biExecBindingtf}\" width=\"#{pageFlowScope.width}\" height=\"#{pageFlowScope.height}\"/>";
				private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);



public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {
    final javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    JspTag activeTag = null;
    Object page = this;
    JspWriter _originalOut;
    JspWriter out;
    PageContext pageContext = _jspxFactory.getPageContext( this,
                              request, response,
                              /*errorPageURL*/null, true, 8192, true);
    response.setHeader("Content-Type", "text/html;charset=windows-1252");
        out = pageContext.getOut();
        ByteWriter _oracle_jsp_byteOut =(ByteWriter)out;
        // Passes the encoding of the prepared bytes and the success flag to the writer before any
        // block is written, so a failed encoding is known when the null byte arrays arrive.
        _oracle_jsp_byteOut.setInitCharacterEncoding(_WL_ORIGINAL_ENCODING, _WL_ENCODED_BYTES_OK);
        _originalOut = out;
        // Creates a session if the request has none.
        request.getSession(true);
    try {
// begin merged JSP
response.setContentType("text/html;charset=windows-1252");

		_oracle_jsp_byteOut.write(_wl_block0Bytes, _wl_block0);
		// Block1 is empty and adds no characters wherever it is written.
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block2Bytes, _wl_block2);
		// Block4 opens the horizontal group and block5 adds the button. The first block3 closes
		// the horizontal group, and the last block3 closes the vertical group opened by block2,
		// keeping the tags nested.
		_oracle_jsp_byteOut.write(_wl_block4Bytes, _wl_block4);
		_oracle_jsp_byteOut.write(_wl_block5Bytes, _wl_block5);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block3Bytes, _wl_block3);
		_oracle_jsp_byteOut.write(_wl_block6Bytes, _wl_block6);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block3Bytes, _wl_block3);
// end merged JSP
    } catch( Throwable t ) {
        // SkipPageException ends the page with no further handling. Anything else pops body
        // writers until the original writer is current again, releases tags upward from activeTag,
        // and hands the error to the page context.
        if( !(t instanceof SkipPageException)) {
            // unwind any pushed body writers
            while( out != null && out != _originalOut ) { out = pageContext.popBody(); }
            _releaseTags(pageContext, activeTag);
            pageContext.handlePageException(t);
        }
    }
  }
}
