// Stand-in for the report server's SOAP API, which can't be had: only the members that this module calls.
package oracle.bi.web.soap.internal;

import java.io.IOException;
import java.util.List;

/** The catalog service: lists the items below a catalog path, for the caller's session. */
public interface WebCatalogServiceSoap {
    List<ItemInfo> getSubItems(String path, String mask, boolean resolveLinks, GetSubItemsParams params,
            String sessionID) throws IOException;
}
