// Stand-in for IBM ILOG CPLEX's Concert API, which no registry serves: a sum of coefficients times variables.
package ilog.concert;

import java.util.LinkedHashMap;
import java.util.Map;

public class IloLinearNumExpr implements IloNumExpr {

	private final Map<IloNumVar, Double> terms = new LinkedHashMap<>();

	public void addTerm(double coef, IloNumVar var) {
		terms.merge(var, coef, Double::sum);
	}

	public void addTerm(IloNumVar var, double coef) {
		addTerm(coef, var);
	}

	@Override
	public void addTo(Map<IloNumVar, Double> sum, double factor) {
		terms.forEach((var, coef) -> sum.merge(var, factor * coef, Double::sum));
	}
}
