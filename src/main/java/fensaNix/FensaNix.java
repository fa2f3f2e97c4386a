/*
 * Loads a score table from one sheet of an XLSX workbook into lists of students and examples that
 * share result objects, and serves per-example statistics computed from them. The first sheet row
 * gives each example's maximum points, and every later row holds one student's points. After a
 * load, pridejSumu appends one extra example whose results are the students' totals. Most
 * per-example lists therefore end with an entry for that total, while the histogram and
 * distribution lists leave it out. Each statistic sits in a field with a boolean flag that is true
 * while the field is stale; invalidujData raises every flag, and a getter refills its field only
 * when its flag is up. Getters return the field itself, so a later refill changes a list that a
 * caller still holds.
 */
package fensaNix;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import fensaNix.datoveStruktury.Priklad;
import fensaNix.datoveStruktury.Student;
import fensaNix.datoveStruktury.vysledkoveStruktury.Spearman;
import fensaNix.datoveStruktury.vysledkoveStruktury.Vysledek;

/**
 * Třída, která si pamatuje veškerá data načtená ze vstupního souboru.<br/>
 * Reprezentuje pamět programu.<br/>
 * Zároveň z vypočítaných dat udrží cache, pod kterou schovává výsledky z výpočetních procedur.<br/>
 * Tj. k datům, která patří třídě, se přistupuje pomocí metod, které v případě přístupu k datům zkontrolují stav jejich uložení a nastavení
 * a případně data přepočítá. V opačném případě je vrátí aniž by je přepočítával.<br/>
 */
public class FensaNix
{
  /**
   * Orders results by student id ascending, using the difference of the two ids as the sign.
   */
  public static final Comparator<Vysledek> COMP_PODLE_ID_STUDENTA_VZESTUPNE = new Comparator<Vysledek>()
  {
	@Override
	public int compare(Vysledek prvni, Vysledek druhy)
	{
	  return prvni.getStudent().getId() - druhy.getStudent().getId();
	}
  };

  /**
   * Orders results by example id ascending, which matches the order in which examples are created
   * from the sheet columns.
   */
  public static final Comparator<Vysledek> COMP_PODLE_ID_PRIKLADU_VZESTUPNE = new Comparator<Vysledek>()
  {
	@Override
	public int compare(Vysledek prvni, Vysledek druhy)
	{
	  return prvni.getPriklad().getId() - druhy.getPriklad().getId();
	}
  };

  /**
   * Double.compare gives the right sign even for differences below one point, such as 2.5 against
   * 3.0, which an int difference would lose.
   */
  public static final Comparator<Vysledek> COMP_PODLE_POCTU_BODU_VZESTUPNE = new Comparator<Vysledek>()
  {
	@Override
	public int compare(Vysledek prvni, Vysledek druhy)
	{
	  return Double.compare(prvni.getPocetBodu(), druhy.getPocetBodu());
	}
  };

  /**
   * Descending order comes from swapping the arguments of the ascending comparison, so 7.0 sorts
   * before 3.5.
   */
  public static final Comparator<Vysledek> COMP_PODLE_POCTU_BODU_SESTUPNE = new Comparator<Vysledek>()
  {
	@Override
	public int compare(Vysledek prvni, Vysledek druhy)
	{
	  return Double.compare(druhy.getPocetBodu(), prvni.getPocetBodu());
	}
  };

  /**
   * Students in sheet row order; index i here matches index i of getCelkemBoduZaStudenty.
   */
  private ArrayList<Student> studenti = new ArrayList<>();
  /**
   * Examples in sheet column order, followed after pridejSumu by the total example as the last
   * element.
   */
  private ArrayList<Priklad> priklady = new ArrayList<>();

