/*
 * Keeps its content in step with a per-view ViewCompositionHolder. On attach it gets and retains
 * the holder for the host view and rebuilds the content from it through contentFactory. On detach
 * it drops one use of the holder and unhooks the view's listeners when none remain.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class ViewCompositionHost extends BaseComposeHost {

    public Function1<? super ViewCompositionHolder, ? extends ViewCompositionContent> contentFactory;
    public ViewCompositionHolder compositionHolder;

    public ViewCompositionHost(ViewCompositionContent content) {
        super(content);
    }

    @Override
    public final void onAttach() {
        View view = ViewUtils.requireView(this);
        WeakHashMap<?, ?> holders = ViewCompositionHolder.holders;

        final ViewCompositionHolder holder = ViewCompositionHolders.forView(view);
        holder.retain(view);

        // Recompute the content from the holder and update only when it changed
        ViewCompositionContent content = contentFactory.invoke(holder);
        if (!ValueUtils.areEqual(content, this.content)) {
            this.content = content;
            onContentChanged();
        }
        compositionHolder = holder;
        super.onAttach();
    }

    @Override
    public final void onDetach() {
        View view = ViewUtils.requireView(this);
        // If onAttach never ran, the holder is null and only super.onDetach runs.
        ViewCompositionHolder holder = compositionHolder;
        // The last user of the holder removes its listeners from the view
        if (holder != null && --holder.accessCount == 0) {
            WeakHashMap<?, ?> viewMap = ViewTagUtils.viewMap;
            ViewListeners.setListener(view, null);
            ViewTagUtils.setCallback(view, null);
            view.removeOnAttachStateChangeListener(holder.attachListener);
        }

        super.onDetach();
    }
}
