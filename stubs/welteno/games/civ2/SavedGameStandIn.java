/*
 * STAND-IN FOR THE GAME. The game that writes saved games is not part of this project; this file
 * stands in for it. It writes a small saved game (GAME.NET), the RULES.TXT beside it and a
 * placeholder unit sheet (UNITS.GIF) into a folder, in the layout that Civ2Data, Rules and
 * UnitsGraphicFile read. Run: java stubs/welteno/games/civ2/SavedGameStandIn.java DIR
 */
package welteno.games.civ2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.imageio.ImageIO;

public class SavedGameStandIn {
    public static final int WIDTH = 20, HEIGHT = 40, SQUARES = WIDTH * HEIGHT, TURN = 12, YEAR = -3000;
    public static final int MONARCHY = 54;
    /** Money of civs 0 to 6. */
    public static final int[] MONEY = {500, 300, 100, 0, 0, 0, 0};
    /** Techs of civs 0, 1 and 2: civ 0 owns Monarchy, civ 1 lacks it. */
    public static final int[][] TECHS = {{0, 1, 2, MONARCHY}, {0, 1, 3, 5}, {0, 2}};
    /** Name, owner, column, row, capital. A city at column 30, row 30 lies past 20 both ways. */
    public static final Object[][] CITIES = {
        {"Avon", 0, 4, 4, true}, {"Brook", 0, 8, 6, false}, {"Cedar", 1, 14, 16, true},
        {"Dale", 1, 18, 18, false}, {"Elm", 2, 6, 30, true}, {"Fern", 1, 30, 30, false}};
    /** Owner, type, column, row, home city; the last one is killed (0xFFFF) and so not on the map. */
    public static final int[][] UNITS = {
        {0, 0, 4, 4, 0}, {0, 1, 6, 4, 1}, {1, 2, 18, 18, 3}, {1, 3, 20, 20, 0xFF}, {2, 4, 6, 30, 4},
        {1, 5, 0xFFFF, 0xFFFF, 0xFF}};

    private ByteArrayOutputStream out = new ByteArrayOutputStream();

    public static void main(String[] args) throws IOException {
        write(new File(args[0]));
        System.out.println("Wrote GAME.NET, RULES.TXT and UNITS.GIF into " + args[0]);
    }

    /** Writes DIR/GAME.NET, DIR/RULES.TXT and DIR/UNITS.GIF and returns the saved game. */
    public static File write(File dir) throws IOException {
        dir.mkdirs();
        File net = new File(dir, "GAME.NET");
        try (FileOutputStream f = new FileOutputStream(net)) {
            f.write(new SavedGameStandIn().game());
        }
        writeRules(new File(dir, "RULES.TXT"));
        BufferedImage sheet = new BufferedImage(9 * 65 + 1, 7 * 49 + 1, BufferedImage.TYPE_INT_RGB);
        Graphics g = sheet.getGraphics();
        for (int i = 0; i < 63; i++) {
            g.setColor(new Color(40 + i * 3, 200 - i * 3, 90 + (i % 9) * 15));
            g.fillRect(i % 9 * 65, i / 9 * 49, 65, 49);
        }
        ImageIO.write(sheet, "gif", new File(dir, "UNITS.GIF"));
        return net;
    }

    private void b(int v) {
        out.write(v);
    }

    private void s(int v) {
        b(v & 0xFF);
        b((v >> 8) & 0xFF);
    }

    private void text(String t, int size) {
        for (int i = 0; i < size; i++) {
            b(i < t.length() ? t.charAt(i) : 0);
        }
    }

    private byte[] game() {
        int[] header = new int[0x64];
        "CIVILIZE".chars().forEach(c -> out.write(c));
        header[10] = 44;
        header[0x1C] = TURN;
        header[0x1E] = YEAR & 0xFF;
        header[0x1F] = (YEAR >> 8) & 0xFF;
        header[0x29] = 1; // civ 0 moved last, stored +1
        header[58] = UNITS.length;
        header[60] = CITIES.length;
        for (int i = 8; i < header.length; i++) {
            b(header[i]);
        }
        for (int i = 0; i < 7 * 5 + 0x1C1; i++) {
            b(i < 35 ? 0 : i % 251);
        }
        // tribe names: civ 1 has its own, the others are empty so the RULES.TXT names show
        for (int civ = 0; civ < 7; civ++) {
            b(civ % 4);
            b(0);
            text(civ == 1 ? "Arvid" : "", 24);
            text(civ == 1 ? "Northmen" : "", 24);
            text(civ == 1 ? "Northern" : "", 24);
            for (int t = 0; t < 7; t++) {
                text(civ == 1 ? "Title" + t : "", 24);
            }
        }
        for (int civ = -1; civ < 7; civ++) {
            tribe(civ);
        }
        map();
        for (int[] u : UNITS) {
            s(u[2]);
            s(u[3]);
            b(0);
            b(0);
            b(u[1]);
            b(u[0] + 1);
            b(3);
            b(1 << (u[0] + 1));
            for (int i = 0; i < 8; i++) {
                b(i == 6 ? u[4] : 0); // home city at the seventh of these bytes
            }
            s(u[2]);
            s(u[3]);
            s(0xFFFF);
            s(0xFFFF);
            text("", 6);
        }
        for (Object[] c : CITIES) {
            int owner = (Integer) c[1];
            s((Integer) c[2]);
            s((Integer) c[3]);
            b(0);
            b(0);
            b(0);
            b(0);
            b(owner + 1);
            b(3);
            b(owner + 1);
            b(0);
            b((1 << (owner + 1)) | (owner == 1 ? 2 : 0)); // civ 0 knows the cities of civ 1
            b(0);
            text("", 7 + 1 + 4);
            s(10);
            s(5);
            s(4);
            text((String) c[0], 16);
            text("", 4);
            b((Boolean) c[4] ? 2 : 0);
            text("", 4 + 1 + 1 + 15);
            s(2);
            s(2);
            s(4);
            text("", 8);
        }
        text("END OF GAME", 40);
        return out.toByteArray();
    }

