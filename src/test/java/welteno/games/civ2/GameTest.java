/*
 * Tests the saved-game reader, its writer and the console programs against the small game,
 * RULES.TXT and UNITS.GIF that SavedGameStandIn.write puts into a fresh temporary folder for each
 * test. read opens the game and the RULES.TXT in the same folder, and write saves through
 * writeExternal. Writing a game that was just read must give back the original bytes exactly.
 * console feeds typed lines to a main method and captures what it prints.
 */
package welteno.games.civ2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameTest {
    @TempDir
    File dir;

    /** Reads a saved game with the RULES.TXT beside it, as Launcher does. */
    static Civ2Data read(File net) throws Exception {
        // Both streams are closed by try-with-resources even when the constructor throws.
        // RULES.TXT is looked up in the game's own folder, so a game copied elsewhere without it
        // fails to open.
        try (DataInputStream game = new DataInputStream(new FileInputStream(net));
             DataInputStream rules = new DataInputStream(new FileInputStream(new File(net.getParentFile(), "RULES.TXT")))) {
            return new Civ2Data(game, rules);
        }
    }

    static void write(Civ2Data data, File net) throws Exception {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(net))) {
            data.writeExternal(out);
        }
    }

    /** Runs a console program with the given input and returns what it printed. */
    static String console(Runnable program, String input) {
        // The real streams are kept so the finally block can restore them even if the program
        // throws; otherwise later tests would print into a dead buffer.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        // Autoflush makes each println reach the buffer before toString reads it.
        System.setOut(new PrintStream(printed, true));
        try {
            program.run();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void loadsLeadersMoneyAndContactsAndWritesTheSameBytes() throws Exception {
        File net = SavedGameStandIn.write(dir);
        Civ2Data data = read(net);

        // Civs 0 and 2 store empty leader names in the game, so their names come from the @LEADERS
        // lines of RULES.TXT; civ 1 stores its own, "Arvid".
        assertEquals("King A", data.getNameLeader()[0]);
        assertEquals("Arvid", data.getNameLeader()[1]);
        assertEquals("Queen C", data.getNameLeader()[2]);
        assertEquals("People A", data.getNameTribe()[0]);
        assertEquals("Northmen", data.getNameTribe()[1]);
        assertArrayEquals(SavedGameStandIn.MONEY, data.getMoney());
        // The game gives contact flags only among civs 0 to 2, so civ 0 has contact with civs 1
        // and 2 and with none of civs 3 to 6.
        assertArrayEquals(new boolean[] {false, true, true, false, false, false, false}, data.getTribe(0).getContacts());
        // Only civ 0's entry for civ 1 carries the 0x80 bit, so the embassy exists in one
        // direction only.
        assertTrue(data.hasEmbassy(0, 1));
        assertFalse(data.hasEmbassy(1, 0));

        File copy = new File(dir, "copy.net");
        write(data, copy);
        // Every byte must survive the read and write, including the blocks the reader does not
        // interpret.
        assertArrayEquals(Files.readAllBytes(net.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    void refusesFilesThatAreNotSavedGamesOrRules() throws Exception {
        File net = SavedGameStandIn.write(dir);
        byte[] game = Files.readAllBytes(net.toPath());
        File other = new File(dir, "OTHER.NET");
        // 250 bytes of plain text.
        Files.write(other.toPath(), "Not a saved game at all. ".repeat(10).getBytes(StandardCharsets.US_ASCII));
        assertThrows(NotNetFormatException.class, () -> read(other));
        // The game has 44 at this header byte; changing just this byte in an otherwise valid game
        // must be enough for the reader to refuse the file.
        game[10] = 43;
        Files.write(other.toPath(), game);
        assertThrows(NotNetFormatException.class, () -> read(other));

        File rules = new File(dir, "RULES.TXT");
        String text = new String(Files.readAllBytes(rules.toPath()), StandardCharsets.US_ASCII);
        // RULES.TXT is cut just before @UNITS, so the sections from units onward are missing.
        Files.write(rules.toPath(), text.substring(0, text.indexOf("@UNITS")).getBytes(StandardCharsets.US_ASCII));
        // The game itself is intact; only the cut rules must cause this exception.
        assertThrows(NotRulesFormatException.class, () -> read(net));
    }

    @Test
    void passwordIsWrittenIntoTheSavedGame() throws Exception {
        File net = SavedGameStandIn.write(dir);
        Civ2Data data = read(net);
        assertFalse(data.isPasswordProtected(0));
        data.setPassword(0, "secret");
        // The same file is overwritten and then read again, so the password must come from disk
        // and not from the object in memory.
        write(data, net);

        data = read(net);
        assertTrue(data.isPasswordProtected(0));
        assertFalse(data.isPasswordProtected(1));
        assertTrue(data.equalPassword(0, "secret"));
        // Passwords compare case-sensitively.
        assertFalse(data.equalPassword(0, "Secret"));
    }

    @Test
    void positionsOnTheMapExistAndKilledUnitsDoNot() throws Exception {
        Civ2Data data = read(SavedGameStandIn.write(dir));
        // Index 5 is Fern at column 30, row 30, beyond the 20 columns per row the game is written
        // with, and exists() still reports it.
        City fern = data.getCities()[5];
        assertEquals("Fern", fern.getName());
        assertEquals(30, fern.getCoordinate().getColumn());
        assertTrue(fern.exists());
        fern.getCoordinate().setCoordinate(99, 199);
        // Column 99, row 199 must also count as present.
        assertTrue(fern.exists(), "the last square of a 100 x 100 map");
        Unit[] units = data.getUnits();
        assertTrue(units[3].exists());
        // The last unit has 0xFFFF for both coordinates, which marks it as killed.
        assertFalse(units[units.length - 1].exists());
    }

    @Test
    void barterFileNameFollowsTheYear() throws Exception {
        File net = SavedGameStandIn.write(dir);
        // The year -3000 gives "b3000.dat".
        assertEquals("b3000.dat", read(net).getTurnNumberPrintable());
        byte[] game = Files.readAllBytes(net.toPath());
        // The year is little-endian at 0x1E and 0x1F: 1850 is 0x073A, written as 0x3A then 0x07,
        // and it gives "a1850.dat".
        game[0x1E] = (byte) (1850 & 0xFF);
        game[0x1F] = (byte) (1850 >> 8);
        Files.write(net.toPath(), game);
        assertEquals("a1850.dat", read(net).getTurnNumberPrintable());
    }

    @Test
    void civ2DataConsoleShowsCapitals() throws Exception {
        File net = SavedGameStandIn.write(dir);
        // The first input line is the game path and the second is menu choice 4; the checks below
        // only hold if that choice lists capitals.
        String printed = console(() -> Civ2Data.main(new String[0]), net.getPath() + "\n4\n");
        assertTrue(printed.contains("City Avon is capital of King A from People A"), printed);
        assertTrue(printed.contains("City Cedar is capital of Arvid from Northmen"), printed);
        // Brook is civ 0's city that is not a capital, so it must not be printed.
        assertFalse(printed.contains("Brook"), printed);
    }

    @Test
    void rulesConsoleListsLeadersTechsAndUnitsOrReportsAMissingFile() throws Exception {
        SavedGameStandIn.write(dir);
        String printed = console(() -> Rules.main(new String[0]), new File(dir, "RULES.TXT").getPath() + "\n");
        // The first @LEADERS line gives the male and female leader names, then the plural and
        // adjective names.
        assertTrue(printed.contains("The leaders names:\nKing A\nQueen A\nPeople A\nFolk A\n"), printed);
        assertTrue(printed.contains("Monarchy\n"), printed);
        assertTrue(printed.endsWith("Unit 0\nUnit 1\nUnit 2\nUnit 3\nUnit 4\nUnit 5\nUnit 6\nUnit 7\nUnit 8\nUnit 9\n"), printed);
        // A missing file prints a message instead of throwing.
        printed = console(() -> Rules.main(new String[0]), new File(dir, "NONE.TXT").getPath() + "\n");
        assertTrue(printed.endsWith("File not found!\n"), printed);
    }
}
