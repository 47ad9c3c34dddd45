/*
 * Function1 adapter whose kind picks one of three behaviours for an EditorController. Kind 0
 * advances the view's OverScroller by one step; when the fling reaches an edge it stops the scroll
 * and launches a FlingTask carrying the edge velocity. Kind 1 passes a TextEvent to
 * EditorController.handleEvent and always returns true. Any other kind inserts the event's text at
 * the selection start when the view accepts input, and returns whether it does.
 */
package unnamed;

import android.widget.OverScroller;

import kotlin.jvm.functions.Function1;

public final class ScrollCallback implements Function1 {
    public final int kind;
    public final EditorController owner;

    public ScrollCallback(EditorController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.kind) {
            case 0:
                EditorSurfaceView view = this.owner.view;
                StateHolder holder = view.scrolling.controller;
                OverScroller scroller = (OverScroller) holder.scroller;
                // computeScrollOffset advances the scroller and returns false once the animation
                // has finished, in which case only UnitResult is returned.
                boolean stillScrolling = scroller.computeScrollOffset();

                if (stillScrolling) {
                    holder.syncScroll();
                }

                if (stillScrolling) {
                    int currX = scroller.getCurrX();
                    int currY = scroller.getCurrY();
                    int maxX = view.getMaxScrollX();
                    int maxY = view.getMaxScrollY();
                    float velocityY = 0.0F;
                    boolean hitEdge = true;
                    float velocityX;
                    boolean hitHorizontalEdge;
                    // getCurrVelocity gives a speed, so the sign is set here: positive at the left
                    // or top edge, negative at the right or bottom edge.
                    if (currX <= 0 && scroller.getStartX() > 0) {
                        velocityX = scroller.getCurrVelocity();
                        hitHorizontalEdge = true;
                    } else if (currX < maxX || scroller.getStartX() >= maxX) {
                        hitHorizontalEdge = false;
                        velocityX = 0.0F;
                    } else {
                        velocityX = -scroller.getCurrVelocity();
                        hitHorizontalEdge = true;
                    }

                    if (currY <= 0 && scroller.getStartY() > 0) {
                        velocityY = scroller.getCurrVelocity();
                    } else if (currY >= maxY && scroller.getStartY() < maxY) {
                        velocityY = -scroller.getCurrVelocity();
                    } else {
                        // With no vertical edge, hitEdge falls back to the horizontal result and
                        // velocityY stays 0.
                        hitEdge = hitHorizontalEdge;
                    }

                    if (hitEdge) {
                        holder.stopScroll();
                        StateHolder flingHandler = view.flingHandler;
                        // The scroll is stopped even when there is no flingHandler; only the
                        // FlingTask launch depends on it.
                        if (flingHandler != null) {
                            ContextSwitcher.launch((TaskScope) flingHandler.secondary, null, null, new FlingTask((ScrollAnimator) flingHandler.primary, velocityX, velocityY, null, 0), 3);
                        }
                    }

                    // Runs on every step that is still scrolling, whether or not an edge was hit.
                    this.owner.state.invalidate();
                }

                return UnitResult.INSTANCE;
            case 1:
                TextEvent event = (TextEvent) t;
                EditorController.handleEvent(this.owner, event);
                return Boolean.TRUE;
            default:
                TextEvent inputEvent = (TextEvent) t;
                if (this.owner.view.acceptsInput()) {
                    String text = inputEvent.text;
                    this.owner.insert(((CaretRange) this.owner.snapshot().selection).start, text);
                }

                // acceptsInput is read again for the return value.
                return this.owner.view.acceptsInput();
        }
    }
}
