/*
 * Growable double buffer in which count marks the used prefix, the part toArray copies.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleList extends ArrayBuilder {
    public double[] values;
    public int count;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.values, this.count);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        // Grows to twice the length, or to minCapacity if that is larger: length 4 asked for 5
        // gives 8, asked for 20 gives 20.
        if (this.values.length < minCapacity) {
            int larger = this.values.length * 2;
            this.values = Arrays.copyOf(this.values, minCapacity < larger ? larger : minCapacity);
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
