/*
 * Writes an XLSX workbook to the given file for tests and returns that same File. Each argument
 * after the file becomes a new sheet, in order. Each inner array becomes a row starting at row 0,
 * and each value a cell starting at column 0. Numbers are stored as double cells; any other value
 * is cast to String.
 */
package fensaNix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Pomocník testů: zapíše sešit XLSX, každý list jako pole řádků s čísly nebo texty.
 */
public final class Sesit {

    /**
     * Only static use is intended.
     */
    private Sesit() {
    }

    public static File zapis(File soubor, Object[][]... listy) throws IOException {
        // try-with-resources closes both the workbook and the stream even when writing fails.
        try (XSSFWorkbook sesit = new XSSFWorkbook(); FileOutputStream vystup = new FileOutputStream(soubor)) {
            for (Object[][] radky : listy) {
                Sheet list = sesit.createSheet();
                for (int r = 0; r < radky.length; r++) {
                    Row radek = list.createRow(r);
                    for (int s = 0; s < radky[r].length; s++) {
                        Object hodnota = radky[r][s];
                        if (hodnota instanceof Number) {
                            // Integer inputs such as 10 are stored as 10.0, which is why the tests
                            // compare against doubles.
                            radek.createCell(s).setCellValue(((Number) hodnota).doubleValue());
                        } else {
                            // Any value that is neither a Number nor a String fails this cast with
                            // ClassCastException.
                            radek.createCell(s).setCellValue((String) hodnota);
                        }
                    }
                }
            }
            sesit.write(vystup);
        }
        return soubor;
    }
}
