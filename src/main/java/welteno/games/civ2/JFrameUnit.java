/*
 * Shows the first image of a UnitsGraphicFile, drawn MARGIN pixels from the top-left corner;
 * without a file the frame paints normally, and a frame with no area draws nothing.
 */
package welteno.games.civ2;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JFrame;

class JFrameUnit extends JFrame {
  public static final int MARGIN = 30;
  UnitsGraphicFile file;

  public JFrameUnit() {
    file = null;
  }

  public JFrameUnit(UnitsGraphicFile graphicFile) {
    file = graphicFile;
  }

  @Override
  public void paint(Graphics g) {
    if (file == null) {
      super.paint(g);
    } else {
      if ((getSize().width <= 0) || (getSize().height <= 0)) {
        // No area to paint into: silently leave
        return;
      }
      final Graphics2D g2 = (Graphics2D) g;
      // isShowing skips drawing while the frame is not on screen.
      if ((file != null) && isShowing()) {
        g2.drawImage(file.get(0), MARGIN, MARGIN, this);
      }
    }
  }
}
