/*
 * A Swing window that steps the iteration z → z² + c one step per button press and plots each
 * point on a coordinate panel. The constructor lays out all components at fixed pixel positions,
 * sets the panel's range, and draws the axes, the radius-2 circle and the start marker. Button
 * presses arrive in actionPerformed. "Iteriere" reads z and c from the text fields, computes the
 * next z with FvonZ, writes it back into the z fields and draws the step. "Reset" and "z0 neu"
 * redraw the panel and restart the counter from zero or from the typed z. The z fields carry the
 * current point from one step to the next.
 */
package dalvoTra;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import kos2DPanel.MeinKos2DPanel;

/**
 * The frame is the shared listener for the Iteriere, Reset and z0 neu buttons; Beenden has its own
 * anonymous listener instead.
 */
public class DalvoTra extends JFrame implements ActionListener {

    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    DalvoTra frame = new DalvoTra();
                    frame.setVisible(true);
                    // Every component is placed with fixed bounds under null layouts, so none of
                    // them would follow a window resize.
                    frame.setResizable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private final JButton btnBeenden = new JButton("Beenden");
    private JButton btnIteriere = new JButton("Iteriere"),
            btnReset = new JButton("Reset"),
            btnNeuZ0 = new JButton("z0 neu");
    private JLabel LbzRe = new JLabel(), LbzIm = new JLabel(),
            LbIter = new JLabel();
    private JLabel lblc = new JLabel(), lblPlusI = new JLabel();

    MeinDoubleTextFeld tFzRe = new MeinDoubleTextFeld("0");// vor erstem Aufruf setText(...) haben
    MeinDoubleTextFeld tFzIm = new MeinDoubleTextFeld("0");// ==> die Attribute wert=0 und kette="0,0"
    /**
     * The comma decimal separator is accepted because the field's setText swaps it for a dot
     * before parsing, giving c = -0.3 + 0.7i.
     */
    MeinDoubleTextFeld tFcRe = new MeinDoubleTextFeld("-0,3");
    MeinDoubleTextFeld tFcIm = new MeinDoubleTextFeld("0,7");

    private JPanel panelMenue = new JPanel();
    private MeinKos2DPanel kos = new MeinKos2DPanel();
    /**
     * Step counter shown as "n = ..."; zeichneKreis sets it back to 0, so both redraw buttons
     * restart it.
     */
    int iter = 0;
    /**
     * After a step, zRe and zIm still hold the point before that step, which is the start of the
     * drawn line segment.
     */
    double zRe, zIm, cRe, cIm;

