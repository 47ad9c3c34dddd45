/*
 * Bundles fifteen teardown routines behind the DisposeCallback interface. The kind field picks the
 * routine and target is the object it tears down. run casts target to the type that routine
 * expects, so a kind paired with the wrong target fails with ClassCastException only when run is
 * called, not at construction. Kinds 0 to 13 each have their own branch, and any other kind
 * cancels a TaskHandle target.
 */
package unnamed;

import android.view.ActionMode;

import com.telmevel.R;

public final class DisposeAction implements DisposeCallback {
    /**
     * Selects the branch in run: values 0 to 13 are handled explicitly, and every other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * Object acted on by run; its required type depends on kind and is not checked until run casts
     * it.
     */
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LauncherHolder holder = (LauncherHolder) this.target;
                ResultLauncher launcher = holder.launcher;
                // Without a launcher the call reports an error through Failures.error instead of
                // unregistering.
                if (launcher != null) {
                    launcher.unregister();
                } else {
                    Failures.error("Launcher has not been initialized");
                }
                return;
            case 1:
                ComposeDialog dialog = (ComposeDialog) this.target;
                // The dialog is dismissed before the composition held by its layout is disposed.
                dialog.dismiss();
                dialog.dialogLayout.disposeComposition();
                return;
            case 2:
                PopupLayout popup = (PopupLayout) this.target;
                popup.disposeComposition();
                // Clears both view-tree owner tags so the popup, once removed, no longer refers to
                // those owners.
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.setTag(R.id.view_tree_navigation_event_dispatcher_owner, null);
                // Removes the popup from the window synchronously rather than on a later pass.
                popup.windowManager.removeViewImmediate(popup);
                EventDispatcher rootDispatcher = popup.getNavigationEventDispatcher();
                // The root is detached and marked disposed before the walk; the loop marks it
                // disposed again when it dequeues it.
                rootDispatcher.detach();
                rootDispatcher.disposed = true;
                WorkQueue queue = new WorkQueue();
                queue.addLast(rootDispatcher);

                // Dispose the whole dispatcher tree, breadth first
                while (!queue.isEmpty()) {
                    EventDispatcher current = (EventDispatcher) queue.removeFirst();
                    current.disposed = true;
                    LinkedIndexSet inputs = current.inputs;
                    LinkedIndexSet callbacks = current.callbacks;
                    LinkedIndexSet children = current.children;

                    // The index of the next element is packed into bits 31..61 of each link word
                    Object[] childElements = children.elements;
                    long[] childLinks = children.links;
                    int childNext;
                    for (int index = children.head; index != Integer.MAX_VALUE; index = childNext) {
                        // Follows the link chain until the sentinel Integer.MAX_VALUE; for
                        // example, a link word of 5L << 31 yields next index 5, and an empty set
                        // starts at the sentinel so nothing is enqueued.
                        childNext = (int) (0x7fffffffL & childLinks[index] >> 31);
                        queue.addLast((EventDispatcher) childElements[index]);
                    }

                    // Walks a copy of the callbacks so the loop does not read the live set while
                    // each onDetached runs; the original is cleared only after the loop.
                    LinkedIndexSet callbackCopy = TypefaceConsumer.copyOf(callbacks);
                    Object[] callbackElements = callbackCopy.elements;
                    long[] callbackLinks = callbackCopy.links;
                    int callbackNext;
                    for (int index = callbackCopy.head; index != Integer.MAX_VALUE; index = callbackNext) {
                        callbackNext = (int) (callbackLinks[index] >> 31 & 0x7fffffffL);
                        EventCallback eventCallback = (EventCallback) callbackElements[index];
                        // Each callback is removed from all three groups of the root dispatcher's
                        // registry, even when it belongs to a child dispatcher.
                        CallbackRegistry registry = rootDispatcher.registry;
                        registry.firstGroup.remove(eventCallback);
                        registry.secondGroup.remove(eventCallback);
                        registry.thirdGroup.remove(eventCallback);
                        // The dispatcher reference is cleared before onDetached is called.
                        eventCallback.dispatcher = null;
                        eventCallback.onDetached();
                    }

                    callbacks.clear();
                    // Inputs are walked through a copy in the same way, and each one is released
                    // before the original set is cleared.
                    LinkedIndexSet inputCopy = TypefaceConsumer.copyOf(inputs);
                    Object[] inputElements = inputCopy.elements;
                    long[] inputLinks = inputCopy.links;
                    int inputNext;
                    for (int index = inputCopy.head; index != Integer.MAX_VALUE; index = inputNext) {
                        inputNext = (int) (inputLinks[index] >> 31 & 0x7fffffffL);
                        ((EventInput) inputElements[index]).release();
                    }

                    // Clearing children here does not stop their disposal, because each child was
                    // already added to the queue above.
                    inputs.clear();
                    children.clear();
                }

                return;
            case 3:
                SelectionToolbar toolbar = (SelectionToolbar) this.target;
                ToolbarCallback modeCallback = toolbar.modeCallback;
                ActionHandler handler = modeCallback.handler;
                // registerHandler runs only when a handler is present, and always before the
                // callback is cleared.
                if (handler != null) {
                    handler.registerHandler();
                }

                modeCallback.clear();
                ActionMode actionMode = toolbar.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }

                // The field is nulled whether or not a mode was finished, so the toolbar always
                // ends with no action mode.
                toolbar.actionMode = null;
                return;
            case 4:
                Resource resource = (Resource) ((ResourceHolder) this.target).lazyResource.getValue();
                // Closes the value read from lazyResource only when it is non-null.
                if (resource != null) {
                    resource.close();
                }

                return;
            case 5:
                CancellableJob job = ((JobOwner) this.target).job;
                if (job != null) {
                    // Cancels with a null cause, and only when a job is present.
                    job.cancel(null);
                }

                return;
            case 6:
                ((EffectEntry) this.target).registration.release();
                return;
            case 7:
                ((StoppableTask) this.target).stop();
                return;
            case 8:
                OverlayLayout overlay = (OverlayLayout) this.target;
                overlay.disposeComposition();
                overlay.setTag(R.id.view_tree_lifecycle_owner, null);
                // Unlike the popup branch, the overlay is removed from its parent view rather than
                // from the window manager, and no dispatcher tree is disposed.
                overlay.parentView.removeView(overlay);
                return;
            case 9:
                ((ManagedResource) this.target).dispose();
                return;
            case 10:
                ((PollingQueue) this.target).poll = null;
                return;
            case 11:
                ListenerHost listenerHost = (ListenerHost) this.target;
                ActiveListener listener = listenerHost.listener;
                if (listener != null) {
                    // The listener is marked inactive before it is unlinked, so any reference
                    // still held elsewhere sees it as inactive.
                    listener.active = false;
                }

                listenerHost.listener = null;
                return;
            case 12:
                CounterState state = (CounterState) this.target;
                state.disposed = true;
                state.count = 0;
                // disposed and count are set first so refresh works from the final state.
                state.refresh();
                return;
            case 13:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                // Same order as kind 1: dismiss first, then dispose the layout's composition.
                sheetDialog.dismiss();
                sheetDialog.sheetLayout.disposeComposition();
                return;
            default:
                ((TaskSupport) (TaskHandle) this.target).cancel(null);
        }
    }
}
