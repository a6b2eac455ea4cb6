package dalvoTra;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Textfeld zur Eingabe von double-Werten (Komma oder Punkt als Dezimaltrenner),
 * optional auf einen Bereich [xVon ; xBis] begrenzt.
 */
public class MeinDoubleTextFeld extends JTextField {
    private static final long serialVersionUID = 1L;
    /**
     * This only limits which characters may be typed; e and E allow exponent notation such as
     * "1,5E3". Order is not checked, so "1-2" can be typed and is caught when focus is lost.
     */
    private final String zeichenmengeDouble = "0123456789,.-eE";
    private double wert;
    private String kette;
    private double xVon = -Double.MAX_VALUE, xBis = Double.MAX_VALUE;

    public MeinDoubleTextFeld() {
        super();
        kette = "0,0";
        super.setText(kette);
        wert = 0;
        // die vorbereiteten Listener registrieren :
        this.addFocusListener(new MeinFocusAdapter());
        this.addKeyListener(new MeinKeyAdapter());
    }

    public MeinDoubleTextFeld(String s) {
        this();
        this.setText(s);
    }

    /**
     * The bounds are set after this(s), so the start value s itself is never range-checked;
     * unparseable bounds throw NumberFormatException.
     */
    public MeinDoubleTextFeld(String s, String sVon, String sBis) {
        this(s);
        xVon = Double.parseDouble(sVon.replace(',', '.'));
        xBis = Double.parseDouble(sBis.replace(',', '.'));
    }

    public double getValue() {
        return wert;
    }

    public void setValue(double wert) {
        this.wert = wert;
        // Double.toString uses a dot, which is switched to a comma for display, e.g. 0.25 becomes
        // "0,25".
        kette = Double.toString(wert).replace(".", ",");
        super.setText(kette);
    }

    /**
     * Unparseable text resets the field to "0,0" and the value to 0 instead of throwing.
     */
    public void setText(String kette) {
        try {
            this.kette = kette;
            super.setText(kette);
            wert = Double.parseDouble(kette.replace(",", "."));
        } catch (NumberFormatException ex) {
            this.wert = 0;
            this.kette = "0,0";
            super.setText(this.kette);
        }
    }


    /**
     * ueberprueft, ob x aus der übergebenen Kette einen durch xmin
     * und xmax begrenzten Bereich überschreitet.
     *
     * @param ket  zu ueberpruefende Zeichenkette
     * @param xmin untere Grenze
     * @param xmax obere Grenze
     * @return <code>boolean</code> true : Bereich überschritten
     */

    boolean bereichUeberschritten(String ket, double xmin, double xmax) {
        double x = Double.parseDouble(ket.replace(',', '.'));
        if (x < xmin || x > xmax) return true;
        return false;
    }

    /**
     * enthaelt nur noch Tastaturbefehle, die den Zeichensaetzen fuer double-
     * Zahlen genuegen
     */
    class MeinKeyAdapter extends KeyAdapter {
        public void keyTyped(KeyEvent e) {
            // Any character outside the allowed set is replaced by backspace (char 8), which the
            // text field does not insert.
            if (zeichenmengeDouble.indexOf(e.getKeyChar(), 0) < 0)
                e.setKeyChar((char) KeyEvent.VK_BACK_SPACE);           // <== Backspace setzen !
        }
    }

    class MeinFocusAdapter extends FocusAdapter {
        public void focusGained(FocusEvent e) {
            // Selecting everything lets the next keystroke replace the old number.
            MeinDoubleTextFeld.this.selectAll();
        }

        /**
         * The text is only committed here; until focus leaves, getValue() keeps the last committed
         * value.
         */
        public void focusLost(FocusEvent evt) {// ==> Daten übernehmen !
            try {
                String ket0 = MeinDoubleTextFeld.this.getText();
                wert = Double.parseDouble(ket0.replace(",", "."));
                // Text like "1e999" parses to Infinity; it is rejected like unparseable text.
                if (!Double.isFinite(wert)) {
                    MeinDoubleTextFeld.this.setText(kette);
                    MeinDoubleTextFeld.this.requestFocus();
                } else if (bereichUeberschritten(ket0, xVon, xBis)) {
                    JOptionPane.showMessageDialog(null, " Bereich [" + Double.toString(xVon).
                            toUpperCase().replace(".", ",") + " ; " + Double.toString(xBis).
                            toUpperCase().replace(".", ",") + "] nicht beachtet !",
                            "Eingabefehler:", JOptionPane.ERROR_MESSAGE);
                    // Out-of-range input falls back to the lower bound.
                    MeinDoubleTextFeld.this.setText(String.valueOf(xVon));
                    MeinDoubleTextFeld.this.requestFocus();
                } else kette = ket0;
            } catch (NumberFormatException ex) {
                // Restores the last text that was set or accepted.
                MeinDoubleTextFeld.this.setText(kette);
                MeinDoubleTextFeld.this.requestFocus();
            }
        }
    }

}
