// Stand-in for IBM ILOG CPLEX's Concert API, which no registry serves: the error its calls throw.
package ilog.concert;

public class IloException extends Exception {

	public IloException(String message) {
		super(message);
	}
}
