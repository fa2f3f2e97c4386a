package gui.tabulky;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Vykresluje buňky s názvy (1. sloupec tabulky) stejně jako hlavička tabulky
 */
public class HeaderRenderer implements TableCellRenderer {

    private final JTable table;

    public HeaderRenderer(JTable table) {
        this.table = table;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // predam vykresleni rendereru hlavicky
        return this.table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
