/*
 * Checks that Add10.add returns ten added to each element without changing its argument, and
 * handles an empty array.
 */
import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class Add10Test {

	@Test
	public void addsTenToACopy() {
		int[] arg = {1, -20, 0};
		assertArrayEquals(new int[] {11, -10, 10}, new Add10().add(arg));
		assertArrayEquals(new int[] {1, -20, 0}, arg);
		assertArrayEquals(new int[0], new Add10().add(new int[0]));
	}
}
