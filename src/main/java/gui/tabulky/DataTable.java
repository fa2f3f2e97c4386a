/*
 * Read-only table that shades rows alternately and highlights the cells a subclass picks in
 * isBunkaNaZbarveni from the selected cell and a selected data name. The two selections exclude
 * each other: setting a data name clears the stored cell, and a cell change reported by the base
 * class clears the name.
 */
package gui.tabulky;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.table.TableCellRenderer;

/**
 * Datová tabulka se zvýrazněním vybraných buněk
 */
public abstract class DataTable extends CellSelectionTable {

    private String selectedDataName = "";

    public DataTable() {
    }

    public void setSelectedDataName(String selectedDataName) {
        // Resetting to -1 means the next click, even on the previously selected cell, counts as a
        // change and so clears the name again.
        setSelCol(-1);
        setSelRow(-1);
        this.selectedDataName = selectedDataName;
    }

    @Override
    public void updateSelection(int row, int col) {
        // The base class calls this only when the selected row or column actually changed.
        selectedDataName = "";
    }

    public String getSelectedDataName() {
        return selectedDataName;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Vybarvovací metoda
     *
     * Střídá barvy řádků a buňky, které určí isBunkaNaZbarveni, zvýrazní.
     * Ostatní buňky jsou nastaveny na běžný nevybraný režim
     */
    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        if (column == 0) {
            return component;
        }
        // Even rows get the lighter gray (204) and odd rows the darker one (153), so row 0 is
        // light and row 1 dark.
        if (row % 2 == 0) {
            component.setBackground(new Color(204, 204, 204));
        } else {
            component.setBackground(new Color(153, 153, 153));
        }
        boolean vyber = isBunkaNaZbarveni(getSelRow(), getSelCol(), row, column, getSelectedDataName());
        if (vyber) {
            component.setBackground(Color.YELLOW);
        }
        // Foreground and font are set in both branches because the renderer component is reused
        // across cells, so a bold red cell would otherwise pass its style on to the next one.
        if (vyber) {
            component.setForeground(Color.RED);
            component.setFont(new Font("SansSerif", Font.BOLD, 12));
        } else {
            component.setForeground(Color.BLACK);
            component.setFont(new Font("SansSerif", Font.PLAIN, 12));
        }
        return component;
    }

    public abstract boolean isBunkaNaZbarveni(int selRow, int selCol, int row, int col, String dataName);
}
