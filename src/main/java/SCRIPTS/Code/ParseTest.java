package SCRIPTS.Code;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reads test data as bracketed lists, numbers and strings. Each match call reads a pair of values,
 * compares the first to the program's result and discards the second.
 */
public class ParseTest {

	/*Parse tokens use ParseTest
	 */
	private StreamTokenizer myTokens;

	/*the brackets around an array in the input file*/
	private static final String LEFT_BRACKET = "[";
	private static final String RIGHT_BRACKET = "]";
	
	/*set to true by a match if the results matched the intput*/
	private boolean OK;
	
	/*the current Argument number
	 */
	private int myArgCount;

    /*use myInput to print the entire file as a sequence of strings. This is intended
     * to be used to debug code and programs*/
	private StringBuffer myInput;

	/*construct a new ParseTest reading the entry input of apt.jar; filename is not used*/
	public ParseTest(String filename) throws IOException {
        // Input always comes from the entry named input in apt.jar in the working directory;
        // filename is ignored.
        JarFile jarFile = new JarFile("apt.jar");
        JarEntry entry =  jarFile.getJarEntry("input");
        InputStream is = jarFile.getInputStream(entry);
        myArgCount = 0;
        myInput = new StringBuffer();
        myTokens = new StreamTokenizer(new BufferedReader(new InputStreamReader(is)));
		// Numbers come back as TT_NUMBER with the value in nval, always as a double.
		myTokens.parseNumbers();
		myTokens.quoteChar('\"');
		// Commas count as whitespace, so [1, 2, 3] and [1 2 3] read the same.
		myTokens.whitespaceChars(',', ',');
		// Each bracket comes back as its own character code, which the parsers compare against '['
		// and ']'.
		myTokens.ordinaryChar('[');
		myTokens.ordinaryChar(']');
	}

	

	/*parse the next vector of strings in the input file 
	 * true if print the contents of this array to myInput
	 */
	public String[] parseVS(boolean log) throws IOException {
		// Numbers inside the list become strings after truncation to int, so 2.7 is read as "2".
		ArrayList list = new ArrayList();

		if(log)
			myInput.append("ARG "+myArgCount+":\n");
		int val = myTokens.nextToken();
		if (val == StreamTokenizer.TT_EOF)
			throw new EOFException();

		// A missing opening bracket is only reported. That token is consumed and reading goes on
		// as if it were the bracket.
		if (val != '['){
			System.out.println("expected [ got " + myTokens.sval);

		}

		while (true) {
			val = myTokens.nextToken();
			if (val == ']')
				break;
			
			String s = myTokens.sval;

			if (val == StreamTokenizer.TT_EOF)
				throw new EOFException();
			else if (val == StreamTokenizer.TT_NUMBER)
				s = "" + (int) myTokens.nval;
			else if (val == '\"' || val == StreamTokenizer.TT_WORD);
            else{
				// Any other token ends the list early, and that token is lost.
				System.out.println("error parsing string "+ val);
                break;
					
			}
			list.add(s);
		}
		// A list whose only element has length zero becomes an empty array, so [""] and [] give
		// the same result.
		if(list.size()==1)
			if(((String)(list.get(0))).length()==0)
				list = new ArrayList();
		myArgCount++;
		String[] out = (String[]) list.toArray(new String[0]);
		if(log)
			myInput.append(print(out)+"\n");
		return out;
	}
	
