/*
 * Fills a horizontally scrolling row with one EmpirickaDistribucniFunkce plot per example read
 * from a FensaNix object, and forwards a press on any plot to the abstract vyberVTabulce with that
 * plot's label. The constructor builds and centres the empty frame.
 * inicializujEmpirickaDistribucniFunkce then populates it, and calling it again replaces the
 * earlier plots.
 */
package gui.grafy;

import fensaNix.FensaNix;

/**
 *
 * Třída JFrame pro zobrazení empirických distribučních funkcí v horizontální řadě.
 */
public abstract class EmpirickaDistribucniFunkceFrame extends javax.swing.JFrame {

    private FensaNix p;

    /**
     * Konstruktor.
     *
     */
    public EmpirickaDistribucniFunkceFrame() {
        this.setTitle("Empirická distribuční funkce");
        initComponents();
        // Centring after initComponents uses the size set by pack.
        setLocationRelativeTo(null); // na stred obrazovky
    }
        

    public void inicializujEmpirickaDistribucniFunkce(FensaNix p){
                                    
     this.p=p;
     // The loop stops one short of getPocetPrikladu(), so the last index it reports gets no plot.
     int pocetPrikladu=p.getPocetPrikladu()-1;
     
     this.jPanel3.removeAll();
     for(int i=0; i<pocetPrikladu;i++){
      // Each plot takes list i of values and uses entry i of the maximum-points list as its scale
      // top. The id is padded to three digits, e.g. "Př.:012", and that label is what
      // vyberVTabulce receives.
      EmpirickaDistribucniFunkce empirickaDistribucniFunkce = new EmpirickaDistribucniFunkce("Př.:" + String.format("%03d", p.getPrikladAt(i).getId()), 
      p.getEmpirickaDistribucniFunkceZaPriklady().get(i), p.getMaxMoznychBoduZaPriklady().get(i)){
      
          @Override
          public void empirickaDistribucniFunkcePressed(String priklad) {
              vyberVTabulce(priklad);
          }
          
           }; 
      this.jPanel3.add(empirickaDistribucniFunkce);
            }
        
    // Needed so the replaced children are laid out and shown while the frame is visible.
    this.revalidate();
    this.repaint();
         
     }   
         public abstract void vyberVTabulce(String priklad);

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
                                      
        jScrollPane3 = new javax.swing.JScrollPane();
        jPanel3 = new javax.swing.JPanel();

        // LINE_AXIS keeps the plots in one row; the scroll pane scrolls it when it overflows.
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));
        jScrollPane3.setViewportView(jPanel3);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        pack();
    }// </editor-fold>                        

    // Variables declaration - do not modify                     
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane3;
    // End of variables declaration                   
}
