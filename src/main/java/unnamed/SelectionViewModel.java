/*
 * Holds a file-tree UI state in stateFlow and provides operations that change it or start loading
 * work. Every state change reads the current FileTreeUiState, builds a modified copy and retries
 * the compare-and-set stateFlow.j until no other update has intervened, so each change is computed
 * against the latest value. Loading operations first check rootNodes, loadingNodes or
 * childrenNodeCache to skip redundant work, then start a task in the scope from bd2.T(this).
 * collectDescendants flattens the expanded part of the tree into a list.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionViewModel extends rp4 {
    public final UriFetcher dataSource;
    public final UriHolder listener;
    public final ww3 stateFlow;
    public final a73 selectionFlow;
    public final ww3 pendingRequest;

    public final a73 loadState;

    public SelectionViewModel(UriFetcher dataSource, UriHolder listener) {
        this.dataSource = dataSource;
        this.listener = listener;

        // Initial state: roots from ct3.f, false, a null third field, gz2.h for both the expanded
        // and loading sets, and zy2.h for the child cache.
        final var emptySet = gz2.h;
        zy2 emptyMap = zy2.h;
        final var initialRoots = ct3.f;

        this.stateFlow = wi4.e(new FileTreeUiState(
                initialRoots, false, null, emptySet, emptySet, emptyMap));


        // selectionFlow wraps stateFlow, and loadState is derived from it through FlowTransform
        // within the view model's scope.
        this.selectionFlow = new a73(this.stateFlow, null);

        final var inner = this.selectionFlow;
        this.pendingRequest = wi4.e(null);

        this.loadState = x90.R(
                new FlowTransform(0, inner, this),
                bd2.T(this),
                lq3.a,
                zz0.e);

        // Starts ContinuationTask as soon as the view model is constructed.
        wq4.x(
                bd2.T(this),
                null,
                null,
                new ContinuationTask(this, null, 7),
                3
        );
    }

    /**
     * Drops the item's cached children. When the item is still in expandedNodes, it reloads them
     * with preserveState true, so the cache check in requestItemLoad cannot skip the reload.
     */
    public static final void unselectItem(SelectionViewModel viewModel, SessionRecord item) {
        ww3 stateFlow = viewModel.stateFlow;
        Object value;
        Object prev;
        do {
            // The copy is rebuilt on every retry, so a concurrent update made between getValue and
            // j is never overwritten.
            value = prev = stateFlow.getValue();
            final var state = (FileTreeUiState) value;

            yy2 children = state.childrenNodeCache;
            LinkedHashMap childrenNew = new LinkedHashMap(children);
            childrenNew.remove(item);
            int size = childrenNew.size();
            Map map;
            // Normalizes the result: no entries become a01.e, a single entry becomes a singleton
            // map, and larger maps keep the copied LinkedHashMap and its order.
            if (size == 0) {
                map = a01.e;
            } else if (size != 1) {
                map = childrenNew;
            } else {
                Map.Entry entry = (Map.Entry) childrenNew.entrySet().iterator().next();
                map = Collections.singletonMap(entry.getKey(), entry.getValue());
                map.getClass();
            }

            value = FileTreeUiState.copy(state, null, false, null, null, null, z90.X(map), 31);
        } while (!stateFlow.j(prev, value));

        if (viewModel.isSelected(item)) {
            viewModel.requestItemLoad(item, new NodeCallback(24, item), true);
        }
    }

    /**
     * Appends nodeSession, then its descendants depth first. It descends only into nodes that are
     * in expandedNodes and have a cache entry, and every node keeps the same owner. For example, a
     * root with children A and B, where A is expanded with child C, gives root at depth 0, A at 1,
     * C at 2 and B at 1.
     */
    public static final void collectDescendants(
            ArrayList list,
            FileTreeUiState state,
            SessionRecord nodeSession,
            int depth,
            SessionRecord owner) {

        list.add(new FlatNode(nodeSession, depth, owner));

        if (state.expandedNodes.contains(nodeSession)) {
            tp1 children = (tp1) state.childrenNodeCache.get(nodeSession);
            if (children != null) {
                Iterator iterator = children.iterator();
                while (iterator.hasNext()) {
                    SessionRecord nextChild = (SessionRecord) iterator.next();
                    collectDescendants(
                            list,
                            state,
                            nextChild,
                            depth + 1,
                            owner);
                }
            }
        }
    }

    /**
     * Bit 4 of i clears preserveState. selectItem passes 6, so its load is skipped when the
     * children are already cached.
     */
    public static void requestItemDefault(SelectionViewModel viewModel, SessionRecord item, int i) {
        viewModel.requestItemLoad(
                item,
                new SettingLabelFormatter(26),
                (i & 4) == 0);
    }

    /**
     * Does nothing for an item already among rootNodes; otherwise starts NodeTask for it.
     */
    public final void loadItem(SessionRecord item) {
        tp1 roots = ((FileTreeUiState) this.stateFlow.getValue()).rootNodes;
        if (roots.contains(item)) {
            return;
        }
        wq4.x(
                bd2.T(this),
                null,
                null,
                new NodeTask(this, item, null, 5),
                3);
    }

    /**
     * Skips starting UriTask when some root's file already has this URI.
     */
    public final void openUri(Uri uri) {
        tp1 roots = ((FileTreeUiState) this.stateFlow.getValue()).rootNodes;
        if (!(roots != null && roots.isEmpty())) {
            Iterator it = roots.iterator();
            while (it.hasNext()) {
                if (((SessionRecord) it.next()).file.getUri().equals(uri)) {
                    return;
                }
            }
        }

        wq4.x(
                bd2.T(this),
                null,
                null,
                new UriTask(this, uri, null, 1),
                3);
    }

    /**
     * Replaces expandedNodes with z90.Y applied to wn3.I of the current set and the item.
     */
    public final void addToSelection(SessionRecord item) {
        ww3 stateFlow = this.stateFlow;
        Object value;
        Object before;
        do {
            value = before = stateFlow.getValue();
            final var state = (FileTreeUiState) value;

            value = FileTreeUiState.copy(state,
                    null,
                    false, null,
                    z90.Y(
                            wn3.I(state.expandedNodes, item)), null, null, 55);
        } while (!stateFlow.j(before, value));
    }

    /**
     * Updates expandedNodes through wn3.J, then requests the item's children without forcing a
     * reload.
     */
    public final void selectItem(SessionRecord item) {
        ww3 stateFlow = this.stateFlow;
        Object value;
        Object prev;
        do {
            value = prev = stateFlow.getValue();
            final var state = (FileTreeUiState) value;
            value = FileTreeUiState.copy(state,
                    null,
                    false, null,
                    z90.Y(
                            wn3.J(state.expandedNodes, item)), null, null, 55);
        } while (!stateFlow.j(prev, value));

        requestItemDefault(this, item, 6);
    }

    public final boolean isSelected(SessionRecord item) {
        return ((FileTreeUiState) this.stateFlow.getValue()).expandedNodes.contains(item);
    }

    public final boolean isLoaded(SessionRecord item) {
        return ((FileTreeUiState) this.stateFlow.getValue()).rootNodes.contains(item);
    }

    /**
     * Ignores an item already in loadingNodes. When preserveState is false, an item with cached
     * children is ignored too; true forces the load. Otherwise loadingNodes is updated through
     * wn3.J, and LoadTask is started on yk0.g with onComplete.
     */
    public final void requestItemLoad(SessionRecord item, Function1 onComplete, boolean preserveState) {
        if (((FileTreeUiState) this.stateFlow.getValue()).loadingNodes.contains(item)) {
            return;
        }
        final var fileTreeUi = (FileTreeUiState) this.stateFlow.getValue();
        if (!preserveState && fileTreeUi.childrenNodeCache.containsKey(item)) {
            return;
        }

        ww3 flow = this.stateFlow;
        Object value;
        Object before;
        do {
            value = before = flow.getValue();
            final var state = (FileTreeUiState) value;

            value = FileTreeUiState.copy(state,
                    null,
                    false, null, null,
                    z90.Y(
                            wn3.J(state.loadingNodes, item)), null, 47);
        } while (!flow.j(before, value));

        wq4.x(
                bd2.T(this),
                yk0.g,
                null,
                new LoadTask(this, item, onComplete, null, 21),
                2
        );
    }

    /**
     * Prefers the session held by the pending request. Without one, it builds a SessionRecord from
     * sessionName, and it returns without effect when both are missing. The request, the resolved
     * session, the item and the callback all go to TerminalSessionContinuation, launched on yk0.g.
     */
    public final void resolveAndLoad(SessionRecord item, Uri sessionName, Function2 callback) {
        PendingRequest request = (PendingRequest) this.pendingRequest.getValue();
        SessionRecord session = null;

        if (request != null) {
            session = request.getSession();
        }

        if (session == null) {
            if (sessionName == null) return;
            session = new SessionRecord(ContentCopyCache.fromUri(sessionName));
        }

        wq4.x(
                bd2.T(this),
                yk0.g,
                null,
                new TerminalSessionContinuation(
                        request, this,
                        session, item,
                        callback, null),
                2
        );
    }

    /**
     * Writes item into the state copy's third field, retrying until the compare-and-set succeeds.
     */
    public final void setFocus(SessionRecord item) {
        ww3 stateFlow = this.stateFlow;

        while (true) {
            Object prev = stateFlow.getValue();

            if (stateFlow.j(prev,
                    FileTreeUiState.copy((FileTreeUiState) prev, null, false, item, null, null, null, 59))) {
                break;
            }
        }
    }

}
