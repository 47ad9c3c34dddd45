/*
 * Callback computing an int from two ints and a ScreenDensity.
 */
package unnamed;

public interface IntTripleFunction {
    public abstract int apply(int s, int m, ScreenDensity density);
}
