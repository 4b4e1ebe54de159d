package ima.uco.fr.nuit.solchecker;

/**
 * Interface defining a single solution for a problem
 * This interface is intended to be attached to every type of solution
 *
 */
public interface Solution {}
