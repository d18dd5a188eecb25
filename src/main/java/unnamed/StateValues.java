/*
 * Generates state tables as runs of consecutive ints, and maps each state to its code unchanged.
 */
package unnamed;

/**
 * The int-coded state constants of ViewHelper's tables: states(n) are 1 to n, each stored as
 * its own number.
 */
public final class StateValues {

    private StateValues() {
    }

    /**
     * For example, states(3) is {1, 2, 3}; a count of 0 gives an empty array, and a negative count
     * throws NegativeArraySizeException.
     */
    public static int[] states(int count) {
        int[] states = new int[count];
        for (int i = 0; i < count; i++) {
            states[i] = i + 1;
        }
        return states;
    }

    /**
     * Identity mapping; the code of a state is the state itself.
     */
    public static int stateCode(int state) {
        return state;
    }
}
