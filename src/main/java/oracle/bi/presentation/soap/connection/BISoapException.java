/*
 * Checked error that carries only a message, such as the factory's error for an undefined
 * connection name.
 */
package oracle.bi.presentation.soap.connection;

public class BISoapException extends Exception {
    public BISoapException(String message) {
        super(message);
    }
}
