package ima.uco.fr.nuit.solchecker;

/**
 * Most simple of the constraints
 * The goal is to count the cells filled-in rows
 * and check that every row has the same count
 *
 */
public class RowConstraint implements Constraint {

	@Override
	public boolean checkConstraint(Solution s) {
		boolean isValid=true;
		Encart e = (Encart) s;
		int[] rowPercentage = new int[e.getSize()+1];
		for(int i=1;i<=e.getSize();i++)
		{
			int counter=0;
			for(int j=1;j<=e.getSize();j++)
			{
				counter+=e.getValue(i, j);
			}
			rowPercentage[i]=	counter;	
		}
		
		for(int i=1;i<=e.getSize();i++)
			for(int j=i+1;j<=e.getSize();j++)
				if(rowPercentage[i]!=rowPercentage[j])	isValid=false;
		return isValid;
	}

}
