/*
 * Read-only coefficient table that paints a path from the first data column and the top row to the
 * selected cell. It needs no extra reaction to selection changes, since the base class repaints
 * after each mouse or key release.
 */
package gui.tabulky;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.table.TableCellRenderer;

/**
 * Tabulka Spearmanových koeficientu
 */
public class SpearmanTable extends CellSelectionTable {

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Střídá barvy řádků, diagonálu obarví černě a žlutě zvýrazní část řádku
     * a sloupce vedoucí k vybrané buňce. Vybraná buňka má červené tučné písmo.
     */
    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        if (column == 0) {
            return component;
        }
        if (row % 2 == 0) {
            component.setBackground(new Color(204, 204, 204));
        } else {
            component.setBackground(new Color(153, 153, 153));
        }
        // Column 0 holds labels, so data column c pairs with row c-1; for example, row 2, column 3
        // is painted black as the diagonal.
        if (row == column - 1) {
            component.setBackground(Color.BLACK);
        }
        // With selection (2, 4), row 2 is yellow in columns 1 to 4 and column 4 in rows 0 to 2.
        // The initial -1 values match no cell, and the yellow also overrides a diagonal cell.
        if (row == getSelRow() && column <= getSelCol()) {
            component.setBackground(Color.YELLOW);
        }
        if (column == getSelCol() && row <= getSelRow()) {
            component.setBackground(Color.YELLOW);
        }
        // Both branches set the style because renderer components are reused between cells.
        if (column == getSelCol() && row == getSelRow()) {
            component.setForeground(Color.RED);
            component.setFont(new Font("SansSerif", Font.BOLD, 12));
        } else {
            component.setForeground(Color.BLACK);
            component.setFont(new Font("SansSerif", Font.PLAIN, 12));
        }
        return component;
    }

    @Override
    public void updateSelection(int row, int col) {
    }
}
