package gui;

import gui.grafy.BoxPlotFrame;
import gui.grafy.EmpirickaDistribucniFunkceFrame;
import gui.grafy.HistogramFrame;
import gui.grafy.KoeficientCitlivostiULIFrame;
import gui.tabulky.DataTable;
import gui.tabulky.HeaderRenderer;
import gui.tabulky.MyDoubleRenderer;
import gui.tabulky.SpearmanTable;
import gui.tabulky.StringDoubleTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingWorker;
import javax.swing.event.RowSorterEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import fensaNix.FensaNix;
import fensaNix.datoveStruktury.Priklad;
import fensaNix.datoveStruktury.Student;
import fensaNix.datoveStruktury.vysledkoveStruktury.Spearman;

public class MainFrame extends JFrame {

    /**
     * p is replaced after a failed import, so the methods here read the field each time, and chart
     * windows receive it as a parameter on every refresh.
     */
    public FensaNix p = new FensaNix();
    // grafy
    private BoxPlotFrame boxPlot;
    private HistogramFrame histogram;
    private EmpirickaDistribucniFunkceFrame empirickaDistribucniFunkce;
    private KoeficientCitlivostiULIFrame koeficientCitlivostiULI;
    private boolean zmenaDat;

    // aktualizuje obsah tabulek s daty
    void inicializujTabulky() {
        inicializujTabulkuData();
        inicializujTabulkuSpearman();
        inicializujTabulkuVypocty();
        inicializujTabulkuMaxBody();
    }

    // aktualizuje nadpisy tabulek s daty
    void inicializujLabely() {
        jLabel_max.setText("Maximum dosažených bodů");
        jLabel_data.setText("Importovaná data");
        jLabel_vypocty.setText("Výpočty");
        jLabel_spearman.setText("Spearmanovy korelační koeficienty");
        // Cronbach's alpha is appended as returned, without rounding.
        jLabel_cronbach.setText("Cronbachova alfa pro všechny příklady má hodnotu " + p.getCronbachovaAlfa());
    }

    // inicializuje tabulku table_max primirenymi daty
    private void inicializujTabulkuMaxBody() {
        int pocetPrikladu = p.getPocetPrikladu();
        // One row: the label in column 0, then the maximum points of each example from column 1.
        // maxBodu must not have more than pocetPrikladu entries.
        Object[][] maxData = new Object[1][pocetPrikladu + 1];
        maxData[0][0] = "Maximum bodů";
        ArrayList<Double> maxBodu = p.getMaxMoznychBoduZaPriklady();
        for (int j = 0; j < maxBodu.size(); j++) {
            maxData[0][j + 1] = maxBodu.get(j);
        }
        // Headers are "MAX" and then the same example names as the data table, so a column
        // selected here maps to the column with the same name there.
        DefaultTableModel model = new StringDoubleTableModel(maxData, getNazvySloupcu("MAX", pocetPrikladu + 1));
        // nastavime renderer pro nazvy
        table_max.setDefaultRenderer(String.class, new HeaderRenderer(table_max));
        // nastavime model do tabulky
        table_max.setModel(model);
    }

    // iniciializuje tabulku data primirenymi daty
    private void inicializujTabulkuData() {
        int pocetStudentu = p.getPocetStudentu();
        int pocetPrikladu = p.getPocetPrikladu();
        // vytvoreni potrebneho poctu radku a sloupcu vcetne 1.sloupce s jednotlivymi studenty
        Object[][] data = new Object[pocetStudentu][pocetPrikladu + 1];
        for (int i = 0; i < pocetStudentu; i++) {
            // Row i comes from student i, and the first column shows the id padded to three
            // digits, so id 7 becomes "007".
            Student student = p.getStudentAt(i);
            // nastaveni 1.sloupce
            data[i][0] = String.format("%03d", student.getId());
            // nastaveni dat v jednotlivych sloupcich
            for (int j = 0; j < pocetPrikladu; j++) {
                // Result j of the student goes to column j + 1, after the id column.
                data[i][j + 1] = student.get(j).getPocetBodu();
            }
        }
        // The sorter is built on the same model that is then set on the table, so sorting reorders
        // only the view while the model keeps import order.
        DefaultTableModel model = new StringDoubleTableModel(data, getNazvySloupcu("St", pocetPrikladu + 1));
        // nastavim model tak aby slo tridit, tridime pak skutecny model =>
        // tabulka se nezmeni, ale jak pristupuji k jeji radce a sloupci aby to bylo korektni
        table_data.setRowSorter(new TableRowSorter<>(model));
        // nastavim renderer pro nazvy
        table_data.setDefaultRenderer(String.class, new HeaderRenderer(table_data));
        // nastavime model do tabulky
        table_data.setModel(model);
    }

