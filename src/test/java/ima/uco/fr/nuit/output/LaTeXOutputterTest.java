/*
 * Pins the exact LaTeX for a 2x2 diagonal grid: the matrix lists values row by row, each row
 * ending "\\ ", and the figure puts w.jpg for 1 and m.jpg for 0.
 */
package ima.uco.fr.nuit.output;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LaTeXOutputterTest {

	private static final int[][] GRID = {{1, 0}, {0, 1}};

	@Test
	void matrixListsTheCellsRowByRow() {
		assertEquals("\\begin{equation}\\notag\n\\left[\n\\begin{array}{ccc}\n1&0\\\\ \n0&1\\\\ \n\\end{array}\n\\right]\n\\end{equation}",
				LaTeXOutputter.getMatrix(GRID));
	}

	@Test
	void figureShowsAWomanForOneAndAManForZero() {
		String w = "\\includegraphics[height=1cm]{./img/w.jpg}";
		String m = "\\includegraphics[height=1cm]{./img/m.jpg}";
		assertEquals("\\begin{tabular}{ccc}\n" + w + "&" + m + "\\\\ \n" + m + "&" + w + "\\\\ \n\\end{tabular}",
				LaTeXOutputter.getFigure(GRID));
	}
}
