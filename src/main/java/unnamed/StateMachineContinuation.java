/*
 * Resumable frame for TerminalSession.processBuffer, holding its buffer, the last result and a
 * label. On resume, it records the result, sets the label's sign bit and re-enters processBuffer
 * with itself as the frame.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationImpl {
   public byte[] buffer;
   public Object result;
   public int label;

   public final TerminalSession owner;

   public StateMachineContinuation(TerminalSession owner,
                                   ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the sign bit and leaves the low 31 bits of label as
      // they were.
      this.label |= Integer.MIN_VALUE;
      return TerminalSession.processBuffer(owner, this);
   }
}
