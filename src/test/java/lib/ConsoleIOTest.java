/*
 * Checks each ConsoleIO prompt by replacing System.in with a Lines stream of typed lines and
 * System.out with an in-memory buffer, then comparing the returned values and counting text in
 * what was printed. Output is redirected before each test, both standard streams are put back
 * after it, and type must be called before a prompt reads. A prompt that asks more often than the
 * test typed lines fails on the exception in Lines, and the class timeout, run on a separate
 * thread, stops any test that still does not finish.
 */
package lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/*
 * ConsoleIOTest - runs each prompt of ConsoleIO on typed lines and reads what it printed.
 */
@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class ConsoleIOTest {

	/**
	 * Expected text for input that is rejected with a message; tests count how often it appears
	 * rather than match the whole output.
	 */
	private static final String INVALID = "That is not a valid option. Please, enter a valid option.";
	private static final String[] OPTIONS = {"1. Add", "2. List"};

	/**
	 * The real streams, saved when each test instance is created, so restore can put them back.
	 */
	private final InputStream stdin = System.in;
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/*
	 * Lines - hands over one line per read, as a terminal does, and fails once the lines run out.
	 * 	A null line is the end of input (Ctrl-D at a terminal) for the read that meets it.
	 */
	private static class Lines extends InputStream {
		private final Iterator<String> lines;
		/**
		 * Starts empty, so the first read finds nothing available and pulls the first line.
		 */
		private InputStream line = InputStream.nullInputStream();

		Lines(String... lines) {
			this.lines = Arrays.asList(lines).iterator();
		}

		@Override
		public int read(byte[] b, int off, int len) throws java.io.IOException {
			// A new line is taken only once the current one is used up, so one read never returns
			// bytes from two lines.
			if(line.available() == 0) {
				if(!lines.hasNext()) {
					// Throwing instead of returning -1 makes a prompt that asks more times than
					// lines were typed fail the test.
					throw new IllegalStateException("the test's input ran out");
				}
				String next = lines.next();
				if(next == null) {
					// The null entry is consumed and line stays empty, so the read after this end
					// of input takes the next entry.
					return -1;
				}
				line = new ByteArrayInputStream((next + "\n").getBytes());
			}
			return line.read(b, off, len);
		}

		@Override
		public int read() throws java.io.IOException {
			byte[] b = new byte[1];
			// Single-byte reads go through the same line logic.
			return read(b, 0, 1) == 1 ? b[0] : -1;
		}
	}

	@BeforeEach
	void captureOutput() {
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	void restore() {
		System.setIn(stdin);
		System.setOut(stdout);
	}

	private static void type(String... lines) {
		System.setIn(new Lines(lines));
	}

	private int count(String text) {
		// Limit -1 keeps trailing empty pieces, so pieces minus one is the number of occurrences:
		// splitting "a X b X" on X gives three pieces, a count of 2. Quoting makes the parentheses
		// in "Age (0-120)" literal.
		return out.toString().split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	@Test
	void menuPrintsOptionsAndReturnsTheTypedNumber() {
		type("2", "0");
		assertEquals(2, ConsoleIO.promptForMenuSelection(OPTIONS, false));
		assertFalse(out.toString().contains("0. Quit"));
		assertTrue(out.toString().contains("1. Add\n2. List\n"));
		assertEquals(0, ConsoleIO.promptForMenuSelection(OPTIONS, true));
		assertTrue(out.toString().contains("0. Quit\n1. Add\n"));
		// End of input at the menu returns 0, the quit choice.
		type((String) null);
		assertEquals(0, ConsoleIO.promptForMenuSelection(OPTIONS, true));
	}

	@Test
	void menuAsksAgainAfterANonNumericEntry() {
		type("x", "2");
		assertEquals(2, ConsoleIO.promptForMenuSelection(OPTIONS, true));
		assertEquals(1, count(INVALID));
		assertEquals(2, count("0. Quit"));
	}

	@Test
	void boolMatchesEitherOptionInAnyCase() {
		type("YES", "No");
		assertTrue(ConsoleIO.promptForBool("Continue?", "yes", "no"));
		assertFalse(ConsoleIO.promptForBool("Continue?", "yes", "no"));
		type((String) null);
		assertFalse(ConsoleIO.promptForBool("Continue?", "yes", "no"));
	}

	@Test
	void boolAsksAgainAfterABlankLine() {
		type("", "no");
		assertFalse(ConsoleIO.promptForBool("Continue?", "yes", "no"));
		// Two prompts printed means the blank line was rejected and asked again.
		assertEquals(2, count("Continue?"));
	}

	@Test
	void wholeNumbersInRangeAreReturned() {
		type("5", "-3", "42", "9000000000");
		assertEquals(5, ConsoleIO.promptForByte("Byte", (byte) 0, (byte) 10));
		assertEquals(-3, ConsoleIO.promptForShort("Short", (short) -5, (short) 5));
		assertEquals(42, ConsoleIO.promptForInt("Age", 0, 120));
		assertEquals(9000000000L, ConsoleIO.promptForLong("Long", 0, Long.MAX_VALUE));
		assertTrue(out.toString().startsWith("Byte (0-10)"));
		// One null per prompt, so each prompt meets its own end of input and returns 0.
		type(null, null, null, null);
		assertEquals(0, ConsoleIO.promptForByte("Byte", (byte) 0, (byte) 10));
		assertEquals(0, ConsoleIO.promptForShort("Short", (short) -5, (short) 5));
		assertEquals(0, ConsoleIO.promptForInt("Age", 0, 120));
		assertEquals(0, ConsoleIO.promptForLong("Long", 0, Long.MAX_VALUE));
	}

	@Test
	void decimalsInRangeAreReturned() {
		type("2.5", " 0.25 ");
		assertEquals(2.5f, ConsoleIO.promptForFloat("Float", 0f, 5f));
		assertEquals(0.25, ConsoleIO.promptForDouble("Rate", 0, 1));
		type(null, null);
		assertEquals(0f, ConsoleIO.promptForFloat("Float", 0f, 5f));
		assertEquals(0.0, ConsoleIO.promptForDouble("Rate", 0, 1));
	}

	@Test
	void nonNumericEntryPrintsTheMessageAndAsksAgain() {
		type("abc", "7");
		assertEquals(7, ConsoleIO.promptForInt("Age", 0, 120));
		assertEquals(1, count(INVALID));
		assertEquals(2, count("Age (0-120)"));
	}

	@Test
	void entryOutsideTheRangeAsksAgainWithoutTheMessage() {
		type("121", "7");
		assertEquals(7, ConsoleIO.promptForInt("Age", 0, 120));
		// An out-of-range number repeats the prompt but, unlike non-numeric text, prints no
		// invalid message.
		assertEquals(0, count(INVALID));
		assertEquals(2, count("Age (0-120)"));
	}

	@Test
	void notANumberIsAskedAgain() {
		type("NaN", "0.5");
		assertEquals(0.5, ConsoleIO.promptForDouble("Rate", 0, 1));
		// NaN is rejected, so the prompt is printed twice before 0.5 is accepted.
		assertEquals(2, count("Rate (0.0-1.0)"));
	}

	@Test
	void inputReturnsTheLineAndFlagsABlankOneWhenEmptyIsNotAllowed() {
		type("", "");
		// With empty allowed, a blank line comes back with no message; when empty is not allowed
		// it still comes back, but the message is printed once.
		assertEquals("", ConsoleIO.promptForInput("Note", true));
		assertEquals(0, count(INVALID));
		assertEquals("", ConsoleIO.promptForInput("Name", false));
		assertEquals(1, count(INVALID));
	}

	@Test
	void charInRangeIsReturned() {
		type("c", null);
		assertEquals('c', ConsoleIO.promptForChar("Grade", 'a', 'e'));
		// End of input at a char prompt returns the lower bound, 'a' here.
		assertEquals('a', ConsoleIO.promptForChar("Grade", 'a', 'e'));
	}

	@Test
	void emptyLineAtCharPromptPrintsTheMessageAndAsksAgain() {
		type("", "b");
		assertEquals('b', ConsoleIO.promptForChar("Grade", 'a', 'e'));
		assertEquals(1, count(INVALID));
		assertEquals(2, count("Grade (a-e)"));
	}
}
