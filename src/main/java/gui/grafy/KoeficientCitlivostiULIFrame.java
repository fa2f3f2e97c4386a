/*
 * Shows one sensitivity chart per test item in a horizontally laid-out scroll panel, and forwards
 * a click on a chart to the subclass through vyberVTabulce. The constructor builds the layout
 * first. inicializujKoeficientCitlivostiULI must then be called with the data source to fill the
 * panel, and it can be called again to rebuild it.
 */
package gui.grafy;

import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import fensaNix.FensaNix;

/**
 * Okno s grafem koeficientu citlivosti ULI
 */
public abstract class KoeficientCitlivostiULIFrame extends JFrame {

    private FensaNix p;
    private JPanel jPanel4;
    private JScrollPane jScrollPane4;

    public KoeficientCitlivostiULIFrame() {
        setTitle("Koeficient citlivosti");
        initComponents();
        setLocationRelativeTo(null);
    }

    public void inicializujKoeficientCitlivostiULI(final FensaNix p) {
        this.p = p;
        // The loop covers one item fewer than getPocetPrikladu reports, reading item i and the
        // i-th entry of both per-item lists.
        final int pocetPrikladu = p.getPocetPrikladu() - 1;
        // Removing the old charts first makes a repeated call replace the panel's contents instead
        // of appending to them.
        jPanel4.removeAll();
        for (int i = 0; i < pocetPrikladu; i++) {
            // The label is the item id padded to three digits, so id 7 gives Př.:007. The third
            // argument equals 1 minus the sensitivity value, so 1 maps to 0 and 0 maps to 1.
            KoeficientCitlivostiULI koeficientCitlivostiULI = new KoeficientCitlivostiULI(
                    "Př.:" + String.format("%03d", p.getPrikladAt(i).getId()),
                    p.getIndexObtiznostiPZaPriklady().get(i) / 100,
                    2 - (p.getCitlivostDZaPriklady().get(i) + 1)) {
                @Override
                public void koeficientCitlivostiULIPressed(String priklad) {
                    vyberVTabulce(priklad);
                }
            };
            jPanel4.add(koeficientCitlivostiULI);
        }
        // The children change while the frame may already be visible, so layout and painting have
        // to be redone.
        revalidate();
        repaint();
    }

    public abstract void vyberVTabulce(String priklad);

    private void initComponents() {
        jScrollPane4 = new JScrollPane();
        jPanel4 = new JPanel();

        // One row with any number of columns puts the charts side by side, so the scroll pane
        // scrolls horizontally once they exceed its width.
        jPanel4.setLayout(new GridLayout(1, 0));
        jScrollPane4.setViewportView(jPanel4);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));

        pack();
    }
}
