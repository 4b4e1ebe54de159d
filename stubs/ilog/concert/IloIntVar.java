// Stand-in for IBM ILOG CPLEX's Concert API, which no registry serves: an integer variable of OR-Tools' MPSolver.
package ilog.concert;

import com.google.ortools.linearsolver.MPVariable;

public class IloIntVar extends IloNumVar {

	public IloIntVar(MPVariable variable) {
		super(variable);
	}
}
