/*
 * Reads small groups of bits from a filtered input stream in a chosen byte order, handing counts
 * of 0 to 8 to the inherited readRaw.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.ByteOrder;

public final class BitReader extends BitStream {
    public final long readBits(int n) throws IOException {
        if (n >= 0 && n <= 8) {
            return readRaw(n);
        }
        SelectionAdjustment.fail(MiscUtils.concat("Trying to read ", n, " bits, at most 8 are allowed"));
        return 0L;
    }

    public BitReader(FilterInputStream input, ByteOrder order) {
        super(input, order);
    }
}
