// Stand-in for the application server's JSP runtime, which can't be had: only the members that the
// compiled pages call.
package weblogic.servlet.jsp;

import java.io.IOException;

/** The page writer as compiled pages see it: each template block comes as its bytes and its text. */
public interface ByteWriter {
    void setInitCharacterEncoding(String encoding, boolean encodedBytesOk);

    void write(byte[] bytes, String block) throws IOException;
}
