/*
 * Checks the number field's text-to-value rules: setText and setValue convert at once, accepting
 * comma or point and showing a comma. Text the user types only becomes the value when the field's
 * own focus listener sees focus lost, and text that does not parse or overflows is replaced by the
 * last accepted value.
 */
package dalvoTra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.jupiter.api.Test;

class MeinDoubleTextFeldTest {

    @Test
    void setTextLiestKommaUndPunktUndSetztUnlesbaresAufNull() {
        MeinDoubleTextFeld feld = new MeinDoubleTextFeld("1,5");
        assertEquals(1.5, feld.getValue());
        feld.setText("2.5");
        assertEquals(2.5, feld.getValue());
        feld.setText("abc");
        assertEquals("0,0", feld.getText());
        assertEquals(0, feld.getValue());
    }

    @Test
    void setValueZeigtKomma() {
        MeinDoubleTextFeld feld = new MeinDoubleTextFeld();
        feld.setValue(0.25);
        assertEquals("0,25", feld.getText());
    }

    @Test
    void tastenfilterLaesstNurZahlzeichenDurch() {
        MeinDoubleTextFeld feld = new MeinDoubleTextFeld();
        for (char c : "a7,.-e".toCharArray()) {
            KeyEvent taste = new KeyEvent(feld, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
            for (KeyListener l : feld.getKeyListeners()) l.keyTyped(taste);
            // Listeners are called directly with a KEY_TYPED event; each character but 'a' is
            // expected to pass unchanged, 'a' to become char 8.
            assertEquals(c == 'a' ? (char) 8 : c, taste.getKeyChar());
        }
    }

    private static void tippe(MeinDoubleTextFeld feld, String getippt) {
        // Replacing the selection edits the text without setText, so the value stays unchanged, as
        // the check on 1 right after shows.
        feld.selectAll();
        feld.replaceSelection(getippt);
    }

    private static void verliertFokus(MeinDoubleTextFeld feld) {
        // Only MeinFocusAdapter is called, so other focus listeners don't run and no real focus is
        // needed.
        for (FocusListener l : feld.getFocusListeners())
            if (l instanceof MeinDoubleTextFeld.MeinFocusAdapter) l.focusLost(new FocusEvent(feld, FocusEvent.FOCUS_LOST));
    }

    @Test
    void fokusverlustUebernimmtZahlUndStelltFalschesWiederHer() {
        MeinDoubleTextFeld feld = new MeinDoubleTextFeld("1");
        tippe(feld, "2,5");
        assertEquals(1, feld.getValue());
        verliertFokus(feld);
        assertEquals(2.5, feld.getValue());
        tippe(feld, "1-2");
        verliertFokus(feld);
        assertEquals("2,5", feld.getText());
        assertEquals(2.5, feld.getValue());
        // 1e999 lies beyond the largest double and is expected to be rejected like unparseable
        // text.
        tippe(feld, "1e999");
        verliertFokus(feld);
        assertEquals("2,5", feld.getText());
        assertEquals(2.5, feld.getValue());
    }

    @Test
    void bereichUeberschrittenNurAusserhalbDerGrenzen() {
        MeinDoubleTextFeld feld = new MeinDoubleTextFeld();
        assertTrue(feld.bereichUeberschritten("-1,01", -1, 1));
        assertTrue(feld.bereichUeberschritten("1.01", -1, 1));
        // The bounds are inclusive: exactly -1 and 1 are not out of range.
        assertFalse(feld.bereichUeberschritten("-1", -1, 1));
        assertFalse(feld.bereichUeberschritten("1", -1, 1));
    }
}
