/*
 * A mutable value type for a span from a start line and column to an end line and column.
 * Equality, hashing and the text form all use those four ints. The text form always reports
 * toBottomOfEndLine as false, and the hash mixes in a matching constant false.
 */
package unnamed;

import java.util.Objects;

public final class BlockLine {
   public static final TabMarker LEADING_ANCHOR = new TabMarker(1);
   public static final TabMarker TRAILING_ANCHOR = new TabMarker(2);

   public int startLine;
   public int startColumn;
   public int endLine;
   public int endColumn;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && BlockLine.class == other.getClass()) {
         BlockLine line = (BlockLine)other;
         return this.startLine == line.startLine && this.startColumn == line.startColumn && this.endLine == line.endLine && this.endColumn == line.endColumn;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Boolean.FALSE is the same for every instance, so only the four coordinates make hashes
      // differ. Equal spans therefore hash alike, as equals requires.
      return Objects.hash(this.startLine, this.startColumn, this.endLine, this.endColumn, Boolean.FALSE);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("BlockLine{startLine=");
      builder.append(this.startLine);
      builder.append(", startColumn=");
      builder.append(this.startColumn);
      builder.append(", endLine=");
      builder.append(this.endLine);
      builder.append(", endColumn=");
      // The closing literal is appended after endColumn. The result reads like
      // BlockLine{startLine=1, startColumn=0, endLine=3, endColumn=5, toBottomOfEndLine=false}.
      return StringBuilders.appendAndBuild(builder, this.endColumn, ", toBottomOfEndLine=false}");
   }
}
