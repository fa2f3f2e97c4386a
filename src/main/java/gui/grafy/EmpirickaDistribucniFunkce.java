/*
 * Draws a step plot of a list of values, one 5 px column per index, against a vertical scale
 * topped by maxG. A mouse press on the panel reports its title through the abstract
 * empirickaDistribucniFunkcePressed. Each value draws a thick horizontal step, and a vertical
 * riser joins it to the last different value. paint recomputes positions from the panel size on
 * each repaint.
 */
package gui.grafy;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public abstract class EmpirickaDistribucniFunkce extends JPanel implements MouseListener {

    private final String nazev;
    private final ArrayList<Double> priklad;
    private final double maxG;

    final int sirkaSloupce = 5;

    public EmpirickaDistribucniFunkce(String nazev, ArrayList<Double> priklad, double maxG) {
        super();
        this.nazev = nazev;
        this.priklad = priklad;
        this.maxG = maxG;
        initComponents();
        addMouseListener(this); // zapnuti mouse listeneru
        // The preferred width is HORNI_OFFSET plus 5 px per value, e.g. 40 values give 240 px; the
        // preferred height is 150.
        this.setPreferredSize(new Dimension(HORNI_OFFSET + (priklad.size() * sirkaSloupce), 150));
    }

    // nastavení okrajů grafu od plochy vykreslování
    private final int HORNI_OFFSET = 40;
    private final int DOLNI_OFFSET = 30;
    private final int LEVY_OFFSET = 20;
    private final int PRAVY_OFFSET = 20;

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2 = (Graphics2D) g;
        // Zjisti velikost grafu
        int H = this.getHeight() - (HORNI_OFFSET + DOLNI_OFFSET);
        // H is height minus 70; vyska is pixels per unit of maxG, computed by floating division.
        double vyska = (H / maxG);

        g2.setColor(Color.WHITE); // nastaveni barvy pozadi
        g2.fillRect(0, 0, this.getWidth(), H + HORNI_OFFSET + DOLNI_OFFSET); // vykresleni pozadi
        g2.setColor(Color.BLACK); // nastaveni barvy cary    
        g2.drawString(nazev, LEVY_OFFSET - 5, 15); // vypis nadpisu   

        g2.drawLine(LEVY_OFFSET - 5, HORNI_OFFSET + H, this.getWidth() - PRAVY_OFFSET, HORNI_OFFSET + H); // vodorovna osa  
        g2.drawLine(LEVY_OFFSET, HORNI_OFFSET, LEVY_OFFSET, this.getHeight() - DOLNI_OFFSET); // vertikalni osa 

        // Ticks stop before i = maxG, so the lowest tick is one unit above the horizontal axis and
        // the labels run from maxG down to 1.
        for (int i = 0; i < maxG; i++) {
                g2.drawLine(LEVY_OFFSET - 5, (int) (HORNI_OFFSET + (H / maxG) * i), LEVY_OFFSET + 5, (int) (HORNI_OFFSET + (H / maxG) * i));
                if (H >= 140) {
                    // kontrola velikosti popisky
                    g2.drawString("" +  (int) (maxG - i), LEVY_OFFSET + 5 + 10, (int) (HORNI_OFFSET + (H / maxG) * i) + 5);
                }
            }
        
        // Holds the last value that got a riser. It starts at 0, so a first non-zero value rises
        // from the baseline.
        double pomocna = 0;
        /**
         * Vykresleni jednotlivych hodnot grafu
         */
        for (int i = 0; i < priklad.size(); i++) {

            // Set on every pass because the every-fifth branch below switches the stroke to 1 px.
            g2.setStroke(new BasicStroke(3));  // nastaveni sirky cary
            // kresleni horizontalni cary
            g2.drawLine(LEVY_OFFSET + i * sirkaSloupce + 1, HORNI_OFFSET + H - (int) (vyska * priklad.get(i)), LEVY_OFFSET + i * sirkaSloupce + sirkaSloupce, HORNI_OFFSET + H - (int) (vyska * priklad.get(i)));
            // kresleni vertikalni cary
            if (priklad.get(i) != pomocna) {
                // The end y simplifies to the previous value pomocna, so the riser joins the old
                // step height to the new one. With H 100, vyska 100, previous 0.2 and value 0.5,
                // it runs from y 90 to y 120.
                g2.drawLine(LEVY_OFFSET + i * sirkaSloupce, HORNI_OFFSET + H - (int) (vyska * priklad.get(i)), LEVY_OFFSET + i * sirkaSloupce, HORNI_OFFSET + H - (int) (vyska * (priklad.get(i) - (priklad.get(i) - pomocna))));
                pomocna = priklad.get(i);
            }

            // popisek kazde pate hodnoty na vodorovne ose
            if (i % 5 == 0) {
                // Indices 0, 5, 10 and so on get a number 20 px below the axis and a 10 px tick
                // across it.
                g2.setStroke(new BasicStroke(1)); // nastaveni sirky cary
                g2.drawString("" + i, LEVY_OFFSET - 5 + i * sirkaSloupce, HORNI_OFFSET + H + 20);
                g2.drawLine(LEVY_OFFSET + i * sirkaSloupce, HORNI_OFFSET + H - 5, LEVY_OFFSET + i * sirkaSloupce, HORNI_OFFSET + H + 5);
            }
        }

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
    public abstract void empirickaDistribucniFunkcePressed(String priklad);

    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mousePressed(MouseEvent me) {
        // A press anywhere on the panel triggers the callback; the click position is ignored.
        empirickaDistribucniFunkcePressed(nazev);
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
