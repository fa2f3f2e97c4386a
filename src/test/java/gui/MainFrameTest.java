/*
 * Drives the real program as a user would, through the Okna helpers: it starts the main window,
 * imports a workbook via the menu, the file chooser and the sheet window, and reads the result
 * tables by reflection. One test watches repaints during an import to prove they all happen on the
 * event thread. Others cover the error dialog for a text cell, cancelling the sheet choice, and
 * exiting, which runs in a separate JVM. After each test every window is disposed.
 */
package gui;

import static gui.Okna.cekej;
import static gui.Okna.cekejNaOkno;
import static gui.Okna.importuj;
import static gui.Okna.naEdt;
import static gui.Okna.spust;
import static gui.Okna.tabulka;
import static gui.Okna.tlacitko;
import static gui.Okna.vyberSoubor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import fensaNix.Sesit;

/**
 * Start, import a ukončení programu tak, jak je dělá uživatel.
 */
public class MainFrameTest {

    @Rule
    public TemporaryFolder slozka = new TemporaryFolder();

    @After
    public void zavri() throws Exception {
        // Disposes every window so that frames or dialogs left from this test are not found by the
        // next test's searches.
        Okna.zavriVse();
    }

    private File sesit(Object[][] radky) throws Exception {
        return Sesit.zapis(File.createTempFile("data", ".xlsx", slozka.getRoot()), radky);
    }

    private static List<Object> sloupec(JTable tabulka, int sloupec) throws Exception {
        // Reads on the event thread; JTable.getValueAt uses view indices, so the values come in
        // the currently sorted order.
        return naEdt(() -> {
            List<Object> hodnoty = new ArrayList<>();
            for (int r = 0; r < tabulka.getRowCount(); r++) {
                hodnoty.add(tabulka.getValueAt(r, sloupec));
            }
            return hodnoty;
        });
    }

    private static List<Object> radek(JTable tabulka, int radek) throws Exception {
        return naEdt(() -> {
            List<Object> hodnoty = new ArrayList<>();
            for (int s = 0; s < tabulka.getColumnCount(); s++) {
                hodnoty.add(tabulka.getValueAt(radek, s));
            }
            return hodnoty;
        });
    }

    @Test
    public void startOtevreHlavniOkno() throws Exception {
        MainFrame okno = spust();
        assertTrue(okno.isShowing());
        assertEquals("Soubory", okno.getJMenuBar().getMenu(0).getText());
        assertEquals("Grafy", okno.getJMenuBar().getMenu(1).getText());
    }

    @Test
    public void importNaplniCtyriTabulkyACronbachovuAlfu() throws Exception {
        // kazde prekresleni komponent musi prijit z vlakna udalosti
        Set<String> mimoEdt = new ConcurrentSkipListSet<>();
        // The manager is installed on the event thread before the import and records the class of
        // any component marked dirty from another thread.
        naEdt(() -> {
            RepaintManager.setCurrentManager(new RepaintManager() {
                @Override
                public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                    // Only records; the call still goes to super, so painting works normally
                    // during the test.
                    if (!SwingUtilities.isEventDispatchThread()) {
                        mimoEdt.add(c.getClass().getName());
                    }
                    super.addDirtyRegion(c, x, y, w, h);
                }
            });
            return null;
        });
        MainFrame okno;
        try {
            okno = importuj(sesit(Okna.TRI_STUDENTI));
        } finally {
            naEdt(() -> {
                // Runs even when the import fails, so later tests do not inherit the recording
                // manager; a null argument makes Swing fall back to a default manager.
                RepaintManager.setCurrentManager(null);
                return null;
            });
        }
        // An empty set means every repaint during the import came from the event thread.
        assertEquals(Collections.emptySet(), mimoEdt);

        // Student "001" has 1, 3 and 5, with a sum of 9.
        assertEquals(Arrays.asList("001", 1.0, 3.0, 5.0, 9.0), radek(tabulka(okno, "table_data"), 0));
        assertEquals(Arrays.asList("Maximum bodů", 10.0, 10.0, 20.0, 40.0), radek(tabulka(okno, "table_max"), 0));
        JTable vypocty = tabulka(okno, "table_vypocty");
        // The calculations table must show 14 columns.
        assertEquals(14, (int) naEdt(vypocty::getColumnCount));
        // Column 1 holds sums per example: 1+2+3=6, 3+2+1=6, 5+10+20=35, and 47 for the sum
        // column.
        assertEquals(Arrays.asList(6.0, 6.0, 35.0, 47.0), sloupec(vypocty, 1));
        JTable spearman = tabulka(okno, "table_spearman");
        assertEquals(Arrays.asList("Př.:001", "Př.:002", "Př.:003", "SUMA"), sloupec(spearman, 0));
        // Row 0, column 2 is the coefficient between examples 001 and 002, whose columns run in
        // opposite order.
        assertEquals(-1.0, (double) naEdt(() -> spearman.getValueAt(0, 2)), 1e-9);

