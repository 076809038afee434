package lib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/*
 * ConsoleIO - this class contains methods for 
 * 	easily getting strings, numbers, booleans or chars 
 * 	from System.in.
 * 
 */
public class ConsoleIO {
	
	
	/*
	 * @var invalidInput - string message for invalid input.
	 */
	private static String invalidInput = "That is not a valid option. Please, enter a valid option.";
	
	/*
	 * promptForMenuSelection - method to prompt the user to 
	 * 	make a selection based on what option they'd like to choose.
	 * 
	 * @var options - list of options to choose from.
	 * @var withQuit - whether the quit option is shown.
	 * 
	 * @return int - returned int based on user selection.
	 */
	public static int promptForMenuSelection(String[] options, boolean withQuit) {
		BufferedReader buffRead = new BufferedReader(new InputStreamReader(System.in));
		int opt = 0;
		String optionMessage = "Please, select one of the following options: ";
		boolean isValid = true;
		do {
			try {
				System.out.println(optionMessage);
				if(withQuit==true){
					System.out.println("0. Quit");
				}
				// Options are printed exactly as given, with no numbers added, so each string
				// should show the number the user is expected to type.
				for(int i=0; i < options.length; i++){
					System.out.println(options[i]);
				}
			    String choice=buffRead.readLine();
			    // At the end of input nothing more can be read, so 0, the quit value, is returned.
			    if(choice == null) return opt;
			    // Any integer is returned as typed; nothing checks it against the number of
			    // options, so the caller has to handle values outside the menu.
			    opt = Integer.parseInt(choice);
			    return opt;
			} catch (IOException ioe) {
				// A read failure ends the loop instead of asking again, so the method then returns
				// 0, the same value the quit option uses. A non-numeric entry shows the menu again.
				System.out.println(invalidInput);
				isValid=false;
			} catch (NumberFormatException nfe) {
				System.out.println(invalidInput);
			}
		} while(isValid==true);
	return opt;
	}
	
	/*
	 * promptForBool - method to prompt for user input that relates to boolean true, false input.
	 * 	Keeps asking until the true or the false option is entered.
	 * 
	 * @var prompt - prompt message.
	 * @var trueString - true option.
	 * @var falseString - false option.
	 * @return - returns boolean.
	 */
	public static boolean promptForBool(final String prompt, final String trueString, final String falseString) {
        String input;
        do {
        	// Empty input is not allowed here, so a blank line prints the invalid message, fails
        	// both comparisons and prompts again.
        	input = promptForInput(prompt,false);
        	// At the end of input promptForInput returns null and no answer can come, so the
        	// answer is false.
        	if (input == null) {
        		return false;
        	}
        	// The true option is checked first, so if both option strings match ignoring case, the
        	// answer is always true. Any entry matching neither asks again.
        	if (input.equalsIgnoreCase(trueString))  {
        		return true;
        	}
        } while(!input.equalsIgnoreCase(falseString));
        return false;
    }

	/*
	 * promptForByte method to prompt the user for a byte.
	 * 
	 * @var prompt - prompt message.
	 * @var min - min byte value.
	 * @var max - max byte value.
	 * 
	 * @return - returns the byte selected by the user.
	 */
	public static byte promptForByte(final String prompt, final byte min, final byte max) {
		byte choice=0;
		boolean isValid=true;
		do { 
			try {
				BufferedReader buffRead = new BufferedReader(new InputStreamReader(System.in));
			    System.out.print(prompt);
			    // The prompt and range hint are printed without a newline, so the entry is typed
			    // on the same line, e.g. a prompt of "Age" with 0 and 120 shows "Age (0-120)".
			    System.out.print(" ("+min+"-"+max+")");
			    String entry=buffRead.readLine();
			    // At the end of input nothing more can be read, so asking stops and choice is returned.
			    if(entry == null) return choice;
			    // Text outside -128 to 127, such as "200", fails parsing and shows the invalid
			    // message. A value that parses but lies outside min..max asks again silently.
			    choice = Byte.parseByte(entry);
			    // isValid never changes, so the loop repeats until an entry lies in the inclusive
			    // range min..max. An entry outside the range asks again without printing the
			    // invalid message.
			    if(choice >= min && choice<=max){
			    	return choice;
			    }
			} catch (IOException ioe) {
				System.out.println(invalidInput);
			} catch (NumberFormatException nfe) {
				System.out.println(invalidInput);
			}
		} while(isValid == true);
		return choice;
	}
	
