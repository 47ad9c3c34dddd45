/*
 * Computes a popup-style position from an anchor rectangle and a content size, with each x/y pair
 * packed as two 32-bit ints in one long. The base mapper aligns both the anchor and the content.
 * The content alignment is then subtracted from the anchor's aligned corner, and an offset is
 * added after its horizontal part is mirrored for right-to-left layouts.
 */
package unnamed;

public final class DirectionalOffsetMapper implements OffsetMapper {
   public final BaseOffsetMapper baseMapper;
   public final long offset;

   public DirectionalOffsetMapper(BaseOffsetMapper baseMapper, long offset) {
      this.baseMapper = baseMapper;
      this.offset = offset;
   }

   @Override
   public long calculatePosition(Anchor anchor, long anchorOffset, LayoutDirection layoutDirection, long textLayoutResult) {
      // width in the high 32 bits, height in the low 32 bits
      long anchorSize = (long) anchor.getWidth() << 32 | anchor.getHeight() & 0xffffffffL;
      BaseOffsetMapper mapper = baseMapper;
      long anchorAligned = mapper.align(0L, anchorSize, layoutDirection);
      long contentAligned = mapper.align(0L, textLayoutResult, layoutDirection);
      // Each 32-bit half is negated on its own so the content alignment can be subtracted by
      // addition. For example, an alignment of (10, 4) becomes (-10, -4).
      long negatedContent = (long) -(int) (contentAligned >> 32) << 32 | -(int) (contentAligned & 0xffffffffL) & 0xffffffffL;
      long offset = this.offset;
      // the horizontal part of the offset is mirrored for right-to-left layouts
      long directionalOffset = (long) ((int) (offset >> 32) * (layoutDirection == LayoutDirection.Ltr ? 1 : -1)) << 32
         | (int) (offset & 0xffffffffL) & 0xffffffffL;
      // The result is the anchor's top-left, plus the anchor alignment, minus the content
      // alignment, plus the directional offset. For example, an offset x of 8 in a non-Ltr layout
      // contributes -8, while y is unchanged.
      return TimestampHolder.plus(TimestampHolder.plus(TimestampHolder.plus(anchor.getTopLeft(), anchorAligned), negatedContent),
         directionalOffset);
   }
}
