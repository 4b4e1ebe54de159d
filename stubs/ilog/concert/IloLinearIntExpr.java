// Stand-in for IBM ILOG CPLEX's Concert API, which no registry serves: a sum of integer coefficients
// times integer variables; addTerm(int, IloIntVar) is the inherited addTerm(double, IloNumVar).
package ilog.concert;

public class IloLinearIntExpr extends IloLinearNumExpr {
}
