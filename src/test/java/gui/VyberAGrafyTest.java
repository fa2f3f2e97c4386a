/*
 * Imports TRI_STUDENTI into a fresh main window before each test and disposes all windows
 * afterwards. The tests check three things. First, choosing an example, whether by clicking a cell
 * or by pressing a chart, highlights that same example as the only row in vypocty and the only
 * column in data and max. Second, clicking the header sorts vypocty. Third, each of the four chart
 * windows opened from the menu shows one chart per example.
 */
package gui;

import static gui.Okna.cekejNaOkno;
import static gui.Okna.klikniNaBunku;
import static gui.Okna.naEdt;
import static gui.Okna.tabulka;
import static gui.Okna.zvyrazneneRadky;
import static gui.Okna.zvyrazneneSloupce;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import fensaNix.Sesit;
import gui.grafy.BoxPlot;
import gui.grafy.BoxPlotFrame;
import gui.grafy.EmpirickaDistribucniFunkce;
import gui.grafy.EmpirickaDistribucniFunkceFrame;
import gui.grafy.Histogram;
import gui.grafy.HistogramFrame;
import gui.grafy.KoeficientCitlivostiULI;
import gui.grafy.KoeficientCitlivostiULIFrame;

/**
 * Zvýraznění příkladu napříč tabulkami, řazení výpočtů a okna grafů po importu.
 */
public class VyberAGrafyTest {

    @Rule
    public TemporaryFolder slozka = new TemporaryFolder();

    private MainFrame okno;
    private JTable max;
    private JTable data;
    private JTable vypocty;

    @Before
    public void importuj() throws Exception {
        // A fixed name inside the temporary folder; the folder is removed after each test.
        File soubor = Sesit.zapis(new File(slozka.getRoot(), "data.xlsx"), Okna.TRI_STUDENTI);
        okno = Okna.importuj(soubor);
        max = tabulka(okno, "table_max");
        data = tabulka(okno, "table_data");
        vypocty = tabulka(okno, "table_vypocty");
    }

    @After
    public void zavri() throws Exception {
        Okna.zavriVse();
    }

    /**
     * The example must be the only highlighted entry in all three tables, not just one of several.
     */
    private void ocekavejZvyrazneni(String priklad) throws Exception {
        assertEquals(Collections.singletonList(priklad), zvyrazneneRadky(vypocty));
        assertEquals(Collections.singletonList(priklad), zvyrazneneSloupce(data));
        assertEquals(Collections.singletonList(priklad), zvyrazneneSloupce(max));
    }

    @Test
    public void vyberBunkyZvyrazniPrikladVTabulkach() throws Exception {
        // Nothing is highlighted right after an import.
        assertEquals(Collections.emptyList(), zvyrazneneRadky(vypocty));
        assertEquals(Collections.emptyList(), zvyrazneneSloupce(data));
        assertEquals(Collections.emptyList(), zvyrazneneSloupce(max));

        // Row 1 of the unsorted calculations table is the second example.
        klikniNaBunku(vypocty, 1, 3);
        ocekavejZvyrazneni("Př.:002");

        // Column 0 of the data table holds student labels, so column 3 is the third example.
        klikniNaBunku(data, 0, 3);
        ocekavejZvyrazneni("Př.:003");
    }

    @Test
    public void vypoctySeRadiPodleSloupce() throws Exception {
        JTableHeader hlavicka = vypocty.getTableHeader();
        // The header cell of column 1, which holds the sums.
        Rectangle soucet = naEdt(() -> hlavicka.getHeaderRect(1));
        for (int i = 0; i < 2; i++) {
            naEdt(() -> {
                // The header reacts to MOUSE_CLICKED, so the event goes straight to the header;
                // the first click sorts ascending and the second descending.
                hlavicka.dispatchEvent(new MouseEvent(hlavicka, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                        soucet.x + 5, soucet.y + 5, 1, false, MouseEvent.BUTTON1));
                return null;
            });
        }
        // podruhe sestupne: SUMA 47, Př.:003 35
        assertEquals(Arrays.asList("SUMA", "Př.:003"),
                naEdt(() -> Arrays.asList(vypocty.getValueAt(0, 0), vypocty.getValueAt(1, 0))));
    }

    private <T extends Component> void overGraf(String polozka, Class<? extends JFrame> okenni, Class<T> graf,
            String stisknuty) throws Exception {
        Okna.klikniMenu(okno, polozka);
        Window grafy = cekejNaOkno(polozka, okenni::isInstance);
        List<T> nalezene = naEdt(() -> Okna.vsechny(grafy, graf));
        // jeden graf na kazdy priklad, zadny pro SUMA
        assertEquals(3, nalezene.size());
        // Paints each chart into an off-screen image, so any exception during painting surfaces in
        // the test.
        naEdt(() -> {
            for (T g : nalezene) {
                BufferedImage obraz = new BufferedImage(g.getWidth(), g.getHeight(), BufferedImage.TYPE_INT_RGB);
                g.paint(obraz.createGraphics());
            }
            return null;
        });
        // "Př.:002".substring(4) is "002", which gives index 1; this relies on the charts being
        // found in example order.
        T g = nalezene.get(Integer.parseInt(stisknuty.substring(4)) - 1);
        naEdt(() -> {
            // A press at point 10, 10 inside the chart should select its example.
            g.dispatchEvent(new MouseEvent(g, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 10, 10, 1, false, MouseEvent.BUTTON1));
            return null;
        });
        ocekavejZvyrazneni(stisknuty);
    }

    @Test
    public void ctyriGrafyAStiskGrafu() throws Exception {
        // Each call opens a different chart window from the menu and presses a different example's
        // chart; the last call returns to 001.
        overGraf("BoxPlot", BoxPlotFrame.class, BoxPlot.class, "Př.:001");
        overGraf("Histogram", HistogramFrame.class, Histogram.class, "Př.:002");
        overGraf("EmpirickaDistribucniFunkce", EmpirickaDistribucniFunkceFrame.class, EmpirickaDistribucniFunkce.class, "Př.:003");
        overGraf("Koeficient citlivosti ULI", KoeficientCitlivostiULIFrame.class, KoeficientCitlivostiULI.class, "Př.:001");
    }
}
