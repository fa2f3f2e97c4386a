/*
 * Draws one vertical box plot of five precomputed statistics, scaled against a top value maxG, and
 * reports any mouse press on the panel by passing its title to the abstract boxPlotPressed. The
 * constructor only stores values and sets up layout and the listener. paint recomputes every pixel
 * position from the current panel size on each repaint, so resizing rescales the plot.
 */
package gui.grafy;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public abstract class BoxPlot extends JPanel implements MouseListener {

    private final String nazev;// jmeno sloupce
    private final double min;    // minimum     
    private final double max;   // maximum
    private final double q1;    // dolni kvartil
    private final double q2;    // median
    private final double q3;    // horni kvartil
    /**
     * Top of the vertical scale. Each statistic is drawn as its share of maxG, so values are
     * expected between 0 and maxG, and maxG must be positive for the scale to be finite.
     */
    private final double maxG; // maximum na G ose

    // konstruktor pro BoxPlot
    public BoxPlot(String nazev, double min, double max, double q1, double q2, double q3, double maxG) {
        super();
        this.nazev = nazev;
        this.min = min;
        this.max = max;
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
        this.maxG = maxG;
        initComponents();
        addMouseListener(this);
    }

    // nastaveni mezi grafu okolo graficke plochy
    private final int HORNI_OFFSET = 40;
    private final int DOLNI_OFFSET = 20;
    private final int LEVY_OFFSET = 30;
    private final int PRAVY_OFFSET = 40;

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2 = (Graphics2D) g;

        // The box runs from one fifth of the inner width to 2 px short of its right edge, leaving
        // room for the axis labels. For example, width 170 gives W 100, wBoxL 50, wBoxR 128,
        // wBoxDelta 78 and wBoxM 89.
        int W = this.getWidth() - (LEVY_OFFSET + PRAVY_OFFSET);
        int wBoxL = LEVY_OFFSET + W / 5;
        int wBoxR = LEVY_OFFSET + (W - 2);
        int wBoxDelta = (wBoxR - wBoxL);
        int wBoxM = wBoxL + wBoxDelta / 2;
        int H = this.getHeight() - (HORNI_OFFSET + DOLNI_OFFSET);
        // H is int but maxG is double, so this is floating division. Height 260 and maxG 10 give H
        // 200 and 20 px per unit.
        double jednotka = (H / maxG);

        // pozadí
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, this.getWidth(), H + HORNI_OFFSET + DOLNI_OFFSET);

        // osy
        g2.setColor(Color.BLACK);
        g2.drawLine(LEVY_OFFSET - 20, HORNI_OFFSET, LEVY_OFFSET - 20, this.getHeight() - DOLNI_OFFSET);

        // G - osa + popisky
        for (int i = 0; i <= maxG; i++) {
            g2.drawLine(LEVY_OFFSET - 25, (int) (HORNI_OFFSET + (H / maxG) * i), LEVY_OFFSET - 15, (int) (HORNI_OFFSET + (H / maxG) * i));
            if (H >= 140) {
                // kontrola velikosti popisky
                g2.drawString("" + (int) (maxG - i), LEVY_OFFSET - 10, (int) (HORNI_OFFSET + (H / maxG) * i) + 5);
            }
        }

        g2.drawString(this.nazev, LEVY_OFFSET - 15, 15);

        // prepocet z G hodnot na pixely
        int drawMin = (int) ((H) - (min * jednotka) + HORNI_OFFSET);
        int drawMax = (int) ((H) - (max * jednotka) + HORNI_OFFSET);
        int drawQ1 = (int) ((H) - (q1 * jednotka) + HORNI_OFFSET);
        int drawQ2 = (int) ((H) - (q2 * jednotka) + HORNI_OFFSET);
        int drawQ3 = (int) ((H) - (q3 * jednotka) + HORNI_OFFSET);

        // kontrola min, max, q1, q2, q3 na min rozdil o jedna, kdyby nekdy byl stejny
        if (drawMin == drawQ1) {
            drawQ1--;
        }
        if (drawQ1 == drawQ2) {
            drawQ2--;
        }
        if (drawQ2 == drawQ3) {
            drawQ3--;
        }
        if (drawQ3 == drawMax) {
            drawMax--;
        }

        // pozadi boxu
        g2.setColor(Color.LIGHT_GRAY);
        // The height is drawQ1 - drawQ3 because a higher value has a smaller y.
        g2.fillRect(wBoxL, drawQ3, wBoxDelta, drawQ1 - drawQ3);

        // mediam 
        g2.setStroke(new BasicStroke(3));
        g2.setColor(Color.YELLOW);
        g2.drawLine(wBoxL, drawQ2, wBoxR, drawQ2);

        // ostni cary boxplotu
        g2.setColor(Color.BLACK);
        g2.drawLine(wBoxM, drawMin, wBoxM, drawQ1);
        g2.drawLine(wBoxM, drawMax, wBoxM, drawQ3);

        // bok boxplotu
        g2.drawLine(wBoxL, drawQ1, wBoxL, drawQ3);
        g2.drawLine(wBoxR, drawQ1, wBoxR, drawQ3);

        // minimum
        g2.setColor(Color.RED);
        g2.drawLine(wBoxL, drawMin, wBoxR, drawMin);
        // dolni kvartil
        g2.setColor(Color.ORANGE.darker());
        g2.drawLine(wBoxL, drawQ1, wBoxR, drawQ1);
        // horni kvartil
        g2.setColor(Color.BLUE);
        g2.drawLine(wBoxL, drawQ3, wBoxR, drawQ3);
        // maximum
        g2.setColor(Color.GREEN);
        g2.drawLine(wBoxL, drawMax, wBoxR, drawMax);
    }

    private void initComponents() {

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 150, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 150, Short.MAX_VALUE)
        );
    }

    /**
     * Receives the nazev given to the constructor; subclasses decide what a press does.
     */
    public abstract void boxPlotPressed(String priklad);

    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mousePressed(MouseEvent me) {
        
        // A press anywhere on the panel triggers the callback; the click position is ignored.
        boxPlotPressed(nazev);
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
