/*
 * Immutable value pairing a float progress with a FeatureInfo, with value equality, hashing and a
 * readable string.
 */
package unnamed;

public final class ProgressableFeature {
   public final FeatureInfo feature;
   public final float progress;

   public ProgressableFeature(float progress, FeatureInfo feature) {
      this.progress = progress;
      this.feature = feature;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ProgressableFeature)) {
         return false;
      } else {
         ProgressableFeature that = (ProgressableFeature)other;
         // Float.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0,
         // which matches the Float.hashCode used in hashCode.
         if (Float.compare(this.progress, that.progress) != 0) {
            return false;
         } else {
            return DisplayMetricsRegistry.areEqual(this.feature, that.feature);
         }
      }
   }

   @Override
   public int hashCode() {
      // Standard combination: the progress hash times 31 plus the feature hash.
      return Float.hashCode(this.progress) * 31 + this.feature.hashCode();
   }

   @Override
   public String toString() {
      float progressValue = this.progress;
      FeatureInfo featureValue = this.feature;
      return "ProgressableFeature(progress=" + progressValue + ", feature=" + featureValue + ")";
   }
}
