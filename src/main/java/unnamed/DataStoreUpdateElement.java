/*
 * Context element forming a chain of nested update scopes, each naming the StoreInstance it
 * updates and linking to the enclosing scope. checkNestedUpdate walks the chain from inner to
 * outer and fails on the first scope for the same store, so an update started inside another
 * update of that instance is rejected. Lookup, removal and combination of context go through
 * ViewUtils helpers under UPDATE_MARKER.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DataStoreUpdateElement implements ContextElement {
    public final StoreInstance dataKey;
    public final DataStoreUpdateElement parent;

    public DataStoreUpdateElement(DataStoreUpdateElement parent, StoreInstance dataKey) {
        this.parent = parent;
        this.dataKey = dataKey;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ViewUtils.getElement(this, key);
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // fold applies the function once, to this single element.
        return function2.invoke(obj, this);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return ViewUtils.minusKeyOf(this, key);
    }

    public final void checkNestedUpdate(StoreInstance descriptor) {
        // Stores match by identity, not equals. For a chain B whose parent is A, checking A first
        // compares B, recurses to A, matches and fails; a null parent ends the walk without error.
        if (this.dataKey != descriptor) {
            DataStoreUpdateElement element = this.parent;
            if (element != null) {
                element.checkNestedUpdate(descriptor);
            }
        } else {
            ComposeDebug.fail("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
        }
    }

    @Override
    public final ContextKey getKey() {
        return ContextKeys.UPDATE_MARKER;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ViewUtils.plusContext(this, context);
    }
}
