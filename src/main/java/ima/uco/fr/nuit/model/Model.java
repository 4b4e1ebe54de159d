package ima.uco.fr.nuit.model;

import ilog.concert.IloException;
import ilog.concert.IloIntVar;
import ilog.concert.IloLinearIntExpr;
import ilog.concert.IloLinearNumExpr;
import ilog.concert.IloNumVar;
import ilog.cplex.IloCplex;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * CPLEX model on a square grid of binaries x: every row holds the same count p, column counts are
 * pairwise distinct, and the objective counts distinct fill ratios over all diagonals in both
 * directions.
 */
public class Model {
	private int 	nbLigne;
	private int 	nbColonne;
	private int		K;
	private int		R;
	private long[]	pourcentage;
	
	private IloCplex 		model;
	private IloIntVar[][] 	x;		//Variables qui vont determiné la présence ou non d'une femme afin de créé l'encart publicitaire
	private IloIntVar[] 	alpha;	//Variable qui va determiné le nombre de ligne par colonne
	private IloIntVar[] 	y;		//Variable qui nous donne le nombre de femme dans la colonne
	private IloNumVar[] 	c;		//Variable qui à Ck on ait les différences possible par diagonale
	private IloIntVar[][]	z;		//Variable qui va representé le pourcentage choisi sur le total 
	private IloIntVar[]		u;		//Variable qui indique si le pourcentage l est utilisé par au moins une diagonale
	private IloIntVar[][] 	v;		//Variable qui represente si y_j = r	
	private IloIntVar 		p;		//Variable qui représente le nombre de femme total de l'encart


	// ------------------------------------------------------------------------
	// -- constructor
	// ------------------------------------------------------------------------
	/**
	 * 
	 * @param nbLigne
	 * 			- Lié à l'encart publicitaire, designe le nombre de ligne qu'il y a par encart publicitaire 
	 * @param nbColonne
	 * 			- Le nombre  de colonne qu'il y a par encart
	 * @param pourcentage
	 * 			- Tableau de pourcentage qui represente le nombre de ligne de différence total par colonne
	 */
	public Model(int nbLigne, int nbColonne, long[] pourcentage) {
		this.nbLigne 		= nbLigne;
		this.nbColonne 		= nbColonne;
		this.pourcentage	= pourcentage;
		// A column count ranges over 0..nbLigne, hence nbLigne + 1 possible values.
		R					= nbLigne + 1;
		// An n by n grid has 2n-1 anti-diagonals and 2n-1 diagonals, e.g. n = 3 gives K = 10.
		K					= nbLigne * 4 - 2;

		try {
			model = new IloCplex(); // Creation du model

			buildVariables(); // Creation des variables

			buildConstraints(); // Creation des contraintes

			buildObjective(); // Creation de la fonction objectif

		} catch (IloException e) {
			e.printStackTrace();
		}
	}
	
	// ------------------------------------------------------------------------
	// -- method buildVariables
	// ------------------------------------------------------------------------
	/**
	 * Permet de construire les variables du Modèles 
	 * 
	 * @throws IloException
	 */
	private void buildVariables() throws IloException {
		x = new IloIntVar[nbLigne][nbColonne]; // N variables binaires
		for (int i = 0; i < nbLigne; i++) {
			for (int j = 0; j < nbColonne; j++) {
				x[i][j] = model.boolVar("x_"+(i+1)+"_"+(j+1));
			}
		}
		
		y = new IloIntVar[nbColonne]; // J variables entières
		for (int j = 0; j < nbColonne; j++) {
			y[j] = model.intVar(0, nbLigne, "y_" + (j+1));
		}
		
		// c[k] is continuous here; C8 and C9 restrict it to the listed ratios.
		c = new IloNumVar[K]; // K variables réelles entre 0 et 100
		for (int k = 0; k < K; k++) {
			c[k] = model.numVar(0.0, 100.0, "c_" + (k+1));
		}
		
		// Variable qui est binaire
		alpha = new IloIntVar[nbColonne + 1];
		for (int t = 0; t <= nbColonne; t++) {
			alpha[t] = model.boolVar("alpha_" + t);
		}
		
		// Tableau qui prennent le nombre de femme dans une diagonale en tant 
		// que valeur et le pourceantage de 0 à 100 dans l'autre
		z = new IloIntVar[K][pourcentage.length];
		for (int k = 0; k < K; k++) {
			for (int l = 0; l < pourcentage.length; l++) {
				z[k][l] = model.boolVar("z_"+ (k+1) +"_"+ (l+1));
			}
		}
		
		u = new IloIntVar[pourcentage.length];
		for (int l = 0; l < pourcentage.length; l++) {
			u[l] = model.boolVar("u_" + (l+1));
		}
		
		// Variable qui designe si y_J est égale à r
		v = new IloIntVar[nbColonne][R];
		for (int j = 0; j < nbColonne; j++) {
			for (int r = 0; r < R; r++) {
				v[j][r] = model.boolVar("v_" + (j+1) + "_" + r );
			}
		}
		
		p = model.intVar(0, nbLigne, "p");
	}

