// Stand-in for the report server's SOAP API, which can't be had: only the members that this module calls.
package oracle.bi.web.soap.internal;

public class GetSubItemsParams {
    private boolean _includeACL;

    public void setIncludeACL(boolean includeACL) {
        _includeACL = includeACL;
    }
}
