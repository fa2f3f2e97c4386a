package fensaNix.datoveStruktury;

import java.util.ArrayList;

import fensaNix.datoveStruktury.vysledkoveStruktury.Vysledek;

/**
 * Results of one student. Ids come from a counter separate from Priklad's, and only add(Vysledek)
 * and clear() mark the sum stale.
 */
public class Student extends ArrayList<Vysledek>
{

    public static void resetujId()
    {
        globalniId = 0;
    }

    private static int globalniId = 0;
    private final int id = ++globalniId;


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

    private void invalidujData()
    {                    //Označí sumu k přepočítání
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
                // Results whose Priklad was created with sumaVysledku true are left out of the
                // total.
                if (!vysledek.jeSuma())
                {
                    suma += vysledek.getPocetBodu();
                }
            }
            sumaB = false;
        }
        return suma;
    }
    public void odeberSumu(Priklad pridanaSuma)   // Odebere výsledky, které jsou sumou
    {
        // Copies first because this list is cleared and refilled; each add marks the sum stale
        // again.
        ArrayList<Vysledek> pom = new ArrayList<>(this);
        this.clear();
        for(Vysledek vysledek : pom) {
            if(!vysledek.jeSuma()) {
                this.add(vysledek);
            }
        }

    }
}
