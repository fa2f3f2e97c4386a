/*
 * Shows a window where the user picks one sheet of a workbook to import and reports the choice
 * through the abstract method vybranyList, which a subclass must supply. The constructor builds
 * the components first, then offers "List 1" to "List n" in the combo box, so combo index i stands
 * for sheet i + 1 and that 0-based index is what gets reported. The Import button reports the
 * selected index, while the Cancel button and the window's close button both report -1. With zero
 * sheets, only cancelling is possible. None of the handlers here hides or disposes the frame.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

/**
 * Okno pro výběr listu dokumentu, který se bude importovat.
 * Vybraný list předá metodě vybranyList jako index od 0, zrušení výběru jako -1.
 */
public abstract class CisloListu extends JFrame {

    public CisloListu(int pocetListu) {
        // Must run before the rest of the constructor, because it creates jComboBox1, jLabel1 and
        // jButton1, which the loop and the empty case use.
        initComponents();
        // nabidnu listy 1 az pocetListu
        for (int i = 1; i <= pocetListu; i++) {
            // Labels count from 1 but getSelectedIndex counts from 0, so choosing "List 3" reports
            // 2.
            jComboBox1.addItem("List " + i);
        }
        // For 0, or any negative count, the loop adds no items, and Import is switched off so that
        // it cannot report an index from an empty combo box.
        if (pocetListu == 0) {
            // dokument nema zadny list (nebo nesel precist), funguje jen zruseni
            jLabel1.setText("Dokument neobsahuje žádný list k importu.");
            jComboBox1.setEnabled(false);
            jButton1.setEnabled(false);
        }
        // zavreni okna je totez jako zruseni vyberu
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // With DO_NOTHING_ON_CLOSE the close button leaves the frame showing and only triggers
        // this listener, which reports -1 exactly as Cancel does.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                vybranyList(-1);
            }
        });
        // Works with the size set by pack() in initComponents; a null argument centres the frame
        // on the screen.
        setLocationRelativeTo(null);
    }

    /**
     * @param cisloListu index vybraneho listu od 0, nebo -1 pri zruseni
     */
    protected abstract void vybranyList(int cisloListu);

    private void initComponents() {

        jLabel1 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setTitle("Výběr listu");

        jLabel1.setText("Vyberte list, který chcete importovat:");

        jButton1.setText("Importovat");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Once items exist, the combo box selects the first one added, so this reports 0
                // or more unless the list is empty.
                vybranyList(jComboBox1.getSelectedIndex());
            }
        });

        jButton2.setText("Zrušit");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                vybranyList(-1);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addComponent(jComboBox1)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap())
        );

        // Sizes the frame to the layout's preferred size before the constructor positions it.
        pack();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JComboBox<String> jComboBox1;
    private JLabel jLabel1;
}
