package oracle.bi.presentation.soap.connection.impl;

/** Names a connection defined in the connection settings. */
public class ConnectionId {
    private final String _name;

    /**
     * The name is the key prefix in the settings, e.g. "default" for default.host.
     */
    public ConnectionId(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }
}
