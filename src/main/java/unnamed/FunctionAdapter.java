/*
 * Two-argument function reference that routes invoke to a receiver chosen by the arity field,
 * which is set from the last constructor argument rather than from what the base receives.
 * Branches cover composable content calls, a work-queue execution, focus changes on a
 * FocusableNode, URI updates on an AppViewModel, a nullability check on a TypeArgument and guarded
 * runs on a SharedState. The receiver held by FunctionReferenceBase must have the type the chosen
 * branch casts it to.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionAdapter extends FunctionReferenceBase implements Function2 {
    public final int arity;

    /**
     * adaptedArity and id go to the base class; only id2 picks the branch, so two adapters over
     * one receiver can behave differently.
     */
    public FunctionAdapter(int adaptedArity, Object functionDelegate, Class owner, String name, String signature, int id, int id2) {
        super(adaptedArity, id, owner, functionDelegate, name, signature);
        this.arity = id2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.arity;
        UnitValue unitValue = UnitValue.INSTANCE;

        switch (i) {
            case 0: {
                Composer composer = (Composer) arg1;
                // arg2 may be any Number and intValue truncates it; getClass on composer throws
                // for null before content runs.
                int changedFlags = ((Number) arg2).intValue();
                composer.getClass();
                ((CompletionController) this.receiver).content(composer, changedFlags);
                return unitValue;
            }
            case 1: {
                Continuation condition = (Continuation) arg2;
                WorkQueue taskRunner = (WorkQueue) this.receiver;
                // The arguments are swapped: arg2 goes first and arg1 second, and execute's result
                // is returned as is.
                return taskRunner.execute(condition, arg1);
            }
            case 2: {
                Composer composer = (Composer) arg1;
                int changedFlags = ((Number) arg2).intValue();
                composer.getClass();
                SectionContent density = (SectionContent) this.receiver;
                density.content(composer, changedFlags);
                return unitValue;
            }
            case 3: {
                FocusState previous = (FocusState) arg1;
                FocusState current = (FocusState) arg2;
                FocusableNode node = (FocusableNode) this.receiver;
                // Focus events on a detached node are ignored, and nothing happens unless the
                // focused state differs between previous and current.
                if (node.isAttached) {
                    boolean focused = current.isFocused();
                    if (focused != previous.isFocused()) {
                        Function1 function1 = node.onFocusChange;
                        if (function1 != null) {
                            // The listener sees the new focused value before any pinning or
                            // invalidation.
                            function1.invoke(focused);
                        }

                        NodeKind defaultSpec = SharedDefaults2.defaultSpec;
                        if (focused) {
                            ContextSwitcher.launch(
                                    node.getCoroutineScope(),
                                    null,
                                    null,
                                    new NodeCoroutine(node, null, 15),
                                    3);
                            // The holder is filled by reads done inside observeReads; a PinHandle
                            // found there is acquired and kept on the node, otherwise the node's
                            // pin is set to null.
                            ValueHolder holder = new ValueHolder();
                            NodeObservers.observeReads(node, new TaskRunner(21, holder, node));
                            PinHandle pinHandle = (PinHandle) holder.value;
                            if (pinHandle != null) {
                                pinHandle.acquire();
                            } else {
                                pinHandle = null;
                            }
                            node.pinHandle = pinHandle;
                            NodeHolder layout = node.layout;
                            // Invalidation needs the layout holder to exist and both its node and
                            // this node to be attached.
                            if (layout != null && layout.getNode().isAttached && node.isAttached) {
                                NodeUpdates.invalidate(node, defaultSpec);
                            }
                        } else {
                            // On losing focus the held pin is released once and then dropped, so a
                            // later loss of focus finds null and releases nothing.
                            PinHandle pinHandle = node.pinHandle;
                            if (pinHandle != null) {
                                pinHandle.release();
                            }
                            node.pinHandle = null;
                            if (node.isAttached) {
                                NodeUpdates.invalidate(node, defaultSpec);
                            }
                        }

                        NodeUpdates.invalidateSemantics(node);
                        ActionRunner actionRunner = node.interactionSource;
                        if (actionRunner != null) {
                            FocusInteraction interaction = node.focusInteraction;
                            // Gaining focus closes any open FocusInteraction with an
                            // UnfocusInteraction before emitting a new one, so at most one stays
                            // open per node. Focus, blur, focus emits Focus, Unfocus, Focus.
                            if (focused) {
                                if (interaction != null) {
                                    node.emit(actionRunner, new UnfocusInteraction(interaction));
                                    node.focusInteraction = null;
                                }
                                FocusInteraction newInteraction = new FocusInteraction();
                                node.emit(actionRunner, newInteraction);
                                node.focusInteraction = newInteraction;
                            } else {
                                // Losing focus closes only the interaction still open; with none
                                // open nothing is emitted.
                                if (interaction != null) {
                                    node.emit(actionRunner, new UnfocusInteraction(interaction));
                                    node.focusInteraction = null;
                                }
                            }
                        }
                    }
                }
                return unitValue;
            }
            case 4: {
                // Cases 4 and 5 do the same thing; a null URI throws at getClass before updateUri
                // runs.
                Uri uri = (Uri) arg1;
                Uri newUri = (Uri) arg2;
                uri.getClass();
                newUri.getClass();
                AppViewModel appViewModel = (AppViewModel) this.receiver;
                appViewModel.updateUri(uri, newUri);
                return unitValue;
            }
            case 5: {
                Uri uri = (Uri) arg1;
                Uri newUri = (Uri) arg2;
                uri.getClass();
                newUri.getClass();
                AppViewModel appViewModel = (AppViewModel) this.receiver;
                appViewModel.updateUri(uri, newUri);
                return unitValue;
            }
            case 6: {
                TypeArgument descriptor = (TypeArgument) arg1;
                int index = ((Number) arg2).intValue();
                descriptor.getClass();
                ElementTracker task = (ElementTracker) this.receiver;
                task.getClass();

                boolean canceled = false;
                // Flags the element only when it is required and its element descriptor is
                // nullable: optional and nullable gives false, required and nullable gives true.
                if (!descriptor.isOptionalAt(index) && descriptor.elementAt(index).isNullable()) {
                    canceled = true;
                }

                // The result is both stored on the tracker and returned boxed.
                task.markedNullable = canceled;
                return canceled;
            }
            case 7: {
                Function1 function1 = (Function1) arg1;
                Continuation continuation = (Continuation) arg2;
                SharedState error = (SharedState) this.receiver;
                // Cases 7 and 8 both run function1 under runGuarded with the receiver as shared
                // state.
                return StateUtils.runGuarded(error, function1, continuation);
            }
            case 8: {
                Function1 function1 = (Function1) arg1;
                Continuation continuation = (Continuation) arg2;
                SharedState error = (SharedState) this.receiver;
                return StateUtils.runGuarded(error, function1, continuation);
            }
            // Any other arity value, negative ones included, treats the receiver as RowContent.
            default: {
                Composer composer = (Composer) arg1;
                int changedFlags = ((Number) arg2).intValue();
                composer.getClass();
                ((RowContent) this.receiver).content(composer, changedFlags);
                return unitValue;
            }
        }
    }
}
