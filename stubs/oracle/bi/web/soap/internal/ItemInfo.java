// Stand-in for the report server's SOAP API, which can't be had: only the members that this module calls.
package oracle.bi.web.soap.internal;

/** An item of the catalog: a folder or an object. */
public class ItemInfo {
    public enum Type {
        FOLDER("Folder"), OBJECT("Object");

        private final String _value;

        Type(String value) {
            _value = value;
        }

        public String value() {
            return _value;
        }
    }

    private final Type _type;
    private final String _caption;

    public ItemInfo(Type type, String caption) {
        _type = type;
        _caption = caption;
    }

    public Type getType() {
        return _type;
    }

    public String getCaption() {
        return _caption;
    }
}
