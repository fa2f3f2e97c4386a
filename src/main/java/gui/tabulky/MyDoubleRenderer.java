package gui.tabulky;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Zarovná hodnoty typu Double doprava a zaokrouhlí je na tři desetinná místa
 */
public class MyDoubleRenderer extends DefaultTableCellRenderer {

    public MyDoubleRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void setValue(Object value) {
        // prazdna bunka (napr. diagonala Spearmana) zustane prazdna
        setText(value == null ? "" : String.format("%.3f", value));
    }
}
