/*
 * Checks the statistics that FensaNix computes from a workbook. Each test writes the sheets with
 * Sesit into a temporary folder, puts the file path into the private field nazevSouboru by
 * reflection, and loads the first sheet through nactiZeSouboru(0). The first row holds the maximum
 * points per example and each further row holds one student's points. The last test instead calls
 * nacti(), which reads a fixed file name from the working directory.
 */
package fensaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import fensaNix.datoveStruktury.Priklad;
import fensaNix.datoveStruktury.vysledkoveStruktury.Spearman;

/**
 * Pravidla výpočtů, na kterých stojí tabulky a grafy, nad sešity načtenými přes FensaNix.
 */
public class FensaNixTest {

    /**
     * Tolerance for comparing computed doubles.
     */
    private static final double D = 1e-9;

    /**
     * Each test gets a fresh folder, which is deleted after the test, so files left by one test
     * cannot affect another.
     */
    @Rule
    public TemporaryFolder slozka = new TemporaryFolder();

    /** 1. radek jsou maxima, dalsi radky body studentu; nacte 1. list jako import. */
    private FensaNix nacti(Object[]... radky) throws Exception {
        // createTempFile gives a unique name, so a test can load several workbooks without
        // overwriting one it already read.
        File soubor = Sesit.zapis(File.createTempFile("data", ".xlsx", slozka.getRoot()), radky);
        FensaNix p = new FensaNix();
        // Bypasses the file chooser by writing the private field directly; renaming that field
        // makes getDeclaredField throw.
        Field nazev = FensaNix.class.getDeclaredField("nazevSouboru");
        nazev.setAccessible(true);
        nazev.set(p, soubor.getAbsolutePath());
        // Sheet index counts from 0, so this is the first sheet.
        p.nactiZeSouboru(0);
        return p;
    }

    /**
     * Collects getPriorita for each student in row order; the assertions show that the highest
     * score gets rank 1.
     */
    private static double[] poradi(Priklad priklad) {
        double[] poradi = new double[priklad.size()];
        for (int i = 0; i < poradi.length; i++) {
            poradi[i] = priklad.get(i).getPriorita();
        }
        return poradi;
    }

    /**
     * Sums per student are 1+3+10+5=19, 2+2+8+10=22 and 3+1+8+20=32, and the maxima add up to 50.
     */
    private static final Object[][] TRI_STUDENTI = {
        {10, 10, 10, 20},
        {1, 3, 10, 5},
        {2, 2, 8, 10},
        {3, 1, 8, 20}};

    @Test
    public void poradiSpearmanAModus() throws Exception {
        FensaNix p = nacti(TRI_STUDENTI);
        // ruzna posledni hodnota ma vlastni poradi, shodne hodnoty sdili prumer poradi
        assertTrue(Arrays.equals(new double[]{1, 2, 3}, poradi(p.getPrikladAt(1))));
        // The third example has 10, 8, 8: the 10 ranks 1 and the two 8s share ranks 2 and 3 as 2.5
        // each.
        assertTrue(Arrays.equals(new double[]{1, 2.5, 2.5}, poradi(p.getPrikladAt(2))));
        Spearman prvniDva = p.getSpearmanumKorelacniKoeficient().get(0);
        assertEquals(1, prvniDva.getPriklad1().getId());
        assertEquals(2, prvniDva.getPriklad2().getId());
        // The first pair compares columns 1, 2, 3 and 3, 2, 1, which run in exactly opposite
        // order, giving -1.
        assertEquals(-1, prvniDva.getSpearman(), D);
        // 5, 10, 20 jsou stejne caste, vyhrava mensi
        assertEquals(5, p.getModusBoduZaPriklady().get(3), D);

        // The values 7, 4, 9, 4, 7 contain two 4s and two 7s, so the tie goes to the smaller
        // value, 4.
        FensaNix p2 = nacti(new Object[]{10}, new Object[]{7}, new Object[]{4}, new Object[]{9}, new Object[]{4}, new Object[]{7});
        assertEquals(4, p2.getModusBoduZaPriklady().get(0), D);
    }

    @Test
    public void sumaJePosledniASectenaZeSkutecnychPrikladu() throws Exception {
        FensaNix p = nacti(TRI_STUDENTI);
        // Four examples plus the appended sum column give 5.
        assertEquals(5, p.getPocetPrikladu());
        assertTrue(p.getPrikladAt(4).isSumaVysledku());
        assertEquals(Arrays.asList(10.0, 10.0, 10.0, 20.0, 50.0), p.getMaxMoznychBoduZaPriklady());
        assertEquals(Arrays.asList(19.0, 22.0, 32.0), p.getCelkemBoduZaStudenty());
        // 19 + 22 + 32 = 73.
        assertEquals(73, p.getCelkemBoduZaPriklady().get(4), D);
    }

