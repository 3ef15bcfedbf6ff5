/*
 * Checked exception with two constructors, one bare and one passing a message to Exception.
 */
package welteno.games.civ2;

public class NotOfferCheckedException extends Exception {

    public NotOfferCheckedException() {
    }

    public NotOfferCheckedException(String msg) {
        super(msg);
    }
}