    // iniciializuje tabulku table_spearman primirenymi daty
    private void inicializujTabulkuSpearman() {
        int pocetPrikladu = p.getPocetPrikladu();
        // vytvoreni potrebneho poctu radku a sloupcu vcetne 1.sloupce s jednotlivymi prikalady
        Object[][] data = new Object[pocetPrikladu][pocetPrikladu + 1];
        // nazvy sloupcu Př.:xxx
        Object[] nazvySloupcu = getNazvySloupcu("Příklad", pocetPrikladu + 1);
        // nastaveni dat jednotlivych sloupcu
        ArrayList<Spearman> spearman = p.getSpearmanumKorelacniKoeficient();
        for (Spearman s : spearman) {
            // Example ids count from 1 and column 0 holds the row label, so the row is id - 1 and
            // the column is id. A pair with ids 1 and 3 and value 0.5 fills data[0][3] and
            // data[2][1]. An id above the example count would fall outside the array.
            data[s.getPriklad1().getId() - 1][s.getPriklad2().getId()] = s.getSpearman();
            // The matrix is filled symmetrically from one value per pair. Cells with no pair stay
            // null, which includes the diagonal unless a pair joins an example with itself.
            data[s.getPriklad2().getId() - 1][s.getPriklad1().getId()] = s.getSpearman();
        }
        // nastaveni 1. sloupce => od 2 protoze 1. je "Příklad"
        for (int i = 1; i < nazvySloupcu.length; i++) {
            data[i - 1][0] = nazvySloupcu[i];
        }
        // vytvorim model z pripravenych dat
        DefaultTableModel model = new StringDoubleTableModel(data, nazvySloupcu);
        // nastavim renderer pro nazvy
        table_spearman.setDefaultRenderer(String.class, new HeaderRenderer(table_spearman));
        // nastavim renderer pro hodnoty typu Double
        table_spearman.setDefaultRenderer(Double.class, new MyDoubleRenderer());
        // nastavim model do tabulky
        table_spearman.setModel(model);
    }

    // iniciializuje tabulku table_vypocty primirenymi daty
    private void inicializujTabulkuVypocty() {
        // 14 columns: the label column plus 13 statistics. The order of data[i][1] to data[i][13]
        // must match the header order below.
        int pocetPrikladu = p.getPocetPrikladu();
        // vytvoreni potrebneho poctu bunek PocetPrikladu mnozstvi radku a 14 sloupcu
        Object[][] data = new Object[pocetPrikladu][14];
        // hlavicky sloupcu
        Object[] nazvySloupcu = {
            "Příklad",
            "Součet",
            "Průměr",
            "Dolní kvartil",
            "Medián",
            "Horní kvartil",
            "Modus",
            "Rozptyl",
            "Směrodatná odchylka",
            "Šikmost",
            "Špičatost",
            "Citlivost",
            "Index obtížnosti",
            "Hodnota obtížnosti"};

        // nastaveni 1. soupce
        Object[] levySloupec = getNazvySloupcu("", pocetPrikladu + 1);
        // nazvy prikladu do 1. sloupce
        for (int i = 0; i < data.length; i++) {
            // Index i + 1 skips the empty first header. The row labels are therefore the same
            // strings as the column names in the data and maximum tables, which lets a row
            // selected here be matched with a column there.
            data[i][0] = levySloupec[i + 1];
        }

        // naplneni vysledku jednotlivymi bloky dat
        for (int i = 0; i < pocetPrikladu; i++) {
            // Each statistic list is indexed by example in the same order as the labels from
            // getNazvySloupcu.
            data[i][1] = p.getCelkemBoduZaPriklady().get(i);
            data[i][2] = p.getPrumerBoduZaPriklady().get(i);
            data[i][3] = p.getDolniKvartilBoduZaPriklady().get(i);
            data[i][4] = p.getMedianBoduZaPriklady().get(i);
            data[i][5] = p.getHorniKvartilBoduZaPriklady().get(i);
            data[i][6] = p.getModusBoduZaPriklady().get(i);
            data[i][7] = p.getRozptylBoduZaPriklady().get(i);
            data[i][8] = p.getSmerodatnaOdchylkaBoduZaPriklady().get(i);
            data[i][9] = p.getSikmostBoduZaPriklady().get(i);
            data[i][10] = p.getSpicatostBoduZaPriklady().get(i);
            data[i][11] = p.getCitlivostDZaPriklady().get(i);
            data[i][12] = p.getIndexObtiznostiPZaPriklady().get(i);
            data[i][13] = p.getHodnotaObtiznostiQZaPriklady().get(i);
        }

        // vytvorim model z pripravenych dat
        DefaultTableModel model = new StringDoubleTableModel(data, nazvySloupcu);
        // nastavim model tak aby slo tridit, tridime pak skutecny model =>
        // tabulka se nezmeni, ale jak pristupuji k jeji radce a sloupci aby to bylo korektni
        table_vypocty.setRowSorter(new TableRowSorter<>(model));
        // nastavim renderer pro nazvy
        table_vypocty.setDefaultRenderer(String.class, new HeaderRenderer(table_vypocty));
        // nastavuji renderer pro hodnoty typu Double
        table_vypocty.setDefaultRenderer(Double.class, new MyDoubleRenderer());
        // nastavime model do tabulky
        table_vypocty.setModel(model);

    }