    /**
     * Reads one bracketed list of ints. Values are truncated toward zero, so 2.9 is read as 2.
     */
    public int[] parseVI(boolean log) throws IOException {
        if(log)
            myInput.append("ARG "+myArgCount+":\n");
        // Fixed buffer: a list of more than 200 numbers throws ArrayIndexOutOfBoundsException.
        int[] list = new int[200];
        int count=0;
        int val = myTokens.nextToken();
        if (val == StreamTokenizer.TT_EOF)
            throw new EOFException();

        if (val != '['){
            System.out.println("expected [ got " + myTokens.sval);

        }

        while (true) {
            val = myTokens.nextToken();
            if (val == ']')
                break;
            
            if (val == StreamTokenizer.TT_NUMBER){
                list[count++] = (int)myTokens.nval;
            } else {
                System.out.println("error parsing number "+ val);
                break;
                    
            }
        }
        // Trimmed copy, so the length is the number of values read, which is 0 for [].
        int[] ret = new int[count];
        System.arraycopy(list,0,ret,0,count);
        myArgCount++;
        if(log)
            myInput.append(print(ret)+"\n");
        return ret;
    }
    
    /**
     * Same as parseVI but keeps full double values; also limited to 200 entries.
     */
    public double[] parseVD(boolean log) throws IOException {
        if(log)
            myInput.append("ARG "+myArgCount+":\n");
        double[] list = new double[200];
        int count=0;
        int val = myTokens.nextToken();
        if (val == StreamTokenizer.TT_EOF)
            throw new EOFException();

        if (val != '['){
            System.out.println("expected [ got " + myTokens.sval);

        }

        while (true) {
            val = myTokens.nextToken();
            if (val == ']')
                break;
            
            if (val == StreamTokenizer.TT_NUMBER){
                list[count++] = myTokens.nval;
            } else {
                System.out.println("error parsing number "+ val);
                break;
                    
            }
        }
        double[] ret = new double[count];
        System.arraycopy(list,0,ret,0,count);
        myArgCount++;
        if(log)
            myInput.append(print(ret)+"\n");
        return ret;
    }
	
	/*parse the next int in the input file */
	public int getInt(boolean log) throws IOException {
        if(log)
            myInput.append("ARG "+myArgCount+":\n");
		
		// End of input throws EOFException, while any non-number token throws IOException.
		int val = myTokens.nextToken();
		if (val == StreamTokenizer.TT_EOF)
			throw new EOFException();
		if (val != StreamTokenizer.TT_NUMBER) {
			System.out.println("error reading int "+ val);
			throw new IOException();
		}
		myArgCount++;
        if(log)
            myInput.append(print((int)myTokens.nval)+"\n");
		return (int) myTokens.nval;
	}
	/*parse the next double in the input file */
	public double getDouble(boolean log) throws IOException {
		if(log)
			myInput.append("ARG "+myArgCount+":\n");
		int val = myTokens.nextToken();
		if (val == StreamTokenizer.TT_EOF)
			throw new EOFException();
		if (val != StreamTokenizer.TT_NUMBER) {
			System.out.println("error reading double "+ val);
			throw new IOException();
		}
		myArgCount++;
		if(log)
			myInput.append(print(myTokens.nval)+"\n");
		return myTokens.nval;
	}

	/*parse the next String in the input file */
	public String getString(boolean log) throws IOException {
		if(log)
			myInput.append("ARG "+myArgCount+":\n");
		int val = myTokens.nextToken();
		if (val == StreamTokenizer.TT_EOF)
			throw new EOFException();
		if (val != StreamTokenizer.TT_WORD && val != '\"') {
			System.out.println("error reading string "+ val);
			throw new IOException();
		}
		myArgCount++;
        if(log)
		    myInput.append(print(myTokens.sval)+"\n");
		return myTokens.sval;
	}

