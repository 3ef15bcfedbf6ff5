/*
 * Checked exception; the String constructor hands its message to Exception, the other leaves none.
 */
package welteno.games.civ2;

public class NotPasswordProtectedException extends Exception {

    public NotPasswordProtectedException() {
    }

    public NotPasswordProtectedException(String msg) {
        super(msg);
    }
}
