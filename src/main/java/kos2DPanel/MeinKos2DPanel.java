package kos2DPanel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.JPanel;

/**
 * Panel with a 2-D coordinate system over [xa ; xe] x [ya ; ye]. Everything is drawn onto an
 * off-screen image, so what was drawn stays when the panel is repainted or covered.
 */
public class MeinKos2DPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    /** Line styles of zeichneLinie2D. */
    public enum LinienArt { SOLID }

    /** Visible range of x and y in world units; these fields are set before initKos(). */
    public double xa, xe, ya, ye;
    /** Tick spacing on the x and y axis. */
    public double xscl, yscl;
    /** A grid line with its number every rasterBreite ticks. */
    public int rasterBreite;
    /** Axis captions. */
    public String xKet, yKet;

    private BufferedImage bild;
    private Graphics2D g2;

    /**
     * Sets up the off-screen image for the panel's current size; setBounds must come first.
     */
    public void initKos() {
        bild = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
        g2 = bild.createGraphics();
    }

    /** Pixel column of the world x; x = xa is column 0, x = xe the last one. */
    private int px(double x) {
        return (int) Math.round((x - xa) / (xe - xa) * (bild.getWidth() - 1));
    }

    /** Pixel row of the world y, counted downwards from y = ye. */
    private int py(double y) {
        return (int) Math.round((ye - y) / (ye - ya) * (bild.getHeight() - 1));
    }

    /**
     * Clears the image to the background colour and draws grid, axes, ticks, numbers and captions.
     */
    public void zeichneKos() {
        g2.setColor(getBackground());
        g2.fillRect(0, 0, bild.getWidth(), bild.getHeight());
        g2.setStroke(new BasicStroke(1));
        DecimalFormat zahl = new DecimalFormat("0.###");
        int x0 = px(0), y0 = py(0);
        for (long k = (long) Math.ceil(xa / xscl); k * xscl <= xe; k++) {
            int p = px(k * xscl);
            if (k % rasterBreite == 0) {
                g2.setColor(Color.LIGHT_GRAY);
                g2.drawLine(p, 0, p, bild.getHeight() - 1);
                g2.setColor(Color.BLACK);
                g2.drawString(zahl.format(k * xscl), p + 2, y0 + 14);
            }
            g2.setColor(Color.BLACK);
            g2.drawLine(p, y0 - 3, p, y0 + 3);
        }
        for (long k = (long) Math.ceil(ya / yscl); k * yscl <= ye; k++) {
            int p = py(k * yscl);
            if (k % rasterBreite == 0) {
                g2.setColor(Color.LIGHT_GRAY);
                g2.drawLine(0, p, bild.getWidth() - 1, p);
                g2.setColor(Color.BLACK);
                if (k != 0) g2.drawString(zahl.format(k * yscl), x0 + 5, p - 2);
            }
            g2.setColor(Color.BLACK);
            g2.drawLine(x0 - 3, p, x0 + 3, p);
        }
        g2.drawLine(0, y0, bild.getWidth() - 1, y0);
        g2.drawLine(x0, 0, x0, bild.getHeight() - 1);
        g2.drawString(xKet, bild.getWidth() - 20, y0 - 6);
        g2.drawString(yKet, x0 - 20, 14);
        repaint();
    }

    /** Circle with centre (x, y) and radius r, both in world units. */
    public void zeichneKreis2DDouble(double x, double y, double r, int dicke, Color farbe, boolean gefuellt) {
        zeichneOval(px(x - r), py(y + r), px(x + r) - px(x - r), py(y - r) - py(y + r), dicke, farbe, gefuellt);
    }

    /** Marker circle at the world point (x, y) with a radius of r pixels. */
    public void zeichneKringel(double x, double y, int r, int dicke, Color farbe, boolean gefuellt) {
        zeichneOval(px(x) - r, py(y) - r, 2 * r, 2 * r, dicke, farbe, gefuellt);
    }

    private void zeichneOval(int x, int y, int b, int h, int dicke, Color farbe, boolean gefuellt) {
        g2.setColor(farbe);
        g2.setStroke(new BasicStroke(dicke));
        if (gefuellt) g2.fillOval(x, y, b + 1, h + 1);
        else g2.drawOval(x, y, b, h);
        repaint();
    }

    /** Line between two world points; SOLID, the only style, is a plain stroke. */
    public void zeichneLinie2D(double x1, double y1, double x2, double y2, int dicke, LinienArt art, Color farbe) {
        g2.setColor(farbe);
        g2.setStroke(new BasicStroke(dicke));
        g2.drawLine(px(x1), py(y1), px(x2), py(y2));
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (bild != null) g.drawImage(bild, 0, 0, null);
    }
}
