/*
 * Renders a parameter configuration fragment by writing a fixed sequence of markup blocks, each
 * held as a string and as windows-1252 bytes encoded when the class loads. The output opens a
 * vertical group containing a right-aligned bar with save and cancel buttons. Next comes a
 * switcher keyed on whether parameters are available: its true facet holds a form with a table of
 * parameter rows, and its false facet holds a no-parameter message. _WL_ENCODED_BYTES_OK is shared
 * state: _getBytes clears it during class loading, and _jspService hands it to the writer before
 * any output. Errors other than SkipPageException unwind writers and release tags before the page
 * context takes over.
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

public final class __configuration_jsff extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

/**
 * <p>This method is called by other methods in this class
 * to release tags.</p>
 *
 * @param pageContext PageContext for this JSP.
 * @param t Tag that can release other tags
 */
private static void _releaseTags(
  PageContext pageContext, JspTag t) {
  // Climbs from the given tag through getParent until null, calling preDestroy on each. Classic
  // tags also get release, with its exceptions swallowed so one failing tag does not stop the
  // walk. The parent is fetched before release is called.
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
      // Non-Tag entries are treated as SimpleTag and are only stepped past.
      t = ((SimpleTag)t).getParent();
    }
  }
}
  /**
   * Works only when the servlet context implements StaleChecker; otherwise the cast throws.
   */
  public boolean _isStale() {
    return _staticIsStale(
        (StaleChecker)this.getServletConfig().getServletContext());
  }
  public static boolean _staticIsStale(StaleChecker sc) {
    // Reports stale exactly when the checker says the resource at this path is stale against the
    // fixed long value, version string and zone id given.
    if (sc.isResourceStale("/oracle/bi/presentation/taskflow/Configuration.jsff", 1275004200000L, "10.3.4.0", "PST8PDT")) return true;return false;
  }

        /**
         * Must be declared above the byte fields. Static initializers run in source order, so a
         * false set by an earlier _getBytes call would otherwise be reset to true.
         */
        private static boolean _WL_ENCODED_BYTES_OK = true;
        private static final String _WL_ORIGINAL_ENCODING = "windows-1252".intern();