  /* Tímto budu invalidovat data */
  private void invalidujData()
  {
	// Raises every cache flag so each getter recomputes on its next call; pridanaSumaB is not
	// touched, so the total example is rebuilt only when a load asks for it.
	maximumBoduZaPrikladyB = true;   // Interval boduZaPriklady
	minimumBoduZaPrikladyB = true;   // Interval boduZaPriklady

	nejvyssiCetnostB = true;

	maxMoznychBoduZaPrikladyB = true;

	indexObtiznostiPB = true;
	hodnotaObtiznostiQB = true;

	bodyEmpirickaDistribucniFunkceB = true;

	/* cache histogramu cetnosti */
	cetnostBoduHistogramB = true;

	/* cache zakladnich statistik */
	citlivostDZaPrikladyB = true;
	cronbachovaAlfaB = true;
	dolniKvartilBoduZaPrikladyB = true;
	horniKvartilBoduZaPrikladyB = true;
	spearmanumKorelacniKoeficientB = true;
	spicatostBoduZaPrikladyB = true;
	sikmostBoduZaPrikladyB = true;
	smerodatnaOdchylkaBoduZaPrikladyB = true;
	rozptylBoduZaPrikladyB = true;
	modusBoduZaPrikladyB = true;
	medianBoduZaPrikladyB = true;
	prumerBoduZaPrikladyB = true;
	celkemBoduZaStudentyB = true;
	celkemBoduZaPrikladyB = true;

  }

  private Priklad pridanaSuma = null;
  /**
   * True while the total example still has to be appended; it starts true, each load sets it
   * again, and pridejSumu clears it once the total is in place.
   */
  private boolean pridanaSumaB = true;

  /* Prida na konec prikladu priklad se sumou bodu kazdeho studenta
   * a pote invaliduje vsechna ulozena data.
   */
  private void pridejSumu()
  {
	// The rebuild runs at most once per load; later calls return at once, which lets every getter
	// call this first at little cost.
	if(pridanaSumaB)
	{
	  /* 1) odeber sumu */
	  priklady.remove(pridanaSuma);
	  for(Student student : studenti)
		student.odeberSumu(pridanaSuma);

	  /* 2) ziskej sumu za studenty */
	  ArrayList<Double> sumaHodnoty = getCelkemBoduZaStudenty();

	  /* 3) vytvor novy priklad pro sumu */
	  Priklad suma = new Priklad(true);

	  /* 4) kazdemu studentovi pridej vysledek se sumou jeho bodu */
	  for(int i = 0; i < studenti.size(); ++i)
	  {
		// sumaHodnoty.get(i) is the total of studenti.get(i), because getCelkemBoduZaStudenty
		// fills its list in the same student order; the one result object is shared by the student
		// and the total example.
		Student student = studenti.get(i);
		Vysledek vysledek = new Vysledek(student, suma, sumaHodnoty.get(i));
		student.add(vysledek);
		suma.add(vysledek);
	  }

	  /* 5) maximalni pocet bodu sumy je soucet maxim vsech prikladu */
	  double celkemBodu = 0;
	  // Runs before the total is added to priklady, so the sum covers only the real examples:
	  // maxima 10, 20 and 5 give the total a maximum of 35.
	  for(Priklad priklad : priklady)
		celkemBodu += priklad.getMaximalniPocetBodu();
	  suma.setMaximalniPocetBodu(celkemBodu);

	  /* 6) dokonceni */
	  priklady.add(suma);
	  pridanaSumaB = false;
	  // Invalidation comes after the total is appended, so caches filled earlier without the total
	  // are discarded.
	  invalidujData();
	}

  }

  private ArrayList<Double> maxMoznychBoduZaPriklady = new ArrayList<>();
  private boolean maxMoznychBoduZaPrikladyB = true;

