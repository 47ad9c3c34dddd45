/*
 * Immutable value for a named marker: start and end points, stroke width, dash offset, alpha, and
 * child items plus extras lists. equals checks the fields in declaration order and stops at the
 * first difference. hashCode folds the same fields with multiplier 31, and iterating walks the
 * node through StyleNodeIterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MarkerStyle extends StyleNode implements Iterable, ReadOnlyMarker {
   public final String name;
   public final float startX;
   public final float startY;
   public final float endX;
   public final float endY;
   public final float strokeWidth;
   public final float dashOffset;
   public final float alpha;
   public final List items;
   public final List extras;

   /**
    * Both lists are stored by reference, so later changes to them show up in equals and hashCode.
    */
   public MarkerStyle(String name, float startX, float startY, float endX, float endY, float strokeWidth, float dashOffset, float alpha, List items, ArrayList extras) {
      super();
      this.name = name;
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
      this.strokeWidth = strokeWidth;
      this.dashOffset = dashOffset;
      this.alpha = alpha;
      this.items = items;
      this.extras = extras;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null || !(other instanceof MarkerStyle)) {
         return false;
      }

      MarkerStyle markerStyle = (MarkerStyle) other;
      if (!Checks.areEqual(this.name, markerStyle.name)) {
         return false;
      } else if (this.startX != markerStyle.startX) {
         return false;
      } else if (this.startY != markerStyle.startY) {
         return false;
      } else if (this.endX != markerStyle.endX) {
         return false;
      } else if (this.endY != markerStyle.endY) {
         return false;
      } else if (this.strokeWidth != markerStyle.strokeWidth) {
         return false;
      } else if (this.dashOffset != markerStyle.dashOffset) {
         return false;
      } else if (this.alpha != markerStyle.alpha) {
         return false;
      } else if (!Checks.areEqual(this.items, markerStyle.items)) {
         return false;
      } else {
         return Checks.areEqual(this.extras, markerStyle.extras);
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts at name.hashCode() * 31; name, items and extras are dereferenced directly,
      // so a null in any of them throws NullPointerException.
      int result = this.name.hashCode() * 31;
      result = MiscUtils.mixFloat(this.startX, result, 31);
      result = MiscUtils.mixFloat(this.startY, result, 31);
      result = MiscUtils.mixFloat(this.endX, result, 31);
      result = MiscUtils.mixFloat(this.endY, result, 31);
      result = MiscUtils.mixFloat(this.strokeWidth, result, 31);
      result = MiscUtils.mixFloat(this.dashOffset, result, 31);
      result = MiscUtils.mixFloat(this.alpha, result, 31);
      result = (this.items.hashCode() + result) * 31;
      return this.extras.hashCode() + result;
   }

   @Override
   public final Iterator iterator() {
      return new StyleNodeIterator(this);
   }
}