    @Test
    public void kvartilyProSudyALichyPocetStudentu() throws Exception {
        // Sorted values 1, 2, 3, 4: the median is 2.5, the lower quartile 1.5 is the middle of 1
        // and 2, and the upper quartile 3.5 is the middle of 3 and 4.
        FensaNix sudy = nacti(new Object[]{10}, new Object[]{4}, new Object[]{1}, new Object[]{3}, new Object[]{2});
        assertEquals(1.5, sudy.getDolniKvartilBoduZaPriklady().get(0), D);
        assertEquals(2.5, sudy.getMedianBoduZaPriklady().get(0), D);
        assertEquals(3.5, sudy.getHorniKvartilBoduZaPriklady().get(0), D);

        // Sorted values 1 to 5 give a median of 3 and quartiles of 2 and 4.
        FensaNix lichy = nacti(new Object[]{10}, new Object[]{5}, new Object[]{1}, new Object[]{4}, new Object[]{2}, new Object[]{3});
        assertEquals(2, lichy.getDolniKvartilBoduZaPriklady().get(0), D);
        assertEquals(3, lichy.getMedianBoduZaPriklady().get(0), D);
        assertEquals(4, lichy.getHorniKvartilBoduZaPriklady().get(0), D);

        // dva vysledky: dolni kvartil nema pod indexem 0 soused a bere jen nejmensi hodnotu
        FensaNix dva = nacti(new Object[]{10}, new Object[]{6}, new Object[]{2});
        assertEquals(2, dva.getDolniKvartilBoduZaPriklady().get(0), D);
        // With values 2 and 6, the upper quartile is their midpoint, 4.
        assertEquals(4, dva.getHorniKvartilBoduZaPriklady().get(0), D);
    }

    @Test
    public void pocetPrikladuUrcujeRadekMaxim() throws Exception {
        // list jen s maximy: tri priklady a suma, zadny student
        FensaNix maxima = nacti(new Object[]{10, 10, 20});
        // A sheet with only the maxima row loads with no students, and the sum column still gets
        // 10 + 10 + 20 = 40.
        assertEquals(0, maxima.getPocetStudentu());
        assertEquals(Arrays.asList(10.0, 10.0, 20.0, 40.0), maxima.getMaxMoznychBoduZaPriklady());
        // With no values, the median and the minimum are NaN rather than an exception.
        assertTrue(Double.isNaN(maxima.getMedianBoduZaPriklady().get(0)));
        assertTrue(Double.isNaN(maxima.getMinimumBoduZaPriklady().get(0)));

        // student s mene bunkami nez radek maxim je chyba formatu, at je kdekoli
        for (Object[][] radky : new Object[][][]{
            {{10, 10, 20}, {1, 3}, {2, 2, 10}},
            {{10, 10, 20}, {2, 2, 10}, {1, 3}}}) {
            // The short row is tried both directly after the maxima and as the last row.
            try {
                nacti(radky);
                fail("kratky radek se nacetl");
            } catch (Exception e) {
                // Only the substring "bunk" of the message is checked, so rewording the error must
                // keep it.
                assertTrue(e.getMessage(), e.getMessage().contains("bunk"));
            }
        }
    }

    @Test
    public void cronbachovaAlfa() throws Exception {
        // rozptyly prikladu 2/3 a 2/3, rozptyl sumy (2, 5, 5) je 2: alfa = 2 * (1 - (4/3) / 2) = 2/3
        FensaNix p = nacti(new Object[]{5, 5}, new Object[]{1, 1}, new Object[]{2, 3}, new Object[]{3, 2});
        assertEquals(2.0 / 3, p.getCronbachovaAlfa(), D);
    }

    @Test
    public void citlivostAObtiznost() throws Exception {
        FensaNix p = nacti(TRI_STUDENTI);
        // 10, 8, 8: prumer 8.67, jeden lepsi a dva horsi; 1, 2, 3: prumer 2 se pocita mezi lepsi
        assertEquals(-0.5, p.getCitlivostDZaPriklady().get(2), D);
        assertEquals(0.5, p.getCitlivostDZaPriklady().get(0), D);
        // P = 100 * 26 / (10 * 3), Q = 100 - P
        assertEquals(260.0 / 3, p.getIndexObtiznostiPZaPriklady().get(2), D);
        assertEquals(100 - 260.0 / 3, p.getHodnotaObtiznostiQZaPriklady().get(2), D);
    }

    @Test
    public void nactiBereSedmyListZPracovniSlozky() throws Exception {
        // Sheet i gets a maximum of i + 1 and one student with i points, so reading the seventh
        // sheet gives a maximum of 7 and one student.
        Object[][][] listy = new Object[7][][];
        for (int i = 0; i < listy.length; i++) {
            listy[i] = new Object[][]{{i + 1}, {i}};
        }
        // Written into the working directory under this exact name because nacti() takes no path
        // and the test expects it to find this file there.
        File soubor = Sesit.zapis(new File("MAT2 \u2013 kopie.xlsx"), listy);
        try {
            FensaNix p = new FensaNix();
            p.nacti();
            assertEquals(1, p.getPocetStudentu());
            assertEquals(7, p.getMaxMoznychBoduZaPriklady().get(0), D);
        } finally {
            // Deletes the file even when an assertion fails, so it does not stay in the working
            // directory.
            soubor.delete();
        }
    }
}
