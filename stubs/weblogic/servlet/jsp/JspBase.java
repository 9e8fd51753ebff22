// Stand-in for the application server's JSP runtime, which can't be had: only the members that the
// compiled pages call. It cannot recompile a page; the page context and writer come from spring-test.
package weblogic.servlet.jsp;

import java.io.IOException;
import java.util.logging.Logger;

import javax.el.ELContextListener;
import javax.el.ELResolver;
import javax.el.ExpressionFactory;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.springframework.mock.web.MockJspWriter;
import org.springframework.mock.web.MockPageContext;

/** The base of compiled pages: serves each request through the page's _jspService. */
public abstract class JspBase extends HttpServlet implements HttpJspPage {
    private static final Logger LOG = Logger.getLogger(JspBase.class.getName());

    static {
        JspFactory.setDefaultFactory(new PageContextFactory());
    }

    public void jspInit() {
    }

    public void jspDestroy() {
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        if (this instanceof StaleIndicator && ((StaleIndicator) this)._isStale()) {
            LOG.warning("The source of " + getClass().getName()
                    + " is newer than its compiled class; it cannot be recompiled here, so the compiled page is served.");
        }
        _jspService(request, response);
    }

    /** Writes each block's text through the response's own writer, in the response's charset. */
    static final class PageWriter extends MockJspWriter implements ByteWriter {
        PageWriter(HttpServletResponse response) {
            super(response);
        }

        /** The pre-encoded bytes are never written, so their encoding does not matter here. */
        public void setInitCharacterEncoding(String encoding, boolean encodedBytesOk) {
        }

        public void write(byte[] bytes, String block) throws IOException {
            write(block);
        }
    }

    static final class PageContextFactory extends JspFactory {
        @Override
        public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
                String errorPageURL, boolean needsSession, int bufferSize, boolean autoFlush) {
            HttpServletResponse httpResponse = (HttpServletResponse) response;
            return new MockPageContext(servlet.getServletConfig().getServletContext(),
                    (HttpServletRequest) request, httpResponse, servlet.getServletConfig()) {
                private JspWriter _out;

                @Override
                public JspWriter getOut() {
                    if (_out == null) {
                        _out = new PageWriter(httpResponse);
                    }
                    return _out;
                }
            };
        }

        @Override
        public void releasePageContext(PageContext pageContext) {
        }

        @Override
        public JspEngineInfo getEngineInfo() {
            return null;
        }

        @Override
        public JspApplicationContext getJspApplicationContext(ServletContext context) {
            // the compiled pages evaluate no expressions, so what JSF adds here is never used
            return new JspApplicationContext() {
                public void addELResolver(ELResolver resolver) {
                }

                public ExpressionFactory getExpressionFactory() {
                    return ExpressionFactory.newInstance();
                }

                public void addELContextListener(ELContextListener listener) {
                }
            };
        }
    }
}
