/*
 * Converts between sp and dp with one fixed factor, multiplying in one direction and dividing in
 * the other; equality, hashing and toString depend only on that factor.
 */
package unnamed;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float scale;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScaleConverter)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which stays
        // consistent with Float.hashCode.
        return Float.compare(this.scale, ((LinearFontScaleConverter) obj).scale) == 0;
    }

    public LinearFontScaleConverter(float fontScale) {
        this.scale = fontScale;
    }

    @Override
    public float convertSpToDp(float sp) {
        return sp * this.scale;
    }

    public int hashCode() {
        return Float.hashCode(this.scale);
    }

    @Override
    public float convertDpToSp(float dp) {
        // With scale 2, 10dp becomes 5sp; a scale of 0 yields infinity, or NaN when dp is also 0.
        return dp / this.scale;
    }

    public String toString() {
        return "LinearFontScaleConverter(fontScale=" + this.scale + ")";
    }
}
