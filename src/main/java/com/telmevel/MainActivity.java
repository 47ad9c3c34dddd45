/*
 * Hosts the app's Compose UI: a navigation back stack that survives recreation, screens chosen by
 * route type, and storage-permission dialogs. It also feeds intents and app events into the editor
 * and project view models. invoke remembers whether storage access is granted, rebuilds a
 * Navigator when the restored stack instance changes, maps each stack entry through the entry
 * provider, and shows the decorated entries with transitions chosen by the compact flag.
 * handleIntent runs from onResume and onNewIntent and always ends by replacing the activity's
 * intent with an empty one, so a handled link is not acted on again. A notification tap only flips
 * notificationTapState, which a launched effect in invoke reacts to. onCreate subscribes to
 * AppEvent on the bus, and onDestroy releases this activity from the ActivityTracker held in the
 * App component's container.
 */
package com.telmevel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.Modifier;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.navigation3.runtime.DecoratedNavEntriesKt;
import androidx.navigation3.runtime.EntryProviderScope;
import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavEntry;
import androidx.navigation3.runtime.NavEntryDecorator;
import androidx.navigation3.runtime.NavKey;
import androidx.navigation3.runtime.serialization.NavBackStackSerializer;
import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;

import com.telmevel.core.app.App;
import com.telmevel.core.event.EventBus;
import com.telmevel.core.event.EventBusProvider;
import com.telmevel.core.file.KxFile;
import com.telmevel.core.file.KxFilesKt;
import com.telmevel.project.ProjectViewModel;
import com.telmevel.viewmodel.EditorViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import kotlinx.serialization.modules.SerializersModuleKt;

import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

import unnamed.ActivityAction;
import unnamed.CancelLambda;
import unnamed.ComponentLambda;
import unnamed.ConfigLambda;
import unnamed.ContextLambda;
import unnamed.DecoratorContentLambda;
import unnamed.EditorRoute;
import unnamed.EffectLambda;
import unnamed.EntryContentLambda;
import unnamed.EntryLambda;
import unnamed.FunctionReference;
import unnamed.InitialStackLambda;
import unnamed.LaunchLambda;
import unnamed.LauncherAction;
import unnamed.LocalCompactKey;
import unnamed.MissingStateException;
import unnamed.NavDisplays;
import unnamed.OpenLambda;
import unnamed.PermissionDialogs;
import unnamed.RestartLambda;
import unnamed.RestoreLambda;
import unnamed.RouteContentLambda;
import unnamed.SaverLambda;
import unnamed.StateHolderLambda;
import unnamed.StateListener;
import unnamed.SubscriberLambda;
import unnamed.Surfaces;
import unnamed.TransitionLambda;
import unnamed.TransitionSpecLambda;
import unnamed.ViewModelLambda;

public final class MainActivity extends ComposeActivity {
    public static final int $stable;
    /**
     * Lazily yields the App component; onDestroy casts its value to App to reach the tracker.
     */
    public final Lazy appScopeState;
    public final Lazy editorLauncher;
    public final Lazy projectHandler;
    public final MutableStateFlow notificationTapState;

    static {
        $stable = 0;
    }

