package unnamed;

/**
 * Two elements are equal when both state and painter are equal. create and update give a node the
 * same two values.
 */
final class TerminalRendererNodeElement extends ModifierElement {
    public final TerminalInputHandler state;
    public final TerminalConfig painter;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalRendererNodeElement)) {
            return false;
        }
        if (!ValueUtils.areEqual(this.state, ((TerminalRendererNodeElement) obj).state)) {
            return false;
        }
        if (!ValueUtils.areEqual(this.painter, ((TerminalRendererNodeElement) obj).painter)) {
            return false;
        }
        return true;
    }

    @Override
    public void update(ModifierNode modifierNode) {
        TerminalRendererNode node = (TerminalRendererNode) modifierNode;
        node.state = this.state;
        node.painter = this.painter;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so neither may be null.
        int result = this.state.hashCode();
        return (result * 31) + this.painter.hashCode();
    }

    public TerminalRendererNodeElement(TerminalInputHandler state, TerminalConfig painter) {
        this.state = state;
        this.painter = painter;
    }

    @Override
    public String toString() {
        return "TerminalRendererNodeElement(state=" + this.state + ", painter=" + this.painter + ")";
    }

    @Override
    public ModifierNode create() {
        TerminalRendererNode node = new TerminalRendererNode();
        node.state = this.state;
        node.painter = this.painter;
        return node;
    }
}
