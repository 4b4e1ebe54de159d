/*
 * Runs Main end to end with a grid size fed on standard input, then checks the printed status and
 * the CSV and LaTeX files it writes. It reaches Main's private static state by reflection to test
 * how percentages are scaled, and reads back the LP text that Model exports. All files are read
 * and written relative to the working directory.
 */
package ima.uco.fr.nuit.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ima.uco.fr.nuit.output.LaTeXOutputter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModelTest {

	@Test
	void mainSolvesTheGridReadOnStandardInputAndWritesItAsCSVAndLaTeX() throws Exception {
		Path csv = Path.of("solutionCSV/solution_4.csv");
		Path tex = Path.of("solutionLaTeX/solution_4.tex");
		// Old outputs are deleted first, so the reads below see only files written by this run.
		Files.deleteIfExists(csv);
		Files.deleteIfExists(tex);
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The "4" read from standard input is the grid size, which the solution_4 file names
		// match. Both streams are put back in finally.
		System.setIn(new ByteArrayInputStream("4\n".getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Main.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String text = printed.toString();
		assertTrue(text.contains("Solution meets constraints:true"), text);
		// At 1000 per distinct percentage, 7000.0 means seven distinct diagonal percentages.
		assertTrue(text.contains("Objective function value: 7000.0"), text);

		List<String> lines = Files.readAllLines(csv);
		assertEquals(4, lines.size());
		int[][] grid = new int[4][4];
		int[] columnCounts = new int[4];
		for (int i = 0; i < 4; i++) {
			// Each line holds four cells, each followed by ";", e.g. "1;0;1;0;". Cell j therefore
			// sits at character 2*j.
			assertTrue(lines.get(i).matches("([01];){4}"), lines.get(i));
			for (int j = 0; j < 4; j++) {
				grid[i][j] = lines.get(i).charAt(2 * j) - '0';
				columnCounts[j] += grid[i][j];
			}
		}
		// All row sums must be equal, i.e. one distinct value, while all four column counts must
		// differ.
		assertEquals(1, Arrays.stream(grid).mapToInt(row -> Arrays.stream(row).sum()).distinct().count());
		assertEquals(4, Arrays.stream(columnCounts).distinct().count());
		String latex = Files.readString(tex);
		// The LaTeX fragments are rebuilt from the grid read back from the CSV, so both files must
		// describe the same grid.
		assertTrue(latex.contains(LaTeXOutputter.getMatrix(grid)), latex);
		assertTrue(latex.contains(LaTeXOutputter.getFigure(grid)), latex);
	}

	@Test
	void percentagesForNineteenRowsAreScaledByTheWholeMultiplier() throws Exception {
		Field nbLigne = Main.class.getDeclaredField("nbLigne");
		nbLigne.setAccessible(true);
		// The field is static, so null serves as the target object.
		nbLigne.setInt(null, 19);
		Method percentageCalculation = Main.class.getDeclaredMethod("percentageCalculation");
		percentageCalculation.setAccessible(true);
		percentageCalculation.invoke(null);
		Field field = Main.class.getDeclaredField("pourcentage");
		field.setAccessible(true);
		long[] pourcentage = (long[]) field.get(null);
		// 100 % is 100 x lcm(1..19) = 23279256000, and 50 % is half of it
		assertEquals(23279256000L, pourcentage[pourcentage.length - 1]);
		assertTrue(Arrays.binarySearch(pourcentage, 11639628000L) >= 0);
	}

	@Test
	void exportModelLPWritesTheObjectiveAndTheNamedConstraints() throws Exception {
		// Three percentages give three u variables, each weighted 1000 in the objective. The file
		// is read from the working directory.
		new Model(2, 2, new long[] {0, 100, 200}).exportModelLP();
		String lp = Files.readString(Path.of("model.lp"));
		assertTrue(lp.contains("Maximize\n Obj: +1000 u_1 +1000 u_2 +1000 u_3"), lp);
		// A sample of constraint names checked with contains only, so their order and the other
		// names are not pinned.
		for (String name : new String[] {"C1_1:", "C7_2:", "CQ_6:", "C11_0:"}) {
			assertTrue(lp.contains(name), name);
		}
	}
}
