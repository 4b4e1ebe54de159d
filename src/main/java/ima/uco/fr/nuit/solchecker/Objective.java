package ima.uco.fr.nuit.solchecker;

/**
 * Interface for describing a unique objective function used in our problem
 *
 */
public interface Objective {
	
	/**
	 * The objective function 'compute' method
	 * @param s, a solution to the problem
	 * @return an objective function type value that can be either raw/absolute or relative
	 */
	public double compute(Solution s);

}
