/*
 * Restart lambda that calls TypefaceConsumer.draw again with the factory, key, item state and
 * content it captured whenever it is invoked with a composer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final ActionCallback factory;
    public final long key;
    public final ItemState state;
    public final ComposableContent content;
    public final int changedFlags;

    public RecomposeLambda(ActionCallback actionCallback, long key, ItemState itemState, ComposableContent composableContent, int changedFlags) {
        this.factory = actionCallback;
        this.key = key;
        this.state = itemState;
        this.content = composableContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) flagsArg).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags, so a stored 4 becomes 5.
        int changed = ContentCutCache.updateChangedFlags(this.changedFlags | 1);
        TypefaceConsumer.draw(this.factory, this.key, this.state, this.content, composer, changed);
        return UnitValue.INSTANCE;
    }
}
