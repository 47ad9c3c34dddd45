/*
 * A continuation frame that records the resumed result and re-enters owner.a with itself as the
 * continuation.
 */
package unnamed;

public final class ResumableCall extends ke0 {
    /**
     * first through fourth, and index, are not set in this class; they are left for owner.a.
     */
    public fa3 first;
    public ImageLoaderState second;
    public se3 third;
    public CanvasPainter fourth;

    public int index;
    public Object result;
    public int label;
    public final h73 owner;

    public ResumableCall(h73 owner, ke0 continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of label before handing this frame back to owner.a.
        label |= Integer.MIN_VALUE;
        return owner.a(null, 0, this);
    }
}
