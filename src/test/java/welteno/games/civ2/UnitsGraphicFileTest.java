/*
 * Runs UnitsGraphicFile's console with menu choice 1 and the path of the UNITS.GIF that
 * SavedGameStandIn writes, a sheet of 65 × 49 cells. It then checks that the window left showing
 * is at least the margin plus one cell in each direction.
 */
package welteno.games.civ2;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UnitsGraphicFileTest {
    @TempDir
    File dir;

    @Test
    void consoleShowsTheFirstUnitInAWindowLargeEnoughForIt() throws Exception {
        SavedGameStandIn.write(dir);
        String printed = GameTest.console(() -> UnitsGraphicFile.main(new String[0]),
            "1\n" + new File(dir, "UNITS.GIF").getPath() + "\n");
        assertTrue(printed.endsWith("Terminate the process when you want!\n"), printed);
        JFrameUnit window = null;
        // If more than one such window is showing, the last one found is checked.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFrameUnit && f.isShowing()) {
                window = (JFrameUnit) f;
            }
        }
        assertNotNull(window);
        try {
            assertTrue(window.getWidth() >= JFrameUnit.MARGIN + 65 && window.getHeight() >= JFrameUnit.MARGIN + 49,
                window.getSize().toString());
        } finally {
            // The program leaves its window open, so the test closes it even when the size check
            // fails.
            window.dispose();
        }
    }
}
