/*
 * Draws one top-bar icon button for a navigator. The kind given at construction picks the icon and
 * the click action. invoke is a Function2 called with a composer and an int of change bits. From
 * these it decides whether to emit content or skip the group. When it emits, it builds a padding
 * modifier and resolves button colors from the current theme. It then reuses or recreates a
 * remembered action bound to the navigator, and passes all of this to IconButtons.iconButton.
 * Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NavDisplayLambda implements Function2 {

    /**
     * Selects the branch. Kinds 0 to 4 use NavigatorAction with the same number, kind 5 uses a
     * bound reference to navigateBack, kind 6 uses NavigatorAction 11, and any other value uses
     * 14.
     */
    public final int kind;
    /**
     * This navigator is the target of every action built here. Its change status controls when the
     * remembered action is rebuilt.
     */
    public final AppNavigator navigator;

    public NavDisplayLambda(AppNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        AppNavigator navigator = this.navigator;
        UnitValue unit = UnitValue.INSTANCE;
        // EMPTY marks a remember slot that holds no value yet. Comparing against it tells a first
        // composition from a later one.
        Marker emptySlot = ComposerSlots.EMPTY;
        // This stays false and only fills the false side of the shouldRun ternaries. Each of those
        // therefore equals a plain (changed & 3) != 2 test.
        boolean skipFlag = false;
        switch (kind) {
            case 0:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    int changed = (Integer) obj2;
                    // The low two bits of changed drive the run decision. For changed = 2, (2 & 3)
                    // == 2 gives shouldRun false and force 0. For changed = 3, shouldRun is true
                    // and force is 1. Both values go to shouldExecute, which makes the final
                    // choice.
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // If shouldExecute returns false, the else branch calls skipToGroupEnd instead
                    // of emitting anything.
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ModifierChain modifier = Paddings.padding(Modifiers.EMPTY, 12.0F, 4.0F, 0.0F, 0.0F, 12);
                        int styleFlags = IconButtonStyle.flags;
                        StaticLocal themeLocal = ThemeLocals.localTheme;
                        // The theme local is consumed twice, once for the container color and once
                        // for the content color. Both go to IconButtonStyle.colors along with the
                        // composer.
                        IconButtonColorSet colors = IconButtonStyle.colors(((AppTheme) composerImpl.consume(themeLocal)).colors.containerColor, ((AppTheme) composerImpl.consume(themeLocal)).colors.contentColor, composerImpl);
                        boolean navigatorChanged = composerImpl.changed(navigator);
                        // The stored action is reused unless the navigator changed or the slot is
                        // still EMPTY. In that case a new NavigatorAction is built and written
                        // back. Recompositions with the same navigator therefore pass the same
                        // callback object.
                        Object action = composerImpl.rememberedValue();
                        if (navigatorChanged || action == emptySlot) {
                            action = new NavigatorAction(navigator, 0);
                            composerImpl.updateRememberedValue(action);
                        }
                        // Kind 0 shows IconButtons.primaryIcon. The false and null arguments are
                        // passed unchanged in every branch.
                        IconButtons.iconButton((ActionCallback) action, modifier, false, null, colors, IconButtons.primaryIcon, composerImpl, 1572912);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2 ? true : skipFlag;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ModifierChain modifier = Paddings.padding(Modifiers.EMPTY, 12.0F, 4.0F, 0.0F, 0.0F, 12);
                        int styleFlags = IconButtonStyle.flags;
                        StaticLocal themeLocal = ThemeLocals.localTheme;
                        IconButtonColorSet colors = IconButtonStyle.colors(((AppTheme) composerImpl.consume(themeLocal)).colors.containerColor, ((AppTheme) composerImpl.consume(themeLocal)).colors.contentColor, composerImpl);
                        boolean navigatorChanged = composerImpl.changed(navigator);
                        Object action = composerImpl.rememberedValue();
                        if (navigatorChanged || action == emptySlot) {
                            // Kind 1 follows kind 0 step for step but uses action 1 and
                            // SharedContent.primaryIcon.
                            action = new NavigatorAction(navigator, 1);
                            composerImpl.updateRememberedValue(action);
                        }
                        IconButtons.iconButton((ActionCallback) action, modifier, false, null, colors, SharedContent.primaryIcon, composerImpl, 1572912);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2 ? true : skipFlag;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ModifierChain modifier = Paddings.padding(Modifiers.EMPTY, 12.0F, 4.0F, 0.0F, 0.0F, 12);
                        int styleFlags = IconButtonStyle.flags;
                        StaticLocal themeLocal = ThemeLocals.localTheme;
                        IconButtonColorSet colors = IconButtonStyle.colors(((AppTheme) composerImpl.consume(themeLocal)).colors.containerColor, ((AppTheme) composerImpl.consume(themeLocal)).colors.contentColor, composerImpl);
                        boolean navigatorChanged = composerImpl.changed(navigator);
                        Object action = composerImpl.rememberedValue();
                        if (navigatorChanged || action == emptySlot) {
                            // Kind 2 uses action 2 and NavIcons.icon; the remember and color steps
                            // match kind 0.
                            action = new NavigatorAction(navigator, 2);
                            composerImpl.updateRememberedValue(action);
                        }
                        IconButtons.iconButton((ActionCallback) action, modifier, false, null, colors, NavIcons.icon, composerImpl, 1572912);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2 ? true : skipFlag;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ModifierChain modifier = Paddings.padding(Modifiers.EMPTY, 12.0F, 4.0F, 0.0F, 0.0F, 12);
                        int styleFlags = IconButtonStyle.flags;
                        StaticLocal themeLocal = ThemeLocals.localTheme;
                        IconButtonColorSet colors = IconButtonStyle.colors(((AppTheme) composerImpl.consume(themeLocal)).colors.containerColor, ((AppTheme) composerImpl.consume(themeLocal)).colors.contentColor, composerImpl);
                        boolean navigatorChanged = composerImpl.changed(navigator);
                        Object action = composerImpl.rememberedValue();
                        if (navigatorChanged || action == emptySlot) {
                            // Kind 3 uses action 3 and IconButtons.secondaryIcon.
                            action = new NavigatorAction(navigator, 3);
                            composerImpl.updateRememberedValue(action);
                        }
                        IconButtons.iconButton((ActionCallback) action, modifier, false, null, colors, IconButtons.secondaryIcon, composerImpl, 1572912);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2 ? true : skipFlag;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ModifierChain modifier = Paddings.padding(Modifiers.EMPTY, 12.0F, 4.0F, 0.0F, 0.0F, 12);
                        int styleFlags = IconButtonStyle.flags;
                        StaticLocal themeLocal = ThemeLocals.localTheme;
                        IconButtonColorSet colors = IconButtonStyle.colors(((AppTheme) composerImpl.consume(themeLocal)).colors.containerColor, ((AppTheme) composerImpl.consume(themeLocal)).colors.contentColor, composerImpl);
                        boolean navigatorChanged = composerImpl.changed(navigator);
                        Object action = composerImpl.rememberedValue();
                        if (navigatorChanged || action == emptySlot) {
                            // Kind 4 uses action 4 and SharedContent.secondaryIcon.
                            action = new NavigatorAction(navigator, 4);
                            composerImpl.updateRememberedValue(action);
                        }
                        IconButtons.iconButton((ActionCallback) action, modifier, false, null, colors, SharedContent.secondaryIcon, composerImpl, 1572912);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2 ? true : skipFlag;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ModifierChain modifier = Paddings.padding(Modifiers.EMPTY, 12.0F, 4.0F, 0.0F, 0.0F, 12);
                        // In this branch the action is remembered before the colors are resolved,
                        // the reverse of the other branches.
                        AppNavigator target = this.navigator;
                        boolean navigatorChanged = composerImpl.changed(target);
                        Object action = composerImpl.rememberedValue();
                        if (navigatorChanged || action == emptySlot) {
                            // The remembered action is a bound reference to the navigator's
                            // no-argument void navigateBack method, per the "navigateBack()V"
                            // descriptor. It is rebuilt under the same changed-or-EMPTY rule as
                            // NavigatorAction.
                            BoundReference reference = new BoundReference(0, target, AppNavigator.class, "navigateBack", "navigateBack()V", 0, 7);
                            composerImpl.updateRememberedValue(reference);
                            action = reference;
                        }
                        // The stored value is cast to FunctionReferenceBase and then to
                        // ActionCallback for the button, so the remembered slot must hold a
                        // reference built by this branch.
                        FunctionReferenceBase backAction = (FunctionReferenceBase) action;
                        int styleFlags = IconButtonStyle.flags;
                        StaticLocal themeLocal = ThemeLocals.localTheme;
                        IconButtonColorSet colors = IconButtonStyle.colors(((AppTheme) composerImpl.consume(themeLocal)).colors.containerColor, ((AppTheme) composerImpl.consume(themeLocal)).colors.contentColor, composerImpl);
                        IconButtons.iconButton((ActionCallback) backAction, modifier, false, null, colors, BackIcons.icon, composerImpl, 1572912);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2 ? true : skipFlag;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ModifierChain modifier = Paddings.padding(Modifiers.EMPTY, 12.0F, 4.0F, 0.0F, 0.0F, 12);
                        int styleFlags = IconButtonStyle.flags;
                        StaticLocal themeLocal = ThemeLocals.localTheme;
                        IconButtonColorSet colors = IconButtonStyle.colors(((AppTheme) composerImpl.consume(themeLocal)).colors.containerColor, ((AppTheme) composerImpl.consume(themeLocal)).colors.contentColor, composerImpl);
                        boolean navigatorChanged = composerImpl.changed(navigator);
                        Object action = composerImpl.rememberedValue();
                        if (navigatorChanged || action == emptySlot) {
                            // Kind 6 maps to NavigatorAction 11, not 6, and shows MenuIcons.icon.
                            action = new NavigatorAction(navigator, 11);
                            composerImpl.updateRememberedValue(action);
                        }
                        IconButtons.iconButton((ActionCallback) action, modifier, false, null, colors, MenuIcons.icon, composerImpl, 1572912);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2 ? true : skipFlag;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ModifierChain modifier = Paddings.padding(Modifiers.EMPTY, 12.0F, 4.0F, 0.0F, 0.0F, 12);
                        int styleFlags = IconButtonStyle.flags;
                        StaticLocal themeLocal = ThemeLocals.localTheme;
                        IconButtonColorSet colors = IconButtonStyle.colors(((AppTheme) composerImpl.consume(themeLocal)).colors.containerColor, ((AppTheme) composerImpl.consume(themeLocal)).colors.contentColor, composerImpl);
                        boolean navigatorChanged = composerImpl.changed(navigator);
                        Object action = composerImpl.rememberedValue();
                        if (navigatorChanged || action == emptySlot) {
                            // Every kind above 6, and any negative kind, ends here with
                            // NavigatorAction 14 and Shared.navIcon.
                            action = new NavigatorAction(navigator, 14);
                            composerImpl.updateRememberedValue(action);
                        }
                        IconButtons.iconButton((ActionCallback) action, modifier, false, null, colors, Shared.navIcon, composerImpl, 1572912);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
