/*
 * Acts as a zero-argument callback on a receiver stored by the function-reference base, and kind
 * picks one of seven behaviours. It can enable view content capture and return a session runnable,
 * read a text layout, send focus events to pending nodes, compute a focus target, reset a view
 * model's UI state and launch a refresh, pop a navigator's back stack, or shut down a service's
 * scope and connection. Every branch runs inside one try block, so any Throwable, checked ones
 * included, is rethrown unwrapped through sneakyThrow.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.io.Closeable;

public final class ContentCaptureAction extends FunctionReferenceBase implements ActionCallback {
    /**
     * Selects the branch in invoke; values outside 0–6 behave like 5 and 6, popping the back
     * stack.
     */
    public final int kind;

    /**
     * The super call takes its arguments in a different order from this constructor (arity, flags,
     * owner, receiver, name, desc).
     */
    public ContentCaptureAction(int arity, Object receiver, Class owner, String name, String desc, int flags, int kind) {
        super(arity, flags, owner, receiver, name, desc);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            SessionRunnable sessionRunnable = null;
            UnitValue unit = UnitValue.instance;
            switch (kind) {
                case 0:
                    {
                        View view = (View) this.receiver;
                        int sdk = Build.VERSION.SDK_INT;
                        // Capture is enabled only on API 30 and up, while a session is fetched
                        // from API 29, so on API 29 a runnable may be returned without the enable
                        // call.
                        if (sdk >= 30) {
                            ContentCaptureApi30.enableContentCapture(view);
                        }
                        if (sdk >= 29) {
                            ContentCaptureSession session = ContentCaptureApi29.getSession(view);
                            if (session != null) {
                                sessionRunnable = new SessionRunnable(14, session, view);
                            }
                        }
                        // Returns null below API 29 or when the view has no session.
                        return sessionRunnable;
                    }
                case 1:
                    return ((TextLayoutHost) this.receiver).getTextLayout();
                case 2:
                    {
                        NodeReference reference = (NodeReference) this.receiver;
                        NodeSet targetNodes = reference.targetNodes;
                        NodeSet eventNodes = reference.eventNodes;
                        FocusOwnerHost focusOwner = reference.owner;
                        FocusTarget activeTarget = focusOwner.activeTarget();
                        // With no active focus target, no ancestor walk is possible, so every
                        // pending event node is simply told Inactive.
                        if (activeTarget == null) {
                            // Walks the set's metadata bytes; a byte below 0x80 marks an occupied slot
                            Object[] elements = eventNodes.elements;
                            long[] metadata = eventNodes.metadata;
                            // The loop visits metadata words 0 through lastIndex, so the final
                            // word of the array is never read; an array shorter than 2 skips the
                            // loop.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int index = 0;
                                while (true) {
                                    long slot = metadata[index];
                                    // Skips a whole word when none of its eight bytes marks an
                                    // occupied slot, so sparse sets cost one test per eight slots.
                                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 for every word before lastIndex and 7 for the
                                        // word at lastIndex, because ~(index - lastIndex) >>> 31
                                        // is 1 only once index reaches lastIndex; with lastIndex
                                        // 1, word 0 covers slots 0–7 and word 1 covers slots 8–14.
                                        int bitCount = 8 - (~(index - lastIndex) >>> 31);
                                        for (int bit = 0; bit < bitCount; bit++) {
                                            // Tests the low byte, then shifts the word right by 8
                                            // so each slot's byte comes into place in turn; slot
                                            // bit of word index maps to element index*8+bit.
                                            if ((slot & 0xffL) < 128L) {
                                                ((FocusAware) elements[(index << 3) + bit]).onFocusEvent(FocusStatus.Inactive);
                                            }
                                            slot >>= 8;
                                        }
                                        // A word with fewer than 8 slots can only be the last one,
                                        // so the scan ends there.
                                        if (bitCount != 8) {
                                            break;
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        } else if (activeTarget.attached) {
                            // A target that is itself queued in targetNodes is invalidated before
                            // its state is read below.
                            if (targetNodes.contains(activeTarget)) {
                                activeTarget.invalidate();
                            }
                            FocusStatus focusState = activeTarget.getFocusState();
                            // The ancestor walk below requires an attached node; Checks.fail is
                            // called first if it is not.
                            if (!activeTarget.node.attached) {
                                Checks.fail("visitAncestors called on an unattached node");
                            }
                            ModifierNode current = activeTarget.node;
                            LayoutTreeNode layoutNode = NodeUtils.requireLayoutNode(activeTarget);
                            int focusTargetCount = 0;
                            while (layoutNode != null) {
                                // Layout nodes whose chain aggregate has neither bit of 0x1400 are
                                // skipped whole; only matching chains are walked node by node
                                // toward the head.
                                if ((layoutNode.nodes.head.aggregateChildKindSet & 0x1400) != 0) {
                                    for (; current != null; current = current.parent) {
                                        int kindSet = current.kindSet;
                                        if ((kindSet & 0x1400) != 0) {
                                            if ((kindSet & 0x400) != 0) {
                                                // focusTargetCount counts nodes with the 0x400 bit
                                                // met so far on the way up, starting from the active
                                                // target's own node.
                                                focusTargetCount++;
                                            }
                                            if (current instanceof FocusAware && eventNodes.contains(current)) {
                                                // The first counted level receives the target's own
                                                // state and every higher one receives ActiveParent;
                                                // if the target node has bit 0x400, it makes the
                                                // count 1, and the next such ancestor makes it 2.
                                                if (focusTargetCount <= 1) {
                                                    ((FocusAware) current).onFocusEvent(focusState);
                                                } else {
                                                    ((FocusAware) current).onFocusEvent(FocusStatus.ActiveParent);
                                                }
                                                // Removing the node stops a second notification and
                                                // keeps it out of the Inactive sweep that follows.
                                                eventNodes.remove(current);
                                            }
                                        }
                                    }
                                }
                                // Climbs to the parent layout node and resumes at its chain tail;
                                // a missing parent or chain clears current so the loop ends.
                                layoutNode = layoutNode.getParent();
                                if (layoutNode != null) {
                                    ModifierChainNodes chain = layoutNode.nodes;
                                    if (chain != null) {
                                        current = chain.tail;
                                        continue;
                                    }
                                }
                                current = null;
                            }
                            // Event nodes not reached as ancestors of the active target are all
                            // told Inactive, using the same slot scan as above.
                            Object[] elements = eventNodes.elements;
                            long[] metadata = eventNodes.metadata;
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int index = 0;
                                while (true) {
                                    long slot = metadata[index];
                                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                        int bitCount = 8 - (~(index - lastIndex) >>> 31);
                                        for (int bit = 0; bit < bitCount; bit++) {
                                            if ((slot & 0xffL) < 128L) {
                                                ((FocusAware) elements[(index << 3) + bit]).onFocusEvent(FocusStatus.Inactive);
                                            }
                                            slot >>= 8;
                                        }
                                        if (bitCount != 8) {
                                            break;
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                        // Focus is reset when the owner lost its target during dispatch or the
                        // root ended up Inactive.
                        if (focusOwner.activeTarget() == null || focusOwner.rootTarget.getFocusState() == FocusStatus.Inactive) {
                            focusOwner.resetFocus();
                        }
                        // Both sets are emptied and scheduled cleared, so the next request starts
                        // from a fresh batch and can schedule again.
                        targetNodes.clear();
                        eventNodes.clear();
                        reference.scheduled = false;
                        return unit;
                    }
                case 3:
                    return FocusTarget.computeFrom(((FocusHolder) this.receiver).target);
                case 4:
                    {
                        AppViewModel viewModel = (AppViewModel) this.receiver;
                        StateFlowHolder state = viewModel.uiState;
                        Object value;
                        // Retries until compareAndSet succeeds against the value just read, so a
                        // concurrent update is never overwritten; the refresh launches only after
                        // the state write lands.
                        while (!state.compareAndSet(value = state.getValue(), AppUiState.copyWith((AppUiState) value, Defaults.NONE, null, null, 4))) {}
                        ComposeHelpers.launch(NoteCard.viewModelScope(viewModel), null, null, new RefreshTask(viewModel, null, 0), 3);
                        return unit;
                    }
                case 5:
                    ((Navigator) this.receiver).popBackStack();
                    return unit;
                case 6:
                    {
                        ServiceHolder service = (ServiceHolder) this.receiver;
                        ServiceScope scope = service.coroutineScope;
                        // Each required field is checked before use; the scope is cancelled before
                        // the connection's channel and optional handle are closed.
                        if (scope == null) {
                            ValueUtils.throwUninitialized("coroutineScope");
                            throw null;
                        }
                        ComposeUtils.cancelScope(scope, null);
                        if (service.internalTracker == null) {
                            ValueUtils.throwUninitialized("internalTracker");
                            throw null;
                        }
                        ConnectionManager connectionManager = service.connectionManager;
                        if (connectionManager == null) {
                            ValueUtils.throwUninitialized("connectionManager");
                            throw null;
                        }
                        ((ImportPackageManager) connectionManager.channel).close();
                        Closeable handle = (ConnectionHandle) connectionManager.handle;
                        // The handle may be absent; only the channel is closed unconditionally.
                        if (handle != null) {
                            handle.close();
                        }
                        return unit;
                    }
                default:
                    ((Navigator) this.receiver).popBackStack();
                    return unit;
            }
        } catch (Throwable thrown) {
            // Rethrowing the caught Throwable as is lets checked exceptions from close() reach the
            // caller without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the compiler accepts throwing any Throwable
        // from a method with no throws clause.
        throw (T) thrown;
    }
}
