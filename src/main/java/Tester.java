import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;

import SCRIPTS.Code.ParseTest;
import SCRIPTS.Code.TableMaker;

/*This class is used to test the output of a program Add10 which
 * adds 10 to every element of an array of integers (see file Add10.java).ParseTest
 * is used to parse a file and invoke the method Add10.add on the values
 * read from that file. TableMaker is used to output the resuls of the
 * program to a human readable html file (see output.html)
 */
public class Tester {

    /*the array returned by add*/
    static int[] result;
    
    /*true iff a result was returned from Add10.add*/
    static boolean resultReturned = false;
    
    /*true iff Add10.add caused an unexpected runtime exception */
    static boolean runtime = false;
    /*the runtime exception that occurred */
    static Exception except;
    /*the runner of the case being checked; no other runner may set the fields above*/
    static Thread current;
    
    /*myTableMaker prints the results to output.html*/
    static TableMaker myTableMaker;
    
    /**
     * Runs one test case per pass until something throws. Normally that is the EOFException from
     * parseVI at the end of the input, caught by the outer catch.
     */
    public static void main(String args[]) throws Exception {
        /*used to print to results*/
    	PrintWriter printer = new PrintWriter(new BufferedWriter(
                new FileWriter("results")));
        System.out.println("something is wrong here");
        /*ParseTest p reads the test input*/
        String inputFile = "input";
        ParseTest p = new ParseTest(inputFile);
        try {
        	
            System.out.println("test");
            
            myTableMaker = new TableMaker("output.html");
            boolean done = true;
    
            int count = 0;
            /*test until there is an exception (a new thread is started each methd,
             *in case there is a timeout)
             */
            while (true) {
            	/*instantiate the program we're testeing*/
                final Add10 program = new Add10();
                count++;
                /*read input values fr add from p*/
                final int[] a = p.parseVI(true);
                // Cleared before each case, so a result that came back for an earlier case is not
                // counted for this one.
                resultReturned = false;
                // Add10.add runs on its own thread so a call that never returns cannot block the
                // loop. The static fields carry its outcome back.
                Thread runner = new Thread() {
                    public void run() {
                        runtime = false;
                        try {
                        	/*run the program and set result*/
                            int[] r = program.add(a);
                            synchronized (Tester.class) {
                                if (current != this) return;
                                result = r;
                                resultReturned = true;
                            }
                        } catch (Exception e) {
                        	/*catch any runtime exceptions caused by the program and set runtime*/
                            synchronized (Tester.class) {
                                if (current != this) return;
                                runtime = true;
                                except = e;
                            }
                        }

                    }
                };
                
                done = true;
                
                try {
                /*run the program in a new thread*/
                    runner.setDaemon(true);
                    current = runner;
                    // setDaemon must come before start(). A daemon runner stuck past the limit
                    // does not keep the JVM from exiting.
                    runner.start();
                    // Waits at most 3000 ms. If add has not finished by then, resultReturned stays
                    // false and the case falls through to the time-limit branch.
                    runner.join(3000);
                    /*done is set to false if the runner was interrupted*/
                    done = !runner.isInterrupted();
                } catch (Exception e) {
                    e.getStackTrace();
                    done = false;
                }
                // A runner still going past its time limit may no longer set the fields, so it
                // cannot change the outcome of a later case.
                synchronized (Tester.class) {
                    current = null;
                }
                /*use the ParseTest match function to determine whether the result 
                 *of running Add10.add is the same as the expected result
                 */
                int[] expected = p.match(result);
                // Order matters: a returned result is checked first, then a caught exception, and
                // anything else is reported as exceeding the time limit.
                if (done && resultReturned)
                    if (!p.ok()) {
                    	/*the result we found was different than Add10.add
                    	 *so print the result of Add10.add and the correct
                    	 *result to output.html
                    	 */
                        myTableMaker.addEntry(p.printArgs(), p.print(result),
                                p.print(expected),false);
                    	
                    }else{
                    	// A passing case records no input or output text. It only produces an [OK]
                    	// row.
                    	p.printArgs();
                    	myTableMaker.addEntry("", "", "",true);
                    }
                else if (runtime) {
                    // The results file gets the exception and its full stack trace, while the
                    // table gets only the exception's text.
                    printer.print("<td>runtime exception:" + except);
                    except.printStackTrace(printer);
                    String out = "Runtime Exception: " + except;
                    myTableMaker.addEntry(p.printArgs(), out, p.print(expected),false);
                    
                } else {
                    myTableMaker.addEntry(p.printArgs(),
                            "Time limit exceeded. Execution halted.",
                            p.print(expected),false);
                    printer.print("<td>time limit exceeded: ");

                }

            }
        } catch (Exception ioe) {
            ioe.getStackTrace();
            printer.close();
            myTableMaker.makeTable();
        }
    }
}
