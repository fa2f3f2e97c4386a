/*
 * Records one student's points in one Priklad, plus a rank that is filled in lazily. Reading the
 * rank before it is set makes the owning Priklad rank all of its results at once.
 */
package fensaNix.datoveStruktury.vysledkoveStruktury;

import fensaNix.datoveStruktury.Priklad;
import fensaNix.datoveStruktury.Student;

public class Vysledek
{
    /*
    Struktura pro výsledek studenta v jednom příkladu.
     */
    private final Student student;
    private final Priklad priklad;
    private final double pocetBodu;

    public Vysledek(Student student, Priklad priklad, double pocetBodu)
    {
        this.student = student;
        this.priklad = priklad;
        this.pocetBodu = pocetBodu;
    }

    public Student getStudent()
    {
        return student;
    }

    public Priklad getPriklad()
    {
        return priklad;
    }

    public double getPocetBodu()
    {
        return pocetBodu;
    }

    /**
     * Rank by descending points; tied points share the mean of their positions, e.g. ties at
     * positions 2 and 3 both get 2.5.
     */
    private double priorita;
    private boolean prioritaB = true;

    public void setPriorita(double priorita)
    {
        this.priorita = priorita;
        prioritaB=false;
    }

    public double getPriorita()
    {
        if(prioritaB)
        {
            // Ranks every result of priklad, which sets this one through setPriorita.
            priklad.setPrioritaVysledku();
        }
        return priorita;
    }

    public boolean jeSuma() {
        return priklad.isSumaVysledku();
    }
}
