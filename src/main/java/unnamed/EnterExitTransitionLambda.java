/*
 * Computes the value of an enter or exit transition for a given phase, one of three computations
 * picked by kind at construction. Kind 0 gives a packed size, kind 1 an offset and any other kind
 * a combined alignment offset. Each reads the transition's enter and exit data when invoked, so a
 * change to the transition shows up on the next call. The Visible phase leaves each result at its
 * base value: initialOffset for kind 0, 0 for the others.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EnterExitTransitionLambda extends BaseLambda implements Function1 {
    public final int kind;
    public final TransitionState transition;
    public final long initialOffset;

    /**
     * kind chooses the branch in invoke; initialOffset is the packed size every branch starts
     * from.
     */
    public EnterExitTransitionLambda(final TransitionState transition, final long initialOffset, final int kind) {
        super(1);
        this.kind = kind;
        this.transition = transition;
        this.initialOffset = initialOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        long offset = this.initialOffset;
        long value = 0L;
        Object result = null;
        switch (kind) {
            case 0: {
                TransitionPhase phase = (TransitionPhase) obj;
                switch (phase) {
                    case Visible:
                        break;
                    // Before entering, the enter spec's size function maps the initial size; with
                    // no spec or no function the initial size is kept.
                    case PreEnter: {
                        SizeChangeSpec change = transition.enter.data.changeSizeData;
                        if (change != null) {
                            Function1 size = change.size;
                            if (size != null) {
                                offset = ((PackedSize) size.invoke(new PackedSize(offset))).packedValue;
                            }
                        }
                        break;
                    }
                    // After exiting, the exit spec's size function is used in the same way.
                    case PostExit: {
                        SizeChangeSpec change = transition.exit.data.changeSizeData;
                        if (change != null) {
                            Function1 size = change.size;
                            if (size != null) {
                                offset = ((PackedSize) size.invoke(new PackedSize(offset))).packedValue;
                            }
                        }
                        break;
                    }
                    // Any other phase goes to ComposeDebug.unreachable; if that returns, invoke
                    // returns null.
                    default:
                        ComposeDebug.unreachable();
                        return result;
                }
                result = new PackedSize(offset);
                return result;
            }
            case 1: {
                TransitionPhase phase = (TransitionPhase) obj;
                // After exit with no exit slide, the current offset held by the transition is
                // reused instead of computing a new one.
                if (phase == TransitionPhase.PostExit && transition.exit.data.defaultScale == null) {
                    value = transition.currentOffset.value;
                } else {
                    // Enter and exit slides are both evaluated against the initial size, and a
                    // missing slide counts as 0. The phase then picks one; Visible stays 0.
                    OffsetSlide enterSlide = transition.enter.data.defaultScale;
                    long enterOffset = enterSlide != null ? ((TimestampHolder) enterSlide.value.invoke(new PackedSize(offset))).value : 0L;
                    OffsetSlide exitSlide = transition.exit.data.defaultScale;
                    long exitOffset = exitSlide != null ? ((TimestampHolder) exitSlide.value.invoke(new PackedSize(offset))).value : 0L;
                    switch (phase) {
                        case Visible:
                            break;
                        case PreEnter:
                            value = enterOffset;
                            break;
                        case PostExit:
                            value = exitOffset;
                            break;
                        default:
                            ComposeDebug.unreachable();
                            return result;
                    }
                }

                result = new TimestampHolder(value);
                return result;
            }
            default: {
                TransitionPhase phase = (TransitionPhase) obj;
                // An offset is produced only when both alignment operators exist and differ;
                // otherwise the result stays 0.
                if (transition.fallback != null && transition.getClassId() != null && !DisplayMetricsRegistry.isSame(transition.fallback, transition.getClassId())) {
                    switch (phase) {
                        case Visible:
                        case PreEnter:
                            break;
                        // After exit, the size is shrunk through the exit spec. Each operator
                        // places the size within the target with left-to-right direction, and the
                        // two offsets are combined through TimestampHolder.combine.
                        case PostExit: {
                            SizeChangeSpec change = transition.exit.data.changeSizeData;
                            if (change != null) {
                                long size = this.initialOffset;
                                long targetSize = ((PackedSize) change.size.invoke(new PackedSize(size))).packedValue;
                                BinaryLongOperator current = transition.getClassId();
                                current.getClass();
                                Direction direction = Direction.Ltr;
                                long currentOffset = current.combine(size, targetSize, direction);
                                BinaryLongOperator previous = transition.fallback;
                                previous.getClass();
                                value = TimestampHolder.combine(currentOffset, previous.combine(size, targetSize, direction));
                            }
                            break;
                        }
                        default:
                            ComposeDebug.unreachable();
                            return result;
                    }
                }

                result = new TimestampHolder(value);
                return result;
            }
        }
    }
}
