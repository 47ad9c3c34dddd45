/*
 * A bit-flag value for line terminators. CR, LF and CRLF use bits 1, 2 and 4, and equality and
 * hashing depend only on the bits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LineTerminator {
    /**
     * The three known single-flag terminators, in bit order; toString uses them to describe
     * combined values.
     */
    public static final List all = ij0.K(new LineTerminator[]{new LineTerminator(1), new LineTerminator(2), new LineTerminator(4)});
    public final int bits;

    public LineTerminator(int bits) {
        this.bits = bits;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof LineTerminator) {
            return this.bits == ((LineTerminator) obj).bits;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.bits);
    }

    public final String toString() {
        int i = this.bits;
        if (i == 1) {
            return "CR";
        }
        if (i == 2) {
            return "LF";
        }
        if (i == 4) {
            return "CRLF";
        }
        // Combined flags: list every known terminator contained in the bits
        ArrayList list = new ArrayList();
        Iterator iterator = all.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if ((((LineTerminator) next).bits | i) == i) {
                list.add(next);
            }
        }
        return list.toString();
    }
}