private static final String _wl_block0 ="<f:loadBundle basename=\"nls.LocalizationResources\" var=\"biadftaskflowRes\"/>";
	        /**
	         * Runs once per block at class load. An unsupported encoding yields null bytes and a
	         * false flag, rather than an exception during initialization.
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
				private static final String _wl_block2 ="<af:panelGroupLayout layout=\"vertical\" id=\"pgl1\">";
				private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);
				private static final String _wl_block3 ="</af:panelGroupLayout>";
				private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);
				private static final String _wl_block4 ="<af:panelGroupLayout layout=\"horizontal\" id=\"pgl2\" halign=\"right\">";
				private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);
				/**
				 * The save button's visible flag and the switcher's facetName both read
				 * paramsAvailable. When it is true, save shows and the facet named "true" is
				 * chosen; when it is false, save hides and the "false" facet with the no-parameter
				 * message is chosen.
				 */
				private static final String _wl_block5 ="<af:commandButton text=\"#{biadftaskflowRes['SAVE']}\" id=\"cb2\" action=\"go2View\" binding=\"#{pageFlowScope.inputParameterBean.saveCommandButton}\" actionListener=\"#{pageFlowScope.inputParameterBean.doInputParameter}\" visible=\"#{pageFlowScope.inputParameterBean.paramsAvailable}\"/>";
				private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
				/**
				 * Cancel has no listener and no visibility binding, so it always shows and only
				 * triggers the go2View action.
				 */
				private static final String _wl_block6 ="<af:commandButton text=\"#{biadftaskflowRes['CANCEL']}\" id=\"cb1\" action=\"go2View\"/>";
				private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);
				private static final String _wl_block7 ="<af:switcher facetName=\"#{pageFlowScope.inputParameterBean.paramsAvailable}\" defaultFacet=\"true\" id=\"s1\">";
				private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);
				private static final String _wl_block8 ="</af:switcher>";
				private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);
				private static final String _wl_block9 ="<f:facet name=\"true\">";
				private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);
				private static final String _wl_block10 ="</f:facet>";
				private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);
				private static final String _wl_block11 ="<af:panelFormLayout id=\"pfl1\">";
				private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);
				private static final String _wl_block12 ="</af:panelFormLayout>";
				private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);
				/**
				 * The table iterates the params value, exposing each row as rparam, which every
				 * column component below reads.
				 */
				private static final String _wl_block13 ="<af:table width=\"100%\" summary=\"parameters\" var=\"rparam\" id=\"tblid\" value=\"#{pageFlowScope.inputParameterBean.params}\">";
				private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);
				private static final String _wl_block14 ="</af:table>";
				private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);
				private static final String _wl_block15 ="<af:column sortable=\"false\" headerText=\"#{biadftaskflowRes['TYPE']}\" id=\"c0\">";
				private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);
				private static final String _wl_block16 ="</af:column>";
				private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);
				private static final String _wl_block17 ="<af:outputText value=\"#{rparam.type}\" id=\"ot0\"/>";
				private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);
				private static final String _wl_block18 ="<af:column sortable=\"false\" headerText=\"#{biadftaskflowRes['COLUMN']}\" id=\"c1\">";
				private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);
				private static final String _wl_block19 ="<af:outputText value=\"#{rparam.name}\" id=\"ot1\"/>";
				private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);
				private static final String _wl_block20 ="<af:column sortable=\"false\" headerText=\"#{biadftaskflowRes['OPERATOR']}\" id=\"c2\">";
				private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);
				private static final String _wl_block21 ="<af:outputText value=\"#{rparam.operator}\" id=\"ot4\"/>";
				private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);
				/**
				 * This column is not visible, so the data type is bound per row but not displayed.
				 */
				private static final String _wl_block22 ="<af:column headerText=\"#{biadftaskflowRes['DATATYPE']}\" visible=\"false\" id=\"c4\">";
				private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);
				private static final String _wl_block23 ="<af:outputText value=\"#{rparam.dataType}\" id=\"ot3\"/>";
				private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);
				private static final String _wl_block24 ="<af:column headerText=\"#{biadftaskflowRes['VALUE1']}\" id=\"c5\">";
				private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);
				private static final String _wl_block25 ="<af:inputText value=\"#{rparam.value}\" id=\"it2\"/>";
				private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);
				private static final String _wl_block26 ="<af:column headerText=\"#{biadftaskflowRes['VALUE2']}\" id=\"c3\">";
				private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);
				/**
				 * Only the second value input has a per-row disabled binding; the first value
				 * input in block25 has none.
				 */
				private static final String _wl_block27 ="<af:inputText value=\"#{rparam.value2}\" disabled=\"#{rparam.disabled}\" id=\"it1\"/>";
				private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);
				private static final String _wl_block28 ="<f:facet name=\"false\">";
				private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);
				private static final String _wl_block29 ="<af:outputText value=\"#{biadftaskflowRes['NOPARAM']}\" id=\"ot2\"/>";
				private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);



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
    response.setHeader("Content-Type", "text/xml; charset=UTF-8");
        out = pageContext.getOut();
        ByteWriter _oracle_jsp_byteOut =(ByteWriter)out;
        // Gives the writer the bytes' encoding and the success flag before any write, so null byte
        // arrays from a failed encoding arrive with a false flag already set.
        _oracle_jsp_byteOut.setInitCharacterEncoding(_WL_ORIGINAL_ENCODING, _WL_ENCODED_BYTES_OK);
        _originalOut = out;
        // Creates a session if the request has none.
        request.getSession(true);
    try {
// begin merged JSP
		_oracle_jsp_byteOut.write(_wl_block0Bytes, _wl_block0);
		// Block1 is empty, so these writes add no characters; they only sit between the element
		// writes.
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block2Bytes, _wl_block2);
		// Button bar: block4 opens the right-aligned group, block5 and block6 add save and cancel,
		// and the block3 that follows closes the group.
		_oracle_jsp_byteOut.write(_wl_block4Bytes, _wl_block4);
		_oracle_jsp_byteOut.write(_wl_block5Bytes, _wl_block5);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block6Bytes, _wl_block6);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block3Bytes, _wl_block3);
		// Opens the switcher, then the true facet (block9), the form (block11) and the table
		// (block13), in that nesting order.
		_oracle_jsp_byteOut.write(_wl_block7Bytes, _wl_block7);
		_oracle_jsp_byteOut.write(_wl_block9Bytes, _wl_block9);
		_oracle_jsp_byteOut.write(_wl_block11Bytes, _wl_block11);
		_oracle_jsp_byteOut.write(_wl_block13Bytes, _wl_block13);
		// Each column takes three writes: the column opener, its cell component, and block16 to
		// close it. This yields the column order type, name, operator, hidden data type, first
		// value, then second value.
		_oracle_jsp_byteOut.write(_wl_block15Bytes, _wl_block15);
		_oracle_jsp_byteOut.write(_wl_block17Bytes, _wl_block17);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block16Bytes, _wl_block16);
		_oracle_jsp_byteOut.write(_wl_block18Bytes, _wl_block18);
		_oracle_jsp_byteOut.write(_wl_block19Bytes, _wl_block19);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block16Bytes, _wl_block16);
		_oracle_jsp_byteOut.write(_wl_block20Bytes, _wl_block20);
		_oracle_jsp_byteOut.write(_wl_block21Bytes, _wl_block21);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block16Bytes, _wl_block16);
		_oracle_jsp_byteOut.write(_wl_block22Bytes, _wl_block22);
		_oracle_jsp_byteOut.write(_wl_block23Bytes, _wl_block23);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block16Bytes, _wl_block16);
		_oracle_jsp_byteOut.write(_wl_block24Bytes, _wl_block24);
		_oracle_jsp_byteOut.write(_wl_block25Bytes, _wl_block25);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block16Bytes, _wl_block16);
		_oracle_jsp_byteOut.write(_wl_block26Bytes, _wl_block26);
		_oracle_jsp_byteOut.write(_wl_block27Bytes, _wl_block27);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block16Bytes, _wl_block16);
		// Closes in reverse of the opening order: table (block14), form (block12), then the true
		// facet with block10.
		_oracle_jsp_byteOut.write(_wl_block14Bytes, _wl_block14);
		_oracle_jsp_byteOut.write(_wl_block12Bytes, _wl_block12);
		_oracle_jsp_byteOut.write(_wl_block10Bytes, _wl_block10);
		// The false facet reuses block10 to close. Block8 then ends the switcher, and block3
		// closes the vertical group opened by block2.
		_oracle_jsp_byteOut.write(_wl_block28Bytes, _wl_block28);
		_oracle_jsp_byteOut.write(_wl_block29Bytes, _wl_block29);
		_oracle_jsp_byteOut.write(_wl_block1Bytes, _wl_block1);
		_oracle_jsp_byteOut.write(_wl_block10Bytes, _wl_block10);
		_oracle_jsp_byteOut.write(_wl_block8Bytes, _wl_block8);
		_oracle_jsp_byteOut.write(_wl_block3Bytes, _wl_block3);
// end merged JSP
    } catch( Throwable t ) {
        // Only non-SkipPageException throwables are handled here. Writers pushed during the page
        // are popped back to the original before tags are released and the error is passed to
        // handlePageException.
        if( !(t instanceof SkipPageException)) {
            // unwind any pushed body writers
            while( out != null && out != _originalOut ) { out = pageContext.popBody(); }
            _releaseTags(pageContext, activeTag);
            pageContext.handlePageException(t);
        }
    }
  }
}
