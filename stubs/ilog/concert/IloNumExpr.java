// Stand-in for IBM ILOG CPLEX's Concert API, which no registry serves: the linear expression
// that variables, sums and products share, handed to OR-Tools as coefficients by ilog.cplex.IloCplex.
package ilog.concert;

import java.util.Map;

public interface IloNumExpr {

	/** Adds factor times this expression to the coefficients of terms. */
	void addTo(Map<IloNumVar, Double> terms, double factor);
}
