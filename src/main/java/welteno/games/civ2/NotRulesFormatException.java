package welteno.games.civ2;

/**
 * When rule file is picked and it is not in the right format
 *
 */
public class NotRulesFormatException extends Exception {
    /**
     * Checked exception, so callers must catch or declare it when loading rules.
     */
    public NotRulesFormatException() {
        super();
    }

    /**
     * The message goes to the Exception detail returned by getMessage.
     */
    public NotRulesFormatException(String msg) {
        super(msg);
    }
}
