/*
 * A pointer-input handler that runs a td block through vb0.t, passing the input scope, the state,
 * the dispatcher, the callback and the state's current offset.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final TerminalInputHandler state;
    public final kc4 dispatcher;
    public final tb1 callback;

    public DragGestureHandler(TerminalInputHandler state, kc4 dispatcher, tb1 callback) {
        this.state = state;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    public final Object invoke(a23 pointerInputScope, je0 continuation) {
        xv2 off = state.offset;
        tb1 block = callback;
        kc4 target = dispatcher;
        // The offset is read once when the handler is invoked, not on each event.
        Object result = vb0.t(new td(pointerInputScope, state, target, block, off, null), continuation);

        // Passes the suspension marker through unchanged; otherwise it returns nl4.a.
        if (result == zf0.COROUTINE_SUSPENDED) {
            return result;
        }

        return nl4.a;
    }
}
