package ima.uco.fr.nuit.solchecker;

/**
 * This class allows the objective handling process
 *
 */
public class ObjectiveHandler {
	/*
	 * Single objective attribute
	 */
	private Objective of;

	public ObjectiveHandler(Objective of) {
		super();
		this.of = of;
	}

	/**
	 * Computes the value of the objective function for a solution
	 * @param s, a solution to the problem
	 * @return the objective function value
	 */
	public double computeOF(Solution s){
	
		// Delegates to the single objective; a null given to the constructor fails here with
		// NullPointerException.
		return this.of.compute(s);
	}
}
