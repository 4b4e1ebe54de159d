package ima.uco.fr.nuit.model;

import ima.uco.fr.nuit.checker.CheckSolutionHandler;
import ima.uco.fr.nuit.output.LaTeXOutputter;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

public class Main {
	
	private static int nbLigne;
	private static long[] pourcentage;
	
	
	// ------------------------------------------------------------------------
	// -- method main
	// ------------------------------------------------------------------------
	public static void main(String[] args) {
		
		// Lecture dans la console du nombre de lignes de l'encart publicitaire
		Scanner clavier = new Scanner(System.in);
		System.out.println("Veuillez rentrer le nombre de ligne de l'encart publicitaire :");
		// Values below 2 make calculeMultiplicateur return 0, so every entry of pourcentage
		// becomes 0.
		nbLigne = clavier.nextInt();
		// Calcul du pourcentage des différence ligne possible pour la matrice
		percentageCalculation();
		
		Model model = new Model(nbLigne, nbLigne, pourcentage);
		if (model.resolve()) {
			int[][] solution = model.obtainMatrix();
			CheckSolutionHandler.checkSolution(solution);
			
			// Enregistrement du résultat en format csv
			model.exportToCSV("solutionCSV/");
			
			// Enregistrement de la solution LaTeX dans le folder solutionLaTeX
			try {
				// The solutionLaTeX folder must already exist, otherwise the IOException is
				// printed and no file is written.
				String file = "solutionLaTeX/solution_"+nbLigne+".tex";
				PrintWriter out = new PrintWriter(new FileWriter(file));
				out.println(""+LaTeXOutputter.getMatrix(solution) + "\n");
				out.println(""+LaTeXOutputter.getFigure(solution));
				out.close();
			}  catch (IOException e) {			e.printStackTrace();		}
		}
	}
	
	// ------------------------------------------------------------------------
		// -- method percentageCalculation
		// ------------------------------------------------------------------------
		/**
		 * Fonction qui va nous permet de obtenir les différence ligne possible pour la matrice, avec 100% étant la différence maximum. Cela va nous permettre de déterminer
		 * les différences de résidus possible de chaque vecteur qui a différence lignes.
		 * 
		 * @see #pourcentage
		 */
		private static void percentageCalculation(){
			
			ArrayList<Long> nombres = new ArrayList<>();
			// The multiplier is lcm(2..nbLigne) times 100, so j * multiplicateur / i is exact for
			// every i up to nbLigne. Example with nbLigne = 3: lcm 6, multiplier 600, giving 0,
			// 200, 300, 400, 600 for 0, 1/3, 1/2, 2/3 and 1.
			long multiplicateur = calculeMultiplicateur() * 100;
			
			// 0 and the full value are added without the contains check because the loops only
			// produce strict fractions j < i.
			nombres.add(0L);
			nombres.add(multiplicateur);
			
			for (int i = 1; i <= nbLigne; i++ ){
				for (int j = 1; j < i ; j++ ){
					long temp = (j * multiplicateur) / i;
					// Equal ratios such as 2/4 and 1/2 give the same value, so each ratio is kept
					// once.
					if( !nombres.contains(temp) ) {
						nombres.add(temp);
					}
				}
			}
			
			// Tri des pourcentages de façons croissante
			Collections.sort(nombres);
			
			pourcentage = new long[nombres.size()];
			// Copie dans le tableau pourcentage
			for ( int i = 0 ; i < nombres.size() ; i++ ) 
				pourcentage[i] = nombres.get(i);
		}
		
		// ------------------------------------------------------------------------
		// -- method calculeMultiplicateur
		// ------------------------------------------------------------------------
		/**
		 * 
		 * @return
		 * 			- le multiplicateur par rapport au valeur possible de vecteur colonne
		 */
		public static long calculeMultiplicateur() {
			// PPCM successif des entiers de 2 à nbLigne
			long x = 1;
			long y = 0;
			// The loop does not run for nbLigne below 2, and y then stays 0.
			for (int i = 2 ; i < nbLigne + 1; i++) {
				y = calculePPCM(x, i);
				x = y;
			}
			return y;
		}

		private static long calculePPCM(long nb1, long nb2) {
			// The product is formed before dividing by the gcd, so it must fit in a long;
			// lcm(2..n) grows fast with n.
			long produit = nb1 * nb2;

			long reste = nb1 % nb2;
			// Euclid's algorithm: when the remainder reaches 0, nb2 holds the gcd of the two
			// inputs.
			while (reste != 0) {
				nb1 = nb2;
				nb2 = reste;
				reste = nb1 % nb2;
			}

			return produit / nb2;
		}
	
}
