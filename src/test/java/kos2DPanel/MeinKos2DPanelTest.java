/*
 * Checks that drawing lands on the pixels of the given world points and that zeichneKos clears the
 * image again.
 */
package kos2DPanel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

public class MeinKos2DPanelTest {

    /** Paints the panel into an image, as the window would, and reads one pixel. */
    public static int pixel(MeinKos2DPanel kos, int x, int y) {
        BufferedImage bild = new BufferedImage(kos.getWidth(), kos.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = bild.createGraphics();
        // paint runs paintComponent, which copies the off-screen image, so this reads what the
        // window shows; the mask drops the alpha byte.
        kos.paint(g);
        g.dispose();
        return bild.getRGB(x, y) & 0xFFFFFF;
    }

    @Test
    void zeichnetAnDieWeltpunkteUndZeichneKosLoeschtAlles() {
        MeinKos2DPanel kos = new MeinKos2DPanel();
        // 101 pixels give indices 0 to 100, so over 4 units one unit is 25 pixels.
        kos.setBounds(0, 0, 101, 101);
        kos.setBackground(Color.WHITE);
        kos.xa = -2;
        kos.xe = 2;
        kos.ya = -2;
        kos.ye = 2;
        kos.xscl = 0.5;
        kos.yscl = 0.5;
        kos.rasterBreite = 2;
        kos.xKet = "x";
        kos.yKet = "y";
        kos.initKos();
        kos.zeichneKos();
        // x = 1.2 lies at column (1.2 + 2) / 4 * 100 = 80, y = -1.2 at row 80.
        kos.zeichneKringel(1.2, -1.2, 3, 1, Color.RED, true);
        kos.zeichneLinie2D(-1.8, 1.4, 0.2, 1.4, 1, MeinKos2DPanel.LinienArt.SOLID, Color.GREEN);
        assertEquals(0xFF0000, pixel(kos, 80, 80));
        // The line at y = 1.4 lies on row (2 - 1.4) / 4 * 100 = 15, spanning columns 5 to 55.
        assertEquals(0x00FF00, pixel(kos, 40, 15));

        kos.zeichneKos();
        assertEquals(0xFFFFFF, pixel(kos, 80, 80));
        assertEquals(0xFFFFFF, pixel(kos, 40, 15));
    }
}
