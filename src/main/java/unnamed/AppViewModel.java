/*
 * Keeps a list of open tabs and an active tab id in one state flow, and exposes views derived from
 * it. Closing a tab by key, setting an item flag and adding or activating a tab each use a loop
 * that reads the value, builds a new state and writes it with compareAndSet, retrying if another
 * writer changed it in between. Loading, URI updates, event processing and the work after a tab
 * closes run as tasks launched in the view model's own scope. One-shot events go through a channel
 * that is also exposed as a flow.
 */
package unnamed;

import android.net.Uri;

import java.util.Iterator;
import java.util.ListIterator;

public final class AppViewModel extends BaseViewModel {
    public final DocumentProvider repository;
    public final Sink sink;
    public final Settings settings;
    /**
     * Tab edits in this class go through compareAndSet on this flow, so a concurrent writer causes
     * a retry instead of a lost update.
     */
    public final StateFlow stateFlow;
    public final StateHolder selected;
    public final StateHolder searchResults;
    public final StateHolder playlist;
    public final EventChannel events;
    public final EventFlow eventFlow;

    public AppViewModel(DocumentProvider repository, Sink sink, Settings settings) {
        super();
        this.repository = repository;
        this.sink = sink;
        this.settings = settings;
        ArrayTabList emptyTabs;
        // The empty tab list is kept in emptyTabs so that the playlist derived state below starts
        // from the same list the initial state holds.
        stateFlow = StateFlows.mutableStateFlow(new EditorUiState(emptyTabs = ArrayTabList.EMPTY, null, null));
        selected = new StateHolder(stateFlow, null);
        searchResults = ScopeUtils.derivedState(this, new StateSelector(stateFlow, 0), null);
        playlist = ScopeUtils.derivedState(this, new StateSelector(stateFlow, 1), emptyTabs);
        events = Channels.create(0, 7, null);
        eventFlow = Flows.asFlow(events);
        // Starts the initial load as soon as the view model is built, in its own scope.
        ContextSwitcher.launch(TaskScheduler.scopeOf(this), null, null, new InitialLoad(this, null, 1), 3);
    }

    /**
     * Launches a TabAction for the media entry in the given view model's scope.
     */
    public static final void dispatch(AppViewModel viewModel, MediaEntry media) {
        ContextSwitcher.launch(TaskScheduler.scopeOf(viewModel), null, null, new TabAction(viewModel, media, null, 28), 3);
    }

