/*
 * Wraps a solution matrix in an Encart, prints whether it meets the row and column constraints
 * registered on a ConstraintHandler, then prints the objective value an ObjectiveHandler computes
 * with LamourComOjective(1000.0).
 */
package ima.uco.fr.nuit.checker;

import ima.uco.fr.nuit.solchecker.ColumnConstraint;
import ima.uco.fr.nuit.solchecker.ConstraintHandler;
import ima.uco.fr.nuit.solchecker.Encart;
import ima.uco.fr.nuit.solchecker.LamourComOjective;
import ima.uco.fr.nuit.solchecker.ObjectiveHandler;
import ima.uco.fr.nuit.solchecker.RowConstraint;

public class CheckSolutionHandler {

	public static void checkSolution(int[][] matrix) {
		Encart encart = new Encart(matrix);

		ConstraintHandler ch = new ConstraintHandler();
		ch.addConstraint(new RowConstraint());
		ch.addConstraint(new ColumnConstraint());
		// The check result is only printed, so the objective below is computed even when
		// constraints fail.
		System.out.println("Solution meets constraints:" + ch.checkConstraints(encart));

		ObjectiveHandler oh = new ObjectiveHandler(new LamourComOjective(1000.0));
		System.out.println("Objective function value: " + oh.computeOF(encart));
	}


}
