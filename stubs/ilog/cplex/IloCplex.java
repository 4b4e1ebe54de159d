// Stand-in for IBM ILOG CPLEX, which no registry serves: the members that the model calls,
// handing the variables, the named constraints and the objective to OR-Tools' MPSolver on SCIP.
package ilog.cplex;

import com.google.ortools.Loader;
import com.google.ortools.linearsolver.MPConstraint;
import com.google.ortools.linearsolver.MPObjective;
import com.google.ortools.linearsolver.MPSolver;
import com.google.ortools.linearsolver.MPSolver.ResultStatus;

import ilog.concert.IloException;
import ilog.concert.IloIntVar;
import ilog.concert.IloLinearIntExpr;
import ilog.concert.IloLinearNumExpr;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class IloCplex {

	public static class IntParam {
		public static final IntParam MIPEmphasis = new IntParam();
	}

	public static class UnknownObjectException extends IloException {
		public UnknownObjectException(String message) {
			super(message);
		}
	}

	private final MPSolver solver;

	public IloCplex() {
		Loader.loadNativeLibraries();
		solver = MPSolver.createSolver("SCIP");
	}

	public IloIntVar boolVar(String name) {
		return new IloIntVar(solver.makeBoolVar(name));
	}

	public IloIntVar intVar(int lb, int ub, String name) {
		return new IloIntVar(solver.makeIntVar(lb, ub, name));
	}

	public IloNumVar numVar(double lb, double ub, String name) {
		return new IloNumVar(solver.makeNumVar(lb, ub, name));
	}

	public IloLinearIntExpr linearIntExpr() {
		return new IloLinearIntExpr();
	}

	public IloLinearNumExpr linearNumExpr() {
		return new IloLinearNumExpr();
	}

	public IloLinearNumExpr sum(IloIntVar[] vars) {
		IloLinearNumExpr sum = new IloLinearNumExpr();
		for (IloIntVar var : vars) {
			sum.addTerm(1.0, var);
		}
		return sum;
	}

	public IloLinearNumExpr prod(double factor, IloNumExpr expr) {
		IloLinearNumExpr prod = new IloLinearNumExpr();
		terms(expr, factor).forEach((var, coef) -> prod.addTerm(coef, var));
		return prod;
	}

	public void addEq(IloNumExpr left, IloNumExpr right, String name) {
		addRange(left, right, 0.0, 0.0, name);
	}

	public void addEq(IloNumExpr expr, double value, String name) {
		addRange(expr, linearNumExpr(), value, value, name);
	}

	public void addLe(IloNumExpr expr, double value, String name) {
		addRange(expr, linearNumExpr(), Double.NEGATIVE_INFINITY, value, name);
	}

	public void addGe(IloNumExpr left, IloNumExpr right, String name) {
		addRange(left, right, 0.0, Double.POSITIVE_INFINITY, name);
	}

	/** OR-Tools' objective has no name: the name is not kept. */
	public void addMaximize(IloNumExpr expr, String name) {
		MPObjective objective = solver.objective();
		terms(expr, 1.0).forEach((var, coef) -> objective.setCoefficient(var.variable, coef));
		objective.setMaximization();
	}

	/** MIPEmphasis only steers CPLEX's search; SCIP through OR-Tools has no such switch, so it has no effect. */
	public void setParam(IntParam param, int value) {
	}

	public boolean solve() {
		ResultStatus status = solver.solve();
		return status == ResultStatus.OPTIMAL || status == ResultStatus.FEASIBLE;
	}

	public double getValue(IloNumVar var) throws IloException {
		// CPLEX's getValue throws IloException when no solution is available. This stub returns
		// OR-Tools' solutionValue with no such check.
		return var.variable.solutionValue();
	}

	/** Writes the model in LP format to the file named. */
	public void exportModel(String fileName) throws IloException {
		try {
			// CPLEX's exportModel picks the format from the file extension, such as .lp, .mps or
			// .sav. This stub writes LP text whatever the name.
			Files.writeString(Path.of(fileName), solver.exportModelAsLpFormat());
		} catch (IOException e) {
			throw new IloException(e.getMessage());
		}
	}

	/** lb <= left - right <= ub, under the name given. */
	private void addRange(IloNumExpr left, IloNumExpr right, double lb, double ub, String name) {
		Map<IloNumVar, Double> terms = terms(left, 1.0);
		right.addTo(terms, -1.0);
		MPConstraint constraint = solver.makeConstraint(lb, ub, name);
		terms.forEach((var, coef) -> constraint.setCoefficient(var.variable, coef));
	}

	private static Map<IloNumVar, Double> terms(IloNumExpr expr, double factor) {
		Map<IloNumVar, Double> terms = new LinkedHashMap<>();
		expr.addTo(terms, factor);
		return terms;
	}
}
