// Stand-in for the report server's SOAP API, which can't be had: only the members that this module calls.
package oracle.bi.web.soap.internal;

/** What the server knows of a session. */
public class SessionEnvironment {
    private final String _userName;

    public SessionEnvironment(String userName) {
        _userName = userName;
    }

    public String getUserName() {
        return _userName;
    }
}