    /**
     * Removes the open tab whose key equals str and, if it was active, picks a new active tab.
     * When no key matches, the unchanged state is written back.
     */
    public final void selectByTitle(String str) {
        // Throws NullPointerException for a null key before any state is read.
        str.getClass();
        StateFlow flow;
        Object value;
        EditorUiState state;
        Tab closedTab;
        // retried until the state update is applied without interference
        do {
            // Reset on every retry, because a later attempt may no longer find the tab.
            closedTab = null;
            flow = this.stateFlow;
            value = flow.getValue();
            state = (EditorUiState) value;
            TabList openTabs = state.openTabs;
            String activeTabId = state.activeTabId;
            int index = 0;
            Iterator it = openTabs.listIterator(0);
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                if (ValueUtils.areEqual(((Tab) it.next()).key(), str)) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                Tab tab = (Tab) openTabs.get(index);
                MutableTabList builder = openTabs.builder();
                builder.removeAt(index);
                TabList remaining = builder.build();
                // The active id changes only when the closed tab was active. For tabs [a,b,c] with
                // b active, b is at index 1 and leaves [a,c]; 1 < 2, so c becomes active. Closing
                // active c at index 2 leaves [a,b]; 2 is not below 2, so the last tab, b, becomes
                // active.
                if (str.equals(activeTabId)) {
                    if (remaining.isEmpty()) {
                        activeTabId = null;
                    } else if (index < remaining.getSize()) {
                        activeTabId = ((Tab) remaining.get(index)).key();
                    } else {
                        activeTabId = ((Tab) CollectionUtils.last(remaining)).key();
                    }
                }
                closedTab = tab;
                state = EditorUiState.copy(state, remaining, activeTabId, null, 4);
            }
        } while (!flow.compareAndSet(value, state));
        // Launched only after compareAndSet succeeds, so the follow-up runs once for each tab that
        // was actually removed.
        if (closedTab != null) {
            ContextSwitcher.launch(TaskScheduler.scopeOf(this), null, null, new TabAction(closedTab, this, null, 27), 3);
        }
    }

    /**
     * PrimaryEvent and RetryEvent are each processed on IoScheduler; any other event type reaches
     * ComposeDebug.fail().
     */
    public final void handleEvent(Event event) {
        event.getClass();
        if (event instanceof PrimaryEvent) {
            PrimaryEvent primaryEvent = (PrimaryEvent) event;
            CloseableScope scope = TaskScheduler.scopeOf(this);
            ContextElement defaultDispatcher = Dispatchers.DEFAULT;
            ContextSwitcher.launch(scope, IoScheduler.INSTANCE, null, new ProcessEvent(this, primaryEvent, null, 10), 2);
            return;
        }
        if (event instanceof RetryEvent) {
            RetryEvent retryEvent = (RetryEvent) event;
            CloseableScope scope = TaskScheduler.scopeOf(this);
            ContextElement defaultDispatcher = Dispatchers.DEFAULT;
            ContextSwitcher.launch(scope, IoScheduler.INSTANCE, null, new ProcessRetry(this, retryEvent, null, 1), 2);
            return;
        }
        ComposeDebug.fail();
    }

    /**
     * Both URIs must be non-null; they are passed to the task in reverse order, uri2 first.
     */
    public final void updateUri(Uri uri, Uri uri2) {
        uri.getClass();
        uri2.getClass();
        ContextSwitcher.launch(TaskScheduler.scopeOf(this), null, null, new ContinuationTask(this, uri2, uri, null, 4), 3);
    }

    /**
     * Replaces the TabItem with the given key by a copy that carries the new flag. A missing key
     * or a tab that is not a TabItem leaves the list unchanged, but the rebuilt state is still
     * written.
     */
    public final void setItemFlag(String str, boolean flag) {
        str.getClass();
        StateFlow flow;
        Object value;
        EditorUiState state;
        MutableTabList openTabs;
        do {
            flow = this.stateFlow;
            value = flow.getValue();
            state = (EditorUiState) value;
            // A fresh builder on every attempt, so edits from a failed attempt do not carry over.
            openTabs = state.openTabs.builder();
            int index = 0;
            ListIterator it = openTabs.listIterator(0);
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                if (ValueUtils.areEqual(((Tab) it.next()).key(), str)) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                Object item = openTabs.get(index);
                TabItem tabItem;
                if (item instanceof TabItem) {
                    tabItem = (TabItem) item;
                } else {
                    tabItem = null;
                }
                if (tabItem != null) {
                    openTabs.set(index, TabItem.copy(tabItem, null, null, flag, null, null, 55));
                }
            }
        } while (!flow.compareAndSet(value, EditorUiState.copy(state, openTabs.build(), null, null, 6)));
    }

    /**
     * Only uri is checked for null here; uri2 goes to the task as it is.
     */
    public final void replaceEntry(Uri uri, Uri uri2) {
        uri.getClass();
        ContextSwitcher.launch(TaskScheduler.scopeOf(this), null, null, new ProcessEvent(this, uri, uri2, null, 9), 3);
    }

    public final void addItem(Tab tab) {
        StateFlow flow;
        Object value;
        EditorUiState state;
        TabList openTabs;
        do {
            flow = this.stateFlow;
            value = flow.getValue();
            state = (EditorUiState) value;
            openTabs = state.openTabs;
            // an already open tab is only made active, otherwise it is appended
            notFound: {
                // An empty list skips the search and goes straight to the append.
                if (openTabs == null || !openTabs.isEmpty()) {
                    Iterator it = openTabs.listIterator(0);
                    do {
                        if (!it.hasNext()) {
                            break notFound;
                        }
                    } while (!ValueUtils.areEqual(((Tab) it.next()).key(), tab.key()));
                    // In a do-while, continue jumps to the loop condition, so a tab that is
                    // already open is written back without being added again and only becomes
                    // active.
                    continue;
                }
            }
            // Reached only when no open tab has the same key.
            openTabs = openTabs.add(tab);
        } while (!flow.compareAndSet(value, EditorUiState.copy(state, openTabs, tab.key(), null, 4)));
    }
}
