// Stand-in for the report server, which can't be had: a small server in this process, one for each
// endpoint, that logs users on and serves its catalog from a folder.
package oracle.bi.web.soap.internal;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ReportServer {
    private static final Map<String, ReportServer> SERVERS = new ConcurrentHashMap<>();

    private final Map<String, String> _users = new ConcurrentHashMap<>();
    private final Path _catalog;

    private ReportServer(Path catalog) {
        _catalog = catalog;
    }

    /** The server at the endpoint, created on first use with the catalog in the folder. */
    public static ReportServer at(String endpoint, String catalogFolder) {
        return SERVERS.computeIfAbsent(endpoint, e -> new ReportServer(Paths.get(catalogFolder)));
    }

    /** Returns a new session ID for the user, or an empty one for a blank user. */
    public String logon(String user) {
        if (user == null || user.trim().isEmpty()) {
            return "";
        }
        String sessionID = UUID.randomUUID().toString();
        _users.put(sessionID, user);
        return sessionID;
    }

    public SessionEnvironment getSessionEnvironment(String sessionID) {
        return new SessionEnvironment(user(sessionID));
    }

    /** Folders of the catalog are Folders, files Objects; the mask is a glob ("*" matches all). */
    public WebCatalogServiceSoap getCatalogService() {
        return (path, mask, resolveLinks, params, sessionID) -> {
            user(sessionID);
            List<ItemInfo> items = new ArrayList<>();
            try (DirectoryStream<Path> children = Files.newDirectoryStream(_catalog.resolve(path.substring(1)), mask)) {
                for (Path child : children) {
                    items.add(new ItemInfo(Files.isDirectory(child) ? ItemInfo.Type.FOLDER : ItemInfo.Type.OBJECT,
                            child.getFileName().toString()));
                }
            }
            return items;
        };
    }

    private String user(String sessionID) {
        String user = _users.get(sessionID);
        if (user == null) {
            throw new IllegalStateException("Invalid session ID: " + sessionID);
        }
        return user;
    }
}
