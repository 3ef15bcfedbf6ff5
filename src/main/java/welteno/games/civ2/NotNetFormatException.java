/*
 * Checked exception that callers must catch or declare; it optionally carries a message.
 */
package welteno.games.civ2;

public class NotNetFormatException extends Exception {

    public NotNetFormatException() {
    }

    public NotNetFormatException(String msg) {
        super(msg);
    }
}
