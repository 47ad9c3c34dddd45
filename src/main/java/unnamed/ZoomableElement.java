/*
 * A modifier element that carries a zoom state, a scroll-propagation setting, an optional
 * double-tap handler and a mouse-wheel mode. create builds a ZoomableNode from these four values.
 * update copies them onto an existing node, swapping the zoom state only when it differs and
 * resetting pointer input when a double-tap handler appears or disappears. Zoom and one-finger
 * zoom are always on, and toString reports snap-back, nested scroll, tap and long-press as off or
 * null.
 */
package unnamed;

final class ZoomableElement extends ModifierNodeElement {
    public final MouseWheelMode mouseWheelZoom;
    public final DoubleTapHandler onDoubleTap;
    public final ScrollGesturePropagation scrollGesturePropagation;
    public final ZoomState zoomState;

    public ZoomableElement(ZoomState zoomState, ScrollGesturePropagation scrollGesturePropagation, DoubleTapHandler onDoubleTap, MouseWheelMode mouseWheelZoom) {
        this.zoomState = zoomState;
        this.scrollGesturePropagation = scrollGesturePropagation;
        this.onDoubleTap = onDoubleTap;
        this.mouseWheelZoom = mouseWheelZoom;
    }

    @Override
    public final ModifierNode create() {
        // Each call builds a fresh node from the element's current four values.
        return new ZoomableNode(this.zoomState, this.scrollGesturePropagation, this.onDoubleTap, this.mouseWheelZoom);
    }

    @Override
    public final void update(ModifierNode node) {
        ZoomableNode zoomableNode = (ZoomableNode) node;
        ZoomState state = this.zoomState;
        // A zoom state that differs by areEqual gets the node's last measured size before the node
        // adopts it. That size becomes 0 when it is the unspecified marker, and recalculate runs.
        // An equal state is left untouched.
        if (!CommonUtils.areEqual(zoomableNode.zoomState, state)) {
            long size = zoomableNode.measuredSize;
            // 9205357640488583168L is the packed "unspecified" size
            state.layoutSize = size == 9205357640488583168L ? 0L : size;
            state.recalculate();
            zoomableNode.zoomState = state;
        }
        // Both flags are set true on every update, matching the fixed values toString prints.
        zoomableNode.zoomEnabled = true;
        zoomableNode.enableOneFingerZoom = true;
        zoomableNode.scrollGesturePropagation = this.scrollGesturePropagation;
        // This check must stay before onDoubleTap is reassigned below. Pointer input resets only
        // when a double-tap handler is added or removed.
        if ((zoomableNode.onDoubleTap == null) != (this.onDoubleTap == null)) {
            zoomableNode.pointerInputNode.resetPointerInput();
        }
        zoomableNode.onDoubleTap = this.onDoubleTap;
        zoomableNode.mouseWheelZoom = this.mouseWheelZoom;
    }

    @Override
    public final int hashCode() {
        // Starts from zoomState's hash times 31 and mixes in the fixed sequence true, true, false,
        // the same constants toString prints for zoom, one-finger zoom and snap-back.
        int hc = HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixBoolean(this.zoomState.hashCode() * 31, 31, true), 31, true), 31, false);
        // onTap and onLongPress are always null and contribute 0, hence the factor 961
        int withPropagation = (this.scrollGesturePropagation.hashCode() + hc) * 961;
        int withDoubleTap = ((this.onDoubleTap == null ? 0 : this.onDoubleTap.hashCode()) + withPropagation) * 961;
        int withMouseWheel = (this.mouseWheelZoom.hashCode() + withDoubleTap) * 31;
        // The final Boolean.hashCode(false) pairs with the fixed enableNestedScroll=false in
        // toString.
        return Boolean.hashCode(false) + withMouseWheel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZoomableElement)) return false;

        ZoomableElement otherElement = (ZoomableElement) other;
        // zoomState is compared with areEqual, but the other three fields by reference. A new but
        // equivalent double-tap handler therefore makes two elements unequal.
        if (!CommonUtils.areEqual(this.zoomState, otherElement.zoomState)) return false;
        if (this.scrollGesturePropagation != otherElement.scrollGesturePropagation) return false;
        if (this.onDoubleTap != otherElement.onDoubleTap) return false;
        if (this.mouseWheelZoom != otherElement.mouseWheelZoom) return false;
        return true;
    }

    @Override
    public final String toString() {
        // Options the element does not store are printed with their fixed values.
        return "ZoomableElement(zoomState=" + this.zoomState +
                ", zoomEnabled=true, enableOneFingerZoom=true, snapBackEnabled=false, scrollGesturePropagation=" + this.scrollGesturePropagation +
                ", onTap=null, onDoubleTap=" + this.onDoubleTap +
                ", onLongPress=null, mouseWheelZoom=" + this.mouseWheelZoom +
                ", enableNestedScroll=false)";
    }
}
