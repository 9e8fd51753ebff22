package oracle.bi.presentation.soap.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bi.presentation.soap.connection.impl.ConnectionId;

/**
 * Makes connections to the report server from the named connections of the settings file
 * bisoapconnections.properties: every such file on the class path is read.
 */
public class BISoapConnectionFactory {
    private static final String SETTINGS = "bisoapconnections.properties";
    private static final BISoapConnectionFactory INSTANCE = new BISoapConnectionFactory();

    private final Properties _settings = new Properties();

    /**
     * Every bisoapconnections.properties on the class path goes into one Properties, so a key
     * found in several files keeps the value of the file read last. An IOException here makes the
     * first use of the class fail with ExceptionInInitializerError.
     */
    private BISoapConnectionFactory() {
        try {
            Enumeration<URL> files = BISoapConnectionFactory.class.getClassLoader().getResources(SETTINGS);
            while (files.hasMoreElements()) {
                try (InputStream in = files.nextElement().openStream()) {
                    _settings.load(in);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static BISoapConnectionFactory getInstance() {
        return INSTANCE;
    }

    /** A new connection, logged on, for the connection that the ID names. */
    public BISoapConnection getConnection(ConnectionId id) throws BISoapException {
        String name = id.getName();
        // Only name.host decides whether a connection is defined; other missing keys fail later,
        // in the BISoapConnection constructor.
        if (_settings.getProperty(name + ".host") == null) {
            throw new BISoapException("The connection \"" + name + "\" is not defined in " + SETTINGS + ".");
        }
        return new BISoapConnection(name, _settings);
    }

    /** The connection cached under the name in the request's HTTP session, created there on first use. */
    public BISoapConnection getConnection(HttpServletRequest request, String name) throws BISoapException {
        // Creates a session when the request has none.
        HttpSession session = request.getSession(true);
        String key = BISoapConnection.class.getName() + "." + name;
        BISoapConnection connection = (BISoapConnection) session.getAttribute(key);
        // A failed logon throws before the attribute is set, so the next request tries again.
        if (connection == null) {
            connection = getConnection(new ConnectionId(name));
            session.setAttribute(key, connection);
        }
        return connection;
    }
}
