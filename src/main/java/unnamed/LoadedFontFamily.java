/*
 * Wraps one a3 typeface as a font family; two instances are equal only when they hold the very
 * same typeface object.
 */
package unnamed;

public final class LoadedFontFamily extends mb1 {
    public final a3 typeface;

    public LoadedFontFamily(a3 typeface) {
        this.typeface = typeface;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedFontFamily)) {
            return false;
        } else {
            LoadedFontFamily that = (LoadedFontFamily) other;
            // Compares by reference, which stays consistent with the typeface's own hashCode
            // because an identical object always has the same hash.
            return this.typeface == that.typeface;
        }
    }

    public final int hashCode() {
        return this.typeface.hashCode();
    }

    public final String toString() {
        return "LoadedFontFamily(typeface=" + this.typeface + ')';
    }
}
