/*
 * Suspension frame owned by a TerminalInputHandler. invokeSuspend stores the resumed result, sets
 * the top bit of label and re-enters owner.processInput with zero and null arguments and this
 * frame.
 */
package unnamed;

public final class PageLoadContinuation extends SuspendFrame {
    public int state;
    public int depth;
    public int mark;
    public int index;
    public long startTime;
    public long endTime;
    public TextBounds rect;
    public TerminalBuffer value;
    public Object result;
    public int label;
    public final TerminalInputHandler owner;

    public PageLoadContinuation(TerminalInputHandler owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.processInput(0, 0L, 0L, null, this);
    }
}
