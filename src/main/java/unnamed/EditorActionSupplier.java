/*
 * Maps a numeric kind to one editor operation on the given controller and runs it when get is
 * called. The result is the unit value, Boolean.TRUE, a scroll value boxed as a Float, or the view
 * model's snapshot. Kinds 0 to 14 are explicit, and any other value requests input.
 */
package unnamed;

public final class EditorActionSupplier implements ValueSupplier {

    public final EditorController controller;
    public final int kind;

    public EditorActionSupplier(EditorController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object get() {
        UnitValue unit = UnitValue.INSTANCE;
        EditorController controller = this.controller;
        switch (this.kind) {
            case 0:
                DocumentModel doc = controller.getState();
                // Copies only when the current state has a selection; kind 13 copies without this
                // check and returns TRUE instead.
                if (doc.hasSelection()) {
                    controller.editor.copySelection();
                }
                return unit;
            case 1:
                controller.editor.pasteClipboard();
                return unit;
            case 2:
                controller.editor.cutSelection();
                return unit;
            case 3:
                controller.editor.undo(true);
                // After undo, the selection is set to the cursor line and column read from
                // getState, with 0 and true as the remaining arguments; kind 9 undoes without this
                // step.
                controller.editor.setSelection(((CursorPosition) controller.getState().cursor).line, ((CursorPosition) controller.getState().cursor).column, 0, true);
                return unit;
            case 4:
                controller.editor.redo();
                controller.editor.setSelection(((CursorPosition) controller.getState().cursor).line, ((CursorPosition) controller.getState().cursor).column, 0, true);
                return unit;
            case 5:
                return controller.viewModel.snapshot();
            case 6:
                // Scroll positions and maxima (kinds 6, 7, 8 and 10) are widened to float and
                // boxed.
                return (float) controller.editor.getScrollX();
            case 7:
                return (float) controller.editor.getScrollY();
            case 8:
                return (float) controller.editor.getScrollMaxX();
            case 9:
                controller.editor.undo(true);
                return Boolean.TRUE;
            case 10:
                return (float) controller.editor.getScrollMaxY();
            case 11:
                KeyAction keyBinding = KeyAction.PAGE_UP;
                // These getClass calls only force a NullPointerException if the controller or key
                // action is null; they have no other effect.
                controller.getClass();
                keyBinding.getClass();
                controller.editor.scrollPage(keyBinding);
                return Boolean.TRUE;
            case 12:
                keyBinding = KeyAction.PAGE_DOWN;
                controller.getClass();
                keyBinding.getClass();
                controller.editor.scrollPage(keyBinding);
                return Boolean.TRUE;
            case 13:
                controller.editor.copySelection();
                return Boolean.TRUE;
            case 14:
                controller.editor.redo();
                return Boolean.TRUE;
            default:
                controller.editor.inputHandler.getClass();
                controller.editor.requestInput();
                return unit;
        }
    }
}
