/*
 * Two-argument composable lambda chosen by kind. Kind 0 renders ThemedLayout with the held style
 * in CONTENT mode around the content. Any other kind emits a padded layout node with a
 * start-aligned box policy, then provides the held color as the local content color while
 * composing the content.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final int kind;
    public final ThemeHolder state;
    public final Function2 content;

    public ThemedContentLambda(ThemeHolder state, Function2 content, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        boolean fallback = false;
        ThemeHolder state = this.state;
        ComposerContext composerContext = (ComposerContext) first;
        int changed = (Integer) second;
        switch (kind) {
            case 0:
                {
                    // Skipped only when the low two bits of changed are exactly 2, meaning
                    // unchanged with bit 0 clear. A value of 3 forces execution, and 0 runs it as
                    // uncertain.
                    boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                    int force = changed & 1;
                    ComposerState composer = (ComposerState) composerContext;
                    if (composer.shouldExecute(force, shouldRun)) {
                        ThemedLayout.render(state.style, ThemeMode.CONTENT, content, composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposerState composer = (ComposerState) composerContext;
                    if (composer.shouldExecute(force, shouldRun)) {
                        // Padding is built on the empty modifier, with 16 as its only nonzero
                        // value.
                        ContentAlignment padded = Paddings.padding(EmptyModifier.INSTANCE, 0.0F, 0.0F, 16.0F, 0.0F, 11);
                        LayoutPolicy policy = BoxLayouts.policy(Alignments.START, false);
                        // compositeKeyHash is a long; Long.hashCode folds it to the int the node
                        // stores.
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        LocalValues locals = composer.currentLocalMap();
                        ContentAlignment materialized = ComposeHelpers.materialize(composer, padded);
                        UiNodeCompanion.INSTANCE.getClass();
                        NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                        // Emit a layout node wrapping the content.
                        composer.startReusableNode();
                        // While inserting, a new node is created with the constructor; otherwise
                        // the node already in place is reused and only updated.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The setters run in this order (policy, locals, hash, init, modifier)
                        // before the content is composed, and endNode(true) closes the node after
                        // it.
                        NodeUpdater.set(composer, policy, UiNodeSetters.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer, locals, UiNodeSetters.SET_LOCALS);
                        NodeUpdater.set(composer, hashCode, UiNodeSetters.SET_HASH);
                        NodeUpdater.init(composer, UiNodeSetters.INIT);
                        NodeUpdater.set(composer, materialized, UiNodeSetters.SET_MODIFIER);
                        ColorHolder contentColor = ContentColors.LOCAL;
                        long color = state.color;
                        ClassMapping.provides(contentColor.provides(new Color2(color)), content, composer, 8);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