	// ------------------------------------------------------------------------
	// -- method buildObjective
	// ------------------------------------------------------------------------
	/**
	 * Permet de déclarer la fonction objectif et son modèle
	 * 
	 * @throws IloException
	 */
	private void buildObjective() throws IloException {
		IloLinearIntExpr of = model.linearIntExpr();

		for (int l = 0; l < pourcentage.length; l++) {
			// Every ratio has the same weight 1000, which scales the value without changing which
			// solution is optimal.
			of.addTerm(1000, u[l]);
		}

		model.addMaximize(of, "OF");
	}

	// ------------------------------------------------------------------------
	// -- method buildConstraints
	// ------------------------------------------------------------------------
	/**
	 * Permet de déclurer et construire les contraintes du modèle
	 * 
	 * @throws IloException
	 */
	private void buildConstraints() throws IloException {
		// (1) contrainte (1) nombre de femme en ligne
		for (int i = 0; i < nbLigne; i++) {
			model.addEq(model.sum(x[i]), p, "C1_" + i);
		}
		
		// (2) contrainte (2) designe le nombre de ligne que l'on possede
		IloLinearNumExpr c1 = model.linearNumExpr();
		// With C3 exactly one alpha is 1, so p equals that index.
		for (int t = 0; t <= nbLigne; t++) {
			c1.addTerm(t, alpha[t]);
		}
		model.addEq(c1, p, "C2");
	
		// (3) contrainte (3) 
		// Contrainte qui detemine qu'une seul ligne representante du nombre total de femme sur une colonne
		model.addEq(model.sum(alpha), 1.0, "C3");
		
		
		for (int j = 0; j < nbColonne; j++) {
			
			// (4) contrainte (4) qui représente le nombre total de femme sur une colonne
			IloLinearNumExpr c2 = model.linearNumExpr();
			for (int i = 0; i < nbLigne; i++) {
				c2.addTerm(1.0, x[i][j]);
			}
			model.addEq(c2, y[j], "C4_" + j);
			
			
			// (5) contrainte (5)
			// determine qu'il y en a qu'un choix sur une colonne avec le nombre de ligne
			IloLinearNumExpr c3 = model.linearNumExpr();
			// C6 makes v[j] one-hot, so y[j] equals the index r of its single 1.
			for (int r = 0; r < R; r++) {
				c3.addTerm(r, v[j][r]);
			}
			model.addEq(y[j], c3, "C5_" + j);
			
			// (6) contrainte (6)
			model.addEq(model.sum(v[j]), 1.0, "C6_" + j);
		}
		
		// C7 lets each count r serve at most one column, so column counts are distinct. Example n
		// = 3: total 3p is a sum of three distinct counts from 0..3, and p = 2 gives 1 + 2 + 3.
		for (int r = 0; r < R; r++) {
			// (7) contrainte (7)
			IloLinearNumExpr c4 = model.linearNumExpr();
			for (int j = 0; j < nbColonne; j++) {
				c4.addTerm(v[j][r], 1.0);
			}
			model.addLe(c4, 1.0, "C7_" + r);
		}
		
		
		// k runs over the diagonals and temp is the cell count, 0-based. k = 1..n: anti-diagonals
		// row+col = k-1, lengths 1..n. k = n+1..2n-1: row+col = k-1, lengths n-1..1. k = 2n..3n-1:
		// col-row = 3n-1-k, ending on the main diagonal. k = 3n..4n-2: col-row negative. The
		// indexing assumes a square grid.
		for (int k = 1; k < K + 1; k++) {
			// (8) contrainte (8)
			IloLinearNumExpr cq = model.linearNumExpr();
			double temp = 0;
			if (k < nbLigne + 1) {
				temp = k;
				for (int i = 1; i < k + 1; i++) {
					cq.addTerm(1.0, x[k-i+1-1][i-1]);
				}
			} else if (k < 2 * nbLigne) {
				temp = 2 * nbLigne - k;
				for (int i = k - nbLigne ; i < nbLigne ; i++) {
					cq.addTerm(1.0, x[k-i-1][i+1-1]);
				}
			} else if (k < 3 * nbLigne) {
				temp = k - (2 * nbLigne -1) ;
				for (int i = 1; i < k - 2 * nbLigne + 2; i++) {
					cq.addTerm(1.0, x[i-1][i-k+3*nbLigne-1-1]);
				}
			} else {
				temp = 4 * nbLigne - 1 - k;
				for (int i = k - 3 * nbLigne + 2; i < nbLigne + 1; i++) {
					cq.addTerm(1.0, x[i-1][3*nbLigne-1-k+i-1]);
				}
			}
			
			// Kept multiplied so the constraint stays linear: c = 100 * ones / length, e.g. 2 ones
			// on a diagonal of 3 gives 66.67.
			model.addEq(model.prod(100.0, cq), model.prod(temp, c[k-1]), "CQ_" + k);
		}
		
		for (int k = 0; k < K; k++) {
			// (9) contrainte (9)
			IloLinearNumExpr c5 = model.linearNumExpr();
			for (int l = 0; l < pourcentage.length; l++) {
				c5.addTerm(pourcentage[l], z[k][l]);
			}
			
			// Main.calculeMultiplicateur reads Main's static nbLigne, which must equal this
			// model's nbLigne. For n = 3 the multiplier is 6, so c = 66.67 matches pourcentage
			// 400, i.e. 2/3.
			model.addEq(model.prod(Main.calculeMultiplicateur(), c[k]), c5, "C8_" + k);
			
			// (9) contrainte (9)
			model.addEq(model.sum(z[k]), 1.0, "C9_" + k);
		}
		
		
		for (int l = 0; l < pourcentage.length; l++) {
			// (10) contrainte (10)
			IloLinearNumExpr c6 = model.linearNumExpr();
			for (int k = 0; k < K; k++) {
				c6.addTerm(z[k][l], 1.0);
			}
			
			// C10 keeps u[l] at 0 when no diagonal picks ratio l. C11 forces it to 1 as soon as
			// any does, since the sum never exceeds K.
			model.addGe(c6, u[l], "C10_" + l);
			
			// (11) contrainte (11)
			model.addGe(model.prod(K, u[l]), c6, "C11_" + l);
		}

	}
	