    /** One tribe record of 0x594 bytes; civ -1 is the barbarians. */
    private void tribe(int civ) {
        int[] raw = new int[0x594];
        if (civ >= 0) {
            raw[1] = civ == 2 ? 2 : 0;
            raw[2] = MONEY[civ] & 0xFF;
            raw[3] = MONEY[civ] >> 8;
            raw[6] = civ;
            raw[0x0A] = 0xFF;
            raw[0x15] = 1;
            for (int other = 0; other < 3 && civ < 3; other++) {
                if (other != civ) {
                    raw[0x24 + other * 4] = 1 | (civ == 0 && other == 1 ? 0x80 : 0);
                    raw[0x25 + other * 4] = civ + other == 3 ? 0x20 : 0; // civs 1 and 2 at war
                }
            }
            for (int t : civ < 3 ? TECHS[civ] : new int[0]) {
                raw[0x58 + t / 8] |= 1 << (t % 8);
            }
        }
        for (int v : raw) {
            b(v);
        }
    }

    private void map() {
        s(WIDTH * 2);
        s(HEIGHT);
        s(SQUARES);
        s(0);
        s(1234);
        s(5);
        s(10);
        for (int civ = 0; civ < 7; civ++) {
            for (int i = 0; i < SQUARES; i++) {
                b(seen(civ, i / WIDTH) && i % 5 == civ ? 8 : 0); // roads
            }
        }
        for (int i = 0; i < SQUARES; i++) {
            int row = i / WIDTH, visibility = 0;
            for (int civ = 0; civ < 3; civ++) {
                visibility |= seen(civ, row) ? 1 << (civ + 1) : 0;
            }
            int owner = row < 10 ? 1 : row >= 14 && row < 20 ? 2 : row >= 28 ? 3 : 0;
            b(i % 11);
            b(i % 3);
            b(0);
            b(0);
            b(visibility);
            b(owner << 4);
        }
        text("", 2 * 5 * 10 + 1024);
    }

    /** Civ 0 has seen rows 0 to 19, civ 1 rows 10 to 29 and civ 2 rows 20 to 39. */
    private static boolean seen(int civ, int row) {
        return civ < 3 && row >= civ * 10 && row < civ * 10 + 20;
    }

    private static void writeRules(File f) throws IOException {
        String[] named = new String[89];
        named[15] = "Communism";
        named[21] = "Democracy";
        named[31] = "Fundamentalism";
        named[54] = "Monarchy";
        named[71] = "The Republic";
        try (PrintWriter w = new PrintWriter(f, "US-ASCII")) {
            w.print("; rules written by the game's stand-in\r\n@COSMIC\r\n3, ; moves\r\n\r\n@CIVILIZE\r\n");
            for (int i = 0; i < 89; i++) {
                String name = named[i] != null ? named[i] : "Advance " + i;
                w.print(name + ", 1, 0, " + (i < 2 ? "nil" : "Adv" + (i - 1)) + ", nil, 0, 1 ; A" + i + "\r\n");
            }
            w.print("\r\n@LEADERS\r\n");
            for (int i = 0; i < 21; i++) {
                char c = (char) ('A' + i);
                w.print("King " + c + ", Queen " + c + ", 0, 1, 1, People " + c + ", Folk " + c + ", 1, Anarchy\r\n");
            }
            w.print("\r\n@UNITS\r\n");
            for (int i = 0; i < 10; i++) {
                w.print("Unit " + i + ", nil, 0, 1, 1a, 1d, 1h, 1f, " + i + ", 0, 0\r\n");
            }
            w.print("\r\n@TERRAIN\r\nDesert, 1, 0\r\n");
        }
    }
}
