/*
 * Immutable value of an alignment, a size function and an animation spec, with value-based
 * equality, hashing and a text form. Equality compares the three fields in pairs through areEqual.
 * The hash and the text also include a clip flag that is always true, though no field stores it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChangeSize {
    public final BinaryLongOperator alignment;
    public final Function1 size;
    public final SizeAnimationSpec animationSpec;

    public ChangeSize(BinaryLongOperator alignment, Function1 size, SizeAnimationSpec animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeSize)) {
            return false;
        }
        ChangeSize changeSize = (ChangeSize) other;
        // The fields are checked in declaration order, and the first mismatch returns false.
        if (!DisplayMetricsRegistry.areEqual(this.alignment, changeSize.alignment)) {
            return false;
        }
        if (!DisplayMetricsRegistry.areEqual(this.size, changeSize.size)) {
            return false;
        }
        return DisplayMetricsRegistry.areEqual(this.animationSpec, changeSize.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Folds 31-based: ((alignment*31 + size)*31 + animationSpec)*31 + Boolean.hashCode(true);
        // all three fields must be non-null here or a NullPointerException is thrown.
        return Boolean.hashCode(true)
                + ((this.animationSpec.hashCode()
                        + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31))
                        * 31);
    }

    @Override
    public final String toString() {
        // Always prints clip=true, matching the constant that the hash folds in.
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec="
                + this.animationSpec + ", clip=true)";
    }
}