    private Object[] getNazvySloupcu(String prvni, int pocet) {
        Object[] nazvySloupcu = new Object[pocet];
        int nazev = 0;
        // nazev 1. sloupce
        nazvySloupcu[nazev] = prvni;
        // Column names come from the first pocet - 1 examples, in the order of every student's
        // results, so they need no student and stay right for a sheet with no student rows.
        for (int i = 0; i < pocet - 1; i++) {
            Priklad priklad = p.getPrikladAt(i);
            // A sum result is labelled "SUMA" and any other by its example id in three digits, so
            // id 7 gives "Př.:007". The same strings name the rows of the calculations table, and
            // cross-table highlighting matches them with equals.
            nazvySloupcu[++nazev] = priklad.isSumaVysledku() ? "SUMA"
                    : "Př.:" + String.format("%03d", priklad.getId());
        }
        return nazvySloupcu;
    }

    /**
     * Only chart windows that have been opened are refreshed. A chart never opened has no window
     * and is built from the current data when first shown.
     */
    private void zkontrolujGrafy() {
        inicializujBoxPlot();
        inicializujHistogram();
        inicializujEmpirickaDistribucniFunkce();
        inicializujKoeficientCitlivostiULI();
    }

    // boxPlot je prazdny takze nic
    private void inicializujBoxPlot() {
        if (boxPlot != null) {
            boxPlot.inicializujBoxPlot(p);
        }
    }

    // histogram je prazdny takze nic
    private void inicializujHistogram() {
        if (histogram != null) {
            histogram.inicializujHistogram(p);
        }
    }

    // empiricka distribucni funkce je prazdna takze nic
    private void inicializujEmpirickaDistribucniFunkce() {
        if (empirickaDistribucniFunkce != null) {
            empirickaDistribucniFunkce.inicializujEmpirickaDistribucniFunkce(p);
        }
    }

    // koeficientCitlivostiULI je prazdny takze nic
    private void inicializujKoeficientCitlivostiULI() {
        if (koeficientCitlivostiULI != null) {
            koeficientCitlivostiULI.inicializujKoeficientCitlivostiULI(p);
        }
    }