	/*
	 * promptForShort method to prompt the user for a short.
	 * 
	 * @var prompt - prompt message.
	 * @var min - min short value.
	 * @var max - max short value.
	 * 
	 * @return - returns the short selected by the user.
	 */
	public static short promptForShort(final String prompt, final short min, final short max) {
		short choice=0;
		boolean isValid=true;
		do { 
			try {
				BufferedReader buffRead = new BufferedReader(new InputStreamReader(System.in));
			    System.out.print(prompt);
			    System.out.print(" ("+min+"-"+max+")");
			    String entry=buffRead.readLine();
			    if(entry == null) return choice;
			    choice = Short.parseShort(entry);
			    if(choice >= min && choice<=max){
			    	return choice;
			    }
			} catch (IOException ioe) {
				System.out.println(invalidInput);
			} catch (NumberFormatException nfe) {
				System.out.println(invalidInput);
			}
		} while(isValid == true);
		return choice;
	}
	
	/*
	 * promptForInt method to prompt the user for an integer.
	 * 
	 * @var prompt - prompt message.
	 * @var min - min int value.
	 * @var max - max int value.
	 * 
	 * @return - returns the int selected by the user.
	 */
	public static int promptForInt(final String prompt, final int min, final int max) {
		int choice=0;
		boolean isValid=true;
		do { 
			try {
				BufferedReader buffRead = new BufferedReader(new InputStreamReader(System.in));
			    System.out.print(prompt);
			    System.out.print(" ("+min+"-"+max+")");
			    String entry=buffRead.readLine();
			    if(entry == null) return choice;
			    // Integer.parseInt rejects surrounding spaces, so " 5" counts as invalid.
			    choice = Integer.parseInt(entry);
			    if(choice >= min && choice<=max){
			    	return choice;
			    }
			} catch (IOException ioe) {
				System.out.println(invalidInput);
			} catch (NumberFormatException nfe) {
				System.out.println(invalidInput);
			}
		} while(isValid == true);
		return choice;
	}
	
	/*
	 * promptForLong method to prompt the user for a long.
	 * 
	 * @var prompt - prompt message.
	 * @var min - min long value.
	 * @var max - max long value.
	 * 
	 * @return - returns the long selected by the user.
	 */
	public static long promptForLong(final String prompt, final long min, final long max) {
		long choice=0;
		boolean isValid=true;
		do { 
			try {
				BufferedReader buffRead = new BufferedReader(new InputStreamReader(System.in));
			    System.out.print(prompt);
			    System.out.print(" ("+min+"-"+max+")");
			    String entry=buffRead.readLine();
			    if(entry == null) return choice;
			    choice = Long.parseLong(entry);
			    if(choice >= min && choice<=max){
			    	return choice;
			    }
			} catch (IOException ioe) {
				System.out.println(invalidInput);
			} catch (NumberFormatException nfe) {
				System.out.println(invalidInput);
			}
		} while(isValid == true);
		return choice;
	}
	

	/*
	 * promptForFloat method to prompt the user for a float.
	 * 
	 * @var prompt - prompt message.
	 * @var min - min float value.
	 * @var max - max float value.
	 * 
	 * @return - returns the float selected by the user.
	 */
	public static float promptForFloat(final String prompt, final float min, final float max) {
		float choice=0;
		boolean isValid=true;
		do { 
			try {
				BufferedReader buffRead = new BufferedReader(new InputStreamReader(System.in));
			    System.out.print(prompt);
			    System.out.print(" ("+min+"-"+max+")");
			    String entry=buffRead.readLine();
			    if(entry == null) return choice;
			    // Float.parseFloat ignores surrounding spaces and accepts "NaN". NaN fails both
			    // comparisons, so it is rejected and asked for again.
			    choice = Float.parseFloat(entry);
			    if(choice >= min && choice<=max){
			    	return choice;
			    }
			} catch (IOException ioe) {
				System.out.println(invalidInput);
			} catch (NumberFormatException nfe) {
				System.out.println(invalidInput);
			}
		} while(isValid == true);
		return choice;
	}
	
