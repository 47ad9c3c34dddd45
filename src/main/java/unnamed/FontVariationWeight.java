/*
 * A font variation setting for the wght axis that keeps an integer weight, reports it as a float
 * value, and compares, hashes and prints by that weight alone.
 */
package unnamed;

public final class FontVariationWeight implements FontVariationSetting {
    public final int weight;

    public FontVariationWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public final float toVariationValue() {
        // The int widens to float, so a weight of 700 is reported as 700.0.
        return this.weight;
    }

    @Override
    public final String getAxisName() {
        return "wght";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FontVariationWeight) && this.weight == ((FontVariationWeight) obj).weight;
    }

    @Override
    public final int hashCode() {
        return 113071012 + this.weight;
    }

    @Override
    public final String toString() {
        return PathStart.join("FontVariation.Setting(axisName='wght', value=", this.weight, ")");
    }
}
