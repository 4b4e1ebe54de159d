package ima.uco.fr.nuit.solchecker;

public class ColumnConstraint implements Constraint {

	/**
	 * Check if the column constraint is respected, i.e. 
	 * that every column has an unique number of fills cells
	 * @param s, a solution to the problem
	 * @return true if the constraint is respected
	 */
	@Override
	public boolean checkConstraint(Solution s) {
		boolean isValid=true;
		Encart e = (Encart) s;
		// Indexed 1-based like Encart.getValue, so slot 0 stays unused.
		int[] columnPercentage = new int[e.getSize()+1];
		for(int j=1;j<=e.getSize();j++)
		{
			int counter=0;
			for(int i=1;i<=e.getSize();i++)
			{
				counter+=e.getValue(i, j);
			}
			columnPercentage[j] = counter;
		}
		// Any two columns sharing a filled-cell count invalidate the solution.
		for(int j=1;j<=e.getSize();j++)
			for(int i=j+1;i<=e.getSize();i++)
				if(columnPercentage[j]==columnPercentage[i])	isValid=false;
		
		return isValid;
	}

}
