/*
 * Test helper that operates the program as a user would. It starts MainFrame, finds windows and
 * components by walking the component tree, clicks menu items and buttons, and picks a file in the
 * JFileChooser. It also reads private JTable fields by reflection, sends mouse events, and checks
 * for yellow highlighting. Every Swing access goes through naEdt, which runs a Callable on the
 * event thread and waits for its result; cekej and cekejNaOkno build on it by polling. These
 * helpers must be called from a test thread, since invokeAndWait throws an Error when called on
 * the event thread itself.
 */
package gui;

import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Pomocník testů: spustí program a ovládá jeho okna tak, jak by to dělal uživatel.
 */
final class Okna {

    /** Maxima 10, 10, 20 a tři studenti. */
    static final Object[][] TRI_STUDENTI = {{10, 10, 20}, {1, 3, 5}, {2, 2, 10}, {3, 1, 20}};

    private Okna() {
    }

    static <T> T naEdt(Callable<T> akce) throws Exception {
        // One-element array, because the lambda cannot assign to a local variable of the enclosing
        // method.
        Object[] vysledek = new Object[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    vysledek[0] = akce.call();
                } catch (Exception e) {
                    // A checked exception from the action reaches the caller wrapped in
                    // RuntimeException.
                    throw new RuntimeException(e);
                }
            });
        } catch (InvocationTargetException e) {
            // invokeAndWait wraps whatever the action threw, so the cause is rethrown to the test.
            throw (Exception) e.getCause();
        }
        @SuppressWarnings("unchecked")
        T t = (T) vysledek[0];
        return t;
    }

    /** Čeká, než podmínka (vyhodnocená na EDT) platí, nejdéle 30 s. */
    static void cekej(String co, Callable<Boolean> podminka) throws Exception {
        long konec = System.currentTimeMillis() + 30000;
        // The condition is evaluated on the event thread each round, and the sleep runs on the
        // test thread, so the event thread stays free to process events.
        while (!naEdt(podminka)) {
            if (System.currentTimeMillis() > konec) {
                // fail throws AssertionError, which ends the loop.
                fail("nedočkal jsem se: " + co);
            }
            Thread.sleep(50);
        }
    }

    static Window cekejNaOkno(String co, Predicate<Window> hledane) throws Exception {
        Window[] nalezene = new Window[1];
        cekej(co, () -> {
            for (Window okno : Window.getWindows()) {
                // Hidden windows are skipped, and the first match in the order of
                // Window.getWindows is kept.
                if (okno.isShowing() && hledane.test(okno)) {
                    nalezene[0] = okno;
                    return true;
                }
            }
            return false;
        });
        return nalezene[0];
    }

    static MainFrame spust() throws Exception {
        // Takes a snapshot of the windows that already exist, so a MainFrame left over from
        // earlier is not mistaken for the new one.
        Set<Window> predtim = new HashSet<>(Arrays.asList(Window.getWindows()));
        MainFrame.main(new String[0]);
        return (MainFrame) cekejNaOkno("hlavní okno", o -> o instanceof MainFrame && !predtim.contains(o));
    }

    static void zavriVse() throws Exception {
        naEdt(() -> {
            for (Window okno : Window.getWindows()) {
                okno.dispose();
            }
            return null;
        });
    }

    /**
     * Depth-first search through child components, in preorder, including the container's nested
     * children; components of other windows are not included.
     */
    static <T extends Component> List<T> vsechny(Container kde, Class<T> trida) {
        List<T> nalezene = new ArrayList<>();
        for (Component c : kde.getComponents()) {
            if (trida.isInstance(c)) {
                nalezene.add(trida.cast(c));
            }
            if (c instanceof Container) {
                nalezene.addAll(vsechny((Container) c, trida));
            }
        }
        return nalezene;
    }

    static AbstractButton tlacitko(Container kde, String text) {
        for (AbstractButton b : vsechny(kde, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        // Thrown as AssertionError, so a missing button fails the test rather than crashing it.
        throw new AssertionError("chybí tlačítko " + text);
    }

    /** Klikne na položku menu; čekání na modální okno nechá na testu. */
    static void klikniMenu(MainFrame okno, String polozka) {
        // Uses invokeLater rather than naEdt because the clicked item may open a modal dialog, and
        // a waiting call would then block the test thread until the dialog closed.
        SwingUtilities.invokeLater(() -> {
            for (int i = 0; i < okno.getJMenuBar().getMenuCount(); i++) {
                JMenu menu = okno.getJMenuBar().getMenu(i);
                for (int j = 0; j < menu.getItemCount(); j++) {
                    JMenuItem item = menu.getItem(j);
                    // The loop does not stop at the first match, so every item with this text in
                    // any menu is clicked.
                    if (polozka.equals(item.getText())) {
                        item.doClick();
                    }
                }
            }
        });
    }

    /** Soubory → Importuj data, výběr souboru; vrátí okno výběru listu. */
    static CisloListu vyberSoubor(MainFrame okno, File soubor) throws Exception {
        klikniMenu(okno, "Importuj data");
        // The file dialog is recognised by the JFileChooser it contains, not by its title.
        Window dialog = cekejNaOkno("výběr souboru", o -> !vsechny(o, JFileChooser.class).isEmpty());
        naEdt(() -> {
            JFileChooser chooser = vsechny(dialog, JFileChooser.class).get(0);
            chooser.setSelectedFile(soubor);
            // Acts like pressing the dialog's approve button for the chosen file.
            chooser.approveSelection();
            return null;
        });
        return (CisloListu) cekejNaOkno("výběr listu", o -> o instanceof CisloListu);
    }

    /** Celý import prvního listu tak, jak ho dělá uživatel. */
    static MainFrame importuj(File soubor) throws Exception {
        MainFrame okno = spust();
        CisloListu vyber = vyberSoubor(okno, soubor);
        naEdt(() -> {
            // Selects the first sheet explicitly before clicking Import.
            vsechny(vyber, JComboBox.class).get(0).setSelectedIndex(0);
            tlacitko(vyber, "Importovat").doClick();
            return null;
        });
        // The main window being enabled again marks the end of the import.
        cekej("konec importu", okno::isEnabled);
        return okno;
    }

    static JTable tabulka(MainFrame okno, String nazev) throws Exception {
        // The field name must match the private field in MainFrame, or getDeclaredField throws.
        Field pole = MainFrame.class.getDeclaredField(nazev);
        pole.setAccessible(true);
        return (JTable) pole.get(okno);
    }

    /** Stisk a uvolnění myši nad danou komponentou. */
    static void klikni(Component c, int x, int y) throws Exception {
        naEdt(() -> {
            long ted = System.currentTimeMillis();
            // The press carries BUTTON1_DOWN_MASK and the release carries no modifiers, as with a
            // real left click; both use the same timestamp.
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, ted, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, ted, 0, x, y, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    static void klikniNaBunku(JTable tabulka, int radek, int sloupec) throws Exception {
        Rectangle r = naEdt(() -> tabulka.getCellRect(radek, sloupec, true));
        // Clicks the centre of the cell's rectangle.
        klikni(tabulka, r.x + r.width / 2, r.y + r.height / 2);
    }

    /** Je buňka vykreslena žlutě jako zvýrazněná? */
    static boolean zvyraznena(JTable tabulka, int radek, int sloupec) throws Exception {
        // prepareRenderer sets up the renderer the same way as for painting, and the background
        // must equal yellow exactly.
        return naEdt(() -> Color.YELLOW.equals(
                tabulka.prepareRenderer(tabulka.getCellRenderer(radek, sloupec), radek, sloupec).getBackground()));
    }

    /** Názvy sloupců (od 1.) zvýrazněných v 1. řádku. */
    static List<String> zvyrazneneSloupce(JTable tabulka) throws Exception {
        List<String> nazvy = new ArrayList<>();
        // Starts at column 1, skipping the name column.
        for (int s = 1; s < tabulka.getColumnCount(); s++) {
            if (zvyraznena(tabulka, 0, s)) {
                nazvy.add(tabulka.getColumnName(s));
            }
        }
        return nazvy;
    }

    /** Popisky řádků zvýrazněných ve 2. sloupci. */
    static List<Object> zvyrazneneRadky(JTable tabulka) throws Exception {
        List<Object> popisky = new ArrayList<>();
        for (int r = 0; r < tabulka.getRowCount(); r++) {
            // Only column 1 is checked for each row.
            if (zvyraznena(tabulka, r, 1)) {
                popisky.add(tabulka.getValueAt(r, 0));
            }
        }
        return popisky;
    }
}
