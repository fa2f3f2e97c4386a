/*
 * Pairs two Priklad objects with a Spearman coefficient supplied by the caller; nothing is
 * computed here, and every field is fixed at construction.
 */
package fensaNix.datoveStruktury.vysledkoveStruktury;

import fensaNix.datoveStruktury.Priklad;

public class Spearman {
    // class pro porovnání 2 příkladů

    private final Priklad priklad1;
    private final Priklad priklad2;
    /**
     * Stored as given; no check that it lies between -1 and 1.
     */
    private final double spearman;

    public Spearman(Priklad priklad1, Priklad priklad2, double spearman) {
        this.priklad1 = priklad1;
        this.priklad2 = priklad2;
        this.spearman = spearman;
    }


    public Priklad getPriklad1() {
        return priklad1;
    }

    public Priklad getPriklad2() {
        return priklad2;
    }

    public double getSpearman() {
        return spearman;
    }
}
