package ima.uco.fr.nuit.solchecker;

import java.util.ArrayList;

public class LamourComOjective implements Objective{
	private ArrayList<Double> percentages;
	 double revenue=Double.NaN;
	
	/**
	 * Constructor method for objective function
	 */
	public LamourComOjective(double revenue){
		this.revenue = revenue;
	}
	
	@Override
	public double compute(Solution s) {
		Encart e = (Encart) s;
		// Rebuilt on every call so one solution's percentages never carry into the next.
		percentages = new ArrayList<Double>();
		/*Compute sum of diagonals going in the south eastern direction
		starting from the upper left corner*/
		for(int k = 1;k<=e.getSize();k++){
			int sum = 0;
			for(int i=1;i<=k;i++){
				sum+=e.getValue(k+1-i, i);
			}
			// Percentage of filled cells on a diagonal of length k; for k=4 and sum 1 this is
			// 25.0.
			double c = 100.0/k*sum;
			// Equal percentages are stored once, so the list holds only distinct values.
			if(!percentages.contains(c))	
			{
				percentages.add(c);
			}
			
			}
		
		for(int k = e.getSize()+1;k<=2*e.getSize()-1;k++){
			int sum = 0;
			for(int i=k-e.getSize();i<=e.getSize()-1;i++){
				sum+=e.getValue(k-i,i+1);
			}
			double c = 100.0/(2*e.getSize()-k)*sum;
			if(!percentages.contains(c))	
			{
				percentages.add(c);
			}
		}
		
		/*Compute sum of diagonals going in the south western direction
		starting from the upper right corner*/
		for(int k = 2*e.getSize();k<=3*e.getSize()-1;k++){
			int sum = 0;
			for(int i=1;i<=k-2*e.getSize()+1;i++){
				sum+=e.getValue(i,i-k+ 3*e.getSize() -1);
			}
			double c = 100.0/(k-2*e.getSize()+1)*sum;
			if(!percentages.contains(c))	
			{
				percentages.add(c);
			}
		}
		for(int k = 3*e.getSize();k<=4*e.getSize()-2;k++){
			int sum = 0;
			for(int i=k-3*e.getSize()+2;i<=e.getSize();i++){
				sum+=e.getValue(i,i-k+ 3*e.getSize() -1);
			}
			double c = 100.0/(4*e.getSize()-1-k)*sum;
			if(!percentages.contains(c))	
			{
				percentages.add(c);
			}
		}
		// The score is the count of distinct diagonal percentages times revenue.
		return percentages.size()*this.revenue;
	}

}
