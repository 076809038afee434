import lib.ConsoleIO;

/*
 * Example - a short menu that asks through each kind of ConsoleIO prompt
 * 	and prints what came back, until 0 is chosen.
 */
public class Example {

	public static void main(String[] args) {
		String[] options = {"1. A line of text", "2. A yes/no answer", "3. A whole number", "4. A decimal", "5. A character"};
		int choice = ConsoleIO.promptForMenuSelection(options, true);
		while(choice != 0) {
			if(choice == 1) {
				// A blank line prints the invalid message and comes back as is, so ask again here;
				// null means the input has ended, so nothing more can be asked.
				String text;
				do {
					text = ConsoleIO.promptForInput("Type a line of text:", false);
				} while(text != null && text.isBlank());
				System.out.println("You typed: " + text);
			} else if(choice == 2) {
				System.out.println("You answered: " + ConsoleIO.promptForBool("Do you like tea? (yes/no)", "yes", "no"));
			} else if(choice == 3) {
				System.out.println("You chose: " + ConsoleIO.promptForInt("Pick a whole number", 1, 10));
			} else if(choice == 4) {
				System.out.println("You chose: " + ConsoleIO.promptForDouble("Pick a decimal", 0, 1));
			} else if(choice == 5) {
				System.out.println("You chose: " + ConsoleIO.promptForChar("Pick a letter", 'a', 'z'));
			}
			choice = ConsoleIO.promptForMenuSelection(options, true);
		}
	}
}
