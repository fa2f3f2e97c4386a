/*
 * Fills a horizontally scrolling row with one BoxPlot per example read from a FensaNix object, and
 * forwards a press on any plot to the abstract vyberVTabulce with that plot's label. The
 * constructor builds and centres an empty frame. inicializujBoxPlot then populates it, and calling
 * it again replaces the earlier plots.
 */
package gui.grafy;

import fensaNix.FensaNix;

/**
 *
 * Třída JFrame pro zobrazení boxplotů v horizontální řadě.
 */
public abstract class BoxPlotFrame extends javax.swing.JFrame {

    private FensaNix p;

    /**
     * Konstruktor.
     *
     */
    public BoxPlotFrame() {
        this.setTitle("BoxPlot");
        
        
        
        initComponents();
        // Centring after initComponents uses the size set by pack.
        setLocationRelativeTo(null); // na stred obrazovky
    }

    /**
     * Inicializing Boxplots to JFrame.
     *
     * @param p Pisemná práce
     */
    public void inicializujBoxPlot(FensaNix p) {
        this.p = p;
        // The loop stops one short of getPocetPrikladu(), so only indices 0 to getPocetPrikladu()
        // - 2 get a plot.
        int pocetPrikladu = p.getPocetPrikladu() - 1;

        this.jPanel1.removeAll();
        for (int i = 0; i < pocetPrikladu; i++) {

            // Index i is read from six parallel lists, so each must hold at least pocetPrikladu
            // entries. The label pads the id to three digits, e.g. id 7 gives "Př.:007", and that
            // same string comes back through vyberVTabulce.
            BoxPlot box = new BoxPlot("Př.:" + String.format("%03d", p.getPrikladAt(i).getId()),
                    p.getMinimumBoduZaPriklady().get(i),
                    p.getMaximumBoduZaPriklady().get(i),
                    p.getDolniKvartilBoduZaPriklady().get(i),
                    p.getMedianBoduZaPriklady().get(i),
                    p.getHorniKvartilBoduZaPriklady().get(i),
                    p.getMaxMoznychBoduZaPriklady().get(i)) {

                @Override
                public void boxPlotPressed(String priklad) {
                    vyberVTabulce(priklad);

                }
                
                
            };
            
            jPanel1.add(box);
        }

        // Children change after the frame may already be shown, so layout and painting are
        // requested again.
        this.revalidate();
        this.repaint();

    }

    public abstract void vyberVTabulce(String priklad);
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
                                  

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();

        // LINE_AXIS places the plots side by side, and the scroll pane scrolls the row when it is
        // wider than the window.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));
        jScrollPane1.setViewportView(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        pack();
    }
    // </editor-fold>                        
    // Variables declaration - do not modify                     
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration                   
}
