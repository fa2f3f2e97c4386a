package gui.tabulky;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;

/**
 * Tabulka umožňující výběr celé buňky, ne pouze řady
 */
public abstract class CellSelectionTable extends JTable implements MouseListener, KeyListener {

    /**
     * Both start at -1, as JTable reports no selection, so nothing is highlighted before the
     * first selection and a first selection of cell (0, 0) counts as a change.
     */
    private int selRow = -1;
    private int selCol = -1;

    public CellSelectionTable() {
        super();
        addMouseListener(this);
        addKeyListener(this);
        setCellSelectionEnabled(true);
        // Keeps view column 0 as the first column, which the renderers leave unpainted.
        getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Aktualizuje uložený výběr podle tabulky a při jeho změně zavolá
     * updateSelection
     */
    private void reinitSelection() {
        // JTable returns -1 here when nothing is selected.
        int newRow = getSelectedRow();
        boolean change = false;
        if (newRow != selRow) {
            selRow = newRow;
            change = true;
        }
        int newCol = getSelectedColumn();
        if (newCol != selCol) {
            selCol = newCol;
            change = true;
        }
        // updateSelection runs only on a real change, but the table repaints every time so the
        // highlighting follows the selection.
        if (change) {
            updateSelection(selRow, selCol);
        }
        repaint();
    }

    public abstract void updateSelection(int row, int col);

    public int getSelCol() {
        return selCol;
    }

    public int getSelRow() {
        return selRow;
    }

    /**
     * The setters neither call updateSelection nor repaint.
     */
    public void setSelCol(int selCol) {
        this.selCol = selCol;
    }

    public void setSelRow(int selRow) {
        this.selRow = selRow;
    }

    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mousePressed(MouseEvent me) {
    }

    @Override
    public void mouseReleased(MouseEvent me) {
        // By the time of the release, the table has already moved its own selection, so it can be
        // read here.
        reinitSelection();
    }

    @Override
    public void mouseEntered(MouseEvent me) {
    }

    @Override
    public void mouseExited(MouseEvent me) {
    }

    @Override
    public void keyTyped(KeyEvent ke) {
    }

    @Override
    public void keyPressed(KeyEvent ke) {
    }

    @Override
    public void keyReleased(KeyEvent ke) {
        reinitSelection();
    }
}
