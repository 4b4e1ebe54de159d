/*
 * Stores a square 0/1 grid that setValue and getValue address with 1-based row and column indices.
 */
package ima.uco.fr.nuit.solchecker;

public class Encart implements Solution {
	
	private int size;
	/**
	 * Evaluated while size is still 0, so the no-arg constructor leaves an empty grid.
	 */
	private int[][] encart = new int[getSize()][getSize()];

	
	public Encart(){}
	
	public Encart(int[][] encart){
		this.encart=encart;
		this.size = encart.length;
	}

	public void setValue(int row, int column, int value) throws IllegalArgumentException{
		assert(value==0 || value==1);
		encart[row-1][column-1] = value;
	}
	
	public int getValue(int row, int column){
		return encart[row-1][column-1];
	}

	public int getSize() {
		return size;
	}

}
