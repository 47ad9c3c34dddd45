/*
 * Collects emitted interactions into a shared list of those still in progress and, after every
 * emission, stores whether that list is non-empty in a state holder. Mode 0 pairs BeginInteraction
 * with EndInteraction. Any other mode treats PackedConstraints as a start and either wrapper type
 * as an end. Other interaction types leave the list alone but still republish the flag.
 */
package unnamed;

import java.util.ArrayList;

public final class InteractionCollector implements FlowSink {
    public final int mode;
    public final ArrayList interactions;
    public final MutableStateHolder hasInteractions;

    public InteractionCollector(ArrayList list, MutableStateHolder state, int mode) {
        this.mode = mode;
        this.interactions = list;
        this.hasInteractions = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0: {
                final Interaction interaction = (Interaction) value;
                if (interaction instanceof BeginInteraction) {
                    interactions.add(interaction);
                } else if (interaction instanceof EndInteraction) {
                    // remove drops the first element equal to the ending interaction's origin; an
                    // end whose origin is not in the list changes nothing, and each begin is
                    // stored separately, so two begins need two ends before the flag turns false.
                    interactions.remove(((EndInteraction) interaction).origin);
                }
                hasInteractions.setValue(!interactions.isEmpty());
                return Unit.INSTANCE;
            }
            default: {
                final Interaction interaction = (Interaction) value;
                if (interaction instanceof PackedConstraints) {
                    interactions.add(interaction);
                } else if (interaction instanceof ActionWrapperB) {
                    interactions.remove(((ActionWrapperB) interaction).origin);
                } else if (interaction instanceof ActionWrapperA) {
                    interactions.remove(((ActionWrapperA) interaction).origin);
                }
                hasInteractions.setValue(!interactions.isEmpty());
                return Unit.INSTANCE;
            }
        }
    }
}
