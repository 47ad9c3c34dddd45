/*
 * Links the editor to the layout node tree. Attach, detach and focus changes update the tracker
 * held in the editor and queue editor actions. Size changes keep the renderer bounds and scroll
 * position within the new area. measure turns incoming constraints into one fixed size, working
 * out a content size from the text when a dimension is not fixed. draw records the node's
 * transform and offsets in the shared state. The editor and state fields must be set before any
 * callback runs, because every method reads them without a null check.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public final class EditorNodeView extends ModifierNode implements LayoutAwareNode, LocalAwareNode, FocusAwareNode, DrawAwareNode {
    /**
     * Editor context shared with the rest of the program; every callback reads or changes it.
     */
    public AppContext editor;
    /**
     * View-side state that gets sizes, constraints, the transform matrix, the focus flag and
     * posted callbacks.
     */
    public ViewInvalidator state;
    /**
     * Last size applied by setSize, packed with width in the high 32 bits and height in the low 32
     * bits; it starts at 0.
     */
    public long lastSize;

    @Override
    public boolean isTouchable() {
        return true;
    }

    @Override
    public void onAttach() {
        // Attaching and detaching both queue the same kind of ViewAction so the editor can react
        // to the change.
        this.editor.actionQueue.add(new ViewAction(this.editor));
    }

    @Override
    public void onDetach() {
        // The tracker is optional, so it is stopped and its posted callback removed only when one
        // exists.
        if (this.editor.tracker != null) {
            this.editor.tracker.active = false;
            this.editor.tracker.visible = false;
            this.state.cancelCallback(this.editor.tracker);
        }

        this.editor.actionQueue.add(new ViewAction(this.editor));
    }

    @Override
    public void setSize(final long size) {
        // Repeated calls with an unchanged size do nothing, and lastSize is written only at the
        // end, so oldHeight below still holds the previous value.
        if (!PackedSize.equals(this.lastSize, size)) {
            // Unpacks the size: width from the high half, height from the low half masked to 32
            // bits.
            final int newWidth = (int) (size >> 32);
            final int newHeight = (int) (size & 0xffffffffL);
            final int oldHeight = (int) (this.lastSize & 0xffffffffL);
            this.state.width = newWidth;
            this.state.height = newHeight;
            this.editor.renderer.bounds.right = newWidth;
            this.editor.renderer.bounds.bottom = newHeight;
            if (this.editor.layout != null) {
                final int deltaX;
                // If the viewport has grown so that the current scroll now passes the new maximum,
                // scroll back by the excess. For example, scrollX 500 with max 300 gives deltaX
                // -200; values within range give 0.
                if (this.editor.getScrollX() > this.editor.getMaxScrollX()) {
                    deltaX = this.editor.getMaxScrollX() - this.editor.getScrollX();
                } else {
                    deltaX = 0;
                }

                final int deltaY;
                if (this.editor.getScrollY() > this.editor.getMaxScrollY()) {
                    deltaY = this.editor.getMaxScrollY() - this.editor.getScrollY();
                } else {
                    deltaY = 0;
                }

                // The scroll is only applied when at least one axis is out of range, so a resize
                // that leaves the scroll valid causes no scroll call.
                if (deltaX != 0 || deltaY != 0) {
                    this.editor.scroller.scrollBy(deltaX, deltaY, false);
                }
            } else {
                // Without a layout there is no scroll range to clamp against yet, so a new layout
                // is requested.
                this.editor.requestLayout(true);
            }

            // A refresh happens only when the height shrinks and the buffer is flagged as
            // modified.
            if (oldHeight > newHeight && this.editor.buffer.modified) {
                this.editor.refresh();
            }

            this.lastSize = size;
        }
    }

    @Override
    public void onFocusChanged(final FocusInfo focus) {
        boolean focused = focus.isFocused();
        // state.dirty holds the last seen focus value here, so the body runs only when focus
        // actually changes.
        if (this.state.dirty != focused) {
            this.state.dirty = focused;
            // On gaining focus the tracker is switched on and posted to the handler. On losing
            // focus it is stopped and hidden, any running scroll is cancelled, and the posted
            // callback is removed.
            if (focused && this.editor.tracker != null) {
                this.editor.tracker.active = true;
                this.state.handler.post(this.editor.tracker);
            } else {
                if (this.editor.tracker != null) {
                    this.editor.tracker.active = false;
                    this.editor.tracker.visible = false;
                }

                this.editor.scroller.cancel();
                if (this.editor.tracker != null) {
                    this.state.cancelCallback(this.editor.tracker);
                }
            }

            // The FocusAction and the redraw are issued for both directions of the change.
            this.editor.actionQueue.add(new FocusAction(this.editor, focused));
            this.state.invalidateView();
        }
    }

    @Override
    public MeasureOutcome measure(MeasureContext scope, ItemPlaceable measurable, long constraints) {
        int width;
        // Bounded dimensions start from the maximum and unbounded ones from the minimum; the clamp
        // further down then fits both into the constraints.
        if (ConstraintsUtils.hasBoundedWidth(constraints)) {
            width = ConstraintsUtils.maxWidth(constraints);
        } else {
            width = ConstraintsUtils.minWidth(constraints);
        }

        int height;
        if (ConstraintsUtils.hasBoundedHeight(constraints)) {
            height = ConstraintsUtils.maxHeight(constraints);
        } else {
            height = ConstraintsUtils.minHeight(constraints);
        }

        // When both dimensions are fixed this branch is skipped and the constraint size is used as
        // is. Otherwise the missing dimensions are measured from the text.
        if (!ConstraintsUtils.hasFixedWidth(constraints) || !ConstraintsUtils.hasFixedHeight(constraints)) {
            String dimension;
            if (!ConstraintsUtils.hasFixedWidth(constraints) && !ConstraintsUtils.hasFixedHeight(constraints)) {
                dimension = "Width and Height";
            } else if (!ConstraintsUtils.hasFixedWidth(constraints)) {
                dimension = "Width";
            } else {
                dimension = "Height";
            }

            Log.w("CodeEditor", "Editor is measured with unconstrained " + dimension + ". Use Modifier.fillMaxSize() or provide a fixed size to the editor.");
            // The flag stays set until a later measure gets both dimensions fixed.
            this.editor.measuringUnconstrained = true;
            final int minWidth = ConstraintsUtils.minWidth(constraints);
            final int maxWidth = ConstraintsUtils.maxWidth(constraints);
            int widthSpec;
            // Turns each constraint range into a MeasureSpec: an infinite max gives UNSPECIFIED,
            // equal min and max give EXACTLY, and anything else gives AT_MOST at the max.
            if (maxWidth == Integer.MAX_VALUE) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            } else if (minWidth == maxWidth) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
            }

            final int minHeight = ConstraintsUtils.minHeight(constraints);
            final int maxHeight = ConstraintsUtils.maxHeight(constraints);
            int heightSpec;
            if (maxHeight == Integer.MAX_VALUE) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            } else if (minHeight == maxHeight) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
            }

            final float padding = this.editor.getHorizontalPadding();
            final float lineHeight = this.editor.getLineHeight();
            final int spaceWidth = this.editor.spaceWidth;
            final LineManager lines = this.editor.lineManager;
            final PaintInfo paint = this.editor.renderer.paint;
            final int widthMode = View.MeasureSpec.getMode(widthSpec);
            final int heightMode = View.MeasureSpec.getMode(heightSpec);
            // An UNSPECIFIED dimension is capped at 1073741823; otherwise the cap is the spec
            // size.
            int maxLimitedWidth = widthMode == View.MeasureSpec.UNSPECIFIED ? 1073741823 : View.MeasureSpec.getSize(widthSpec);
            int maxLimitedHeight = heightMode == View.MeasureSpec.UNSPECIFIED ? 1073741823 : View.MeasureSpec.getSize(heightSpec);
            TextMeasurer measurer = new TextMeasurer(spaceWidth);
            MaxWidth maxWidthBox;
            // Width is measured only when not EXACTLY: each line's width is rounded up and the
            // widest kept, then padding is added and the sum capped at the limit.
            if (widthMode != View.MeasureSpec.EXACTLY) {
                maxWidthBox = new MaxWidth();
                maxWidthBox.value = 0;
                final int lastLine = lines.lines.size() - 1;
                MeasureTask processor = new MeasureTask(measurer, paint, maxWidthBox);
                // The lines are locked for the whole loop. The catch unlocks them before
                // rethrowing, so a failing line measurement does not leave the lock held.
                lines.lock(false);

                for(int i = 0; i <= lastLine; ++i) {
                    try {
                        LineInfo line = (LineInfo)lines.lines.get(i);
                        // Each line is recorded with its index in lineIndex while it is measured.
                        lines.lineIndex.record(line, i);
                        TextMeasurer lineMeasurer = processor.measurer;
                        PaintInfo linePaint = processor.paint;
                        MaxWidth widest = processor.maxWidth;
                        int lineWidth = (int)Math.ceil(lineMeasurer.measureLine(line, 0, line.length, linePaint));
                        if (lineWidth > widest.value) {
                            widest.value = lineWidth;
                        }
                    } catch (Throwable e) {
                        lines.unlock(false);
                        throw e;
                    }
                }

                lines.unlock(false);

                final int fullWidth = maxWidthBox.value;
                // For example, a widest line of 640 with padding 40 and a limit of 600 gives
                // EXACTLY 600.
                widthSpec = View.MeasureSpec.makeMeasureSpec((int) Math.min(fullWidth + padding, maxLimitedWidth), View.MeasureSpec.EXACTLY);
            }

            if (heightMode != View.MeasureSpec.EXACTLY) {
                // Height is lineHeight times the line count, capped at the limit. For example, 50
                // lines at 20 give 1000, and a limit of 800 gives EXACTLY 800.
                final int measuredHeight = (int) (lineHeight * lines.lines.size());
                heightSpec = View.MeasureSpec.makeMeasureSpec(Math.min(maxLimitedHeight, measuredHeight), View.MeasureSpec.EXACTLY);
            }

            // The two specs are packed into one long and split again: width spec from the high
            // half, height spec from the low half.
            long packed = ClassMapping.pack(widthSpec, heightSpec);
            width = View.MeasureSpec.getSize((int)(packed >> 32));
            height = View.MeasureSpec.getSize((int)(packed & 4294967295L));
        } else {
            this.editor.measuringUnconstrained = false;
        }

        // The chosen size is clamped into the constraints, using Integer.MAX_VALUE as the upper
        // end for an unbounded side.
        int constrainedWidth = FileUtils.clampInt(width, ConstraintsUtils.minWidth(constraints), ConstraintsUtils.hasBoundedWidth(constraints) ? ConstraintsUtils.maxWidth(constraints) : Integer.MAX_VALUE);
        int constrainedHeight = FileUtils.clampInt(height, ConstraintsUtils.minHeight(constraints), ConstraintsUtils.hasBoundedHeight(constraints) ? ConstraintsUtils.maxHeight(constraints) : Integer.MAX_VALUE);
        boolean valid;
        if (constrainedWidth >= 0 && constrainedHeight >= 0) {
            valid = true;
        } else {
            valid = false;
        }

        // Negative sizes are reported through Checks.check before the child is measured.
        if (!valid) {
            Checks.check("width and height must be >= 0");
        }

        // The child receives fixed constraints equal to the chosen size, and the same constraints
        // are published to the view state.
        long validated = ConstraintsFactory.packConstraints(constrainedWidth, constrainedWidth, constrainedHeight, constrainedHeight);
        this.state.constraints.setValue(new ConstraintsUtils(validated));
        PlacedItem placed = measurable.measure(validated);
        // The node reports the chosen size and places the measured child through a PlaceAction.
        return scope.layout(constrainedWidth, constrainedHeight, AlignmentDefaults.EMPTY, new PlaceAction(placed, 7));
    }

    @Override
    public void draw(PositionInfo coordinates) {
        // The renderer bounds follow the drawn size again here, unpacked the same way as in
        // setSize.
        this.editor.renderer.bounds.right = (int) (coordinates.size >> 32);
        this.editor.renderer.bounds.bottom = (int) (coordinates.size & 4294967295L);
        // The coordinates fill a fresh identity matrix, which is then multiplied into the stored
        // state matrix.
        float[] mat = MatrixFactory.identity();
        coordinates.fillMatrix(mat);
        MatrixOps.multiply(this.state.matrix, mat);
        this.state.startTime = coordinates.getOffset(0L);
        this.state.offsetBits = coordinates.getOffsetBits(0L);
        boolean flag = coordinates.getDrawState().flag;
    }
}
