/*
 * Drives the DalvoTra window as a user would: tests press buttons by caption, type into its number
 * fields and read the counter label and plot pixels. Each test builds a fresh frame and disposes
 * it, so no orbit or counter carries over. The expected z values fit z → z² + c from z = 0 with c
 * = -0.3 + 0.7i.
 */
package dalvoTra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kos2DPanel.MeinKos2DPanel;
import kos2DPanel.MeinKos2DPanelTest;

/** The window's jobs, through the frame as main() builds it; needs a display (Xvfb). */
class DalvoTraTest {
    private DalvoTra frame;

    @BeforeEach
    void oeffnen() {
        frame = new DalvoTra();
    }

    @AfterEach
    void schliessen() {
        frame.dispose();
    }

    /**
     * Depth-first: a component is tested before its children and the first match in getComponents
     * order wins; null means none, so klicke and zaehler then throw NullPointerException.
     */
    private static <T> T finde(Container c, Class<T> art, Predicate<T> passt) {
        for (Component k : c.getComponents()) {
            if (art.isInstance(k) && passt.test(art.cast(k))) return art.cast(k);
            if (k instanceof Container) {
                T t = finde((Container) k, art, passt);
                if (t != null) return t;
            }
        }
        return null;
    }

    private void klicke(String text) {
        finde(frame.getContentPane(), JButton.class, b -> text.equals(b.getText())).doClick();
    }

    private String zaehler() {
        return finde(frame.getContentPane(), JLabel.class, l -> l.getText().startsWith("n = ")).getText();
    }

    /** Colour of the plot at the world point (x, y). */
    private int farbe(double x, double y) {
        // The panel's px and py are private, so the mapping is repeated here with the panel size,
        // which matches the image while the panel keeps its initKos size.
        MeinKos2DPanel kos = finde(frame.getContentPane(), MeinKos2DPanel.class, k -> true);
        int px = (int) Math.round((x - kos.xa) / (kos.xe - kos.xa) * (kos.getWidth() - 1));
        int py = (int) Math.round((kos.ye - y) / (kos.ye - kos.ya) * (kos.getHeight() - 1));
        return MeinKos2DPanelTest.pixel(kos, px, py);
    }

    private void assertZ(double re, double im) {
        assertEquals(re, frame.tFzRe.getValue(), 1e-9);
        assertEquals(im, frame.tFzIm.getValue(), 1e-9);
    }

    @Test
    void iteriereZweimal() {
        klicke("Iteriere");
        klicke("Iteriere");
        // z1 = -0.3 + 0.7i; z1² = -0.4 - 0.42i, plus c gives -0.7 + 0.28i.
        assertZ(-0.7, 0.28);
        assertEquals("n = 2", zaehler());
    }

    @Test
    void punktInnenRotUndAmKreisBlau() {
        frame.tFcRe.setText("1");
        frame.tFcIm.setText("0");
        // With c = 1 the orbit from 0 is 1, then 2, so the point of modulus 1 is expected red and
        // the one of modulus 2 blue.
        klicke("Iteriere");
        assertEquals(0xFF0000, farbe(1, 0));
        klicke("Iteriere");
        assertEquals(0x0000FF, farbe(2, 0));
    }

    @Test
    void resetLoeschtBahnUndBeginntBeiNull() {
        klicke("Iteriere");
        klicke("Iteriere");
        klicke("Reset");
        assertZ(0, 0);
        assertEquals("n = 0", zaehler());
        // White at the second orbit point shows Reset also clears the plot.
        assertEquals(0xFFFFFF, farbe(-0.7, 0.28));
        klicke("Iteriere");
        assertZ(-0.3, 0.7);
    }

    @Test
    void z0NeuStartetBeimGetipptenZ() {
        klicke("Iteriere");
        frame.tFzRe.setText("0,5");
        frame.tFzIm.setText("0,5");
        klicke("z0 neu");
        assertEquals("n = 0", zaehler());
        assertEquals(0xFF0000, farbe(0.5, 0.5));
        klicke("Iteriere");
        // (0.5 + 0.5i)² = 0.5i, plus c gives -0.3 + 1.2i.
        assertZ(-0.3, 1.2);
    }
}
