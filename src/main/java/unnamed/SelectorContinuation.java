/*
 * Holds the suspended state of a call to owner.select. Resuming stores the result, sets the top
 * bit of label, and calls select again with this frame as its continuation.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.Selector;

public final class SelectorContinuation extends ContinuationImpl
{
    public Object result;
    public int label;

    public Selector selector;

    public final SelectorOwner owner;

    public SelectorContinuation(SelectorOwner owner, ContinuationImpl continuationImpl)
    {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.select(null, this);
    }
}
