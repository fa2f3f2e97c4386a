package gui.tabulky;

import javax.swing.table.DefaultTableModel;

/**
 * Model tabulky s názvy v 1. sloupci a čísly typu Double v ostatních sloupcích
 */
public class StringDoubleTableModel extends DefaultTableModel {

    public StringDoubleTableModel(Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // podle tridy se vybira renderer a trideni cisel jako cisel
        return columnIndex == 0 ? String.class : Double.class;
    }
}