    /**
     * vybere dany priklad v tabulkach vypocty, data a max
     *
     * @param priklad nazev prikladu
     */
    private void vyberVTabulceDlePrikladu(String priklad) {
        // vyberu danou bunku v tabulce Výpočty
        ((DataTable) table_vypocty).setSelectedDataName(priklad);
        // refresh tabulky
        table_vypocty.repaint();
        // vyberu danou bunku v tabulce Data
        ((DataTable) table_data).setSelectedDataName(priklad);
        // refresh tabulky
        table_data.repaint();
        // vyberu danou bunku v tabulce Max
        ((DataTable) table_max).setSelectedDataName(priklad);
        // refresh tabulky
        table_max.repaint();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scroll_data = new JScrollPane();
        table_data = new DataTable() {
            @Override
            public void updateSelection(int row, int column) {
                super.updateSelection(row, column);
                // vyberu danou bunku v tabulce Výpočty
                ((DataTable)table_vypocty).setSelectedDataName(this.getColumnName(column));
                // refresh tabulky
                table_vypocty.repaint();
                // vyberu danou bunku v tabulce Max
                ((DataTable)table_max).setSelectedDataName(this.getColumnName(column));
                // refresh tabulky
                table_max.repaint();
            }

            @Override
            public boolean isBunkaNaZbarveni(int selRow, int selCol, int row, int col, String selectedDataName) {
                // A cell is highlighted when its column carries the name selected in another
                // table, or when it lies in the column selected here.
                return getColumnName(col).equals(selectedDataName) || selCol == col;
            }
        };
        scroll_spearman = new JScrollPane();
        table_spearman = new SpearmanTable();
        scroll_vypocty = new JScrollPane();
        table_vypocty = new DataTable() {
            @Override
            public void updateSelection(int row, int column) {
                super.updateSelection(row, column);
                // vyberu danou bunku v tabulce Data
                ((DataTable)table_data).setSelectedDataName((String)this.getValueAt(row, 0));
                // refresh tabulky
                table_data.repaint();
                // vyberu danou bunku v tabulce Max
                ((DataTable)table_max).setSelectedDataName((String)this.getValueAt(row, 0));
                // refresh tabulky
                table_max.repaint();
            }

            @Override
            public void sorterChanged(RowSorterEvent rse) {
                // Sorting moves rows, so the highlighting is rebuilt. It uses this table's own
                // selection if there is one, otherwise the selection in the data table, so the
                // shared name is set again.
                super.sorterChanged(rse);
                int selRow = getSelRow();
                int selCol = getSelCol();
                // bez vyberu v teto tabulce obnovim vyber podle tabulky Data
                if(selRow != -1 && selCol != -1){
                    updateSelection(selRow, selCol);
                } else {
                    ((DataTable) table_data).updateSelection(((DataTable) table_data).getSelRow(),((DataTable) table_data).getSelCol());
                }
            }

            @Override
            public boolean isBunkaNaZbarveni(int selRow, int selCol, int row, int col, String selectedDataName) {
                // getValueAt works on view rows, so after sorting the label is read from the row
                // the user sees, not from the model row with that index.
                return getValueAt(row, 0).equals(selectedDataName) || selRow == row;
            }
        };
        scroll_max = new JScrollPane();
        table_max = new DataTable() {
            @Override
            public void updateSelection(int row, int column) {
                super.updateSelection(row, column);
                // vyberu danou bunku v tabulce Výpočty
                ((DataTable)table_vypocty).setSelectedDataName(this.getColumnName(column));
                // refresh tabulky
                table_vypocty.repaint();
                // vyberu danou bunku v tabulce Data
                ((DataTable)table_data).setSelectedDataName(this.getColumnName(column));
                // refresh tabulky
                table_data.repaint();
            }

            @Override
            public boolean isBunkaNaZbarveni(int selRow, int selCol, int row, int col, String selectedDataName) {
                // Same rule as in the data table: a column is highlighted by its name or by being
                // the selected column.
                return getColumnName(col).equals(selectedDataName) || selCol == col;
            }
        };
        jLabel_max = new JLabel();
        jLabel_data = new JLabel();
        jLabel_vypocty = new JLabel();
        jLabel_spearman = new JLabel();
        jLabel_cronbach = new JLabel();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();
        jMenuItem6 = new JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        scroll_data.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // Empty model until the first import sets the real one.
        table_data.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        scroll_data.setViewportView(table_data);

        scroll_spearman.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        table_spearman.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        table_spearman.setCellSelectionEnabled(true);
        scroll_spearman.setViewportView(table_spearman);

        scroll_vypocty.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // With this flag the table builds a new row sorter each time a model is set.
        table_vypocty.setAutoCreateRowSorter(true);
        table_vypocty.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        scroll_vypocty.setViewportView(table_vypocty);

        scroll_max.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        table_max.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        scroll_max.setViewportView(table_max);

        jLabel_max.setText("...");

        jLabel_data.setText("...");

        jLabel_vypocty.setText("...");

        jLabel_spearman.setText("...");

        jLabel_cronbach.setText("...");

        jMenu1.setText("Soubory");

        jMenuItem2.setText("Importuj data");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuItem3.setText("Ukonci program");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem3);