	/*
	 * promptForDouble method to prompt the user for a double.
	 * 
	 * @var prompt - prompt message.
	 * @var min - min double value.
	 * @var max - max double value.
	 * 
	 * @return - returns the double selected by the user.
	 */
	public static double promptForDouble(final String prompt, final double min, final double max) {
		double choice=0;
		boolean isValid=true;
		do { 
			try {
				BufferedReader buffRead = new BufferedReader(new InputStreamReader(System.in));
			    System.out.print(prompt);
			    System.out.print(" ("+min+"-"+max+")");
			    String entry=buffRead.readLine();
			    if(entry == null) return choice;
			    // Double.parseDouble ignores surrounding spaces and accepts "NaN". NaN fails both
			    // range comparisons, so it is asked for again.
			    choice = Double.parseDouble(entry);
			    if(choice >= min && choice<=max){
			    	return choice;
			    }
			} catch (IOException ioe) {
				System.out.println(invalidInput);
			} catch (NumberFormatException nfe) {
				System.out.println(invalidInput);
			}
		} while(isValid == true);
		return choice;
	}
	
	/*
	 * promptForInput method to prompt the user for a String.
	 * 
	 * @var prompt - prompt message.
	 * @var allowEmpty - whether empty input is allowed.
	 * 
	 * @return - returns string selected by the user.
	 */
	public static String promptForInput(final String prompt, final boolean allowEmpty) {
	    String input = "";
	    BufferedReader buff = new BufferedReader(new InputStreamReader(System.in));
	      try {
	    	System.out.println(prompt);
	        if (allowEmpty) {
	          input = buff.readLine();
	          return input;
	        }
	        if (allowEmpty)
	          return input;
	        else {
	        	input = buff.readLine();
	        	// A blank or single-space line only prints the message and is still returned, so
	        	// callers that need text must check it themselves. A line of two spaces is not
	        	// flagged.
	        	if("".equals(input) || " ".equals(input))
	        		System.out.println(invalidInput);
	        	return input;
	        }
	      }
	      catch (IOException ioe) {
	    	// On a read failure the empty string is returned.
	    	System.out.println(invalidInput);
	        return input;
	      }
	      catch (NumberFormatException nfe) {
	    	System.out.println(invalidInput);
	        return input;
	      }
	  }
	
	/*
	 * promptForChar method to prompt the user for a character.
	 * 
	 * @var prompt - prompt message.
	 * @var min - min character value.
	 * @var max - max character value.
	 * 
	 * @return - returns the character selected by the user.
	 */
	public static char promptForChar(final String prompt, final char min, final char max) {
		char choice='a';
		boolean isValid=true;
		do { 
			try {
				BufferedReader buffRead = new BufferedReader(new InputStreamReader(System.in));
			    System.out.print(prompt);
			    System.out.print(" ("+min+"-"+max+")");
			    String entry=buffRead.readLine();
			    if(entry == null) return choice;
			    // Only the first character counts, so "abc" gives 'a'. The range check compares
			    // character codes, inclusive at both ends.
			    choice = entry.charAt(0);
			    if(choice >= min && choice<=max){
			    	return choice;
			    }
			} catch (IOException ioe) {
				System.out.println(invalidInput);
			} catch (NumberFormatException nfe) {
				System.out.println(invalidInput);
			} catch (StringIndexOutOfBoundsException sioobe) {
				// an empty line has no character to read
				System.out.println(invalidInput);
			}
		} while(isValid == true);
		return choice;
	}
}
