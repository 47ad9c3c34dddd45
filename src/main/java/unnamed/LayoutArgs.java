/*
 * Captures every argument of a LayoutContent.draw call so the call can be replayed later as a
 * two-argument function. invoke takes the composer from its first argument and recomputes the two
 * flag words through ChangedFlags.update. It then forwards the stored fields unchanged, in
 * constructor order.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LayoutArgs implements Function2 {
	public final ContentAlignment context;
	public final LayoutDensity density;
	public final long widthBits;
	public final long heightBits;
	public final long xOffsetBits;
	public final long yOffsetBits;
	public final ComposableLambda startEdge;
	public final ContentColor startSize;
	public final ContentColor endSize;
	public final ActionCallback textStyle;
	public final LayoutAlignment alignment;
	public final LayoutPlacement placement;
	public final int maxLines;
	public final boolean softWrap;
	public final ComposableLambda overflowStart;
	public final ComposableLambda overflowEnd;
	public final float letterSpacing;
	public final EdgeSizes decoration;
	/**
	 * Passed through ChangedFlags.update on each invocation to become the last argument of draw.
	 */
	public final int flags;

	public LayoutArgs(final ContentAlignment context, final LayoutDensity density, final long widthBits, final long heightBits, final long xOffsetBits, final long yOffsetBits, final ComposableLambda startEdge, final ContentColor startSize, final ContentColor endSize, final ActionCallback textStyle, final LayoutAlignment alignment, final LayoutPlacement placement, final int maxLines, final boolean softWrap, final ComposableLambda overflowStart, final ComposableLambda overflowEnd, final float letterSpacing, final EdgeSizes decoration, final int changed, final int flags) {
		this.context = context;
		this.density = density;
		this.widthBits = widthBits;
		this.heightBits = heightBits;
		this.xOffsetBits = xOffsetBits;
		this.yOffsetBits = yOffsetBits;
		this.startEdge = startEdge;
		this.startSize = startSize;
		this.endSize = endSize;
		this.textStyle = textStyle;
		this.alignment = alignment;
		this.placement = placement;
		this.maxLines = maxLines;
		this.softWrap = softWrap;
		this.overflowStart = overflowStart;
		this.overflowEnd = overflowEnd;
		this.letterSpacing = letterSpacing;
		this.decoration = decoration;
		this.flags = flags;
	}
	
	@Override
	public Object invoke(final Object o, final Object o2) {
		// The second argument must be a non-null Integer, since the cast and getClass call throw
		// otherwise; its value is not used beyond that.
		final ComposerHandle composer = (ComposerHandle) o;
		((Integer) o2).getClass();
		// The first flag word always comes from the constant 1, not from a stored field, so every
		// replay passes the same value.
		final int changedFlags = ChangedFlags.update(1);
		final int defaultFlags = ChangedFlags.update(flags);
		LayoutContent.draw(context, density, widthBits, heightBits, xOffsetBits, yOffsetBits, startEdge, startSize, endSize, textStyle, alignment, placement, maxLines, softWrap, overflowStart, overflowEnd, letterSpacing, decoration, composer, changedFlags, defaultFlags);
		// Whatever draw produces is not passed on; the function always yields the unit singleton.
		return UnitValue.INSTANCE;
	}
}
