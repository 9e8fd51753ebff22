package oracle.bi.presentation.soap.connection;

/** The session ID that the server gave a connection when it logged on. */
public class LogonToken {
    private final String _stringToken;

    /**
     * The token is kept as given, with no check for null or empty.
     */
    public LogonToken(String stringToken) {
        _stringToken = stringToken;
    }

    public String getStringToken() {
        return _stringToken;
    }
}
