/*
 * Holds the suspended state of SelectorOwner.awaitSelection. The selector, loader, result and
 * label fields carry its progress across suspensions. On resumption the result is stored, the sign
 * bit of label is set and awaitSelection is re-entered with this same object.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.Selector;

public final class ContinuationState2 extends ContinuationImpl {
    public Selector selector;
    public SelectionLoader loader;
    public Object result;
    public int label;
    public final SelectorOwner owner;

    @Override public final Object invokeSuspend(Object result) throws IOException {
       this.result = result;
       // The sign bit is set while the low bits of label are kept.
       this.label |= Integer.MIN_VALUE;
       return SelectorOwner.awaitSelection(this.owner, null, null, this);
    }

  public ContinuationState2(SelectorOwner receiver, ContinuationImpl continuation) {
     super(continuation);
     this.owner = receiver;
  }
}
