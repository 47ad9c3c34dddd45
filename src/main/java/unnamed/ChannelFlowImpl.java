/*
 * Wraps an upstream flow as an operator channel flow whose collection simply forwards to that
 * flow. withCopy rebuilds it with a new context, capacity or overflow policy around the same
 * source, and the mask constructor swaps chosen arguments for defaults.
 */
package unnamed;

public final class ChannelFlowImpl extends OperatorChannelFlow {

    // Bits 2, 4 and 8 of mask select the default context, capacity and overflow policy.
    public ChannelFlowImpl(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask) {
        // For example, mask 6 gives the empty context and capacity -3 but keeps the given overflow
        // policy, while mask 0 passes all three arguments through unchanged.
        super(flow, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    @Override
    public final BaseChannelFlow withCopy(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new ChannelFlowImpl(this.flow, context, capacity, onBufferOverflow);

    }

    @Override
    public final Flow getSource() {
        return this.flow;
    }

    @Override
    public final Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(collector, continuation);
        // A suspended upstream collect returns the suspension marker so the caller resumes later;
        // any finished result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public ChannelFlowImpl(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }
}
