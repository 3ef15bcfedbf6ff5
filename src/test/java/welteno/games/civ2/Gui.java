/*
 * Drives the Swing windows from the test thread as a user would. click runs a button's doClick on
 * the event thread while a second thread checks every 50 ms for newly shown dialogs and gives
 * each, in order of appearance, the next Answer on the event thread. Errors and dialogs that are
 * missing or extra are reported when the click returns. type sends synthetic key events, find
 * searches a component tree by type, and field reads private fields by reflection.
 */
package welteno.games.civ2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Drives the windows as a user does: clicks, typing, and answers to the dialogs that open. */
final class Gui {
    /**
     * Acts on a newly opened dialog; it runs on the event thread inside invokeAndWait, so it must
     * not wait for another dialog itself.
     */
    interface Answer {
        void to(JDialog dialog) throws Exception;
    }

    /**
     * Setting the option pane's value closes the modal dialog that shows it, so the code that
     * opened it can carry on.
     */
    static final Answer OK = d -> find(d, JOptionPane.class).setValue(JOptionPane.OK_OPTION);

    /**
     * Chooses the file and approves it, as if the user had picked it and pressed the approve
     * button.
     */
    static Answer approve(File file) {
        return d -> {
            JFileChooser chooser = find(d, JFileChooser.class);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    /**
     * Only fields declared on the object's own class are found, not inherited ones; a renamed
     * field throws NoSuchFieldException.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /**
     * Depth-first, returning the first match in component order, or null when there is none.
     */
    static <T extends Component> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses, types and releases each character in turn; '\b' is Backspace. */
    static void type(JTextField field, String text) throws Exception {
        // Runs on the event thread and waits, so the field's text and its listeners have all been
        // updated when type returns.
        SwingUtilities.invokeAndWait(() -> {
            for (char c : text.toCharArray()) {
                // A KEY_TYPED event must carry VK_UNDEFINED, otherwise the KeyEvent constructor
                // throws; only the press and release carry the key code.
                int code = c == '\b' ? KeyEvent.VK_BACK_SPACE : KeyEvent.getExtendedKeyCodeForChar(c);
                for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_TYPED, KeyEvent.KEY_RELEASED}) {
                    field.dispatchEvent(new KeyEvent(field, id, System.currentTimeMillis(), 0,
                        id == KeyEvent.KEY_TYPED ? KeyEvent.VK_UNDEFINED : code, c));
                }
            }
        });
    }

    /** Clicks the button and gives each dialog that opens, in turn, the next answer. */
    static void click(AbstractButton button, Answer... answers) throws Exception {
        // Windows open before the click are marked as seen so that only dialogs opened by this
        // click get answers; identity makes each window instance count once.
        Set<Window> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        Collections.addAll(seen, Window.getWindows());
        AtomicInteger answered = new AtomicInteger();
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // A second thread is needed because doClick blocks the event thread while a modal dialog
        // is open; the dialog's own event loop still runs the invokeAndWait calls made from here.
        Thread answering = new Thread(() -> {
            long last = System.currentTimeMillis();
            while (!done.get()) {
                // After 10 seconds with no new dialog while answers are still left, a failure is
                // recorded and every showing dialog is disposed so the blocked click can return.
                if (answered.get() < answers.length && System.currentTimeMillis() - last > 10000) {
                    // a dialog stays open waiting for one that never opens: close it so the click returns
                    failure.compareAndSet(null, new AssertionError("dialog " + (answered.get() + 1) + " did not open"));
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing()) {
                            SwingUtilities.invokeLater(w::dispose);
                        }
                    }
                    last = System.currentTimeMillis();
                }
                for (Window w : Window.getWindows()) {
                    // seen.add is false for a dialog already handled, so each dialog gets at most
                    // one answer, even if it is shown again.
                    if (w instanceof JDialog && w.isShowing() && seen.add(w)) {
                        last = System.currentTimeMillis();
                        try {
                            // A dialog that opens after a failure, or after all answers are used,
                            // is itself a failure.
                            if (failure.get() != null || answered.get() == answers.length) {
                                throw new AssertionError("unexpected dialog " + ((JDialog) w).getTitle());
                            }
                            Answer a = answers[answered.getAndIncrement()];
                            SwingUtilities.invokeAndWait(() -> {
                                try {
                                    a.to((JDialog) w);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            });
                        } catch (Throwable t) {
                            failure.compareAndSet(null, t);
                            // The dialog is disposed so that its modal loop ends and the test does
                            // not hang.
                            SwingUtilities.invokeLater(w::dispose);
                        }
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        answering.start();
        // Returns only after the click handler and any modal dialogs it opened have finished.
        SwingUtilities.invokeAndWait(button::doClick);
        // The answering thread is stopped and joined before the results are checked, so it cannot
        // answer a dialog from the next step.
        done.set(true);
        answering.join();
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        // A dialog that never opened also fails the click, even if the timeout did not fire.
        if (answered.get() < answers.length) {
            throw new AssertionError("only " + answered.get() + " of " + answers.length + " dialogs opened");
        }
    }
}