    public MainActivity() {
        ComponentLambda componentLambda = new ComponentLambda(16);
        appScopeState = LazyKt.lazy(componentLambda);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Both view models are resolved lazily in NONE mode, without locking, so they must first
        // be touched on the main thread, as handleIntent does.
        editorLauncher = LazyKt.lazy(mode, new ViewModelLambda(this, 0));
        projectHandler = LazyKt.lazy(mode, new ViewModelLambda(this, 1));
        // Starts false; handleIntent sets it to true on a notification tap, and invoke collects it
        // as the key of its launched effect.
        notificationTapState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    /**
     * Composes the whole screen; the changed bitmask tells whether the caller already knows if
     * this activity instance changed, and dirty adds this method's own comparison when the caller
     * did not.
     */
    @Override
    public final void invoke(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-2118214027);
        int dirty;
        // When bits 0x30 are unset, the instance is compared here, with changedInstance if 0x40 is
        // set, and 32 (changed) or 16 (same) is merged in; for example, changed = 0 with the same
        // instance gives dirty = 16.
        if ((changed & 0x30) == 0) {
            dirty = (((changed & 0x40) == 0 ? composerImpl.changed(this) : composerImpl.changedInstance(this)) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // Skipping is possible only when this instance is unchanged and bit 0 is clear: for dirty
        // = 16, (16 & 0x11) is 16 and the first argument is false; for dirty = 32 or 17 it is
        // true.
        if (composerImpl.shouldExecute((dirty & 0x11) != 16, dirty & 1)) {
            LifecycleOwner localsKey = (LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            // The compact flag from the composition locals selects the transition specs below.
            boolean isCompact = (Boolean) composerImpl.consume(LocalCompactKey.local);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The initial access state is computed only the first time this slot is composed and
            // then kept in snapshot state; later updates come through the callback and effect that
            // receive this state.
            if (remembered == empty) {
                // Storage access: "all files" access on API 30+, read/write permissions below
                boolean externalStorageManager;
                if (Build.VERSION.SDK_INT >= 30) {
                    externalStorageManager = Environment.isExternalStorageManager();
                } else {
                    // Below API 30, both READ and WRITE must return 0 (PERMISSION_GRANTED); one of
                    // them alone leaves the state false.
                    int readGranted = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 ? 1 : 0;
                    int writeGranted = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? 1 : 0;
                    externalStorageManager = readGranted != 0 && writeGranted != 0;
                }
                remembered = SnapshotStateKt.mutableStateOf(externalStorageManager, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState permissionGranted = (MutableState) remembered;
            ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
            Object resultCallback = composerImpl.rememberedValue();
            if (resultCallback == empty) {
                // Remembered once, so permission results always go to the same MutableState that
                // the dialog branch at the end reads.
                resultCallback = new StateListener(permissionGranted, 11);
                composerImpl.updateRememberedValue(resultCallback);
            }
            ManagedActivityResultLauncher permissionLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultCallback, composerImpl, 48);
            int thisChanged = dirty & 0x70;
            // The disposable effect is rebuilt when this activity or the lifecycle owner changes;
            // keyed on the owner, it is disposed and restarted when the owner changes.
            boolean effectChanged = (thisChanged == 32 || (dirty & 0x40) != 0 && composerImpl.changedInstance(this)) | composerImpl.changedInstance(localsKey);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new EffectLambda(localsKey, this, permissionGranted, 16);
                composerImpl.updateRememberedValue(effect);
            }
            EffectsKt.DisposableEffect(localsKey, (Function1) effect, composerImpl, 0);
            ConfigLambda configLambda = new ConfigLambda(4);
            SerializersModule defaultModule = SavedStateConfiguration_androidKt.getDefaultSerializersModuleOnPlatform();
            SavedStateConfiguration defaultConfig = SavedStateConfiguration.DEFAULT;
            SerializersModule baseModule = defaultConfig.getSerializersModule();
            SavedStateConfiguration.Builder configBuilder = new SavedStateConfiguration.Builder(defaultConfig);
            configBuilder.setSerializersModule(baseModule);
            // Applying the lambda to a builder seeded with the default module gives the configured
            // module that the check below inspects.
            configLambda.invoke(configBuilder);
            SerializersModule platformModule = SavedStateConfiguration_androidKt.getDefaultSerializersModuleOnPlatform();
            SerializersModule configuredModule = configBuilder.getSerializersModule();
            SerializersModule emptyModule = SerializersModuleBuildersKt.EmptySerializersModule();
            // The configured module overrides the platform's where both name a class.
            SerializersModule combinedModule = SerializersModuleKt.overwriteWith(platformModule, configuredModule);
            // The configuration actually used by the saver and restorer is built from the defaults
            // with the same lambda.
            SavedStateConfiguration config = SavedStateConfigurationKt.SavedStateConfiguration(defaultConfig, configLambda);
            // A fresh stack holds only the main route.
            NavKey[] initialRoutes = (NavKey[]) new NavKey[]{Route.Main.INSTANCE};
            // Startup fails fast when the merged module is the very same instance as the default
            // configuration's module; the back stack can only be saved when NavKey subclasses are
            // registered for polymorphic serialization.
            if (combinedModule == baseModule) {
                throw new IllegalArgumentException("You must pass a `SavedStateConfiguration.serializersModule` configured to handle `"
                        + Reflection.getOrCreateKotlinClass(NavKey.class).getSimpleName() + "` open polymorphism. Define it with: `polymorphic("
                        + Reflection.getOrCreateKotlinClass(NavKey.class).getSimpleName() + "::class) { ... }`");
            }
            KClass routeType = Reflection.getOrCreateKotlinClass(NavKey.class);
            PolymorphicSerializer routeSerializer = new PolymorphicSerializer(routeType);
            // Routes are written polymorphically as NavKey, so every route class pushed on the
            // stack must be known to the configured module.
            NavBackStackSerializer stackSerializer = new NavBackStackSerializer(routeSerializer);
            Object[] inputs = new Object[0];
            // initialRoutes is a new array on every pass, so changedInstance sees a new instance
            // and the initializer is replaced each time; rememberSaveable calls it only when no
            // saved stack exists.
            boolean routesChanged = composerImpl.changedInstance(initialRoutes);
            Object stackInitializer = composerImpl.rememberedValue();
            if (routesChanged || stackInitializer == empty) {
                stackInitializer = new InitialStackLambda(2, initialRoutes);
                composerImpl.updateRememberedValue(stackInitializer);
            }
            Function0<NavBackStack> initAction = (Function0<NavBackStack>) stackInitializer;
            SaverLambda saveLambda = new SaverLambda(5, stackSerializer, config);
            RestoreLambda restoreLambda = new RestoreLambda(12, stackSerializer, config);
            Saver saver = SaverKt.Saver(saveLambda, restoreLambda);
            // Restored from saved state when the activity is recreated, otherwise built by the
            // initializer; the empty inputs array means no key ever forces a reset.
            NavBackStack savedStack = (NavBackStack) RememberSaveableKt.rememberSaveable(Arrays.copyOf(inputs, 0), saver, initAction, composerImpl, 384);
            boolean stackChanged = composerImpl.changed(savedStack);
            Object backStackValue = composerImpl.rememberedValue();
            // The navigator is recreated whenever the restored stack instance changes.
            if (stackChanged || backStackValue == empty) {
                backStackValue = new Navigator(savedStack);
                composerImpl.updateRememberedValue(backStackValue);
            }
            Navigator backStack = (Navigator) backStackValue;
            Object providerValue = composerImpl.rememberedValue();
            if (providerValue == empty) {
                // Maps each route type to its screen content
                ContextLambda fallback = new ContextLambda(11, this);
                // Keys with no registered class go to the fallback lambda, which captures this
                // activity.
                EntryProviderScope registry = new EntryProviderScope(fallback);
                Function3 startContent = MainScreenKt.getMainRouteContent();
                EntryLambda startKey = EntryLambda.startKey;
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(Route.Main.class), startKey, new EntryLambda(13), startContent);
                Function3 editorContent = MainScreenKt.getEditorRouteContent();
                EntryLambda editorKey = EntryLambda.editorKey;
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(EditorRoute.class), editorKey, new EntryLambda(14), editorContent);
                Function3 terminalContent = MainScreenKt.getTerminalRouteContent();
                EntryLambda terminalKey = EntryLambda.terminalKey;
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(Route.Terminal.class), terminalKey, new EntryLambda(15), terminalContent);
                Function3 settingsContent = MainScreenKt.getSettingsRouteContent();
                EntryLambda settingsKey = EntryLambda.settingsKey;
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(Route.Settings.class), settingsKey, new EntryLambda(18), settingsContent);
                Function3 generalSettingsContent = MainScreenKt.getGeneralSettingsContent();
                EntryLambda generalSettingsKey = EntryLambda.generalSettingsKey;
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(SettingsRoute.General.class), generalSettingsKey, new EntryLambda(19), generalSettingsContent);
                Function3 editorSettingsContent = MainScreenKt.getEditorSettingsContent();
                EntryLambda editorSettingsKey = EntryLambda.editorSettingsKey;
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(SettingsRoute.Editor.class), editorSettingsKey, new EntryLambda(20), editorSettingsContent);
                Function3 appearanceSettingsContent = MainScreenKt.getAppearanceSettingsContent();
                EntryLambda appearanceSettingsKey = EntryLambda.appearanceSettingsKey;
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(SettingsRoute.Appearance.class), appearanceSettingsKey, new EntryLambda(21), appearanceSettingsContent);
                Function3 extensionSettingsContent = MainScreenKt.getExtensionRouteContent();
                EntryLambda extensionSettingsKey = EntryLambda.extensionSettingsKey;
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(Route.Extension.class), extensionSettingsKey, new EntryLambda(16), extensionSettingsContent);
                Function3 aboutContent = MainScreenKt.getAboutSettingsContent();
                EntryLambda aboutKey = EntryLambda.aboutKey;
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(SettingsRoute.About.class), aboutKey, new EntryLambda(17), aboutContent);
                // The routes that only the Kotlin versions name, with the pages MainScreen.kt holds.
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(SettingsRoute.DarkTheme.class), EntryLambda.darkThemeSettingsKey, new EntryLambda(22), MainScreenKt.getDarkThemeSettingsContent());
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(Route.TerminalSettings.class), EntryLambda.terminalSettingsKey, new EntryLambda(23), MainScreenKt.getTerminalSettingsRouteContent());
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(Route.Test.class), EntryLambda.testKey, new EntryLambda(24), MainScreenKt.getTestRouteContent());
                registry.addEntryProvider(Reflection.getOrCreateKotlinClass(Route.EditOrViewExtension.class), EntryLambda.editExtensionKey, new EntryLambda(25), MainScreenKt.getEditExtensionRouteContent());
                // Built only on the first composition, with no key, because every route registered
                // here is fixed.
                providerValue = registry.build();
                composerImpl.updateRememberedValue(providerValue);
            }
            Function1 entryProvider = (Function1) providerValue;
            // The state-flow value is collected into Compose state, so each emission recomposes
            // this function and can restart the effect below.
            State notificationTap = SnapshotStateKt.collectAsState(notificationTapState, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            Boolean tapped = (Boolean) notificationTap.getValue();
            boolean launchChanged = composerImpl.changed(notificationTap) | composerImpl.changed(backStack) | (thisChanged == 32 || (dirty & 0x40) != 0 && composerImpl.changedInstance(this));
            Object launchValue = composerImpl.rememberedValue();
            if (launchChanged || launchValue == empty) {
                LaunchLambda launchLambda = new LaunchLambda(backStack, this, notificationTap, null, 8);
                composerImpl.updateRememberedValue(launchLambda);
                launchValue = launchLambda;
            }
            // The effect is keyed on the tapped value, so it restarts when the value changes, for
            // example from false to true after a tap; a second tap while it is already true sets
            // an equal value, and nothing restarts.
            EffectsKt.LaunchedEffect(tapped, (Function2) launchValue, composerImpl, 0);
            composerImpl.startReplaceableGroup(210897090);
            SaveableStateHolder stateHolder = SaveableStateHolderKt.rememberSaveableStateHolder(composerImpl, 0);
            boolean holderChanged = composerImpl.changed(stateHolder);
            Object decoratorValue = composerImpl.rememberedValue();
            if (holderChanged || decoratorValue == empty) {
                StateHolderLambda holderLambda = new StateHolderLambda(0, stateHolder);
                DecoratorContentLambda decoratorContent = new DecoratorContentLambda(12, stateHolder);
                ComposableLambda decoratorLambda = ComposableLambdaKt.composableLambdaInstance(-1320822745, true, decoratorContent);
                // The decorator wraps entries with the saveable state holder and is rebuilt only
                // when the holder instance changes.
                decoratorValue = new NavEntryDecorator(holderLambda, decoratorLambda);
                composerImpl.updateRememberedValue(decoratorValue);
            }
            NavEntryDecorator saveableDecorator = (NavEntryDecorator) decoratorValue;
            Object entryDecoratorValue = composerImpl.rememberedValue();
            if (entryDecoratorValue == empty) {
                EntryContentLambda entryContent = new EntryContentLambda(backStack, 1);
                ComposableLambda entryLambda = ComposableLambdaKt.composableLambdaInstance(578037065, true, entryContent);
                // This decorator does nothing for the content-key callback and is remembered with
                // no key, so it keeps the navigator captured at the first composition.
                entryDecoratorValue = new NavEntryDecorator(contentKey -> Unit.INSTANCE, entryLambda);
                composerImpl.updateRememberedValue(entryDecoratorValue);
            }
            List decorators = CollectionsKt.listOf(new NavEntryDecorator[]{saveableDecorator, (NavEntryDecorator) entryDecoratorValue});
            // The stack is copied to a list on each pass so that changed() compares contents by
            // equality; pushing or popping a route gives an unequal list and rebuilds the entries.
            boolean entriesChanged = composerImpl.changed(CollectionsKt.toList(backStack));
            Object entriesValue = composerImpl.rememberedValue();
            if (entriesChanged || entriesValue == empty) {
                ArrayList entries;
                // Random-access stacks are walked by index and others by iterator; both call the
                // provider once per route in stack order, so entries[i] belongs to backStack[i].
                if (!((Object) backStack instanceof RandomAccess)) {
                    // collectionSizeOrDefault takes the size when the stack is a Collection and 10
                    // otherwise, and is used only to presize the list.
                    int capacity = CollectionsKt.collectionSizeOrDefault(backStack, 10);
                    entries = new ArrayList<>(capacity);
                    Iterator iterator = backStack.iterator();
                    while (true) {
                        Iterator indexedIterator = iterator;
                        if (!indexedIterator.hasNext()) {
                            break;
                        }
                        entries.add((NavEntry) entryProvider.invoke(indexedIterator.next()));
                    }
                } else {
                    int size = backStack.size();
                    entries = new ArrayList<>(size);
                    int count = backStack.size();
                    for (int index = 0; index < count; index++) {
                        entries.add((NavEntry) entryProvider.invoke(backStack.get(index)));
                    }
                }
                entriesValue = entries;
                composerImpl.updateRememberedValue(entriesValue);
            }
            List decoratedEntries = DecoratedNavEntriesKt.rememberDecoratedNavEntries((List) entriesValue, decorators, composerImpl, 0, 0);
            composerImpl.endReplaceableGroup();
            boolean backStackChanged = composerImpl.changed(backStack);
            Object backValue = composerImpl.rememberedValue();
            if (backStackChanged || backValue == empty) {
                // A bound reference to navigateBack on the current navigator serves as the
                // display's back handler; it is rebuilt when the navigator changes.
                backValue = new FunctionReference(0, backStack, Navigator.class, "navigateBack", "navigateBack()V", 0, 5);
                composerImpl.updateRememberedValue(backValue);
            }
            KFunction navigateBack = (KFunction) backValue;
            Modifier screenModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The forward, pop and predictive specs are each keyed on isCompact, so switching
            // between compact and non-compact layouts replaces all three.
            boolean transitionChanged = composerImpl.changed(isCompact);
            Object transitionValue = composerImpl.rememberedValue();
            if (transitionChanged || transitionValue == empty) {
                transitionValue = new TransitionLambda(1, isCompact);
                composerImpl.updateRememberedValue(transitionValue);
            }
            Function1 transitionSpec = (Function1) transitionValue;
            boolean popTransitionChanged = composerImpl.changed(isCompact);
            Object popTransitionValue = composerImpl.rememberedValue();
            if (popTransitionChanged || popTransitionValue == empty) {
                popTransitionValue = new TransitionLambda(2, isCompact);
                composerImpl.updateRememberedValue(popTransitionValue);
            }
            Function1 popTransitionSpec = (Function1) popTransitionValue;
            boolean predictiveChanged = composerImpl.changed(isCompact);
            Object predictiveValue = composerImpl.rememberedValue();
            if (predictiveChanged || predictiveValue == empty) {
                predictiveValue = new TransitionSpecLambda(isCompact, 4, (byte) 0);
                composerImpl.updateRememberedValue(predictiveValue);
            }
            NavDisplays.display(decoratedEntries, screenModifier, null, null, null, transitionSpec, popTransitionSpec, (Function2) predictiveValue, (Function0) navigateBack, composerImpl, 48);
            // The dialog is composed on every pass while access is not granted, and the API-level
            // split matches the one used for the initial check.
            if (!(Boolean) permissionGranted.getValue()) {
                composerImpl.startReplaceableGroup(-2051700596);
                // On API 30 and above, the manage-storage dialog is shown, and both of its actions
                // capture this activity.
                if (Build.VERSION.SDK_INT >= 30) {
                    composerImpl.startReplaceableGroup(-2051653724);
                    int dismissChanged = thisChanged != 32 && ((dirty & 0x40) == 0 || !composerImpl.changedInstance(this)) ? 0 : 1;
                    Object dismissValue = composerImpl.rememberedValue();
                    if (dismissChanged != 0 || dismissValue == empty) {
                        dismissValue = new ActivityAction(this, 1);
                        composerImpl.updateRememberedValue(dismissValue);
                    }
                    Function0 dismissAction = (Function0) dismissValue;
                    int confirmChanged = thisChanged != 32 && ((dirty & 0x40) == 0 || !composerImpl.changedInstance(this)) ? 0 : 1;
                    Object confirmValue = composerImpl.rememberedValue();
                    if (confirmChanged != 0 || confirmValue == empty) {
                        confirmValue = new ActivityAction(this, 2);
                        composerImpl.updateRememberedValue(confirmValue);
                    }
                    PermissionDialogs.manageStorageDialog(dismissAction, (Function0) confirmValue, composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                } else {
                    // Below API 30, confirming runs the multi-permission launcher, whose result
                    // goes to the callback remembered above with permissionGranted; once that
                    // becomes true, this branch is no longer composed.
                    composerImpl.startReplaceableGroup(-2051192537);
                    int dismissChanged = thisChanged != 32 && ((dirty & 0x40) == 0 || !composerImpl.changedInstance(this)) ? 0 : 1;
                    Object dismissValue = composerImpl.rememberedValue();
                    if (dismissChanged != 0 || dismissValue == empty) {
                        dismissValue = new ActivityAction(this, 0);
                        composerImpl.updateRememberedValue(dismissValue);
                    }
                    Function0 dismissAction = (Function0) dismissValue;
                    boolean launcherChanged = composerImpl.changedInstance(permissionLauncher);
                    Object confirmValue = composerImpl.rememberedValue();
                    if (launcherChanged || confirmValue == empty) {
                        confirmValue = new LauncherAction(permissionLauncher, 3);
                        composerImpl.updateRememberedValue(confirmValue);
                    }
                    PermissionDialogs.storagePermissionDialog(dismissAction, (Function0) confirmValue, composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                }
                composerImpl.endReplaceableGroup();
            } else {
                // An empty group with its own key keeps this branch distinct from the dialog
                // branches when the permission state flips.
                composerImpl.startReplaceableGroup(-2050684819);
                composerImpl.endReplaceableGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // On invalidation, Compose runs the restart lambda, which captures the original changed
        // bits, this activity and the modifier.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(changed, 8, this, modifier));
        }
    }

    /**
     * Shows one route full-size inside a surface, with the route passed to the content lambda.
     */
    public final void showRoute(NavKey route, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1714380859);
        int dirty;
        // Uses the same bit scheme as invoke, on the low bits: 4 means the route changed, 2 means
        // unchanged, and bit 8 selects changedInstance; for example, changed = 0 with an equal
        // route gives dirty = 2 and allows skipping.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(route) : composerImpl.changedInstance(route)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // rememberComposableLambda keeps one lambda instance across recompositions and swaps
            // in the new block that holds the current route.
            Surfaces.surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, 0L, 0L, 0.0F, 0.0F, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1719808128, true, new RouteContentLambda(1, route), composerImpl, 54), composerImpl, 12582918, 126);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(changed, 7, this, route));
        }
    }

    /**
     * Handles klyx deep links, VIEW and EDIT intents, and terminal notification taps, in that
     * order of precedence.
     */
    public final void handleIntent(Intent intent) {
        Uri data = intent.getData();
        Lazy editorLauncher = this.editorLauncher;
        // Deep links: klyx://open?project=<uri> or klyx://open?file=<uri>
        if (data != null && Intrinsics.areEqual(data.getScheme(), "klyx")) {
            String host = data.getHost();
            // Any other host is ignored, but the intent is still cleared below.
            if ("open".equals(host)) {
                String project = data.getQueryParameter("project");
                Uri uri;
                // The project parameter wins, and file is read only when project is absent; for
                // example, ?project=a&file=b uses a, while ?file=b uses b.
                if (project == null || (uri = Uri.parse(project)) == null) {
                    String fileParam = data.getQueryParameter("file");
                    if (fileParam != null) {
                        uri = Uri.parse(fileParam);
                    } else {
                        uri = null;
                    }
                }
                if (uri != null) {
                    KxFile handle = KxFilesKt.toKxFile(uri);
                    // Existence is checked through File when the handle maps to a local file, and
                    // through its document otherwise.
                    if (handle.getExists()) {
                        // A directory opens as a project and then launches OpenLambda with mode 0;
                        // a file goes to the editor; an existing handle that is neither is
                        // ignored.
                        if (handle.isDirectory()) {
                            ((ProjectViewModel) projectHandler.getValue()).openProject(uri);
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenLambda(this, handle, null, 0));
                        } else {
                            if (handle.isFile()) {
                                ((EditorViewModel) editorLauncher.getValue()).openFile(uri, null);
                            }
                        }
                    } else {
                        // A missing target launches OpenLambda with mode 1 on the lifecycle scope,
                        // so the coroutine is cancelled if the activity is destroyed first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenLambda(this, handle, null, 1));
                    }
                }
            }
            // After clearing, onResume handles an empty intent, which has no data and no action,
            // so nothing happens.
            setIntent(new Intent());
            return;
        }
        // VIEW and EDIT open their data URI in the editor whatever its scheme, and do nothing when
        // there is no data.
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")
                && !Intrinsics.areEqual(intent.getAction(), "android.intent.action.EDIT")) {
            // The notification action is checked only for intents that are neither VIEW nor EDIT.
            if (Intrinsics.areEqual(intent.getAction(), "com.telmevel.terminal.ACTION_NOTIFICATION_TAP")) {
                notificationTapState.setValue(Boolean.TRUE);
            }
        } else if (data != null) {
            ((EditorViewModel) editorLauncher.getValue()).openFile(data, null);
        }
        setIntent(new Intent());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus bus = EventBusProvider.getBus();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        SubscriberLambda subscriber = new SubscriberLambda(this, null, 5);
        // The subscriber lambda receives this activity, and the returned Job is cancelled through
        // the completion hook below.
        Job subscription = bus.subscribe(Reflection.getOrCreateKotlinClass(AppEvent.class), subscriber);
        // Cancel the subscription once the lifecycle scope's job completes
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        // If the lifecycle scope's context had no Job, nothing here would cancel the subscription.
        if (job != null) {
            job.invokeOnCompletion(new CancelLambda(subscription, 0));
        }
    }

    /**
     * Releases this activity from the tracker after the framework's own teardown has run.
     */
    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            App component = (App) appScopeState.getValue();
            ScopedState state;
            try {
                Scope rootScope = (Scope) ((ScopeRegistry) component.getContainer().getScopeRegistry()).getRootScope();
                KClass type = Reflection.getOrCreateKotlinClass(ActivityTracker.class);
                // Koin's get throws, rather than returning null, when no tracker is registered;
                // the catch wraps any such failure with the expected type and keeps the cause.
                state = (ScopedState) rootScope.get(type, null, null);
            } catch (Throwable e) {
                throw new MissingStateException("no state of type " + Reflection.getOrCreateKotlinClass(ActivityTracker.class).getQualifiedName() + " exists", Reflection.typeOf(ActivityTracker.class), e);
            }
            ((ActivityTracker) state).release(this);
        } catch (Throwable throwable) {
            // Rethrows without wrapping, as the application class does.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent comes first so that getIntent matches the intent being handled; handleIntent
        // then clears it, so the onResume that follows sees an empty intent.
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        // The first resume handles the launching intent, and later resumes find the empty intent
        // that handleIntent left behind.
        super.onResume();
        Intent intent = getIntent();
        handleIntent(intent);
    }

    /**
     * The unchecked cast to an erased type never fails, so the throwable leaves this method
     * unchanged, checked or not.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