        jMenuBar1.add(jMenu1);

        jMenu2.setText("Grafy");

        jMenuItem1.setText("BoxPlot");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem1);

        jMenuItem4.setText("Histogram");
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem4);

        jMenuItem5.setText("EmpirickaDistribucniFunkce");
        jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem5);

        jMenuItem6.setText("Koeficient citlivosti ULI");
        jMenuItem6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem6);

        jMenuBar1.add(jMenu2);

        setJMenuBar(jMenuBar1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scroll_max, GroupLayout.Alignment.TRAILING)
                    .addComponent(scroll_spearman, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(scroll_vypocty, GroupLayout.DEFAULT_SIZE, 593, Short.MAX_VALUE)
                    .addComponent(scroll_data)
                    .addComponent(jLabel_max, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel_data, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel_vypocty, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel_spearman, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel_cronbach, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Heights 43, 178 and 121 are fixed, so only the data table grows and shrinks with the
        // window.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel_max)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scroll_max, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel_data)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scroll_data, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel_vypocty)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scroll_vypocty, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel_spearman)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scroll_spearman, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel_cronbach)
                .addGap(18, 18, 18))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jMenuItem1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
        // The chart window is created once on first use and kept. Later imports refresh it through
        // zkontrolujGrafy instead of creating a new one.
        if (boxPlot == null) {
            boxPlot = new BoxPlotFrame() {
                @Override
                public void vyberVTabulce(String priklad) {
                    // A click in the chart highlights the example in the calculations, data and
                    // maximum tables.
                    vyberVTabulceDlePrikladu(priklad);
                }
            };
            boxPlot.inicializujBoxPlot(p);
        }
        boxPlot.setVisible(true);
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    private void jMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        // The frame stays disabled for the whole import. Every path that ends it must call
        // enableGui, or the window stays unusable: no file chosen here, a sheet of -1, or the end
        // of the import worker.
        setEnabled(false);
        // pokud nematu co naimportovat, tak zapinam gui a koncim
        if (!p.nactiNazevSouboru()) {
            enableGui();
            return;
        }
        // zjistim pocet listu v dokumentu a nabidnu vyber listu k importu
        nactiPocetListuAPokracuj();
    }

    private void nactiPocetListuAPokracuj() {
        // vytvorime okno s hlaskou, ze vykonavame operaci
        Msg msg = new Msg("...zjišťuji počet listů v dokumentu...");
        // The sheet count is read on a worker thread. done() runs on the event dispatch thread,
        // where the sheet-choice dialog is created.
        SwingWorker sw = new SwingWorker() {
            private int pocetListu;

            @Override
            protected Object doInBackground() throws Exception {
                // nactu pocet listu, od poctu provedu navazujici cinnost
                pocetListu = p.nactiPocetListu();
                return pocetListu;
            }

            @Override
            protected void done() {
                // zavreme okno s hlaskou
                msg.dispose();
                // vyberi list, ktery chceme importovat
                new CisloListu(pocetListu) {
                    @Override
                    protected void vybranyList(int cisloListu) {
                        // The chosen sheet number is handed on before the choice window closes.
                        vyberDokoncen(cisloListu);
                        // po vyberu zavrem vyberove okno
                        dispose();
                    }
                }.setVisible(true);
            }
        };
        // The message window is shown before the worker starts, so it is already up when done()
        // disposes it.
        msg.setVisible(true);
        sw.execute();
    }

    private void vyberDokoncen(final int cisloListu) {
        // pokud se list nenasel, nebo zrusil vyber, vracim GUI
        if (cisloListu == -1) {
            enableGui();
            return;
        }
        // vytvorime okno s hlaskou, ze vykonavame operaci
        Msg msg = new Msg("...importuji data...");
        SwingWorker sw = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {
                // import dat, provede se ve vlakne; okna se meni az v done() na vlakne udalosti
                p.nactiZeSouboru(cisloListu);
                return true;
            }

            @Override
            protected void done() {
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(msg,
                            "Nepodařilo se načíst data, špatný formát!",
                            "Import se nezdařil",
                            JOptionPane.ERROR_MESSAGE);
                    // After a failed read the previous data are dropped and an empty FensaNix
                    // takes their place.
                    p = new FensaNix();
                }
                // Runs after both success and failure. Tables, labels and open charts are rebuilt
                // from whatever object p holds at this point.
                inicializujTabulky();
                // informace o provedenem vypoctu
                inicializujLabely();
                // je li grafove okno otevrene, inicializuju jej
                zkontrolujGrafy();
                // ukoncime zobrazene okno a vracim GUI
                msg.dispose();
                // done() runs after doInBackground has finished, whether it returned or threw, so
                // the frame is re-enabled in both cases.
                enableGui();
            }
        };
        msg.setVisible(true);
        sw.execute();
    }

    /**
     * Re-enables the frame and brings it in front of the message and choice windows that were
     * shown over it.
     */
    private void enableGui() {
        setEnabled(true);
        // predhodim okno do popredi
        toFront();
        repaint();
    }

    private void jMenuItem3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
        // Ends the whole program, so open chart windows close with it.
        System.exit(0);
    }//GEN-LAST:event_jMenuItem3ActionPerformed

    private void jMenuItem4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed
        // Created and filled once, then only shown again, as with the box plot.
        if (histogram == null) {
            histogram = new HistogramFrame() {
                @Override
                public void vyberVTabulce(String priklad) {
                    vyberVTabulceDlePrikladu(priklad);
                }
            };
            histogram.inicializujHistogram(p);
        }
        histogram.setVisible(true);
    }//GEN-LAST:event_jMenuItem4ActionPerformed

    private void jMenuItem5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem5ActionPerformed
        // Created and filled once, then only shown again, as with the box plot.
        if (empirickaDistribucniFunkce == null) {
            empirickaDistribucniFunkce = new EmpirickaDistribucniFunkceFrame() {
                @Override
                public void vyberVTabulce(String priklad) {
                    vyberVTabulceDlePrikladu(priklad);
                }
            };
            empirickaDistribucniFunkce.inicializujEmpirickaDistribucniFunkce(p);
        }
        empirickaDistribucniFunkce.setVisible(true);
    }//GEN-LAST:event_jMenuItem5ActionPerformed

    private void jMenuItem6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem6ActionPerformed
        // Created and filled once, then only shown again, as with the box plot.
        if (koeficientCitlivostiULI == null) {
            koeficientCitlivostiULI = new KoeficientCitlivostiULIFrame() {
                @Override
                public void vyberVTabulce(String priklad) {
                    vyberVTabulceDlePrikladu(priklad);
                }
            };
            koeficientCitlivostiULI.inicializujKoeficientCitlivostiULI(p);
        }
        koeficientCitlivostiULI.setVisible(true);
    }//GEN-LAST:event_jMenuItem6ActionPerformed

    /**
     * Creates new form MainFrame
     */
    public MainFrame() {
        initComponents();
        // Centering comes after initComponents has packed the frame, so it uses the final size.
        setLocationRelativeTo(null);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Nimbus is used only if it is installed; otherwise the default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | javax.swing.UnsupportedLookAndFeelException ex) {
            // A failure here is only logged and startup continues.
            java.util.logging.Logger.getLogger(MainFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is created on the event dispatch thread.
                new MainFrame().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel_cronbach;
    private JLabel jLabel_data;
    private JLabel jLabel_max;
    private JLabel jLabel_spearman;
    private JLabel jLabel_vypocty;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JScrollPane scroll_data;
    private JScrollPane scroll_max;
    private JScrollPane scroll_spearman;
    private JScrollPane scroll_vypocty;
    private JTable table_data;
    private JTable table_max;
    private JTable table_spearman;
    private JTable table_vypocty;
    // End of variables declaration//GEN-END:variables
}