        // rozptyly 2/3, 2/3 a 350/9, rozptyl sumy 350/9: alfa = 1.5 * (1 - (362/9) / (350/9))
        String prefix = "Cronbachova alfa pro všechny příklady má hodnotu ";
        // Searches every label in the window; if none matches, it returns an empty string so that
        // the next assertion fails and shows that value.
        String cronbach = naEdt(() -> {
            for (JLabel l : Okna.vsechny(okno.getContentPane(), JLabel.class)) {
                if (l.getText().startsWith(prefix)) {
                    return l.getText();
                }
            }
            return "";
        });
        assertTrue(cronbach, cronbach.startsWith(prefix));
        // Parses whatever follows the prefix, so the label must print the number with a dot as the
        // decimal separator.
        assertEquals(1.5 * (1 - 362.0 / 350), Double.parseDouble(cronbach.substring(prefix.length())), 1e-9);
    }

    @Test
    public void textovaBunkaHlasiChybuVyprazdniTabulkyAVratiOkno() throws Exception {
        MainFrame okno = importuj(sesit(Okna.TRI_STUDENTI));
        // A second import into the same window, where the student row contains text instead of a
        // number.
        CisloListu vyber = vyberSoubor(okno, sesit(new Object[][]{{10, 10}, {1, "jedna"}}));
        naEdt(() -> {
            tlacitko(vyber, "Importovat").doClick();
            return null;
        });
        JDialog chyba = (JDialog) cekejNaOkno("chybové hlášení",
                o -> o instanceof JDialog && "Import se nezdařil".equals(((JDialog) o).getTitle()));
        // The main window stays disabled while the error dialog is showing.
        assertFalse(naEdt(okno::isEnabled));
        naEdt(() -> {
            // The dialog's first button closes it.
            Okna.vsechny(chyba, javax.swing.JButton.class).get(0).doClick();
            return null;
        });
        cekej("hlavní okno opět povolené", okno::isEnabled);
        // predchozi data jsou zahozena, tabulky se prestavi z prazdnych dat
        assertEquals(0, (int) naEdt(tabulka(okno, "table_data")::getRowCount));
        assertEquals(0, (int) naEdt(tabulka(okno, "table_spearman")::getRowCount));
    }

    @Test
    public void zruseniVyberuListuVratiOknoBezImportu() throws Exception {
        MainFrame okno = spust();
        CisloListu vyber = vyberSoubor(okno, sesit(Okna.TRI_STUDENTI));
        naEdt(() -> {
            tlacitko(vyber, "Zrušit").doClick();
            return null;
        });
        cekej("hlavní okno opět povolené", okno::isEnabled);
        assertEquals(0, (int) naEdt(tabulka(okno, "table_data")::getRowCount));

        // soubor, ktery neni XLSX: zadny list, jde jen zrusit
        File neXlsx = slozka.newFile("neni.xlsx");
        // Plain text is not a valid XLSX file, so the sheet window opens with zero sheets and
        // Import switched off.
        Files.write(neXlsx.toPath(), "text".getBytes("UTF-8"));
        CisloListu prazdny = vyberSoubor(okno, neXlsx);
        assertFalse(naEdt(() -> tlacitko(prazdny, "Importovat").isEnabled()));
        naEdt(() -> {
            tlacitko(prazdny, "Zrušit").doClick();
            return null;
        });
        cekej("hlavní okno opět povolené", okno::isEnabled);
    }

    @Test
    public void ukonciProgramUkonciProces() throws Exception {
        // Uses the java binary of the running JVM and the same class path, so the child process
        // sees the same classes.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // A separate process is needed because exiting the program would otherwise end the test
        // JVM.
        Process proces = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                Ukonceni.class.getName()).inheritIO().start();
        assertTrue("proces neskončil", proces.waitFor(60, TimeUnit.SECONDS));
        // Exit code 0 shows that the menu item ended the process, not the fallback System.exit(3)
        // in Ukonceni.
        assertEquals(0, proces.exitValue());
    }

    /** Spustí program v samostatném procesu a zvolí Soubory → Ukonci program. */
    public static class Ukonceni {

        public static void main(String[] args) throws Exception {
            // klikniMenu only queues the click on the event thread, so main continues straight on
            // to the sleep.
            Okna.klikniMenu(spust(), "Ukonci program");
            // If the menu item does not end the process within 30 s, the exit code 3 makes the
            // test fail.
            Thread.sleep(30000);
            System.exit(3);
        }
    }
}