    public DalvoTra() {
        super("Orbit der Mandelbrotmenge Mx 3-2012 bis 02-2019");
        this.getContentPane().setBackground(Color.GRAY);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(898, 671);
        this.getContentPane().setLayout(null);
        this.setLocationRelativeTo(null);   //Fenster mittig auf Bildschirm aufbauen
        //==================  panelMenue
        panelMenue.setBounds(0, 0, 249, 642);
        panelMenue.setBackground(new Color(240, 248, 255));
        panelMenue.setLayout(null);
        this.getContentPane().add(panelMenue);
        //==================  BUTTONS ===============
        // --------------------------------------------
        btnIteriere.addActionListener(this);
        btnIteriere.setFont(new Font("Arial", Font.BOLD, 13));
        btnIteriere.setBounds(10, 437, 96, 39);
        panelMenue.add(btnIteriere);
        btnReset.addActionListener(this);
        btnReset.setFont(new Font("Arial", Font.BOLD, 11));
        btnReset.setBounds(130, 437, 80, 20);
        panelMenue.add(btnReset);
        btnNeuZ0.addActionListener(this);
        btnNeuZ0.setFont(new Font("Arial", Font.BOLD, 11));
        btnNeuZ0.setBounds(130, 468, 80, 20);
        panelMenue.add(btnNeuZ0);
        // --------------------------------------------
        btnBeenden.setFont(new Font("Tahoma", Font.BOLD, 11));
        btnBeenden.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                System.exit(0);
            }
        });
        btnBeenden.setBounds(90, 554, 109, 35);
        panelMenue.add(btnBeenden);
        // ================================================
        JPanel panelEingaben = new JPanel();
        panelEingaben.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "   Eingaben für c   ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        panelEingaben.setBackground(new Color(255, 239, 213));
        panelEingaben.setBounds(10, 220, 229, 58);
        panelMenue.add(panelEingaben);
        panelEingaben.setLayout(null);
        //
        tFcRe.setBounds(36, 20, 60, 20);
        panelEingaben.add(tFcRe);
        tFcIm.setBounds(149, 20, 60, 20);
        panelEingaben.add(tFcIm);
        lblPlusI.setBounds(108, 20, 18, 20);
        panelEingaben.add(lblPlusI);
        lblPlusI.setText("+ i ");
        lblc.setBounds(10, 20, 20, 20);
        panelEingaben.add(lblc);
        lblc.setText("c = ");
        JLabel lblMal = new JLabel("·");   // Mal-Punkt
        lblMal.setBounds(130, 20, 12, 20);
        panelEingaben.add(lblMal);
        // ================================================
        JPanel panelzBerechnung = new JPanel();
        panelzBerechnung.setBackground(new Color(250, 250, 210));
        panelzBerechnung.setBorder(new TitledBorder(null, "   Berechnung von z = z\u00B2 + c", TitledBorder.LEADING, TitledBorder.TOP, null, null));
        panelzBerechnung.setBounds(5, 296, 234, 109);
        panelMenue.add(panelzBerechnung);
        panelzBerechnung.setLayout(null);
        LbIter.setBounds(40, 78, 36, 20);
        panelzBerechnung.add(LbIter);
        LbIter.setText("n = 0");  // Grundeinstellung
        tFzRe.setBounds(45, 21, 179, 20);
        panelzBerechnung.add(tFzRe);
        tFzIm.setBounds(45, 47, 179, 20);
        panelzBerechnung.add(tFzIm);
        LbzRe.setBounds(10, 21, 35, 20);
        panelzBerechnung.add(LbzRe);
        LbzRe.setText("Re(z):");
        LbzIm.setBounds(10, 47, 35, 20);
        panelzBerechnung.add(LbzIm);
        LbzIm.setText("Im(z):");
        JLabel lblAnzIter = new JLabel();
        lblAnzIter.setText("Iterationen");
        lblAnzIter.setBounds(85, 78, 67, 20);
        panelzBerechnung.add(lblAnzIter);
        // ================================================
        JPanel pnlBeschreibung = new JPanel();
        pnlBeschreibung.setLayout(null);
        pnlBeschreibung.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "   Beschreibung  ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        pnlBeschreibung.setBackground(new Color(240, 255, 240));
        pnlBeschreibung.setBounds(5, 11, 234, 191);
        panelMenue.add(pnlBeschreibung);
        // -------------------------------------
        JTextArea textArea = new JTextArea();
        textArea.setFont(new Font("Arial", Font.BOLD, 11));
        textArea.setBounds(10, 24, 214, 156);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        pnlBeschreibung.add(textArea);
        textArea.setText("Durch Drücken der Taste <Iteriere> wird z durch z\u00B2+c ersetzt und der neue Punkt z(zRe,zIm) grafisch dargestellt.\n");
        textArea.append("Divergiert die Iteration, so verlässt der Punkt z nach einer Reihe von Iterationen den Kreis mit Radius 2.\n");
        textArea.append("Andernfalls liegt Konvergenz vor und der Punkt c(cRe,cIm) gehört zur Mandelbrotmenge !");
        // ===========    kos2DPanel   ============================
        kos.setBounds(250, 1, 641, 641);
        kos.setBackground(Color.white);
        this.getContentPane().add(kos);
        // The range ±2.12 lies slightly beyond the radius-2 circle, so the whole circle fits; 641
        // pixels over 4.24 units is about 151 pixels per unit.
        kos.xa = -2.12;
        kos.xe = 2.12;
        kos.ya = -2.12;
        kos.ye = 2.12;
        kos.xscl = 0.2;
        kos.yscl = 0.2;
        kos.rasterBreite = 5;
        kos.xKet = "Re";
        kos.yKet = "Im";
        //
        kos.setLayout(null);
        // The range, scale and label fields above are assigned before initKos is called; the
        // circle is then drawn after the axes so it lies on top.
        kos.initKos();
        kos.zeichneKos();
        zeichneKreis();
    }  // ende KONSTRUKTOR

    /**
     * The latest computed point; zeichneKreis marks it in red, and the Reset and z0 neu branches
     * overwrite it.
     */
    double[] z = {0, 0};

    /**
     * Computes (zRe + i·zIm)² + c as zRe² − zIm² + cRe and 2·zRe·zIm + cIm in a new array without
     * touching any field. With z = 0 and c = -0.3 + 0.7i it gives (-0.3, 0.7); the next call gives
     * (0.09 − 0.49 − 0.3, −0.42 + 0.7) = (-0.7, 0.28).
     */
    static double[] FvonZ(double zRe, double zIm, double cRe, double cIm) {
        double[] z = {zRe, zIm};
        z[0] = zRe * zRe - zIm * zIm + cRe;
        z[1] = 2 * zRe * zIm + cIm;
        return (z);
    }

    public void zeichneKreis() {
        // Radius-2 circle around the origin, the same boundary that zeichneOrbit tests against.
        kos.zeichneKreis2DDouble(0, 0, 2, 1, Color.BLUE, false);
        kos.zeichneKringel(z[0], z[1], 3, 1, Color.RED, true);
        iter = 0;
        LbIter.setText("n = " + iter);
    }

    public void zeichneOrbit() {
        // The start point is read from the z fields rather than the array z, so a value typed into
        // those fields is used as the start of this step.
        zRe = tFzRe.getValue();
        zIm = tFzIm.getValue();
        cRe = tFcRe.getValue();
        cIm = tFcIm.getValue();
        z = FvonZ(zRe, zIm, cRe, cIm);
        // The new z goes back into the fields so the next press continues from it; the dotted text
        // from String.valueOf is accepted because setText parses both separators.
        tFzRe.setText(String.valueOf(z[0]));
        tFzIm.setText(String.valueOf(z[1]));
        kos.zeichneLinie2D(zRe, zIm, z[0], z[1], 1, MeinKos2DPanel.LinienArt.SOLID, new Color(0x008000));
        kos.zeichneKringel(z[0], z[1], 3, 1, Color.RED, true);
        // Comparing |z|² with 4 avoids a square root. For example, z = (1.5, 1.5) gives 4.5 ≥ 4,
        // so the point is on or outside the circle and a filled blue marker covers the red one.
        if (z[0] * z[0] + z[1] * z[1] >= 4) {
            kos.zeichneKringel(z[0], z[1], 3, 1, Color.BLUE, true);
        } else {
            // Inside the circle, a smaller unfilled red ring is added to the filled red marker.
            kos.zeichneKringel(z[0], z[1], 2, 1, Color.RED, false);
        }
        iter++;
        LbIter.setText("n = " + iter);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object quelle = e.getSource();
        // The event source is compared by reference against the button fields.
        if (quelle == btnIteriere) {
            zeichneOrbit();
        } else if (quelle == btnReset) {
            tFzRe.setText("0");
            // The fields, zRe/zIm and the array z are all zeroed, so zeichneKreis marks the origin
            // as the new start.
            zRe = 0;
            z[0] = 0;
            tFzIm.setText("0");
            zIm = 0;
            z[1] = 0;
            // The axes are redrawn first so the circle and start marker from zeichneKreis come on
            // top.
            kos.zeichneKos();
            zeichneKreis();
        } else if (quelle == btnNeuZ0) {
            // Takes whatever the z fields currently hold as the new start point without computing
            // a step, then marks it and restarts the counter.
            zRe = tFzRe.getValue();
            z[0] = zRe;
            zIm = tFzIm.getValue();
            z[1] = zIm;
            kos.zeichneKos();
            zeichneKreis();
        }
    } // Ende actionPerformed  ---------------------
}
