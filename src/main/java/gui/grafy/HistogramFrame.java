/*
 * Fills a horizontally scrolling row with one Histogram per example read from a FensaNix object,
 * and forwards a press on any chart to the abstract vyberVTabulce with that chart's label. The
 * constructor builds and centres the empty frame. inicializujHistogram then populates it, and
 * calling it again replaces the earlier charts.
 */
package gui.grafy;

import fensaNix.FensaNix;

/**
 *
 * Třída JFrame pro zobrazení histogramů v horizontální řadě.
 */
public abstract class HistogramFrame extends javax.swing.JFrame {

    private FensaNix p;

    /**
     * Konstruktor.
     *
     */
    public HistogramFrame() {
        this.setTitle("Histogram");
        
        
        
        initComponents();
        setLocationRelativeTo(null); // na stred obrazovky
    }

    public void inicializujHistogram(FensaNix p) {

        
        this.p = p;
        // The loop stops one short of getPocetPrikladu(), so the last index it reports gets no
        // chart.
        int pocetPrikladu = p.getPocetPrikladu() - 1;

        this.jPanel2.removeAll();
        for (int i = 0; i < pocetPrikladu; i++) {
            // Every chart gets the same getNejvyssiCetnost() as its scale top, so bar heights
            // compare directly across examples. The label pads the id to three digits.
            Histogram histogram = new Histogram("Př.:" + String.format("%03d", p.getPrikladAt(i).getId()), p.getCetnostBoduHistogramZaPriklady().get(i), p.getNejvyssiCetnost()) {

                @Override
                public void histogramPressed(String priklad) {
                    vyberVTabulce(priklad);
                }
            };
            this.jPanel2.add(histogram);
        }
        
        // Needed so the replaced children are laid out and shown while the frame is visible.
        this.revalidate();
        this.repaint();


    }

    public abstract void vyberVTabulce(String priklad);

        /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
                                      

        jScrollPane2 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();

        // LINE_AXIS keeps the charts in one row; the scroll pane scrolls it when it overflows.
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));
        jScrollPane2.setViewportView(jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>                        

    // Variables declaration - do not modify                     
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane2;
    // End of variables declaration                   
}