	/*read through the entire input file trying to deal with any value */
	public void parseAll() throws IOException {
		int val;
		while ((val = myTokens.nextToken()) != StreamTokenizer.TT_EOF) {
			if (val == StreamTokenizer.TT_NUMBER)
				process(myTokens.nval);
			else
				process(myTokens.sval);

		}
	}
	/*get the next double and compare it to d */
	public double match(double d)throws IOException{
        // Uses a relative tolerance of 1e-5, but switches to absolute difference when either value
        // is below 1e-5 in magnitude. Example: 100 against 100.0005 differs by 5e-6 relative, so
        // it matches.
        OK = false;
        double good = getDouble(false);
        // The second value of the pair is read only to keep the input aligned for the next case.
        getDouble(false);    
        
        double min = Math.min(Math.abs(d),Math.abs(good));
        if(min < .00001){
            /*near zero compare the absolute difference*/
            OK = Math.abs(d - good) < .00001;
        }else{
            OK = Math.abs(d - good)/Math.min(Math.abs(d),Math.abs(good)) < .00001;
        }
        
		return good;
	}

	/*get the next string and compare it to s */
	public String match(String s)throws IOException{
        OK = false;
		String good = getString(false);
        getString(false);
        OK = good.equals(s);
        
		return good;
	}
	/*get the next int and compare it to i */
	
	public int match(int i)throws IOException{
        OK = false;
		int good = getInt(false);
        getInt(false);
        
        OK = (i==good);
		return good;
	}
	/*get the next array of ints, compare it to list*/
	public int[] match(int[] list)throws IOException{
        	int[] good = parseVI(false);
                parseVI(false);
                
                OK = false;

                // A null result never matches, but both lists have already been consumed.
                if(list==null)
        		    return good;
        	// Returns on a length mismatch before comparing elements, so list is never indexed
        	// past its end.
        	OK = (good.length == list.length);

        	if(!OK)
                     return good;
        	for(int k = 0; k < good.length; k++)
        		if(good[k] != list[k])
        			OK = false;
		return good;
	}
	/*get the next array of strings, compare it to l*/
	public String[] match(String[] list)throws IOException{
           	String[] good = parseVS(false);
                parseVS(false);
                                
                OK = false;
                
                if(list == null)
                   return good;
                        
        	OK = (good.length == list.length);

        	if(!OK)
                    return good;

                for(int k = 0; k < good.length; k++)
        		 if(!good[k].equals(list[k]))
        				OK = false;
		return good;
	}
	/*true iff the last match succeeded*/
	public boolean ok(){
		return OK;
	}
	
	private void process(double value) {
	}

	/*override the process method to intercept reads */
	public void process(String value) {

	}

	public String print(String s) {
		// An empty string is shown as "" so it stays visible in the output.
		if(s.length() == 0)
			s="\"\"";
		return s + " ";
	}

	public String print(int i) {
		return i + " ";
	}

	public String print(double d) {
		return d + " ";
	}

	/**
	 * Format example: {"a","b"} prints as ["a", "b" ] and an empty array as [] with a trailing
	 * space.
	 */
	public String print(String[] list) {
		String out = "";
		out += LEFT_BRACKET;
		for (int k = 0; k < list.length - 1; k++)
			out += "\"" + list[k] + "\", ";
		if (list.length > 0)
			out += "\"" + list[list.length - 1] + "\" ";
		out += "] ";
		return out;
	}
	
    public String print(double[] list) {
        String out = "";
        out += LEFT_BRACKET;
        for (int k = 0; k < list.length - 1; k++)
            out += "" + list[k] + ", ";
        if (list.length > 0)
            out += "" + list[list.length - 1] + " ";
        out += "] ";
        return out;
    }
    
        /**
         * Returns everything logged since the last call, then resets the log and argument counter
         * so numbering restarts at ARG 0.
         */
        public String printArgs(){
        	String out = myInput.toString();
        	myArgCount = 0;
        	myInput = new StringBuffer();
        	return out;
        }
    /**
     * Example: {1,2} prints as [1, 2 ] and an empty array as [] with a trailing space.
     */
    public String print(int[] list) {
            String out = "";
            out += LEFT_BRACKET;
            for (int k = 0; k < list.length - 1; k++)
                out += "" + list[k] + ", ";
            if (list.length > 0)
                out += "" + list[list.length - 1] + " ";
            out += "] ";
            return out;
        }
}
