// Stand-in for IBM ILOG CPLEX's Concert API, which no registry serves: a variable of OR-Tools' MPSolver.
package ilog.concert;

import com.google.ortools.linearsolver.MPVariable;

import java.util.Map;

public class IloNumVar implements IloNumExpr {

	public final MPVariable variable;

	public IloNumVar(MPVariable variable) {
		this.variable = variable;
	}

	@Override
	public void addTo(Map<IloNumVar, Double> terms, double factor) {
		terms.merge(this, factor, Double::sum);
	}
}
