package ima.uco.fr.nuit.solchecker;

import java.util.ArrayList;

/**
 * Centralized constraint handling process for a simple constraint satisfaction problem
 *
 */
public class ConstraintHandler {
	private ArrayList<Constraint> constraints = new ArrayList<Constraint>();
	
	public ConstraintHandler(){}
	
	/**
	 * Attach a constraint to the handler
	 * @param c, a constraint to bound to the problem
	 */
	public void addConstraint(Constraint c){
		constraints.add(c);
	}
	
	/**
	 * Check if a solution respects a bunch of constraints added with attribute this.constraints
	 * @param s, a solution to the problem    
	 * @return true or false if the constraint is respected
	 */
	public boolean checkConstraints(Solution s){
		boolean check = true;
		// Every constraint runs even after a failure, so each violated one gets printed. The
		// result is true only if none fails, and also true when none were added.
		for(Constraint c:constraints){
			if(!c.checkConstraint(s)){
				System.out.println("constraint on"+c.getClass().getName()+" violated");
				check = false;
			}
		}
		return check;
	}
}
