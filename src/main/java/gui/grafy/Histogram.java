/*
 * Draws a bar chart of counts, one 30 px column per index, against a vertical scale topped by
 * maxG. A mouse press reports the panel's title through the abstract histogramPressed. Bars and
 * their labels are drawn first, then the thinned vertical ticks, the title and both axes. paint
 * recomputes positions from the panel size on each repaint.
 */
package gui.grafy;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import oracle.jrockit.jfr.events.Bits;

public abstract class Histogram extends JPanel implements MouseListener {

    private final String nazev;
    private final ArrayList<Double> cetnosti;
    private final double maxG;

    final int sirkaSloupce = 30;

    public Histogram(String nazev, ArrayList<Double> cetnosti, double maxG) {
        super();
        this.nazev = nazev;
        this.cetnosti = cetnosti;
        this.maxG = maxG;
        initComponents();
        addMouseListener(this); // zapnuti mouse listeneru
        // Preferred width is both side offsets plus 30 px per bin, e.g. 5 bins give 210 px;
        // preferred height is 100.
        this.setPreferredSize(new Dimension(LEVY_OFFSET + PRAVY_OFFSET + (cetnosti.size() * sirkaSloupce), 100));
    }

    // nastavení okrajů grafu od plochy vykreslování
    private final int HORNI_OFFSET = 40;
    private final int DOLNI_OFFSET = 20;
    private final int LEVY_OFFSET = 40;
    private final int PRAVY_OFFSET = 20;

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2 = (Graphics2D) g;
        // Zjisti velikost grafu
        int W = this.getWidth();
        int H = this.getHeight() - (HORNI_OFFSET + DOLNI_OFFSET);
        // H is height minus 60; vyska is pixels per count, computed by floating division.
        double vyska = (H / maxG);

        g2.setColor(Color.WHITE); // nastaveni barvy pozadi
        g2.fillRect(0, 0, W, H + HORNI_OFFSET + DOLNI_OFFSET); // vykresleni pozadi
        for (int i = 0; i < cetnosti.size(); i++) {

            g2.setColor(Color.GRAY); // nastaveni barvy
            // Bars are 22 px wide inside 30 px columns, leaving 8 px gaps. With H 100, maxG 20 and
            // count 5, vyska is 5, so the bar is 25 px tall with its top at y 115.
            g2.fillRect(LEVY_OFFSET + i * sirkaSloupce, (HORNI_OFFSET + H) - (int) (vyska * cetnosti.get(i)), 22, (int) (vyska * cetnosti.get(i)));

            g2.setColor(Color.BLACK); // nastaveni barvy cary    
            g2.drawRect(LEVY_OFFSET + i * sirkaSloupce, (HORNI_OFFSET + H) - (int) (vyska * cetnosti.get(i)), 22, (int) (vyska * cetnosti.get(i)));
            // vypsani jednotlivych hodnot bodu na vodorovnou osu
            g2.drawString("" + i, LEVY_OFFSET + i * sirkaSloupce + 2, this.getHeight() - 6);
            // Empty bins get no count label; the others show their count 5 px above the bar top.
            if (cetnosti.get(i) != 0) {
                g2.drawString("" + Bits.intValue(cetnosti.get(i)), LEVY_OFFSET + i * sirkaSloupce + 2, ((HORNI_OFFSET + H) - (int) (vyska * cetnosti.get(i)) - 5));
            }
        }

        for (int i = 0; i <= maxG; i++) {
            // Tick step is (int)(maxG/10) + 1, which keeps about ten ticks at most. For maxG 25
            // the step is 3, ticks fall at i 0, 3, …, 24 and read 25, 22, …, 1. Below maxG 10
            // every unit gets a tick.
            if (i % ((int) (maxG / 10) + 1) == 0) {
                g2.drawLine(LEVY_OFFSET - 32, (int) (HORNI_OFFSET + (H / maxG) * i), LEVY_OFFSET - 22, (int) (HORNI_OFFSET + (H / maxG) * i));
                if (H >= 140) {
                    // kontrola velikosti popisky
                    g2.drawString("" + (int) (maxG - i), LEVY_OFFSET - 25, (int) (HORNI_OFFSET + (H / maxG) * i - 2));
                }
            }
        }
        g2.drawString(nazev, LEVY_OFFSET - 25, 15); // vypis nadpisu   

        // The axes are drawn last, so the horizontal one lies over the bar bottoms.
        g2.drawLine(LEVY_OFFSET - 27, HORNI_OFFSET + H, this.getWidth() - PRAVY_OFFSET, HORNI_OFFSET + H); // vodorovna osa  
        g2.drawLine(LEVY_OFFSET - 27, HORNI_OFFSET, LEVY_OFFSET - 27, this.getHeight() - DOLNI_OFFSET); // vertikalni osa  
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
    public abstract void histogramPressed(String priklad);

    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mousePressed(MouseEvent me) {
        // A press anywhere on the panel triggers the callback; the click position is ignored.
        histogramPressed(nazev);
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
