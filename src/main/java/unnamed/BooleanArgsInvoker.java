/*
 * Re-invokes FlagsContent.render with its three stored booleans and content whenever it is called
 * with a composer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BooleanArgsInvoker implements Function2 {
    public final boolean isEnabled;
    public final boolean isChecked;
    public final boolean isPressed;
    public final ComposableContent content;

    public BooleanArgsInvoker(boolean isEnabled, boolean isChecked, boolean isPressed, ComposableContent composableContent, int flags) {
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.isPressed = isPressed;
        this.content = composableContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) flagsArg).getClass();
        int changed = ContentCutCache.updateChangedFlags(3073);
        // The change mask comes from updateChangedFlags on a fixed constant and is passed along
        // with the composer.
        FlagsContent.render(this.isEnabled, this.isChecked, this.isPressed, this.content, composer, changed);
        return UnitValue.INSTANCE;
    }
}
