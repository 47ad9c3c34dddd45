/*
 * Forwards drawing and unit-conversion calls to an owned CanvasScope while tracking, in content,
 * the drawing node whose draw is running. drawNode points the scope's draw context at one node's
 * density, layout direction, canvas, size and graphics layer, saves the canvas, lets that node
 * draw through this object, then puts every value back. drawContent is called from inside such a
 * draw: it looks for the next draw-capable node below the current one and draws it through the
 * owner's shared scope, or else lets the layout coordinator draw. drawContent therefore works only
 * while content is set, as drawNode sets it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawScopeDelegate implements ContentDrawer {
    /**
     * Receives every forwarded call; drawNode swaps its draw context in and out around each node's
     * draw.
     */
    public final CanvasScope scope;
    /**
     * Node whose draw is running; drawNode saves the earlier value and restores it after the draw,
     * so nested node draws unwind to their own node.
     */
    public DrawingNode content;

    public DrawScopeDelegate() {
        this.scope = new CanvasScope();
    }

    @Override
    public long toSizeFromDp(final float n) {
        return this.scope.toSizeFromDp(n);
    }

    @Override
    public long toDpSize(final long n) {
        return this.scope.toDpSize(n);
    }

    @Override
    public long getCenter() {
        return this.scope.getCenter();
    }

    @Override
    public int roundToPx(final long n) {
        return this.scope.roundToPx(n);
    }

    @Override
    public int toPxRounded(final float n) {
        return this.scope.toPxRounded(n);
    }

    @Override
    public float toDpFromInt(final int n) {
        return this.scope.toDpFromInt(n);
    }

    @Override
    public void drawImage(final PathHandle path, final PaintBrush brush, final float n, final DrawStyleSpec style, final ColorFilterSpec colorFilter, final int n2) {
        this.scope.drawImage(path, brush, n, style, colorFilter, n2);
    }

    @Override
    public long toSp(final float n) {
        return this.scope.toSp(n);
    }

    @Override
    public void drawCircle(final float n, final long n2, final long n3) {
        this.scope.drawCircle(n, n2, n3);
    }

    @Override
    public long toPxSize(final long n) {
        return this.scope.toPxSize(n);
    }

    @Override
    public void drawRoundRect(final PaintBrush brush, final long n, final long n2, final long n3, final float n4, final DrawStyleSpec style, final ColorFilterSpec colorFilter, final int n5) {
        this.scope.drawRoundRect(brush, n, n2, n3, n4, style, colorFilter, n5);
    }

    @Override
    public float toDpFromPx(final float n) {
        // Divides by density rather than forwarding, e.g. 6 px at density 3 gives 2.
        return n / this.scope.getDensity();
    }

    @Override
    public void drawWithContent(final long n, final GraphicsLayerHandle layer, final Function1 function1) {
        final DrawingNode content = this.content;
        // content is read now and handed to the record block, so the block refers to the node that
        // was drawing when the layer was recorded, together with this scope's layout direction and
        // the given size n.
        layer.record(this, this.getLayoutDirection(), n, new RecordBlock(this, content, function1, 4));
    }

    public final void drawContent() {
        final CanvasScope scope = this.scope;
        final CanvasTarget canvas = scope.drawContext.getCanvas();
        final DrawingNode content = this.content;
        // A null content means drawContent ran outside drawNode, so there is no node to continue
        // from.
        if (content == null) {
            throw PathStart.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        final ModifierNode contentNode = (ModifierNode) content;
        // The search starts at the child of the content node's node, not at the node itself.
        ModifierNode next = contentNode.node.child;
        // Find the next drawing node further down the chain; a layout node ends the search.
        search: {
            // The aggregate mask tells whether any node further down has the draw bit 4; if not,
            // the loop is skipped and next becomes null. Inside, the layout bit 2 is tested first,
            // so a node with kindSet 6 stops the search rather than being drawn.
            if (next != null && (next.aggregateChildKindSet & 4) != 0) {
                for (; next != null; next = next.child) {
                    final int kindSet = next.kindSet;
                    if ((kindSet & 2) != 0) {
                        break;
                    }
                    if ((kindSet & 4) != 0) {
                        break search;
                    }
                }
            }
            // Reached when the chain ran out, hit a layout node, or had no draw bit below, so no
            // draw node is taken.
            next = null;
        }
        if (next != null) {
            // Stack of delegate nodes still to draw, created only when one delegating node yields
            // two or more draw delegates.
            NodeVector pending = null;
            while (next != null) {
                // A plain drawing node is drawn through the owner's shared draw scope, with the
                // size of its coordinator and the layer currently in the draw context.
                if (next instanceof DrawingNode) {
                    final DrawingNode drawingNode = (DrawingNode) next;
                    final GraphicsLayerHandle layer = (GraphicsLayerHandle) scope.drawContext.graphicsLayer;
                    final LayoutCoordinator coordinator = ImageComposables.requireCoordinator(drawingNode, 4);
                    final long size = SizeConversions.toSize(coordinator.size);
                    final LayoutTreeNode layoutNode = coordinator.layoutNode;
                    ((ComposeHostView) OwnerLookup.requireOwner(layoutNode)).getSharedDrawScope().drawNode(canvas, size, coordinator, drawingNode, layer);
                } else if ((next.kindSet & 4) != 0 && next instanceof DelegatingNode) {
                    // Walk the delegates; a single match continues directly, several are queued.
                    ModifierNode delegate = ((DelegatingNode) next).delegate;
                    int count = 0;
                    for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 4) != 0) {
                            // The first matching delegate is kept in next; a second one moves that
                            // first into pending and queues itself, and later ones are queued too.
                            // With draw delegates A, B and C, next is A, then A and B are pushed
                            // and next is null, then C is pushed and count ends at 3.
                            if (++count == 1) {
                                next = delegate;
                            } else {
                                if (pending == null) {
                                    pending = new NodeVector(new ModifierNode[16]);
                                }
                                if (next != null) {
                                    pending.add(next);
                                    next = null;
                                }
                                pending.add(delegate);
                            }
                        }
                    }
                    // With exactly one match the loop goes straight on with that delegate, without
                    // touching pending.
                    if (count == 1) {
                        continue;
                    }
                }
                // After a drawing node, or a delegating node with zero or several draw delegates,
                // the next node comes from pending; the loop ends once this gives null.
                next = ImageComposables.popNode(pending);
            }
            // Draw nodes were found and handled, so the coordinator fallback below must not draw
            // as well.
            return;
        }
        LayoutCoordinator coordinator = ImageComposables.requireCoordinator(content, 4);
        // When the content node is the tail of its coordinator, drawing moves on to the wrapped
        // coordinator instead.
        if (coordinator.getTail() == contentNode.node) {
            coordinator = coordinator.wrapped;
        }
        coordinator.draw(canvas, (GraphicsLayerHandle) scope.drawContext.graphicsLayer);
    }

    /**
     * Draws one node with this scope aimed at its coordinator's density and layout direction and
     * at the given canvas, size and layer.
     */
    public final void drawNode(final CanvasTarget canvas, final long size, final LayoutCoordinator coordinator, final DrawingNode drawingNode, final GraphicsLayerHandle layer) {
        final DrawingNode previousContent = this.content;
        this.content = drawingNode;
        final i02 layoutDirection = coordinator.layoutNode.layoutDirection;
        final CanvasScope scope = this.scope;
        // Every draw-context value is captured before being replaced, so the finally block can
        // restore the caller's context even if the node throws.
        final DensityProvider previousDensity = scope.drawContext.getDensity();
        final DrawContextHolder drawContext = scope.drawContext;
        final i02 previousDirection = drawContext.getLayoutDirection();
        final CanvasTarget previousCanvas = drawContext.getCanvas();
        final long previousSize = drawContext.getSize();
        final GraphicsLayerHandle previousLayer = (GraphicsLayerHandle) drawContext.graphicsLayer;
        drawContext.setDensity(coordinator);
        drawContext.setLayoutDirection(layoutDirection);
        drawContext.setCanvas(canvas);
        drawContext.setSize(size);
        drawContext.graphicsLayer = layer;
        // The save and restore pair keeps canvas changes made by the node from reaching later
        // draws.
        canvas.save();
        try {
            drawingNode.draw(this);
        } finally {
            canvas.restore();
            drawContext.setDensity(previousDensity);
            drawContext.setLayoutDirection(previousDirection);
            drawContext.setCanvas(previousCanvas);
            drawContext.setSize(previousSize);
            drawContext.graphicsLayer = previousLayer;
        }
        // Puts back the enclosing node, so a drawContent call later in the enclosing draw
        // continues from that node.
        this.content = previousContent;
    }

    @Override
    public long getSize() {
        return this.scope.getSize();
    }

    @Override
    public void drawLine(final PaintBrush brush, final long n, final long n2, final float n3, final DrawStyleSpec style, final ColorFilterSpec colorFilter, final int n4) {
        this.scope.drawLine(brush, n, n2, n3, style, colorFilter, n4);
    }

    @Override
    public void drawRectFill(final long n, final long n2, final long n3, final float n4, final int n5) {
        this.scope.drawRectFill(n, n2, n3, n4, n5);
    }

    @Override
    public float getFontScale() {
        return this.scope.getFontScale();
    }

    @Override
    public i02 getLayoutDirection() {
        // Reads the layout direction from the scope's drawParams, not from the draw context that
        // drawNode changes.
        return this.scope.drawParams.layoutDirection;
    }

    @Override
    public DrawContextHolder getDrawContext() {
        return this.scope.drawContext;
    }

    @Override
    public float getDensity() {
        return this.scope.getDensity();
    }

    @Override
    public void drawImageAt(final PathHandle path, final long n, final float n2, final DrawStyleSpec style) {
        this.scope.drawImageAt(path, n, n2, style);
    }

    @Override
    public float toPx(final float n) {
        // Multiplies by density rather than forwarding, e.g. 2 dp at density 3 gives 6 px.
        return this.scope.getDensity() * n;
    }

    @Override
    public float toDpFromSp(final long n) {
        return this.scope.toDpFromSp(n);
    }

    @Override
    public float toPxFromSp(final long n) {
        return this.scope.toPxFromSp(n);
    }

    @Override
    public void drawBox(final long n, final long n2, final long n3, final float n4, final int n5) {
        this.scope.drawBox(n, n2, n3, n4, n5);
    }

    @Override
    public void drawImageRect(final BitmapImage image, final long n, final long n2, final long n3, final float n4, final ColorFilterSpec colorFilter, final int n5) {
        this.scope.drawImageRect(image, n, n2, n3, n4, colorFilter, n5);
    }
}
