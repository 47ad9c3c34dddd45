/*
 * Composable body for one keyed item inside an animated content transition. When called with a
 * composer and change flags, it either skips or works out the item's transform spec, size spec,
 * visibility flags and modifier lambdas, then passes them all to AnimatedItemContent.render. Each
 * derived value is cached in the composer's remembered slots and rebuilt only when its input
 * changes or the slot is still empty. The slots are read positionally, so the order of these reads
 * and updates must stay the same on every call. The item's key is compared with the transition's
 * target state, current state and active segment to decide how the item is shown.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Arity-2 lambda whose fields are captured at construction and read on every invocation.
 */
public final class AnimatedItemLambda extends LambdaBase implements Function2 {
    public final Object key;
    public final ContentTransition state;
    public final TransformOverride extra;
    public final Function1 selector;
    public final ItemTransformScope provider;
    public final ItemOptions option;
    public final ComposableContent body;

    public AnimatedItemLambda(Object obj, ContentTransition contentTransition, TransformOverride transformOverride, Function1 function1, ItemTransformScope itemTransformScope, ItemOptions itemOptions, ComposableContent composableContent) {
        // The arity passed up is 2, matching the composer and flags arguments of invoke.
        super(2);
        this.key = obj;
        this.state = contentTransition;
        this.extra = transformOverride;
        this.selector = function1;
        this.provider = itemTransformScope;
        this.option = itemOptions;
        this.body = composableContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        // The low bit of the flags and whether the low two bits differ from 2 feed shouldExecute.
        // For example, flags 6 give 6 & 3 = 2, so the second argument is false.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ContentTransition transition = this.state;
            ContentState targetState = transition.targetValue;
            ContentState currentState = transition.currentValue;
            Object targetValue = targetState.getValue();
            Object itemKey = this.key;
            // Tracks whether this key is the transition's target, so the spec is rebuilt whenever
            // the item switches between being and not being the target.
            boolean specChanged = composerImpl.changedBoolean(ValueUtils.areEqual(itemKey, targetValue));
            Object rememberedSpec = composerImpl.rememberedValue();
            Function1 function1 = this.selector;
            EmptySlot emptySlot = ComposerSlots.EMPTY;
            ItemTransformScope scope = this.provider;
            if (specChanged || rememberedSpec == emptySlot) {
                TransformOverride override;
                // Only the target item with a non-null override gets the override as the
                // selector's input; every other case uses the shared scope.
                if (ValueUtils.areEqual(itemKey, targetState.getValue()) && (override = this.extra) != null) {
                    rememberedSpec = (ContentTransformSpec) function1.invoke(override);
                } else {
                    rememberedSpec = (ContentTransformSpec) function1.invoke(scope);
                }
                composerImpl.updateRememberedValue(rememberedSpec);
            }
            ContentTransformSpec spec = (ContentTransformSpec) rememberedSpec;
            // The size spec is keyed on whether this item is the initial value of the active
            // segment.
            boolean sizeChanged = composerImpl.changedBoolean(ValueUtils.areEqual(transition.activeSegment().initialValue(), itemKey));
            Object rememberedSize = composerImpl.rememberedValue();
            if (sizeChanged || rememberedSize == emptySlot) {
                // While the item is the segment's initial value the default size spec is used.
                // Otherwise a fresh selector call on the scope supplies it, not the remembered
                // spec.
                rememberedSize = ValueUtils.areEqual(transition.activeSegment().initialValue(), itemKey) ? SizeSpec.DEFAULT : ((ContentTransformSpec) function1.invoke(scope)).sizeSpec;
                composerImpl.updateRememberedValue(rememberedSize);
            }
            SizeSpec sizeSpec = (SizeSpec) rememberedSize;
            Object rememberedVisibility = composerImpl.rememberedValue();
            // The visibility holder is created once, seeded with whether the item is current.
            // After that it changes only through its state fields below.
            if (rememberedVisibility == emptySlot) {
                rememberedVisibility = new ItemVisibility(ValueUtils.areEqual(itemKey, currentState.getValue()));
                composerImpl.updateRememberedValue(rememberedVisibility);
            }
            ItemVisibility visibility = (ItemVisibility) rememberedVisibility;
            EnterExitSpec enterExitSpec = spec.enterExitSpec;
            boolean lambdaChanged = composerImpl.changedInstance(spec);
            Object rememberedLambda = composerImpl.rememberedValue();
            // A new SpecLambda is made only when the spec instance changes, so an unchanged spec
            // keeps the same lambda and modifier.
            if (lambdaChanged || rememberedLambda == emptySlot) {
                rememberedLambda = new SpecLambda(spec);
                composerImpl.updateRememberedValue(rememberedLambda);
            }
            ComposeLambda composeLambda = (ComposeLambda) rememberedLambda;
            ContentAlignment baseAlignment = ErrorFactory.withLambda(ModifierRoot.EMPTY, composeLambda);
            visibility.isCurrent.setValue(ValueUtils.areEqual(itemKey, currentState.getValue()));
            // Entering is true only when the key is the target but neither the transition's
            // current value nor the state source's current value. For example, going from A to B
            // marks B as entering until either of those reports B.
            visibility.isEntering.setValue(ValueUtils.areEqual(itemKey, targetState.getValue()) && !ValueUtils.areEqual(itemKey, currentState.getValue()) && !ValueUtils.areEqual(itemKey, transition.stateSource.current()));
            ContentAlignment combinedAlignment = baseAlignment.combine(visibility);
            boolean keyChanged = composerImpl.changedInstance(itemKey);
            Object rememberedKeyFunction = composerImpl.rememberedValue();
            // The key function depends only on the key instance, so it is rebuilt when a different
            // key object arrives.
            if (keyChanged || rememberedKeyFunction == emptySlot) {
                rememberedKeyFunction = new HorizontalAlignment(5, itemKey);
                composerImpl.updateRememberedValue(rememberedKeyFunction);
            }
            Function1 function12 = (Function1) rememberedKeyFunction;
            boolean sizeSpecChanged = composerImpl.changed(sizeSpec);
            Object rememberedArrangement = composerImpl.rememberedValue();
            // The arrangement depends only on the size spec, compared with changed rather than by
            // instance.
            if (sizeSpecChanged || rememberedArrangement == emptySlot) {
                rememberedArrangement = new VerticalArrangement(3, sizeSpec);
                composerImpl.updateRememberedValue(rememberedArrangement);
            }
            // The item content is wrapped through rememberLambda and captures the options, key,
            // scope and body.
            AnimatedItemContent.render(transition, function12, combinedAlignment, enterExitSpec, sizeSpec, (Function2) rememberedArrangement, FileUtils.rememberLambda(1831990167, new ItemContentLambda(this.option, itemKey, scope, this.body), composerImpl), composerImpl, 100663296);
        } else {
            // When execution is skipped, the whole group is jumped over and nothing above runs.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
