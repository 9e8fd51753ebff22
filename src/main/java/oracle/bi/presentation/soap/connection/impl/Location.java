/*
 * Fixed address of one endpoint, whose string form is the URL that the connection code joins and
 * compares.
 */
package oracle.bi.presentation.soap.connection.impl;

/** Where on the server an endpoint is. */
public class Location {
    private final String _protocol;
    private final String _host;
    private final int _port;
    private final String _path;

    public Location(String protocol, String host, int port, String path) {
        _protocol = protocol;
        _host = host;
        _port = port;
        _path = path;
    }

    @Override
    public String toString() {
        return _protocol + "://" + _host + ":" + _port + _path;
    }
}
