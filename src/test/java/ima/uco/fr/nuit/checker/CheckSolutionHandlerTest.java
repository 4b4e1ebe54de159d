/*
 * Checks the solution checker by capturing what checkSolution prints to standard output and
 * comparing the text, and checks that Encart reads back the value it wrote.
 */
package ima.uco.fr.nuit.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ima.uco.fr.nuit.solchecker.Encart;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class CheckSolutionHandlerTest {

	/**
	 * Swaps System.out for an in-memory buffer with autoflush. The finally block restores the real
	 * stream even if checkSolution throws, so later tests still print to the console.
	 */
	private static String check(int[][] grid) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			CheckSolutionHandler.checkSolution(grid);
		} finally {
			System.setOut(out);
		}
		// Line separators become "\n" so the expected strings below match on any platform.
		return printed.toString().replace(System.lineSeparator(), "\n");
	}

	/**
	 * The asserted value is 1000 per distinct percentage: 4 distinct values give 4000.0.
	 */
	@Test
	void validGridMeetsTheConstraintsAndCountsItsDistinctDiagonalPercentages() {
		// diagonal percentages: 100, 50, 0, 50, 0 / 0, 0, 33.3, 100, 0 -> 4 distinct
		assertEquals("Solution meets constraints:true\nObjective function value: 4000.0\n",
				check(new int[][] {{1, 0, 0}, {1, 0, 0}, {0, 1, 0}}));
	}

	@Test
	void rowsWithDifferentCountsViolateTheRowConstraint() {
		// Only the text before "Objective" is compared, so the printed objective value is not
		// pinned. Row counts are 1, 2 and 3, so rows differ, while column counts 3, 2 and 1 are
		// all distinct. Only the row constraint is reported.
		assertEquals("constraint onima.uco.fr.nuit.solchecker.RowConstraint violated\nSolution meets constraints:false\n",
				check(new int[][] {{1, 0, 0}, {1, 1, 0}, {1, 1, 1}}).split("Objective")[0]);
	}

	@Test
	void columnsWithTheSameCountViolateTheColumnConstraint() {
		// Every row holds one 1, so rows agree, but the column counts are 3, 0 and 0. The
		// duplicate 0 trips the column constraint alone.
		assertEquals("constraint onima.uco.fr.nuit.solchecker.ColumnConstraint violated\nSolution meets constraints:false\n",
				check(new int[][] {{1, 0, 0}, {1, 0, 0}, {1, 0, 0}}).split("Objective")[0]);
	}

	@Test
	void encartSetsTheCellThatItReadsWithTheSameOneBasedCoordinates() {
		Encart encart = new Encart(new int[2][2]);
		// Index 2 on a 2x2 array only fits if coordinates start at 1. Cell (1,1) stays 0 because
		// new int arrays start zeroed.
		encart.setValue(2, 2, 1);
		assertEquals(1, encart.getValue(2, 2));
		assertEquals(0, encart.getValue(1, 1));
	}
}
