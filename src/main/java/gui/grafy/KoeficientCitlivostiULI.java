/*
 * Draws a square chart with a filled arrow-shaped region above its middle line and a triangle
 * below it, then marks one point given by x and y with a red dot and guide lines. A mouse press
 * reports the panel's title through the abstract koeficientCitlivostiULIPressed. paint sizes the
 * square from the current panel size on each repaint, so the chart rescales with the panel.
 */
package gui.grafy;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public abstract class KoeficientCitlivostiULI extends JPanel implements MouseListener {

    private final String nazev;
    private final double x;
    private final double y;

    final int sirkaSloupce = 20;

    public KoeficientCitlivostiULI(String nazev, double x, double y) {
        super();
        this.nazev = nazev;
        this.x = x;
        this.y = y;
        initComponents();
        addMouseListener(this);
    }
    // nastavení okrajů grafu od plochy vykreslování    

    private final int HORNI_OFFSET = 40;
    private final int DOLNI_OFFSET = 40;
    private final int LEVY_OFFSET = 40;
    private final int PRAVY_OFFSET = 20;

    /**
     * Diameter of the point marker in pixels.
     */
    private final int VELIKOST_BODU = 8;
    
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2 = (Graphics2D) g;
        // Zjisti velikost grafu
        int W = this.getWidth();
        int H = this.getHeight() - (HORNI_OFFSET + DOLNI_OFFSET);
        g2.setColor(Color.WHITE); // nastaveni barvy pozadi
        g2.fillRect(0, 0, W, H + HORNI_OFFSET + DOLNI_OFFSET); // vykresleni pozadi

        // The side of the square comes from whichever panel dimension is not larger. A 400 x 300
        // panel gives 300 - 80 = 220, and a 300 x 400 panel gives 300 - 60 = 240.
        int rozmer;
        if (this.getSize().width > this.getSize().height) {
            rozmer = this.getSize().height - (HORNI_OFFSET + DOLNI_OFFSET);
        } else {
            rozmer = this.getSize().width - (LEVY_OFFSET + PRAVY_OFFSET);
        }
        // **********************
        // vnejsi ctverec-moznych bodu
        // **********************
        g2.setColor(Color.YELLOW); // nastaveni barvy
        g2.fillRect(LEVY_OFFSET, HORNI_OFFSET, rozmer, rozmer);

        // **********************
        // horni ctyruhelnik
        // **********************
        Polygon p1 = new Polygon();
        // For rozmer 220 the points are (40,150), (150,40), (260,150) and (150,117). The last one
        // uses integer rozmer/2 times 0.7, so the shape is an upward arrow notched 0.35 of the
        // side below its tip.
        p1.addPoint(LEVY_OFFSET, HORNI_OFFSET + rozmer / 2);
        p1.addPoint(LEVY_OFFSET + rozmer / 2, HORNI_OFFSET);

        p1.addPoint(LEVY_OFFSET + rozmer, HORNI_OFFSET + rozmer / 2);
        p1.addPoint(LEVY_OFFSET + rozmer / 2, (int) (HORNI_OFFSET + (rozmer / 2 * 0.7)));

        g2.drawPolygon(p1);

        // **********************
        // dolni trojuhelnik
        // **********************
        Polygon p2 = new Polygon();
        // For rozmer 220 the triangle is (40,150), (150,260), (260,150); it hangs from the same
        // middle line as the upper shape.
        p2.addPoint(LEVY_OFFSET, HORNI_OFFSET + rozmer / 2);
        p2.addPoint(LEVY_OFFSET + rozmer / 2, HORNI_OFFSET + rozmer);

        p2.addPoint(LEVY_OFFSET + rozmer, HORNI_OFFSET + rozmer / 2);

        g2.drawPolygon(p2);

        // The fills come after the first outlines, so the black outlines redrawn below are what
        // stay visible on the edges.
        g2.setColor(Color.WHITE); // nastaveni barvy
        g2.fillPolygon(p1);

        g2.setColor(Color.LIGHT_GRAY); // nastaveni barvy
        g2.fillPolygon(p2);

        g.setColor(Color.BLACK); // cerna barva
        g.drawPolygon(p1);
        g.drawPolygon(p2);

        // kresleni bodu
        int xSouradnice = (int) (LEVY_OFFSET + rozmer * x);
        int ySouradnice = (int) (HORNI_OFFSET + (rozmer * y) / 2);

        g2.setColor(Color.RED); // nastaveni barvy
        // The colour stays red, so the two guide lines that follow are red as well: one down to
        // the bottom edge, one across to the left edge.
        g2.fillOval(xSouradnice - VELIKOST_BODU / 2, ySouradnice - VELIKOST_BODU / 2, VELIKOST_BODU, VELIKOST_BODU);

        // carkovani
        g2.drawLine(xSouradnice, ySouradnice, xSouradnice, HORNI_OFFSET + rozmer);
        g2.drawLine(LEVY_OFFSET, ySouradnice, xSouradnice, ySouradnice);

        // popisek grafu
        g2.setColor(Color.BLACK); // nastaveni barvy cary    
        g2.drawString(nazev, LEVY_OFFSET - 25, 15); // vypis nadpisu   

        // vodorovna a vertikcalni osa  
        g2.drawLine(LEVY_OFFSET, HORNI_OFFSET, LEVY_OFFSET, HORNI_OFFSET + rozmer);
        g2.drawLine(LEVY_OFFSET, HORNI_OFFSET + rozmer, LEVY_OFFSET + rozmer, HORNI_OFFSET + rozmer);

        // Each axis gets 11 ticks spaced rozmer/10 with integer division, so for rozmer 225 the
        // spacing is 22 and the last tick falls 5 px short of the corner. Left labels fall by 0.2
        // from 1.0 at the top, so 0.0 sits on the middle line and -1.0 at the bottom.
        for (int i = 0; i <= 10; i++) {
            g2.drawLine(LEVY_OFFSET - 5, HORNI_OFFSET + rozmer / 10 * i, LEVY_OFFSET, HORNI_OFFSET + rozmer / 10 * i);
            double d = 1.0 - i * 0.2;
            String out;
            // Non-negative labels get a leading space so they line up with the negative ones.
            // String.format uses the default locale, so the separator may differ from the bottom
            // labels, which come from i / 10.0.
            if (d >= 0) {
                out = " " + String.format("%.1f", d);
            } else {
                out = String.format("%.1f", d);
            }

            g2.drawString(out, LEVY_OFFSET - 30, HORNI_OFFSET + rozmer / 10 * i + 2);

            g2.drawLine(LEVY_OFFSET + rozmer / 10 * i, HORNI_OFFSET + rozmer, LEVY_OFFSET + rozmer / 10 * i, HORNI_OFFSET + rozmer + 5);
            g2.drawString("" + i / 10.0, LEVY_OFFSET + rozmer / 10 * i - 10, HORNI_OFFSET + rozmer + 20);
        }
    }

    /**
     * No child components; the single gap gives a preferred size of 300 x 300.
     */
    private void initComponents() {

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE)
        );
    }

    public abstract void koeficientCitlivostiULIPressed(String priklad);

    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mousePressed(MouseEvent me) {
        // A press anywhere on the panel triggers the callback; the click position is ignored.
        koeficientCitlivostiULIPressed(nazev);
    }

    @Override
    public void mouseReleased(MouseEvent me) {
    }

    @Override
    public void mouseEntered(MouseEvent me) {
    }

    @Override
    public void mouseExited(MouseEvent me) {
    }

}
