/*
 * Checked exception that callers must handle, created with or without a message.
 */
package welteno.games.civ2;

public class NotRulesFileFoundException extends Exception {

    public NotRulesFileFoundException() {
    }

    public NotRulesFileFoundException(String msg) {
        super(msg);
    }
}
