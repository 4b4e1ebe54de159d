package ima.uco.fr.nuit.model;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ModelTest {

	@Test
	void mainSolvesTheGridReadOnStandardInput() {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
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
		assertTrue(text.contains("Objective function value: 7000.0"), text);
	}

	@Test
	void exportModelLPWritesTheObjectiveAndTheNamedConstraints() throws Exception {
		new Model(2, 2, new int[] {0, 100, 200}).exportModelLP();
		String lp = Files.readString(Path.of("model.lp"));
		assertTrue(lp.contains("Maximize\n Obj: +1000 u_1 +1000 u_2 +1000 u_3"), lp);
		for (String name : new String[] {"C1_1:", "C7_2:", "CQ_6:", "C11_0:"}) {
			assertTrue(lp.contains(name), name);
		}
	}
}
