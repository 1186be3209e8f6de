/*A sample program that is tested by Tester
 */
public class Add10 {
	/*adds a value of 10 to every entry in the list ret*/
    public int[] add(int[] ret) {
        // A fresh array of the same length, so the caller's ret is never modified.
        int[] r = new int[ret.length];
        for (int k = 0; k < ret.length; k++) {
            r[k] = ret[k] + 10;
        }
        return r;
    }
}
