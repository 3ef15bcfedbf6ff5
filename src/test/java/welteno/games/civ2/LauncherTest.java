/*
 * Drives the Launcher window through its screens on a freshly written game in each test, with the
 * window created on the event thread before the test and disposed after it. The helpers follow the
 * screens in their order: load picks the game in the file chooser, setPassword gives civ 0 the
 * password "pw", and barter logs in as civ 0 and opens the barter dialogs for a chosen civ.
 * Private components are reached by field name through Gui. Results are checked by reading the
 * saved game and the barter files back with the GameTest and OfferTest helpers.
 */
package welteno.games.civ2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welteno.games.civ2.Gui.OK;
import static welteno.games.civ2.Gui.approve;
import static welteno.games.civ2.Gui.click;
import static welteno.games.civ2.Gui.field;
import static welteno.games.civ2.Gui.type;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LauncherTest {
    @TempDir
    File dir;
    File net;
    Launcher launcher;
    JButton next;

    @BeforeEach
    void start() throws Exception {
        net = SavedGameStandIn.write(dir);
        SwingUtilities.invokeAndWait(() -> {
            launcher = new Launcher();
            launcher.setVisible(true);
        });
        // Next is reached by its private field name, as are all the other controls used here.
        next = field(launcher, "buttonNext");
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(launcher::dispose);
    }

    JRadioButton radio(int number) throws Exception {
        return field(launcher, "jRadioButton" + number);
    }

    void load() throws Exception {
        // The first Next opens the file chooser. Its filter must accept GAME.NET and refuse
        // RULES.TXT before the game is approved.
        click(next, d -> {
            JFileChooser chooser = Gui.find(d, JFileChooser.class);
            assertTrue(chooser.getFileFilter().accept(net));
            assertFalse(chooser.getFileFilter().accept(new File(dir, "RULES.TXT")));
            approve(net).to(d);
        });
    }

    @Test
    void chosenLanguageHoldsForTheNextSteps() throws Exception {
        JComboBox<String> box = field(launcher, "languageComboBox");
        // The language is chosen on the event thread before loading, so it must still apply to
        // every later screen.
        SwingUtilities.invokeAndWait(() -> box.setSelectedIndex(StrConstants.SPANISH));
        load();

        assertEquals(StrConstants.STR_SELECT_LEADER_NAME[StrConstants.SPANISH], ((JLabel) field(launcher, "label")).getText());
        // Each leader button reads "leader (tribe)" for one civ of the loaded game.
        assertEquals("King A (People A)", radio(1).getText());
        assertEquals("Arvid (Northmen)", radio(2).getText());
        // Loading must neither change the list of languages nor lose the selection.
        assertEquals(List.of("Ingl\u00e9s", "Espa\u00f1ol", "Italiano", "Aleman", "Frances"), items(box));
        assertEquals("Espa\u00f1ol", box.getSelectedItem());
    }

    @Test
    void eachScreenStartsUnmarkedAndNextFollowsThePasswordField() throws Exception {
        load();
        // Button 1 and Next on the leaders screen pick civ 0 and lead to the actions screen.
        click(radio(1));
        click(next);
        // Nothing is preselected there, so Next stays disabled until a choice is made.
        assertNull(((ButtonGroup) field(launcher, "buttonGroup1")).getSelection(), "nothing marked on the actions screen");
        assertFalse(next.isEnabled());
        click(radio(1));
        click(next);
        // After an action is chosen, the password screen enables Next exactly while the field is
        // not empty.
        type(field(launcher, "textField"), "u");
        assertTrue(next.isEnabled(), "a one-character password");
        type(field(launcher, "textField"), "\b");
        assertFalse(next.isEnabled(), "an empty field");
    }

    @Test
    void eachBarterHoldsOnlyWhatWasChosenForIt() throws Exception {
        setPassword();
        // setPassword has already saved "pw" into the game on disk.
        assertTrue(GameTest.read(net).equalPassword(0, "pw"));

        File first = new File(dir, "first.dat");
        // The first barter goes to the civ of button 1. Its dialogs, in order, are the treaty
        // dialog (peace chosen), a second dialog (terrain map chosen), the file chooser and a
        // closing message.
        barter(radio(1), d -> {
            JComboBox<?> treaty = field(d, "teatryComboBox");
            treaty.setSelectedItem(StrConstants.STR_PEACE[0]);
            ((JButton) field(d, "buttonOk")).doClick();
        }, d -> {
            JComboBox<?> map = field(d, "mapComboBoxDemmander");
            map.setSelectedItem(StrConstants.STR_TERRAIN[0]);
            ((JButton) field(d, "buttonOk")).doClick();
        }, d -> {
            // The suggested name is civ 0's tribe name followed by the year-based name
            // "b3000.dat".
            assertEquals("People Ab3000.dat", Gui.find(d, JFileChooser.class).getSelectedFile().getName());
            approve(first).to(d);
        }, OK);
        File second = new File(dir, "second.dat");
        // The second barter goes to the civ of button 2. The first OK is refused for the gold
        // "ten", and the OK answer after this one goes to that error message.
        barter(radio(2), d -> {
            JComboBox<?> treaty = field(d, "teatryComboBox");
            JTextField gold = field(d, "goldFieldDemmander");
            JButton ok = field(d, "buttonOk");
            treaty.setSelectedItem(StrConstants.STR_PEACE[0]);
            gold.setText("ten");
            // invokeLater lets this answer return first: clicking OK directly would block inside
            // invokeAndWait while the error dialog waits for an answer that the waiting thread
            // cannot give.
            SwingUtilities.invokeLater(() -> {
                ok.doClick(); // refused for the gold, the dialog stays open
                // Resetting the treaty to index 0 removes the peace chosen above, so the second
                // file must not hold peace.
                treaty.setSelectedIndex(0);
                gold.setText("10");
                ok.doClick();
            });
        }, OK, d -> ((JButton) field(d, "buttonOk")).doClick(), approve(second), OK);

        // Both files are checked against a fresh read of the game: each must hold only its own
        // choices and nothing carried over from the other.
        Civ2Data data = GameTest.read(net);
        Offer offer = OfferTest.open(first, data);
        assertTrue(offer.getPeace());
        assertTrue(offer.getTerrainMapDemmanderTributer());
        offer = OfferTest.open(second, data);
        assertEquals(2, offer.getCivTributer());
        assertEquals(10, offer.getGoldDemmanderTributer());
        assertFalse(offer.getPeace());
        assertFalse(offer.getTerrainMapDemmanderTributer());
    }

    @Test
    void barterDialogsRefuseNegativeGoldAndOfferOnlyWhatAcceptingCanCarryOut() throws Exception {
        setPassword();
        // Civ 0 stores no adjective, so this comes from the rules; the check below must match it
        // however it is spelled.
        String ownAdjective = GameTest.read(net).getTribe(0).getNameTribeAdjective();
        JDialog[] diplomatic = new JDialog[1];
        // The first dialog is kept so that later answers can read its fields after the error
        // messages close.
        barter(radio(1), d -> {
            diplomatic[0] = d;
            ((JTextField) field(d, "goldFieldDemmander")).setText("-5");
            ((JTextField) field(d, "goldFieldTributer")).setText("-5");
            // invokeLater again, because OK opens modal error dialogs that later answers must
            // handle.
            SwingUtilities.invokeLater(((JButton) field(d, "buttonOk"))::doClick);
        }, d -> {
            // Offered gold is checked before demanded gold, so the two messages come in this
            // order.
            assertEquals(StrConstants.STR_INCORRECT_GOLD_OFFER[0], Gui.find(d, JOptionPane.class).getMessage());
            OK.to(d);
        }, d -> {
            assertEquals(StrConstants.STR_INCORRECT_GOLD_DEMMAND[0], Gui.find(d, JOptionPane.class).getMessage());
            OK.to(d);
            // After the two refusals both gold fields are reset to "0".
            assertEquals("0", ((JTextField) field(diplomatic[0], "goldFieldDemmander")).getText());
            assertEquals("0", ((JTextField) field(diplomatic[0], "goldFieldTributer")).getText());
            SwingUtilities.invokeLater(((JButton) field(diplomatic[0], "buttonOk"))::doClick);
        }, d -> {
            // Capitals are left out of both lists: Avon is not offered and Cedar is not demanded.
            assertEquals(List.of("Brook"), items(field(d, "citiesComboBoxDemmander")), "no capital offered");
            assertEquals(List.of("Dale", "Fern"), items(field(d, "citiesComboBoxTributer")), "no capital demanded");
            // Each map list leaves out the map of the civ that would receive it, since that civ
            // already has its own.
            assertFalse(items(field(d, "mapComboBoxDemmander")).contains("Northern"), "civ 1's own map offered to it");
            assertTrue(items(field(d, "mapComboBoxDemmander")).contains(ownAdjective));
            assertFalse(items(field(d, "mapComboBoxTributer")).contains(ownAdjective), "civ 0's own map demanded");
            assertTrue(items(field(d, "mapComboBoxTributer")).contains("Northern"));
            ((JButton) field(d, "buttonCancel")).doClick();
        });
    }

    /**
     * Gets each item's text through toString, in list order.
     */
    static List<String> items(JComboBox<?> box) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < box.getItemCount(); i++) {
            items.add(box.getItemAt(i).toString());
        }
        return items;
    }

    /** Set the password "pw" for civ 0, the first leader. */
    void setPassword() throws Exception {
        // The launcher uses the same password field on every screen where one is typed.
        JPasswordField password = field(launcher, "textField");
        load();
        click(radio(1));
        // The password is typed on two screens in turn; the last Next shows one message, which is
        // answered with OK.
        click(next);
        click(radio(1));
        click(next);
        type(password, "pw");
        click(next);
        type(password, "pw");
        click(next, OK);
    }

    /** Make barter as civ 0, with its password, to the civ of the given button; the answers go to the dialogs that open. */
    void barter(JRadioButton tributer, Gui.Answer... answers) throws Exception {
        // Starts from the screen that setPassword leaves. Button 2 and Next ask for civ 0's
        // password, and then the tributer's button and Next open the barter dialogs.
        click(radio(2));
        click(next);
        type(field(launcher, "textField"), "pw");
        click(next);
        click(tributer);
        click(next, answers);
    }
}
