/*
 * Composes a terminal view. TypefaceContent remembers a TerminalInputHandler keyed on the session
 * and hands it to TypefaceContentBody. The body resolves the font into a TerminalConfig and text
 * bounds, keeps session, buffer and flag state in composer slots, launches effects for the
 * session, input and activation, and chains pointer, scroll, selection, drag, tap, focus, size and
 * layout handlers onto the modifier before emitting the layout. Both functions give each parameter
 * a three-bit field in the change mask, where 4 means changed, 2 means unchanged and bit 0 forces
 * execution. Remembered values are matched by their position in the group, so the order of
 * rememberedValue calls must stay the same on every execution.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FontSelectorKt {

    public static final ColorHolder defaultSpec;

    static {
        ProviderSource source = new ProviderSource(26);
        defaultSpec = new ColorHolder(source);
    }

    /**
     * Restartable wrapper around TypefaceContentBody. Only session, modifier and fontResult are
     * compared here, adding 4/2, 32/16 and 16384/8192. Settings and fontSize are never compared,
     * so their unchanged bits 128 and 1024 can only come from the caller's changed. 0x30000 always
     * sets bit 65536. The body is skipped only when dirty & 0x12493 equals 74898
     * (2+16+128+1024+8192+65536): every field reads unchanged and bit 0 is clear.
     */
    public static final void TypefaceContent(TerminalSession session, ContentAlignment modifier, TerminalSettings settings, long fontSize, FontResult fontResult, ComposerContext composerContext, int changed) {
        ComposerState composer = (ComposerState) composerContext;
        composer.startRestartGroup(-2134084409);
        int dirty = (composer.changed(session) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16) | (composer.changed(fontResult) ? 16384 : 8192) | 0x30000;
        int notChanged = 0;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            // When bit 0 is forced and the defaults are still valid, the defaults group is
            // skipped. Nothing is evaluated between startDefaults and endDefaults, so either path
            // leaves the same state.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            int handlerDirty = dirty & 0xe | 0x1b0;
            // The handler is rebuilt when the session field is 4, or when it is uncertain and
            // composer.changed reports a new session. Field 0 gives (0^6)=6>4 and compares. Field
            // 2 gives 4 and field 6 gives 0, so neither compares and neither equals 4.
            int handlerChanged = (handlerDirty & 0xe ^ 6) > 4 && composer.changed(session) || (handlerDirty & 6) == 4 ? 1 : notChanged;
            // The input handler is recreated whenever the session changes.
            Object handler = composer.rememberedValue();
            if (handlerChanged != 0 || handler == ComposerSlots.EMPTY) {
                handler = new TerminalInputHandler(settings, session);
                composer.updateRememberedValue(handler);
            }
            // dirty & 0xfff0 drops bit 0 and the session's field in bits 1-3, because the body's
            // first parameter is the handler, which it compares itself. The other fields pass
            // through in place.
            TypefaceContentBody((TerminalInputHandler) handler, modifier, settings, fontSize, fontResult, composer, dirty & 0xfff0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block captures the same arguments together with the caller's original
            // changed mask, not dirty.
            scopeUpdate.block = new TypefaceUpdate(session, modifier, settings, fontSize, fontResult, changed);
        }
    }

    /**
     * Each parameter's field is filled by a comparison only when the caller left it 0; otherwise
     * the caller's value is kept. When called from TypefaceContent the handler field arrives
     * cleared, so the handler is compared here, while the fields already computed there are
     * reused.
     */
    public static final void TypefaceContentBody(TerminalInputHandler inputHandler, ContentAlignment modifier, TerminalSettings settings, long fontSize, FontResult fontResult, ComposerContext composerContext, int changed) {
        inputHandler.getClass();
        ComposerState composer = (ComposerState) composerContext;
        composer.startRestartGroup(1497267272);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(inputHandler) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(settings) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedLong(fontSize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(fontResult) ? 16384 : 8192;
        }
        // 0x2493 selects bit 0 and the unchanged bit of each of the five fields. 9362 is
        // 2+16+128+1024+8192, so the body is skipped only when all five parameters read unchanged
        // and no force bit is set. A changed fontSize puts 2048 instead of 1024 in its field,
        // which breaks the match and runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Field value 4 means the handler was marked different. Every value taken from the
            // handler below (writer, scroll counter, remainder, pointer state, tasks) is refreshed
            // only then, or when its slot is still EMPTY.
            int handlerBits = dirty & 0xe;
            int sessionChanged = handlerBits == 4 ? 1 : 0;
            Object sessionValue = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (sessionChanged != 0 || sessionValue == empty) {
                sessionValue = inputHandler.writer;
                composer.updateRememberedValue(sessionValue);
            }
            TerminalSession session = (TerminalSession) sessionValue;
            int readOnlyChanged = handlerBits == 4 ? 1 : 0;
            Object readOnlyValue = composer.rememberedValue();
            if (readOnlyChanged != 0 || readOnlyValue == empty) {
                // The read-only flag is always remembered as false, so SizeUpdater and
                // LayoutHandler below are built with false.
                readOnlyValue = Boolean.FALSE;
                composer.updateRememberedValue(readOnlyValue);
            }
            boolean readOnly = (Boolean) readOnlyValue;
            Object scopeValue = composer.rememberedValue();
            // Created once and never keyed, so the same scope survives handler and session
            // changes. LayoutHandler and the layout content lambda both receive it.
            if (scopeValue == empty) {
                scopeValue = EffectRunner.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            TaskScope scope = (TaskScope) scopeValue;
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.LocalDensity);
            UnitConverter unitConverter = (UnitConverter) composer.consume(CompositionLocals.LocalUnitConverter);
            SelectionToolbar textToolbar = (SelectionToolbar) composer.consume(CompositionLocals.LocalTextToolbar);
            // Shifting by 12 moves fontResult's field (mask 0xe000) down to bits 1-3, so the same
            // uncertain/different test used for the session applies.
            int fontDirty = dirty >> 12;
            fontResult.getClass();
            FontStyleSpec defaultStyle = FontStyleSpec.DEFAULT;
            FontLoader fontLoader = (FontLoader) composer.consume(CompositionLocals.LocalFontLoader);
            // The font is resolved again when fontResult is marked different, or compares as new
            // while uncertain. It is also resolved again when the default style or the constant 0
            // no longer match their stored slots.
            boolean fontChanged = ((fontDirty & 0xe ^ 6) > 4 && composer.changed(fontResult) || (fontDirty & 6) == 4) | composer.changed(defaultStyle) | composer.changedInt(0);
            Object fontStateValue = composer.rememberedValue();
            if (fontChanged || fontStateValue == empty) {
                fontStateValue = TypefaceLoader.resolve(fontLoader, fontResult, defaultStyle, 8);
                composer.updateRememberedValue(fontStateValue);
            }
            FontState fontState = (FontState) fontStateValue;
            // fontSize is converted to pixels, and the config below is compared on the pixel value
            // and the current typeface. A new fontSize that converts to the same pixels therefore
            // keeps the old TerminalConfig.
            float textSize = unitConverter.toPx(fontSize);
            Typeface typeface = (Typeface) fontState.getValue();
            boolean sizeChanged = composer.changedFloat(textSize);
            boolean configChanged = composer.changed(typeface) | sizeChanged;
            Object configValue = composer.rememberedValue();
            if (configChanged || configValue == empty) {
                Typeface currentTypeface = (Typeface) fontState.getValue();
                configValue = new TerminalConfig(textSize, currentTypeface);
                composer.updateRememberedValue(configValue);
            }
            TerminalConfig config = (TerminalConfig) configValue;
            boolean boundsChanged = composer.changed(config);
            Object boundsValue = composer.rememberedValue();
            if (boundsChanged || boundsValue == empty) {
                // Example: charWidth 21.6, lineHeight 40 and descent 10 give TextBounds(-10, 30,
                // 21, 40). charWidth is truncated to an int, and the bounds are rebuilt only when
                // the config instance changes.
                int charWidth = (int) config.charWidth;
                int lineHeight = config.lineHeight;
                int descent = config.descent;
                boundsValue = new TextBounds(-(float) descent, lineHeight - descent, charWidth, lineHeight);
                composer.updateRememberedValue(boundsValue);
            }
            TextBounds rect = (TextBounds) boundsValue;
            Object bufferStateValue = composer.rememberedValue();
            // Seeded once from the session's buffer on first composition and never keyed. Later
            // buffer values reach the key, pointer, scroll, selection and layout handlers through
            // this state.
            if (bufferStateValue == empty) {
                bufferStateValue = StateFactory.mutableState(session.buffer);
                composer.updateRememberedValue(bufferStateValue);
            }
            SessionLauncher bufferState = (SessionLauncher) bufferStateValue;
            int scrollChanged = handlerBits == 4 ? 1 : 0;
            Object scrollValue = composer.rememberedValue();
            if (scrollChanged != 0 || scrollValue == empty) {
                scrollValue = inputHandler.scrollCounter;
                composer.updateRememberedValue(scrollValue);
            }
            MutableInt scrollCounter = (MutableInt) scrollValue;
            Object sessionStateValue = composer.rememberedValue();
            if (sessionStateValue == empty) {
                // One SessionState per slot. The callback, watch, activation, back, key, scroll,
                // drag, layout and content objects below all share it.
                sessionStateValue = new SessionState();
                composer.updateRememberedValue(sessionStateValue);
            }
            SessionState sessionState = (SessionState) sessionStateValue;
            int callbackChanged = handlerBits == 4 ? 1 : 0;
            Object callbackValue = composer.rememberedValue();
            if (callbackChanged != 0 || callbackValue == empty) {
                // Rebuilt only with a new handler, then handed to EffectRunner.sideEffect on each
                // execution of this body.
                callbackValue = new CallbackTask(8, inputHandler, sessionState);
                composer.updateRememberedValue(callbackValue);
            }
            EffectRunner.sideEffect((Callback) callbackValue, composer);
            int watchChanged = handlerBits == 4 ? 1 : 0;
            Object watchValue = composer.rememberedValue();
            if (watchChanged != 0 || watchValue == empty) {
                watchValue = new SessionWatchTask(sessionState, inputHandler, null, 0);
                composer.updateRememberedValue(watchValue);
            }
            // The key is sessionState, which never changes for this slot, so replacing the watch
            // task on a new handler leaves the key unchanged.
            EffectRunner.launchedEffect(composer, sessionState, (Function2) watchValue);
            Object activatedValue = composer.rememberedValue();
            if (activatedValue == empty) {
                activatedValue = StateFactory.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(activatedValue);
            }
            SessionLauncher activatedState = (SessionLauncher) activatedValue;
            // isActive is read twice. First it is a boxed key for the activation effect; after
            // that effect is registered it is read again to drive back handling and the handler
            // rebuilds.
            Boolean active = sessionState.isActive();
            boolean densityChanged = composer.changedInstance(density);
            Object activationValue = composer.rememberedValue();
            if (densityChanged || activationValue == empty) {
                // Rebuilt when the density instance changes. It also receives activatedState,
                // which is passed on to the layout content lambda.
                activationValue = new ActivationTask(sessionState, density, activatedState, null, 25);
                composer.updateRememberedValue(activationValue);
            }
            EffectRunner.launchedEffect(composer, active, (Function2) activationValue);
            boolean isActive = sessionState.isActive();
            int remainderChanged = handlerBits == 4 ? 1 : 0;
            Object remainderValue = composer.rememberedValue();
            if (remainderChanged != 0 || remainderValue == empty) {
                remainderValue = inputHandler.scrollRemainder;
                composer.updateRememberedValue(remainderValue);
            }
            MutableFloat scrollRemainder = (MutableFloat) remainderValue;
            int pointerStateChanged = handlerBits == 4 ? 1 : 0;
            Object pointerStateValue = composer.rememberedValue();
            if (pointerStateChanged != 0 || pointerStateValue == empty) {
                pointerStateValue = inputHandler.pointerState;
                composer.updateRememberedValue(pointerStateValue);
            }
            SessionLauncher pointerState = (SessionLauncher) pointerStateValue;
            BackTarget backTarget = RememberUtils.rememberBackTarget(BackTargetKind.DEFAULT, null, composer, 6, 6);
            boolean backEnabled;
            // Back handling is enabled exactly when the session is active; settings is
            // null-checked only on the inactive path.
            if (!isActive) {
                settings.getClass();
                backEnabled = false;
            } else {
                backEnabled = true;
            }
            boolean activeChanged = composer.changedBoolean(isActive);
            // Settings field test: field 0 (uncertain) XOR 0x180 gives 384 > 256, so settings is
            // compared. Field 256 (different) gives 128 but matches (dirty & 0x180) == 256, so it
            // counts as changed. Field 128 (unchanged) gives 256, fails both tests and counts as
            // unchanged. The same test repeats for the scroll, selection, size and layout
            // handlers.
            int settingsBits = dirty & 0x380 ^ 0x180;
            boolean settingsChanged;
            if ((settingsBits <= 256 || !composer.changed(settings)) && (dirty & 0x180) != 256) {
                settingsChanged = false;
            } else {
                settingsChanged = true;
            }
            boolean backChanged = activeChanged | settingsChanged;
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new BackAction(isActive, sessionState, settings, 1);
                composer.updateRememberedValue(backValue);
            }
            BackHandlers.handle(backTarget, backEnabled, null, (Callback) backValue, composer, 0);
            Object firstValue = composer.rememberedValue();
            if (firstValue == empty) {
                // firstState starts true, hoverState false and updateCounter at 0; all three,
                // together with bufferState, go into ContinuationTask.
                firstValue = StateFactory.mutableState(Boolean.TRUE);
                composer.updateRememberedValue(firstValue);
            }
            SessionLauncher firstState = (SessionLauncher) firstValue;
            Object hoverValue = composer.rememberedValue();
            if (hoverValue == empty) {
                hoverValue = StateFactory.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(hoverValue);
            }
            FontState hoverState = (SessionLauncher) hoverValue;
            Object counterValue = composer.rememberedValue();
            if (counterValue == empty) {
                counterValue = new MutableInt(0);
                composer.updateRememberedValue(counterValue);
            }
            MutableInt updateCounter = (MutableInt) counterValue;
            Boolean hovered = (Boolean) hoverState.getValue();
            hovered.getClass();
            Integer updateCount = updateCounter.current();
            TerminalBuffer buffer = (TerminalBuffer) bufferState.getValue();
            Object continuationValue = composer.rememberedValue();
            if (continuationValue == empty) {
                continuationValue = new ContinuationTask(hoverState, updateCounter, bufferState, firstState, null, 15);
                composer.updateRememberedValue(continuationValue);
            }
            // The keys are the hover flag, the counter's current value and the current buffer, all
            // read just above on this execution.
            EffectRunner.launchedEffectKeys(hovered, updateCount, buffer, (Function2) continuationValue, composer);
            boolean keyChanged = composer.changedBoolean(isActive) | handlerBits == 4 | composer.changed(scrollCounter);
            Object keyValue = composer.rememberedValue();
            if (keyChanged || keyValue == empty) {
                // Rebuilt when the active flag, the handler or the scroll counter changes.
                KeyHandler keyHandler = new KeyHandler(inputHandler, bufferState, isActive, sessionState, settings, scrollCounter);
                composer.updateRememberedValue(keyHandler);
                keyValue = keyHandler;
            }
            Function1 keyFunction = (Function1) keyValue;
            int inputChanged = handlerBits == 4 ? 1 : 0;
            Object inputValue = composer.rememberedValue();
            if (inputChanged != 0 || inputValue == empty) {
                // Rebuilt only with a new handler. It receives the key function chosen above, and
                // its effect is keyed on the handler itself.
                InputTask inputTask = new InputTask(inputHandler, keyFunction, bufferState, null, 14);
                composer.updateRememberedValue(inputTask);
                inputValue = inputTask;
            }
            EffectRunner.launchedEffect(composer, inputHandler, (Function2) inputValue);
            Object shiftValue = composer.rememberedValue();
            if (shiftValue == empty) {
                // A single ShiftManager per slot is shared by the scroll handler, the focus
                // requester and ShiftTask, so all three act on the same instance.
                shiftValue = new ShiftManager();
                composer.updateRememberedValue(shiftValue);
            }
            ShiftManager shiftManager = (ShiftManager) shiftValue;
            // Rebuilt when the active flag, density instance, handler, text bounds or pointer
            // state change; rect itself changes only when the config does.
            boolean pointerChanged = composer.changedBoolean(isActive) | composer.changedInstance(density) | handlerBits == 4 | composer.changed(rect) | composer.changed(pointerState);
            Object pointerValue = composer.rememberedValue();
            if (pointerChanged || pointerValue == empty) {
                PointerHandler pointerHandler = new PointerHandler(isActive, inputHandler, density, bufferState, rect, pointerState);
                composer.updateRememberedValue(pointerHandler);
                pointerValue = pointerHandler;
            }
            // Each pointerInput call wraps the modifier built so far. The chain runs pointer,
            // scroll, selection, drag, tap, focus requester, focus handler, focusable, size and
            // layout, in that order.
            ContentAlignment withPointer = PointerModifiers.pointerInput(modifier, inputHandler, (PointerInputEventHandler) pointerValue);
            boolean scrollHandlerInputsChanged = composer.changedInstance(textToolbar) | composer.changedInstance(config) | composer.changed(scrollCounter);
            boolean scrollSettingsChanged;
            if ((settingsBits <= 256 || !composer.changed(settings)) && (dirty & 0x180) != 256) {
                scrollSettingsChanged = false;
            } else {
                scrollSettingsChanged = true;
            }
            boolean scrollHandlerChanged = scrollHandlerInputsChanged | scrollSettingsChanged;
            Object scrollHandlerValue = composer.rememberedValue();
            if (scrollHandlerChanged || scrollHandlerValue == empty) {
                scrollHandlerValue = new ScrollPointerHandler(sessionState, textToolbar, config, settings, bufferState, scrollCounter, shiftManager);
                composer.updateRememberedValue(scrollHandlerValue);
            }
            ContentAlignment withScroll = PointerModifiers.pointerInput(withPointer, inputHandler, (PointerInputEventHandler) scrollHandlerValue);
            boolean selectionInputsChanged = composer.changedBoolean(isActive) | composer.changed(scrollRemainder);
            boolean selectionSettingsChanged;
            if ((settingsBits <= 256 || !composer.changed(settings)) && (dirty & 0x180) != 256) {
                selectionSettingsChanged = false;
            } else {
                selectionSettingsChanged = true;
            }
            boolean selectionChanged = selectionInputsChanged | selectionSettingsChanged;
            Object selectionValue = composer.rememberedValue();
            if (selectionChanged || selectionValue == empty) {
                selectionValue = new SelectionPointerHandler(isActive, settings, bufferState, scrollRemainder);
                composer.updateRememberedValue(selectionValue);
            }
            // DragGestureHandler and TapHandler are created anew on every execution rather than
            // remembered.
            ContentAlignment withDrag = PointerModifiers.pointerInput(PointerModifiers.pointerInput(withScroll, settings, (PointerInputEventHandler) selectionValue), inputHandler, new DragGestureHandler(inputHandler, sessionState, rect));
            TapHandler tapHandler = new TapHandler(3, inputHandler, rect);
            UnitResult unit = UnitResult.INSTANCE;
            ContentAlignment withFocus = UiHelpers.focusRequester(PointerModifiers.pointerInput(withDrag, unit, tapHandler), shiftManager).then(new FocusHandler(inputHandler));
            Object interactionValue = composer.rememberedValue();
            // The interaction tracker is taken from its slot, or created through
            // rememberInteraction when that slot is still EMPTY.
            ContentAlignment focusable = Focusables.focusable(withFocus, true, (InteractionTracker) (interactionValue == empty ? CommonHelpers.rememberInteraction(composer) : interactionValue));
            boolean readOnlyStateChanged = composer.changedBoolean(readOnly);
            boolean sizeChanged2 = (settingsBits > 256 && composer.changed(settings) || (dirty & 0x180) == 256) | readOnlyStateChanged;
            Object sizeValue = composer.rememberedValue();
            if (sizeChanged2 || sizeValue == empty) {
                sizeValue = new SizeUpdater(readOnly, settings);
                composer.updateRememberedValue(sizeValue);
            }
            ContentAlignment sized = TaskScheduler.applySize(focusable, (Function1) sizeValue);
            // Rebuilt when readOnly, settings, the handler or the scope instance changes. readOnly
            // is always false, so only the other three can trigger a rebuild.
            boolean layoutChanged = composer.changedBoolean(readOnly) | (settingsBits > 256 && composer.changed(settings) || (dirty & 0x180) == 256) | handlerBits == 4 | composer.changedInstance(scope);
            Object layoutValue = composer.rememberedValue();
            if (layoutChanged || layoutValue == empty) {
                LayoutHandler layoutHandler = new LayoutHandler(readOnly, settings, sessionState, inputHandler, scope);
                composer.updateRememberedValue(layoutHandler);
                layoutValue = layoutHandler;
            }
            TaskScheduler.layoutContent(TaskScheduler.applyLayout(sized, (Function1) layoutValue), null, false,
                    RememberUtils.rememberLayoutMeasure(603131550, new ContentLambda(config, session, settings, scrollCounter, inputHandler, sessionState, scope, bufferState, activatedState), composer), composer, 3072, 6);
            Object shiftTaskValue = composer.rememberedValue();
            if (shiftTaskValue == empty) {
                // Keyed on the constant unit value, so the key given to launchedEffect is the same
                // on every execution.
                shiftTaskValue = new ShiftTask(shiftManager, null, 3);
                composer.updateRememberedValue(shiftTaskValue);
            }
            EffectRunner.launchedEffect(composer, unit, (Function2) shiftTaskValue);
        } else {
            // Nothing changed and no force bit is set, so the whole group is skipped and its
            // remembered slots are kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Like the wrapper's block, this captures the arguments with the caller's original
            // changed mask.
            scopeUpdate.block = new BodyUpdate(inputHandler, modifier, settings, fontSize, fontResult, changed);
        }
    }
}
