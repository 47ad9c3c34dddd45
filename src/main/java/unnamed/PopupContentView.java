/*
 * Hosts a popup's composable content in its own compose view tied to the parent composition's
 * activity. The constructor walks the parent's context chain to find the activity and keeps its
 * decor view. It also copies the parent's lifecycle and saved-state owners onto this view as tags.
 * Content then renders whatever composable lambda is currently held in contentState.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telmevel.R;

import java.util.UUID;

import kotlin.jvm.functions.Function2;

public final class PopupContentView extends AbstractComposeView {
    public final ContentState contentState;
    
    public final ViewGroup parentView;
    public boolean focusable;

    public PopupContentView(View parentComposition, UUID popupId, boolean focusable) {
        super(parentComposition.getContext());
        this.focusable = focusable;
        Context context = parentComposition.getContext();
        context.getClass();

        // Find the activity containing the parent composition to attach the popup to.
        Activity activity = null;
        // Unwrapping stops at the first context that is not a ContextWrapper; if no Activity is
        // met along the way, parentView stays null.
        Context unwrappedContext = context;
        while (unwrappedContext instanceof ContextWrapper) {
            if (unwrappedContext instanceof Activity) {
                activity = (Activity) unwrappedContext;
                break;
            }
            unwrappedContext = ((ContextWrapper) unwrappedContext).getBaseContext();
            unwrappedContext.getClass();
        }
        View parentView = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                parentView = window.getDecorView();
            }
        }
        this.parentView = (ViewGroup) parentView;
        setId(android.R.id.content);
        setTag(R.id.view_tree_lifecycle_owner, LifecycleSupport.findLifecycleOwner(parentComposition));
        setTag(R.id.view_tree_saved_state_registry_owner, UiSupport.findSavedStateRegistryOwner(parentComposition));
        // The saveable id includes the popup's UUID, so each popup gets its own saved-state key.
        setTag(R.id.compose_view_saveable_id_tag, "Popup:" + popupId);
        setTag(R.id.consume_window_insets_tag, false);
        // contentState starts with ErrorFactory.defaultContent until a different lambda is stored
        // in it.
        contentState = AppContextProvider.mutableStateOf(ErrorFactory.defaultContent);
    }

    @Override
    public final void Content(Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.a0(-430153473);
        // Bit value 4 is set when composerImpl.h(this) is true, otherwise 2. For example, with
        // $changed = 0 and h false, realChanged is 2, so (realChanged & 3) != 2 is false.
        int realChanged = (composerImpl.h(this) ? 4 : 2) | $changed;
        if (composerImpl.Q(realChanged & 1, (realChanged & 3) != 2)) {
            ((Function2<Composer, Integer, UnitValue>)contentState.getValue()).invoke(composerImpl, 0);
        }
        else {
            composerImpl.T();
        }

        ScopeUpdate scope = composerImpl.s();
        if (scope != null) {
            // The block registered on the scope rebuilds this call from the original $changed and
            // this view.
            scope.block = new ContentLambdaFactory($changed, 20, this);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        // Returns the public field below, which is false unless something assigns it.
        return shouldCreateCompositionOnAttachedToWindow;
    }
    public boolean shouldCreateCompositionOnAttachedToWindow;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        KeyEvent keyEvent = (KeyEvent) event;
        if (keyEvent.getKeyCode() == 4) {
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
