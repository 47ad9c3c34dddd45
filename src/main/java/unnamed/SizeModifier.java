/*
 * A d03 node that stores a packed height and width plus a mode; its V returns Integer.MIN_VALUE
 * for every mode, and j0 does nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SizeModifier extends d03 {
    public final int mode;

    public SizeModifier(int h, int w, int mode) {
        this.mode = mode;
        // Packs height into the upper 32 bits and width into the lower 32. Masking w keeps a
        // negative width from sign-extending over the height; for example, h = 2 and w = 3 give
        // 0x0000000200000003.
        l0(w & 0xffffffffL | ((long) h << 32));
    }

    private final void updateLayerSize(long v, float rot, Function1 block) {
    }

    private final void updatePadding(long v, float rot, Function1 block) {
    }

    private final void updateOffset(long v, float rot, Function1 block) {
    }

    public final int V(s5 lookahead) {
        return switch (mode) {
            case 0 -> Integer.MIN_VALUE;
            case 1 -> Integer.MIN_VALUE;
            default -> Integer.MIN_VALUE;
        };
    }

    public final void j0(long p0, float p1, Function1 p2) {
        switch (mode) {

        }
    }
}
