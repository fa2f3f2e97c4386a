package fensaNix.datoveStruktury;

import java.util.ArrayList;

import fensaNix.FensaNix;
import fensaNix.datoveStruktury.vysledkoveStruktury.Vysledek;

/**
 * Results of one problem, one per student. Statistics are cached and recomputed only after
 * add(Vysledek) or clear() mark them stale. Other list mutators leave cached values unchanged.
 * Every method that sorts restores ascending student-id order before returning.
 */
public class Priklad extends ArrayList<Vysledek>
{

    /**
     * Affects only instances created afterwards; the next one gets id 1, and existing ids stay as
     * they are.
     */
    public static void resetujId()
    {
        globalniId = 0;
    }

    private static int globalniId = 0;
    private final int id = ++globalniId;
    private final boolean sumaVysledku;

    private double maximalniPocetBodu = 0;

    public void setMaximalniPocetBodu(double maximalniPocetBodu)
    {
        this.maximalniPocetBodu = maximalniPocetBodu;
    }

    public double getMaximalniPocetBodu()
    {
        return maximalniPocetBodu;
    }

    public Priklad()
    {
        this(false);
    }

    public Priklad(boolean sumaVysledku)
    {
        this.sumaVysledku = sumaVysledku;
    }

    public boolean isSumaVysledku()
    {
        return sumaVysledku;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public boolean add(Vysledek vysledek)
    {                                     //Metoda pro přidání výsledku, kterou přetěžuji jen proto aby refreshla data
        invalidujData();
        return super.add(vysledek);
    }

    @Override
    public void clear()
    {                    //Metoda pro smazání aktuální příklady ze stejného důvodu jako v add()
        invalidujData();
        super.clear();
    }

    /**
     * Every cache flag must be reset here, or its getter keeps returning the value computed before
     * the list changed.
     */
    private void invalidujData()
    {                    //Označí všechny uložené hodnoty k přepočítání
        empirickaDistribucniFunkceB = true;
        histogramB = true;
        minimumB = true;
        maximumB = true;
        citlivostDB = true;
        spicatostB = true;
        smerodatnaOdchylkaB = true;
        rozptylB = true;
        sikmostB = true;
        prumerB = true;
        modusB = true;
        horniKvartilB = true;
        dolniKvartilB = true;
        medianB = true;
        sumaB = true;
    }

    private boolean sumaB = true;
    private double suma;

    public double getSuma()
    {
        if (sumaB)
        {
            suma = 0;
            for (Vysledek vysledek : this)
            {
                suma += vysledek.getPocetBodu();
            }
            sumaB = false;
        }
        return suma;
    }

    private boolean prumerB = true;
    private double prumer;

    public double getPrumer()
    {
        if (prumerB)
        {
            // On an empty list this is 0.0 / 0, which gives NaN.
            prumer = getSuma() / size();
            prumerB = false;
        }
        return prumer;
    }

    private boolean minimumB = true;
    private double minimum;

    public double getMinimum()
    {
        if (minimumB)
        {
            // With no result there is no minimum, and the result is NaN. The re-sort
            // by student id keeps index i on the same student in every Priklad, which getSpearman
            // relies on.
            sort(FensaNix.COMP_PODLE_POCTU_BODU_VZESTUPNE);
            minimum = isEmpty() ? Double.NaN : get(0).getPocetBodu();
            sort(FensaNix.COMP_PODLE_ID_STUDENTA_VZESTUPNE);
            minimumB = false;
        }
        return minimum;
    }

    private boolean maximumB = true;
    private double maximum;

    public double getMaximum()
    {
        if (maximumB)
        {
            sort(FensaNix.COMP_PODLE_POCTU_BODU_SESTUPNE);
            maximum = isEmpty() ? Double.NaN : get(0).getPocetBodu();
            sort(FensaNix.COMP_PODLE_ID_STUDENTA_VZESTUPNE);
            maximumB = false;
        }
        return maximum;
    }

    private boolean medianB = true;
    private double median;

    /**
     * Quantile of points sorted ascending, at index (int)(soucinitel * n). Even n averages that
     * index with the one below: n = 4 and 0.5 give (p[2] + p[1]) / 2; index 0 has none below and
     * stands alone: n = 2 and 0.25 give p[0]. Odd n takes the index alone: n = 5 and 0.75 give
     * p[3]. An empty list gives NaN.
     */
    private double kvartil(double soucinitel)
    {                        //Kvantil podle zadaného součinitele
        if (isEmpty())
        {
            return Double.NaN;
        }
        sort(FensaNix.COMP_PODLE_POCTU_BODU_VZESTUPNE);
        int pocetVysledkuNaPriklad = size();
        double kvartil;
        if (pocetVysledkuNaPriklad % 2 == 0)
        {
            kvartil = (get((int) (soucinitel * pocetVysledkuNaPriklad)).getPocetBodu() + get(Math.max((int) (soucinitel * pocetVysledkuNaPriklad) - 1, 0)).getPocetBodu()) / 2;
        } else
        {
            kvartil = get((int) (soucinitel * pocetVysledkuNaPriklad)).getPocetBodu();
        }
        sort(FensaNix.COMP_PODLE_ID_STUDENTA_VZESTUPNE);
        return kvartil;
    }

    public double getMedian()
    {
        if (medianB)
        {
            median = kvartil(0.5);
            medianB = false;
        }
        return median;
    }

    private boolean horniKvartilB = true;
    private double horniKvartil;

    public double getHorniKvartil()
    {
        if (horniKvartilB)
        {
            horniKvartil =kvartil(0.75);
            horniKvartilB = false;
        }
        return horniKvartil;
    }

    private boolean dolniKvartilB = true;
    private double dolniKvartil;

    public double getDolniKvartil()
    {
        if (dolniKvartilB)
        {
            dolniKvartil = kvartil(0.25);
            dolniKvartilB = false;
        }
        return dolniKvartil;
    }

    private boolean modusB = true;
    private double modus;

    public double getModus()
    {
        if (modusB)
        {
            // Counts runs of equal points in the sorted list. Only a strictly larger count
            // replaces the modus, so among equally frequent values the smaller one wins. An empty
            // list gives 0.
            sort(FensaNix.COMP_PODLE_POCTU_BODU_VZESTUPNE);
            modus = 0;
            double vyskytModusu = 0;                //Výskyt aktuální modus
            double dalsiHodnota = 0;                //Další hodnota - na porovnávání s každým round
            double vyskytDalsiHodnoty = 0;          //Výskyt naší aktuální porovnávané hodnoty

            boolean posledni = false;
            for (int j = 0; j <= size(); j++)
            {
                posledni = j == size();             //krok za poslední hodnotou uzavře poslední běh, jinak by se ztratil
                double hodnota = posledni ? dalsiHodnota : get(j).getPocetBodu();

                if (dalsiHodnota != hodnota || posledni)
                {
                    //pokud se hodnota změnila nebo jsme na konci a porovnávaná hodnota
                    // má větší výskyt než aktuální modus, nastavíme modus na ni
                    if (vyskytDalsiHodnoty > vyskytModusu)
                    {
                        modus = dalsiHodnota;
                        vyskytModusu = vyskytDalsiHodnoty;
                    }
                    dalsiHodnota = hodnota;
                    vyskytDalsiHodnoty = 0;
                }
                vyskytDalsiHodnoty++;
            }
            sort(FensaNix.COMP_PODLE_ID_STUDENTA_VZESTUPNE);
            modusB = false;
        }
        return modus;
    }

    private boolean rozptylB = true;
    private double rozptyl;

    public double getRozptyl()
    {
        if (rozptylB)
        {
            // Population variance, divided by n: points 1 and 3 give mean 2 and (1 + 1) / 2 = 1.
            double soucet = 0;
            for (Vysledek vysledek : this)
            {
                soucet += Math.pow(vysledek.getPocetBodu() - getPrumer(), 2);
            }
            rozptyl = soucet / size();
            rozptylB = false;
        }
        return rozptyl;
    }

    private boolean smerodatnaOdchylkaB = true;
    private double smerodatnaOdchylka;

    public double getSmerodatnaOdchylka()
    {
        if (smerodatnaOdchylkaB)
        {
            smerodatnaOdchylka = Math.sqrt(getRozptyl());
            smerodatnaOdchylkaB = false;
        }

        return smerodatnaOdchylka;
    }

    private boolean sikmostB = true;
    private double sikmost;

    public double getSikmost()
    {
        if (sikmostB)
        {
            // Third standardized moment. When all points are equal the deviation is 0, each term
            // is 0/0, and the result is NaN.
            double soucet = 0;
            for (Vysledek vysledek : this)
            {
                soucet += Math.pow((vysledek.getPocetBodu() - getPrumer()) / getSmerodatnaOdchylka(), 3);
            }
            sikmost = soucet / size();
            sikmostB = false;
        }
        return sikmost;
    }

    private boolean spicatostB = true;
    private double spicatost;

    public double getSpicatost()
    {
        if (spicatostB)
        {
            double soucet = 0;
            for (Vysledek vysledek : this)
            {
                soucet += Math.pow((vysledek.getPocetBodu() - getPrumer()) / getSmerodatnaOdchylka(), 4);
            }
            // Subtracting 3 gives excess kurtosis, which is 0 for a normal distribution.
            spicatost = soucet / size() - 3;
            spicatostB = false;
        }
        return spicatost;
    }

    /**
     * Metoda pro výpočet prioritního pořadí hodnot.
     */

    public void setPrioritaVysledku()
    {
        // Ranks by points descending, and tied results share the mean of their positions: points
        // 10, 8, 8 give ranks 1, 2.5, 2.5. Needs a non-empty list because get(0) is read first.
        // Ranks are written into each Vysledek, then order by student id is restored.
        sort(FensaNix.COMP_PODLE_POCTU_BODU_SESTUPNE);
        double posledniHodnota = get(0).getPocetBodu();     //Získám hodnotu prvního výsledku
        double pocet = 0;   //Count, kolika studentům byla přidělena aktuální priorita
        int index = 0;      //Zde si pouze ukládám, na kterém indexu doposud jsme, abychom mohly vrátit studentovi správnou prioritu
        boolean posledni = false;
        for (int j = 0; j <= size(); j++)
        {
            posledni = j == size();             //krok za poslední hodnotou uzavře poslední skupinu, jinak by se ztratila
            double hodnota = posledni ? posledniHodnota : get(j).getPocetBodu();
            if (hodnota != posledniHodnota || posledni)
            {     //Pokud se liší naše hodnota od hodnoty nebo jsme na konci
                double priorita = 0;
                for (int i = 0; i < pocet; i++)
                {
                    priorita += index + i + 1;      //Přičtu ke aktuální prioritě index + i (aktuální tvora) + 1
                }
                priorita /= pocet;
                for (int i = 0; i < pocet; i++)
                {
                    get(index + i).setPriorita(priorita);
                }
                index += pocet;
                posledniHodnota = hodnota;
                pocet = 0;
            }
            pocet++;
        }
        sort(FensaNix.COMP_PODLE_ID_STUDENTA_VZESTUPNE);
    }

    /**
     * metoda pro získání Spearmana ze 2 vysledku
     *
     * @param priklad1 - 1 priklad
     * @param priklad2 - 2 priklad
     * @return double hodnoty Spearmana (mezi -1 a 1)
     */

    public static double getSpearman(Priklad priklad1, Priklad priklad2)
    {
        // Spearman's rho, 1 - 6Σd² / (n(n² - 1)). Results are paired by index, so both problems
        // must hold the same students in the same order, and n comes from priklad1. Ranks 1, 2, 3
        // against 3, 2, 1 give Σd² = 8 and 1 - 48 / 24 = -1. With one result the denominator is 0.
        double soucet = 0;
        int size = priklad1.size();             //Velikost je stejná u obou hodnot, to preferenčně čeknout ve volající metodě
        for (int i = 0; i < size; i++)
        {                        //Pro aktuální velikost jdu a změřím pořadí a pak to napočítám
            double priorita1 = priklad1.get(i).getPriorita();
            double priorita2 = priklad2.get(i).getPriorita();
            soucet += Math.pow(priorita1 - priorita2, 2);
        }
        return 1 - (6 * soucet) / (size * (Math.pow(size, 2) - 1));

    }

    /**
     * Metoda pro zjištění citlivosti aktuální úlohy.
     * vracím procentuální výsledek jednotliviců
     * a abych neztrácel celá čísla, tak není v procentech.
     * Pokud bude hodnota 1 výborně diferencuje žáky a pokud je 0,
     * tak to znamená, že úloha nedokáže zjistit, kdo byl lepší a kdo horší.
     * Pokud hodnota bude menší než 0, tak znamená, že horší žáci (při porovnání s prumerem)
     * se do této úlohy trefili více než ti lepší.
     */
    private boolean citlivostDB = true;
    private double citlivostD;

    public double getCitlivostD()
    {
        if (citlivostDB)
        {
            // A result equal to the mean counts as better. Points 0, 0, 10 give mean 3.33, one
            // better and two worse, so D = (1 - 2) / 2 = -0.5.
            double pocetLepsich = 0;    //Lepších než průměr
            double pocetHorsich = 0;    //Horších než průměr
            double prumer = getPrumer();
            for (Vysledek vysledek : this)
            {
                if (prumer > vysledek.getPocetBodu())
                {
                    pocetHorsich++;
                } else
                {
                    pocetLepsich++;
                }
            }
            citlivostD = (pocetLepsich - pocetHorsich) / Math.max(pocetLepsich, pocetHorsich);
            citlivostDB = false;                    // Do proměnné to radši nastavuji, protože bych getCitlivostD() mohl volat vícekrát
        }

        return citlivostD;
    }

    private ArrayList<Double> histogram = new ArrayList<>();     //V AL.get(hodnotaKterouMěřím) mám počet výskytů
    private boolean histogramB = true;

    public ArrayList<Double> getHistogram()
    {
        if (histogramB)
        {
            // Entry i counts results with exactly i points, for i from 0 to the floor of the
            // maximum. Points that are not whole numbers are never counted. The maximum is read
            // only when recomputing, and the returned list is the cached instance itself.
            histogram.clear();
            sort(FensaNix.COMP_PODLE_POCTU_BODU_VZESTUPNE);
            double citac = 0;                                  //čítač pro následující příkladem
            for (int i = 0; i <= getMaximalniPocetBodu(); i++)
            {              //Od 0 do maxima
                for (Vysledek vysledek : this)
                {
                    if (i == vysledek.getPocetBodu())
                    {
                        citac++;
                    }
                }
                histogram.add(citac);
                citac = 0;
            }
            sort(FensaNix.COMP_PODLE_ID_STUDENTA_VZESTUPNE);
            histogramB = false;
        }
        return histogram;
    }
    private ArrayList<Double> empirickaDistribucniFunkce = new ArrayList<>();
    private boolean empirickaDistribucniFunkceB = true;

    public ArrayList<Double> getEmpirickaDistribucniFunkce()
    {
        if (empirickaDistribucniFunkceB)
        {
            // One entry per result, with points in ascending order and ties repeated. As with the
            // histogram, the caller receives the cached list.
            empirickaDistribucniFunkce.clear();
            sort(FensaNix.COMP_PODLE_POCTU_BODU_VZESTUPNE);
            for (Vysledek vysledek : this)
            {
                empirickaDistribucniFunkce.add(vysledek.getPocetBodu());
            }
            sort(FensaNix.COMP_PODLE_ID_STUDENTA_VZESTUPNE);
            empirickaDistribucniFunkceB = false;
        }
        return empirickaDistribucniFunkce;
    }
}
