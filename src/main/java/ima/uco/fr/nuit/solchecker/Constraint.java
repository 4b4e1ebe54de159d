package ima.uco.fr.nuit.solchecker;

/**
 * Interface imposed in order to handle constraints in the 
 * solution construction process
 *
 */
public interface Constraint {

	/**
	 * Check if the constraint is respected by the solution
	 * @param s, a solution to the problem
	 * @return true if the constraint is respected
	 */
	public boolean checkConstraint(Solution s);
}
