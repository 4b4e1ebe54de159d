/*
 * Renders a grid of integers as LaTeX: getMatrix writes the values in a bracketed array inside an
 * unnumbered equation, and getFigure writes a tabular with one image per cell.
 */
package ima.uco.fr.nuit.output;

public class LaTeXOutputter {
	
	public static String getMatrix(int[][] s){
		String out = "\\begin{equation}\\notag\n\\left[\n\\begin{array}{";
		for(int c=0;c<=s.length;c++)
			out = out.concat("c");
		out=out.concat("}\n");
		for(int i=0;i<s.length;i++){
			for(int j=0;j<s[i].length;j++){
				out=out.concat(String.valueOf(s[i][j]));
				// Cells are joined by "&", and the last cell ends its row, so {1,0} yields
				// "1&0\\".
				out=out.concat(j<s[i].length-1?"&":"\\\\ \n");
			}
		}
		out=out.concat("\\end{array}\n\\right]\n\\end{equation}");
		return out;
	}
	
	public static String getFigure(int[][] s){
		String out = "\\begin{tabular}{";
		for(int c=0;c<=s.length;c++)
			out = out.concat("c");
		out=out.concat("}\n");
		for(int i=0;i<s.length;i++){
			for(int j=0;j<s[i].length;j++){
				out=out.concat(getIllustration(s[i][j]));
				out=out.concat(j<s[i].length-1?"&":"\\\\ \n");
			}
		}
		out=out.concat("\\end{tabular}");
		return out;
	}
	
	private static String getIllustration(int value){
		// A value of 1 selects w.jpg; any other value, including 0, selects m.jpg.
		return value==1?"\\includegraphics[height=1cm]{./img/w.jpg}":"\\includegraphics[height=1cm]{./img/m.jpg}";
	}

}