  public ArrayList<Double> getMaxMoznychBoduZaPriklady()
  {
	// Appending the total first makes the list end with its maximum, the sum of the other maxima.
	pridejSumu();
	if(maxMoznychBoduZaPrikladyB)
	{
	  maxMoznychBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		maxMoznychBoduZaPriklady.add(priklad.getMaximalniPocetBodu());
	  }
	  maxMoznychBoduZaPrikladyB = false;
	}
	return maxMoznychBoduZaPriklady;
  }

  private ArrayList<Double> celkemBoduZaPriklady = new ArrayList<>();
  private boolean celkemBoduZaPrikladyB = true;

  public ArrayList<Double> getCelkemBoduZaPriklady()
  {
	// The last entry belongs to the total example and so holds all points of all students.
	pridejSumu();
	if(celkemBoduZaPrikladyB)
	{
	  celkemBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		celkemBoduZaPriklady.add(priklad.getSuma());
	  }
	  celkemBoduZaPrikladyB = false;
	}
	return celkemBoduZaPriklady;
  }

  private ArrayList<Double> celkemBoduZaStudenty = new ArrayList<>();
  private boolean celkemBoduZaStudentyB = true;

  public ArrayList<Double> getCelkemBoduZaStudenty()
  {
	// This getter does not call pridejSumu: pridejSumu calls it before clearing its own flag, so
	// calling back would recurse without end.
	if(celkemBoduZaStudentyB)
	{
	  celkemBoduZaStudenty.clear();
	  for(Student student : studenti)
	  {
		celkemBoduZaStudenty.add(student.getSuma());
	  }
	  celkemBoduZaStudentyB = false;
	}
	return celkemBoduZaStudenty;
  }

  private ArrayList<Double> prumerBoduZaPriklady = new ArrayList<>();
  private boolean prumerBoduZaPrikladyB = true;

  public ArrayList<Double> getPrumerBoduZaPriklady()
  {
	pridejSumu();
	if(prumerBoduZaPrikladyB)
	{
	  prumerBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		prumerBoduZaPriklady.add(priklad.getPrumer());
	  }
	  prumerBoduZaPrikladyB = false;
	}
	return prumerBoduZaPriklady;
  }

  private ArrayList<Double> minimumBoduZaPriklady = new ArrayList<>();
  private boolean minimumBoduZaPrikladyB = true;

  public ArrayList<Double> getMinimumBoduZaPriklady()
  {
	// Each entry comes from the matching Priklad in list order; the last one describes the
	// students' totals.
	pridejSumu();
	if(minimumBoduZaPrikladyB)
	{
	  minimumBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		minimumBoduZaPriklady.add(priklad.getMinimum());
	  }
	  minimumBoduZaPrikladyB = false;
	}
	return minimumBoduZaPriklady;
  }

  private ArrayList<Double> maximumBoduZaPriklady = new ArrayList<>();
  private boolean maximumBoduZaPrikladyB = true;

  public ArrayList<Double> getMaximumBoduZaPriklady()
  {
	pridejSumu();
	if(maximumBoduZaPrikladyB)
	{
	  maximumBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		maximumBoduZaPriklady.add(priklad.getMaximum());
	  }
	  maximumBoduZaPrikladyB = false;
	}
	return maximumBoduZaPriklady;
  }

  private ArrayList<Double> medianBoduZaPriklady = new ArrayList<>();
  private boolean medianBoduZaPrikladyB = true;

  public ArrayList<Double> getMedianBoduZaPriklady()
  {
	pridejSumu();
	if(medianBoduZaPrikladyB)
	{
	  medianBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		medianBoduZaPriklady.add(priklad.getMedian());
	  }
	  medianBoduZaPrikladyB = false;
	}
	return medianBoduZaPriklady;
  }

  private ArrayList<Double> horniKvartilBoduZaPriklady = new ArrayList<>();
  private boolean horniKvartilBoduZaPrikladyB = true;

  public ArrayList<Double> getHorniKvartilBoduZaPriklady()
  {
	pridejSumu();
	if(horniKvartilBoduZaPrikladyB)
	{
	  horniKvartilBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		horniKvartilBoduZaPriklady.add(priklad.getHorniKvartil());
	  }
	  horniKvartilBoduZaPrikladyB = false;
	}
	return horniKvartilBoduZaPriklady;
  }

  private ArrayList<Double> dolniKvartilBoduZaPriklady = new ArrayList<>();
  private boolean dolniKvartilBoduZaPrikladyB = true;

  public ArrayList<Double> getDolniKvartilBoduZaPriklady()
  {
	pridejSumu();
	if(dolniKvartilBoduZaPrikladyB)
	{
	  dolniKvartilBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		dolniKvartilBoduZaPriklady.add(priklad.getDolniKvartil());
	  }
	  dolniKvartilBoduZaPrikladyB = false;
	}
	return dolniKvartilBoduZaPriklady;
  }

  private ArrayList<Double> modusBoduZaPriklady = new ArrayList<>();
  private boolean modusBoduZaPrikladyB = true;

  public ArrayList<Double> getModusBoduZaPriklady()
  {
	pridejSumu();
	if(modusBoduZaPrikladyB)
	{
	  modusBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		modusBoduZaPriklady.add(priklad.getModus());
	  }
	  modusBoduZaPrikladyB = false;
	}
	return modusBoduZaPriklady;
  }

  private ArrayList<Double> rozptylBoduZaPriklady = new ArrayList<>();
  private boolean rozptylBoduZaPrikladyB = true;

  public ArrayList<Double> getRozptylBoduZaPriklady()
  {
	pridejSumu();
	if(rozptylBoduZaPrikladyB)
	{
	  rozptylBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		rozptylBoduZaPriklady.add(priklad.getRozptyl());
	  }
	  rozptylBoduZaPrikladyB = false;
	}
	return rozptylBoduZaPriklady;
  }

  private ArrayList<Double> smerodatnaOdchylkaBoduZaPriklady = new ArrayList<>();
  private boolean smerodatnaOdchylkaBoduZaPrikladyB = true;

  public ArrayList<Double> getSmerodatnaOdchylkaBoduZaPriklady()
  {
	pridejSumu();
	if(smerodatnaOdchylkaBoduZaPrikladyB)
	{
	  smerodatnaOdchylkaBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		smerodatnaOdchylkaBoduZaPriklady.add(priklad.getSmerodatnaOdchylka());
	  }
	  smerodatnaOdchylkaBoduZaPrikladyB = false;
	}
	return smerodatnaOdchylkaBoduZaPriklady;
  }

  private ArrayList<Double> sikmostBoduZaPriklady = new ArrayList<>();
  private boolean sikmostBoduZaPrikladyB = true;

  public ArrayList<Double> getSikmostBoduZaPriklady()
  {
	pridejSumu();
	if(sikmostBoduZaPrikladyB)
	{
	  sikmostBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		sikmostBoduZaPriklady.add(priklad.getSikmost());
	  }
	  sikmostBoduZaPrikladyB = false;
	}
	return sikmostBoduZaPriklady;
  }

  private ArrayList<Double> spicatostBoduZaPriklady = new ArrayList<>();
  private boolean spicatostBoduZaPrikladyB = true;

  public ArrayList<Double> getSpicatostBoduZaPriklady()
  {
	pridejSumu();
	if(spicatostBoduZaPrikladyB)
	{
	  spicatostBoduZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		spicatostBoduZaPriklady.add(priklad.getSpicatost());
	  }
	  spicatostBoduZaPrikladyB = false;
	}
	return spicatostBoduZaPriklady;
  }

  private ArrayList<Spearman> spearmanumKorelacniKoeficient = new ArrayList<>();
  private boolean spearmanumKorelacniKoeficientB = true;

  /* Spearmanuv koeficient pro kazdou dvojici prikladu */
  public ArrayList<Spearman> getSpearmanumKorelacniKoeficient()
  {
	pridejSumu();
	if(spearmanumKorelacniKoeficientB)
	{
	  spearmanumKorelacniKoeficient.clear();
	  // Visits each unordered pair once with i < j, total example included: four examples give six
	  // entries in the order (0,1), (0,2), (0,3), (1,2), (1,3), (2,3).
	  for(int i = 0; i < priklady.size() -1; ++i)
		for(int j = i + 1; j < priklady.size(); ++j)
		{
		  Priklad priklad1 = priklady.get(i);
		  Priklad priklad2 = priklady.get(j);
		  double spearman = Priklad.getSpearman(priklad1, priklad2);
		  spearmanumKorelacniKoeficient.add(new Spearman(priklad1, priklad2, spearman));
		}
	  spearmanumKorelacniKoeficientB = false;
	}
	return spearmanumKorelacniKoeficient;
  }

  private double cronbachovaAlfa;
  private boolean cronbachovaAlfaB = true;

  /* Cronbachova alfa z rozptylu jednotlivych prikladu a rozptylu sumy */
  public double getCronbachovaAlfa()
  {
	pridejSumu();
	if(cronbachovaAlfaB)
	{
	  double rozptylSoucet = 0;
	  double rozptylSuma = 0;
	  for(Priklad priklad : priklady)
	  {
		// The total example supplies the variance of the students' totals; every other example
		// adds its own variance to the sum.
		if(priklad.isSumaVysledku())
		  rozptylSuma = priklad.getRozptyl();
		else
		  rozptylSoucet += priklad.getRozptyl();
	  }
	  // k counts the real examples, leaving out the total. Variances 2, 3 and 4 with a total
	  // variance of 18 give 3 / 2 * (1 - 9 / 18) = 0.75. With one real example k - 1 is zero, and
	  // double arithmetic yields an infinite or NaN value instead of throwing.
	  double k = priklady.size() - 1;
	  cronbachovaAlfa =  k / (k - 1) * ( 1 - rozptylSoucet / rozptylSuma );
	}
	return cronbachovaAlfa;
  }

  private ArrayList<Double> citlivostDZaPriklady = new ArrayList<>();
  private boolean citlivostDZaPrikladyB = true;

  public ArrayList<Double> getCitlivostDZaPriklady()
  {
	pridejSumu();
	if(citlivostDZaPrikladyB)
	{
	  citlivostDZaPriklady.clear();
	  for(Priklad priklad : priklady)
	  {
		citlivostDZaPriklady.add(priklad.getCitlivostD());
	  }
	  citlivostDZaPrikladyB = false;
	}
	return citlivostDZaPriklady;
  }

  private String nazevSouboru;

  /* Necha uzivatele vybrat XLSX soubor a zapamatuje si jeho cestu */
  public boolean nactiNazevSouboru()
  {
	// The dialog uses the chooser itself as its parent and blocks until the user confirms or
	// cancels.
	JFileChooser fileVyber = new JFileChooser();
	FileNameExtensionFilter filter = new FileNameExtensionFilter("XLSX", "xlsx");
	fileVyber.setFileFilter(filter);
	int result = fileVyber.showOpenDialog(fileVyber);
	// Only an approved choice overwrites nazevSouboru; a cancel keeps the previous path and
	// returns false.
	if(result == JFileChooser.APPROVE_OPTION)
	{
	  this.nazevSouboru = fileVyber.getSelectedFile().getAbsolutePath();
	  return true;
	}
	else
	  return false;
  }

  /* Zjisti pocet listu v souboru */
  public int nactiPocetListu()
  {
	// Any failure is printed and reported as 0 sheets, including a null nazevSouboru, which makes
	// the File constructor throw.
	try(FileInputStream file = new FileInputStream(new File(this.nazevSouboru));)
	{
	  XSSFWorkbook workbook = new XSSFWorkbook(file);
	  return workbook.getNumberOfSheets();

	}catch(Exception e)
	{
	  e.printStackTrace();
	  return 0;
	}
  }

  public void nactiZeSouboru(int cisloListu) throws Exception
  {
	System.out.println(nazevSouboru);

	XSSFWorkbook workbook;
	// Sesit se z proudu nacte cely, proud se proto hned zavre.
	try(FileInputStream file = new FileInputStream(new File(this.nazevSouboru));)
	{
	  workbook = new XSSFWorkbook(file);
	}

	// Ziskej pozadovany list
	XSSFSheet sheet = workbook.getSheetAt(cisloListu);

	/* Urci pocet prikladu a studentu */
	int pocetPrikladu = -1;
	int pocetStudentu = -1;// prvni radek neni student: udava maximalni pocet bodu za priklady
	// sheet.iterator returns only rows present in the file, so rows never written are not counted
	// as students.
	Iterator<Row> rowIterator = sheet.iterator();
	// The first row holds the maximum points for each example, and its cells give the number of
	// examples. An empty sheet has no first row, and reading the maxima below throws
	// NoSuchElementException.
	while(rowIterator.hasNext())
	{
	  Row row = rowIterator.next();

	  Iterator<Cell> cellIterator = row.cellIterator();

	  /* Spocitej kolik je prikladu */
	  if(pocetPrikladu == -1)
	  {
		pocetPrikladu = 0;
		// A POI cellIterator returns only cells that exist, so every student row must hold as many
		// cells as this row; a row with fewer is a format error below.
		while(cellIterator.hasNext())
		{
		  cellIterator.next();
		  ++pocetPrikladu;
		}
	  }
	  // Every row is counted, the first one too, so starting from -1 leaves the number of student
	  // rows: a header plus 30 rows gives 30.
	  ++pocetStudentu;
	}

	// The reset runs before the new students are created, because their ids are what the student
	// comparator sorts by.
	Student.resetujId();
	studenti.clear();
	for(int i = 0; i < pocetStudentu; ++i)
	{
	  studenti.add(new Student());
	}

	Priklad.resetujId();
	priklady.clear();
	for(int i = 0; i < pocetPrikladu; ++i)
	{
	  priklady.add(new Priklad());
	}

	/* Nejdrive nacti maximalni pocet bodu za jednotlive priklady ze sheetu */
	Iterator<Cell> maxBodyIt = sheet.iterator().next().cellIterator();
	// Cell k of the first row becomes the maximum of example k; a text cell makes
	// getNumericCellValue throw.
	int cisloPrikladu = 0;
	while(maxBodyIt.hasNext())
	{
	  Cell cell = maxBodyIt.next();
	  priklady.get(cisloPrikladu++).setMaximalniPocetBodu(cell.getNumericCellValue());
	}

	/* Nacti body kazdeho studenta za jednotlive priklady */
	int s=0;
	Iterator<Row> rIt = sheet.iterator();
	// Skips the header row, whose cells were already read as maxima.
	rIt.next();
	while(rIt.hasNext())
	{
	  // p is the example index within the row and s is the student index; both follow the physical
	  // cell and row order.
	  int p = 0;
	  Row row = rIt.next();

	  Iterator<Cell> cellIterator = row.cellIterator();
	  while(cellIterator.hasNext())
	  {
		Cell cell = cellIterator.next();

		double pocetBodu = cell.getNumericCellValue();

		Student student = studenti.get(s);
		// A row with more cells than the header fails here with IndexOutOfBoundsException, before
		// the count check below is reached.
		Priklad priklad = priklady.get(p);
		// The same result object goes into both the student and the example, so both views share
		// one score.
		Vysledek vysledek = new Vysledek(student, priklad, pocetBodu);
		student.add(vysledek);
		priklad.add(vysledek);

		p++;
	  }
	  // A row with fewer cells throws. s is zero-based, so the third student row is reported as
	  // number 3. The results added before the throw stay in the lists.
	  if(p != pocetPrikladu)
		throw new Exception("Radek studenta " + (s + 1) + " nema bunku pro kazdy priklad");

	  s++;
	}
	/* Serad */
	for(Student student : studenti)
	  student.sort(COMP_PODLE_ID_PRIKLADU_VZESTUPNE);
	// After sorting, position k in every example's results belongs to the same student, and in
	// every student's results to the same example.
	for(Priklad priklad : priklady)
	  priklad.sort(COMP_PODLE_ID_STUDENTA_VZESTUPNE);

	// Asks for a fresh total and discards every cache built from the previous sheet before the
	// total is appended.
	pridanaSumaB = true;
	invalidujData();
	pridejSumu();
  }

  /* Histogramy cetnosti bodu za priklady, bez posledniho prikladu se sumou */
  private ArrayList<ArrayList<Double>> cetnostBoduHistogram = new ArrayList<>();
  private boolean cetnostBoduHistogramB = true;

  public ArrayList<ArrayList<Double>> getCetnostBoduHistogramZaPriklady()
  {
	pridejSumu();
	if(cetnostBoduHistogramB)
	{
	  cetnostBoduHistogram.clear();
	  // Stops one short of the end to leave out the total example, which pridejSumu has made the
	  // last element.
	  for(int i = 0; i < priklady.size()-1; ++i)
	  {
		cetnostBoduHistogram.add(priklady.get(i).getHistogram());
	  }
	  cetnostBoduHistogramB = false;
	}
	return cetnostBoduHistogram;
  }

  private double nejvyssiCetnost = 0;
  private boolean nejvyssiCetnostB = true;

  public double getNejvyssiCetnost()
  {
	if(nejvyssiCetnostB)
	{
	  // The largest single count over all examples' histograms; it stays 0 when there are no
	  // examples or no counts.
	  nejvyssiCetnost = 0;
	  // The histogram getter appends the total if needed, so this method needs no pridejSumu call
	  // of its own.
	  ArrayList<ArrayList<Double>> cetnosti = getCetnostBoduHistogramZaPriklady();
	  for(ArrayList<Double> cetnostPrikladu : cetnosti)
		for(Double pocetBodu : cetnostPrikladu)
		  nejvyssiCetnost = Double.max(pocetBodu, nejvyssiCetnost);
	  nejvyssiCetnostB = false;
	}

	return nejvyssiCetnost;
  }

  /* Empiricke distribucni funkce bodu za priklady, bez posledniho prikladu se sumou */
  private ArrayList<ArrayList<Double>> bodyEmpirickaDistribucniFunkce = new ArrayList<>();
  private boolean bodyEmpirickaDistribucniFunkceB = true;

  public ArrayList<ArrayList<Double>> getEmpirickaDistribucniFunkceZaPriklady()
  {
	pridejSumu();
	if(bodyEmpirickaDistribucniFunkceB)
	{
	  bodyEmpirickaDistribucniFunkce.clear();
	  // The total example is left out here too, by stopping before the last index.
	  for(int i = 0; i < priklady.size()-1; ++i)
	  {
		bodyEmpirickaDistribucniFunkce.add(priklady.get(i).getEmpirickaDistribucniFunkce());
	  }
	  bodyEmpirickaDistribucniFunkceB = false;
	}
	return bodyEmpirickaDistribucniFunkce;
  }

  /* P = 100 * ziskane body / (maximum bodu * pocet studentu) */
  private ArrayList<Double> indexObtiznostiP = new ArrayList<>();
  private boolean indexObtiznostiPB = true;

  public ArrayList<Double> getIndexObtiznostiPZaPriklady()
  {
	if(indexObtiznostiPB)
	{
	  indexObtiznostiP.clear();
	  // Covers the total example as well, whose P is the share of all points over all students.
	  // Example: 30 points with a maximum of 10 and 5 students gives 100 * 30 / 50 = 60. A zero
	  // maximum or no students gives an infinite or NaN entry.
	  for(int i = 0; i < priklady.size(); ++i)
		indexObtiznostiP.add(100 * (getCelkemBoduZaPriklady().get(i) / ( getMaxMoznychBoduZaPriklady().get(i) * getPocetStudentu() ) ) );
	}
	indexObtiznostiPB = false;
	return indexObtiznostiP;
  }

  private ArrayList<Double> hodnotaObtiznostiQ = new ArrayList<>();
  private boolean hodnotaObtiznostiQB = true;

  /* Q = 100 - P */
  public ArrayList<Double> getHodnotaObtiznostiQZaPriklady()
  {
	if(hodnotaObtiznostiQB)
	{
	  hodnotaObtiznostiQ.clear();
	  // Q for example i is 100 minus P, so P = 60 gives Q = 40; once the P list is filled, the
	  // repeated call in each pass returns that stored list.
	  for(int i = 0; i < priklady.size(); ++i)
		hodnotaObtiznostiQ.add(100 - getIndexObtiznostiPZaPriklady().get(i));
	}
	hodnotaObtiznostiQB = false;
	return hodnotaObtiznostiQ;
  }

  public int getPocetStudentu()
  {
	return studenti.size();
  }

  public int getPocetPrikladu()
  {
	// Counts the total example once pridejSumu has run, which every load does at its end.
	return priklady.size();
  }

  public Student getStudentAt(int i)
  {
	return studenti.get(i);
  }

  public Priklad getPrikladAt(int i)
  {
	// After a load, the last index holds the total example.
	return priklady.get(i);
  }

  public void nacti()
  {
	try
	{
	  // A relative path resolved against the working directory, and zero-based sheet index 6,
	  // which is the seventh sheet.
	  nazevSouboru = "MAT2 \u2013 kopie.xlsx";
	  nactiZeSouboru(6);	  
	} catch(Exception ex)
	{
	  // Any load failure, including a student row with too few cells, is logged at SEVERE instead
	  // of being passed on.
	  Logger.getLogger(FensaNix.class.getName()).log(Level.SEVERE, null, ex);
	}
  }
}