	// ------------------------------------------------------------------------
	// -- method resolve
	// ------------------------------------------------------------------------
	/**
	 * @return si le modèle à réussie à se résoudre
	 * 
	 * @see	#affichConsol()
	 */
	public boolean resolve() {
		try {
			// In CPLEX, MIPEmphasis 1 favours finding feasible solutions over proving optimality.
			model.setParam(IloCplex.IntParam.MIPEmphasis, 1);
			
			// ------------------------------------------------------------------------
			// -- Lancement du Solver
			// ------------------------------------------------------------------------
			if (model.solve()) {

				// Printing is inside the try, so if reading a value throws, resolve returns false
				// even though solve succeeded.
				affichConsol();

			} else {
				System.err.println("mod\u00e8le non r\u00e9solu");
				return false;
			}

		} catch (IloException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	// ------------------------------------------------------------------------
	// -- method affichConsol
	// ------------------------------------------------------------------------
	/**
	 * Afichage dans la console des variables réusulté par le modèle.
	 * 
	 * - x_ij variable binaire
	 * 
	 * @throws IloCplex.UnknownObjectException
	 * @throws IloException
	 */
	private void affichConsol() throws IloCplex.UnknownObjectException, IloException {
		
		System.out.println("Matrice x_ij :");
		for (int i = 0 ; i < nbLigne ; i++) {
			for (int j = 0 ; j < nbColonne ; j++) {
				System.out.print(model.getValue(x[i][j]) + "\t");
			}
			System.out.println();	
		}	
		System.out.println("\n");
		
		System.out.println("Matrice y_j :");
		for (int j = 0 ; j < nbColonne ; j++) {
			System.out.print(model.getValue(y[j]) + "\t");
		}	
		System.out.println("\n");
		
		System.out.println("Matrice c_k :");
		for (int k = 0 ; k < K ; k++) {
			System.out.print(model.getValue(c[k]) + "\t");
		}	
		System.out.println("\n");
		
		System.out.println("Matrice alpha_t :");
		for (int t = 0 ; t <= nbColonne ; t++) {
			System.out.print(model.getValue(alpha[t]) + "\t");
		}	
		System.out.println("\n");
		
		System.out.println("Matrice z_kl :");
		for (int k = 0 ; k < K ; k++) {
			for (int l = 0 ; l < pourcentage.length ; l++) {
				System.out.print(model.getValue(z[k][l]) + "\t");
			}
		}	
		System.out.println("\n");
		
		System.out.println("Matrice u_l :");
		for (int l = 0 ; l < pourcentage.length ; l++) {
			System.out.print(model.getValue(u[l]) + "\t");
		}	
		System.out.println("\n");
		
		System.out.println("Matrice v_jr :");
		for (int j = 0 ; j < nbColonne ; j++) {
			for (int r = 0 ; r < R ; r++) {
				System.out.print(model.getValue(v[j][r]) + "\t");
			}
		}	
		System.out.println("\n");
		
		System.out.println("Le nombre de femmes par ligne est : " + model.getValue(p));
		
	}
	
	// ------------------------------------------------------------------------
	// -- method exportModelLP
	// ------------------------------------------------------------------------
	public void exportModelLP() {
		try {
			model.exportModel("model.lp");
		} catch (IloException e) {
			e.printStackTrace();
		}
	}
	
	// ------------------------------------------------------------------------
	// -- method exportToCSV
	// ------------------------------------------------------------------------
	/**
	 * Convertion du résultat dans un fichier csv afin d'être visualiser à travers un logiciel comme Exel, Calc, ou autre 
	 * 
	 * @param dossierOut
	 * 				- Dossier dans lequel sera stocké l'encart publicitaire de format csv
	 */
	public void exportToCSV(String dossierOut) {

		try {
			// concat adds no separator, so dossierOut must end with one and the folder must exist,
			// otherwise the exception is printed and no file is written.
			String file = dossierOut.concat("solution_"+nbLigne+".csv");
			PrintWriter out = new PrintWriter(new FileWriter(file));
			
			for (int i = 0 ; i < nbLigne ; i++) {
				for (int j = 0 ; j < nbColonne ; j++) {
					// Every value is followed by ';', including the last one in a row.
					out.print("" + (int)model.getValue(x[i][j]) + ";");
				}
				out.println();
			}
			out.close();
		} catch (IOException e) {			e.printStackTrace();
		} catch (IloCplex.UnknownObjectException e) {		e.printStackTrace();
		} catch (IloException e) {		e.printStackTrace();}
	}
	
	// ------------------------------------------------------------------------
	// -- method obtainMatrix
	// ------------------------------------------------------------------------
	/**
	 * Permet d'obtenir la matrice dans un tableau de dimension 2
	 * 
	 * 
	 * @return retourne le tableau du résultat
	 */
	public int[][] obtainMatrix() {
		// If reading a value throws, the remaining cells stay 0 and the partial matrix is still
		// returned.
		int[][] tab_x = new int[nbLigne][nbColonne];
		
		try {
			for (int i = 0 ; i < nbLigne ; i++) {
				for (int j = 0 ; j < nbColonne ; j++) {
					 tab_x[i][j] = (int)model.getValue(x[i][j]);
				}
			}
		} catch (IloCplex.UnknownObjectException e) {		e.printStackTrace();
		} catch (IloException e) {		e.printStackTrace();}
		
		return tab_x;
	}
	
	
}
