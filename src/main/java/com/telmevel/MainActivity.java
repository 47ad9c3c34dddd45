package com.telmevel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AboutRoute;
import unnamed.Action;
import unnamed.ActivityAction;
import unnamed.ActivityResults;
import unnamed.ActivityTracker;
import unnamed.AndroidHelpers;
import unnamed.AppComponent;
import unnamed.AppEvent;
import unnamed.AppearanceSettingsRoute;
import unnamed.ArrayLists;
import unnamed.BackStack;
import unnamed.CancelLambda;
import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.ComponentLambda;
import unnamed.ComposableLambda;
import unnamed.ComposeActivity;
import unnamed.ComposeHelpers;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.ConfigLambda;
import unnamed.Container;
import unnamed.ContextLambda;
import unnamed.Coroutines;
import unnamed.DecoratorContentLambda;
import unnamed.EditorRoute;
import unnamed.EditorSettingsRoute;
import unnamed.EditorViewModel;
import unnamed.EffectLambda;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptyModules;
import unnamed.EntryContentLambda;
import unnamed.EntryDecorator;
import unnamed.EntryDecorators;
import unnamed.EntryLambda;
import unnamed.EntryProviderLambda;
import unnamed.Errors;
import unnamed.EventBus;
import unnamed.EventBusProvider;
import unnamed.ExtensionSettingsRoute;
import unnamed.FileHandle;
import unnamed.FillModifier;
import unnamed.FlowStates;
import unnamed.Flows;
import unnamed.FunctionReference;
import unnamed.GeneralSettingsRoute;
import unnamed.GlobalStore;
import unnamed.IndexedIterator;
import unnamed.InitialStackLambda;
import unnamed.Iterables;
import unnamed.Job;
import unnamed.KClassRef;
import unnamed.KFunctionRef;
import unnamed.LaunchLambda;
import unnamed.LauncherAction;
import unnamed.LazyMode;
import unnamed.LazyRef;
import unnamed.LifecycleScope;
import unnamed.LocalCompactKey;
import unnamed.LocalContextKey;
import unnamed.LocalsKey;
import unnamed.MissingStateException;
import unnamed.Modifier;
import unnamed.Modifiers;
import unnamed.ModuleCollector;
import unnamed.MutableFlow;
import unnamed.MutableStateHolder;
import unnamed.NavDisplays;
import unnamed.NavEntry;
import unnamed.NavInitializer;
import unnamed.OpenLambda;
import unnamed.PermissionCompat;
import unnamed.PermissionDialogs;
import unnamed.ProjectViewModel;
import unnamed.RecomposeScope;
import unnamed.Reflection;
import unnamed.Registry;
import unnamed.RestartLambda;
import unnamed.RestoreLambda;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.Route;
import unnamed.RouteContentLambda;
import unnamed.RouteSerializer;
import unnamed.SaveableEntryDecorator;
import unnamed.SaveableStateHolder;
import unnamed.SavedStack;
import unnamed.SavedStateConfig;
import unnamed.SavedStateConfigBuilder;
import unnamed.SavedStateDefaults;
import unnamed.Saver;
import unnamed.SaverLambda;
import unnamed.Scope;
import unnamed.ScopeRegistry;
import unnamed.ScopedState;
import unnamed.SerializerWrapper;
import unnamed.SettingsRoute;
import unnamed.SimpleLazy;
import unnamed.StartRoute;
import unnamed.State;
import unnamed.StateHolderLambda;
import unnamed.StateListener;
import unnamed.States;
import unnamed.StaticInstance;
import unnamed.SubscriberLambda;
import unnamed.Subscription;
import unnamed.Surfaces;
import unnamed.TerminalRoute;
import unnamed.TextConcat;
import unnamed.Texts;
import unnamed.TransitionLambda;
import unnamed.TransitionSpecLambda;
import unnamed.ViewModelLambda;

/**
 * Compose host activity. It shows routes from a saveable back stack, prompts for storage access,
 * and handles deep links, view and edit intents, and terminal notification taps.
 */
public final class MainActivity extends ComposeActivity {
    public static final int $stable;
    public final SimpleLazy appScopeState;
    public final LazyRef editorLauncher;
    public final LazyRef projectHandler;
    public final MutableFlow notificationTapState;

    static {
        $stable = 0;
    }

    public MainActivity() {
        ComponentLambda componentLambda = new ComponentLambda(16);
        appScopeState = new SimpleLazy(componentLambda);
        LazyMode mode = LazyMode.NONE;
        editorLauncher = ComposeHelpers.lazyOf(mode, new ViewModelLambda(this, 0));
        projectHandler = ComposeHelpers.lazyOf(mode, new ViewModelLambda(this, 1));
        // Starts as false. handleIntent sets it to true on a notification tap, and the launched
        // effect below is keyed on its value.
        notificationTapState = Flows.mutableStateFlowOf(Boolean.FALSE);
    }

    @Override
    public final void invoke(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2118214027);
        int dirty;
        // Bits 0x30 carry the change state of this. When they are 0 (unknown), this is compared
        // directly: 32 means changed and 16 means unchanged. Bit 0x40 selects instance comparison.
        // For example, changed=0 gives dirty=32 or 16.
        if ((changed & 0x30) == 0) {
            dirty = (((changed & 0x40) == 0 ? composerImpl.changed(this) : composerImpl.changedInstance(this)) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless this is reported unchanged (dirty & 0x11 == 16). Otherwise the
        // whole group is skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            LocalsKey localsKey = (LocalsKey) composerImpl.consume(LocalContextKey.local);
            boolean isCompact = (Boolean) composerImpl.consume(LocalCompactKey.local);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // Permission state is computed only when the slot is first filled. After that, only
            // the result callback and the effect update it.
            if (remembered == empty) {
                // Storage access: "all files" access on API 30+, read/write permissions below
                boolean externalStorageManager;
                // From API 30, "all files" access is checked. Below it, READ and WRITE must both
                // be granted, and 0 is PERMISSION_GRANTED.
                if (Build.VERSION.SDK_INT >= 30) {
                    externalStorageManager = Environment.isExternalStorageManager();
                } else {
                    int readGranted = PermissionCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 ? 1 : 0;
                    int writeGranted = PermissionCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? 1 : 0;
                    externalStorageManager = readGranted != 0 && writeGranted != 0;
                }
                remembered = States.mutableStateOf(externalStorageManager);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableStateHolder permissionGranted = (MutableStateHolder) remembered;
            ResultContract contract = new ResultContract(2);
            Object resultCallback = composerImpl.rememberedValue();
            if (resultCallback == empty) {
                // Writes the launcher's result into permissionGranted.
                resultCallback = new StateListener(permissionGranted, 11);
                composerImpl.updateRememberedValue(resultCallback);
            }
            ResultLauncher permissionLauncher = ActivityResults.rememberLauncher(contract, (Function1) resultCallback, composerImpl, 48);
            int thisChanged = dirty & 0x70;
            // The effect is rebuilt when this or localsKey changes. disposableEffect itself
            // restarts only when localsKey changes.
            boolean effectChanged = (thisChanged == 32 || (dirty & 0x40) != 0 && composerImpl.changedInstance(this)) | composerImpl.changedInstance(localsKey);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new EffectLambda(localsKey, this, permissionGranted, 16);
                composerImpl.updateRememberedValue(effect);
            }
            Effects.disposableEffect(localsKey, (Function1) effect, composerImpl);
            StaticInstance navInitializer = NavInitializer.instance;
            ConfigLambda configLambda = new ConfigLambda(4);
            Container defaultModule = SavedStateDefaults.module;
            SavedStateConfig defaultConfig = SavedStateConfig.DEFAULT;
            Container baseModule = defaultConfig.module;
            SavedStateConfigBuilder configBuilder = new SavedStateConfigBuilder();
            configBuilder.module = baseModule;
            configLambda.invoke(configBuilder);
            Container platformModule = SavedStateDefaults.module;
            Container configuredModule = configBuilder.module;
            Container emptyModule = EmptyModules.EMPTY;
            Container collector = new Container(10);
            platformModule.dumpTo(collector);
            configuredModule.dumpTo(new ModuleCollector(collector));
            Container combinedModule = collector.build();
            SavedStateConfig config = new SavedStateConfig(combinedModule);
            Route[] initialRoutes = (Route[]) new Route[]{StartRoute.INSTANCE};
            // Identity check: if the combined module is the very instance the config started with,
            // no Route serializers were added. It fails with illegalArgument instead of building a
            // stack that cannot be saved.
            if (combinedModule == baseModule) {
                Errors.illegalArgument(TextConcat.join("You must pass a `SavedStateConfiguration.serializersModule` configured to handle `",
                        Reflection.classOf(Route.class).getName(), "` open polymorphism. Define it with: `polymorphic(",
                        Reflection.classOf(Route.class).getName(), "::class) { ... }`"));
                return;
            }
            KClassRef routeType = Reflection.classOf(Route.class);
            RouteSerializer routeSerializer = new RouteSerializer(routeType);
            SerializerWrapper stackSerializer = new SerializerWrapper(routeSerializer, 1);
            Object[] inputs = new Object[0];
            // initialRoutes is a new array on every pass, so changedInstance reports a change and
            // the initializer is replaced on each recomposition.
            boolean routesChanged = composerImpl.changedInstance(initialRoutes);
            Object stackInitializer = composerImpl.rememberedValue();
            if (routesChanged || stackInitializer == empty) {
                stackInitializer = new InitialStackLambda(2, initialRoutes);
                composerImpl.updateRememberedValue(stackInitializer);
            }
            Action initAction = (Action) stackInitializer;
            SaverLambda saveLambda = new SaverLambda(5, stackSerializer, config);
            RestoreLambda restoreLambda = new RestoreLambda(12, stackSerializer, config);
            // Save and restore both go through the Route serializer and the combined module, so
            // every route type must be registered there.
            Saver saver = new Saver(13, saveLambda, restoreLambda);
            SavedStack savedStack = (SavedStack) AndroidHelpers.rememberSaveable(Arrays.copyOf(inputs, 0), saver, initAction, composerImpl, 384);
            boolean stackChanged = composerImpl.changed(savedStack);
            Object backStackValue = composerImpl.rememberedValue();
            // The BackStack wrapper is recreated whenever the restored stack instance changes.
            if (stackChanged || backStackValue == empty) {
                backStackValue = new BackStack(savedStack);
                composerImpl.updateRememberedValue(backStackValue);
            }
            BackStack backStack = (BackStack) backStackValue;
            Object providerValue = composerImpl.rememberedValue();
            // Built once per slot. It maps each of the nine route types to its key lambda and
            // content, and owner holds the ContextLambda passed in.
            if (providerValue == empty) {
                // Maps each route type to its screen content
                ContextLambda fallback = new ContextLambda(11, this);
                Registry registry = new Registry();
                registry.owner = fallback;
                registry.entries = new LinkedHashMap<>();
                registry.metadata = new LinkedHashMap<>();
                ComposableLambda startContent = Effects.startContent;
                EntryLambda startKey = EntryLambda.startKey;
                registry.addEntry(Reflection.classOf(StartRoute.class), startKey, new EntryLambda(13), startContent);
                ComposableLambda editorContent = Effects.editorContent;
                EntryLambda editorKey = EntryLambda.editorKey;
                registry.addEntry(Reflection.classOf(EditorRoute.class), editorKey, new EntryLambda(14), editorContent);
                ComposableLambda terminalContent = Effects.terminalContent;
                EntryLambda terminalKey = EntryLambda.terminalKey;
                registry.addEntry(Reflection.classOf(TerminalRoute.class), terminalKey, new EntryLambda(15), terminalContent);
                ComposableLambda settingsContent = Effects.settingsContent;
                EntryLambda settingsKey = EntryLambda.settingsKey;
                registry.addEntry(Reflection.classOf(SettingsRoute.class), settingsKey, new EntryLambda(18), settingsContent);
                ComposableLambda generalSettingsContent = Effects.generalSettingsContent;
                EntryLambda generalSettingsKey = EntryLambda.generalSettingsKey;
                registry.addEntry(Reflection.classOf(GeneralSettingsRoute.class), generalSettingsKey, new EntryLambda(19), generalSettingsContent);
                ComposableLambda editorSettingsContent = Effects.editorSettingsContent;
                EntryLambda editorSettingsKey = EntryLambda.editorSettingsKey;
                registry.addEntry(Reflection.classOf(EditorSettingsRoute.class), editorSettingsKey, new EntryLambda(20), editorSettingsContent);
                ComposableLambda appearanceSettingsContent = Effects.appearanceSettingsContent;
                EntryLambda appearanceSettingsKey = EntryLambda.appearanceSettingsKey;
                registry.addEntry(Reflection.classOf(AppearanceSettingsRoute.class), appearanceSettingsKey, new EntryLambda(21), appearanceSettingsContent);
                ComposableLambda extensionSettingsContent = Effects.extensionSettingsContent;
                EntryLambda extensionSettingsKey = EntryLambda.extensionSettingsKey;
                registry.addEntry(Reflection.classOf(ExtensionSettingsRoute.class), extensionSettingsKey, new EntryLambda(16), extensionSettingsContent);
                ComposableLambda aboutContent = Effects.aboutContent;
                EntryLambda aboutKey = EntryLambda.aboutKey;
                registry.addEntry(Reflection.classOf(AboutRoute.class), aboutKey, new EntryLambda(17), aboutContent);
                providerValue = new EntryProviderLambda(21, registry);
                composerImpl.updateRememberedValue(providerValue);
            }
            Function1 entryProvider = (Function1) providerValue;
            State notificationTap = FlowStates.collectAsState(notificationTapState, composerImpl);
            Boolean tapped = (Boolean) notificationTap.getValue();
            // The effect relaunches when the tap state, the back stack or this changes, and also
            // whenever the tapped value differs.
            boolean launchChanged = composerImpl.changed(notificationTap) | composerImpl.changed(backStack) | (thisChanged == 32 || (dirty & 0x40) != 0 && composerImpl.changedInstance(this));
            Object launchValue = composerImpl.rememberedValue();
            if (launchChanged || launchValue == empty) {
                LaunchLambda launchLambda = new LaunchLambda(backStack, this, notificationTap, null, 8);
                composerImpl.updateRememberedValue(launchLambda);
                launchValue = launchLambda;
            }
            Effects.launchedEffect(composerImpl, tapped, (Function2) launchValue);
            composerImpl.startReplaceableGroup(210897090);
            SaveableStateHolder stateHolder = States.rememberSaveableStateHolder(composerImpl);
            boolean holderChanged = composerImpl.changed(stateHolder);
            Object decoratorValue = composerImpl.rememberedValue();
            if (holderChanged || decoratorValue == empty) {
                StateHolderLambda holderLambda = new StateHolderLambda(0, stateHolder);
                DecoratorContentLambda decoratorContent = new DecoratorContentLambda(12, stateHolder);
                ComposableLambda decoratorLambda = new ComposableLambda(-1320822745, true, decoratorContent);
                decoratorValue = new SaveableEntryDecorator(holderLambda, decoratorLambda);
                composerImpl.updateRememberedValue(decoratorValue);
            }
            SaveableEntryDecorator saveableDecorator = (SaveableEntryDecorator) decoratorValue;
            Object entryDecoratorValue = composerImpl.rememberedValue();
            if (entryDecoratorValue == empty) {
                EntryContentLambda entryContent = new EntryContentLambda(backStack, 1);
                ComposableLambda entryLambda = new ComposableLambda(578037065, true, entryContent);
                entryDecoratorValue = new EntryDecorator(entryLambda);
                composerImpl.updateRememberedValue(entryDecoratorValue);
            }
            // Order matters. Saveable state wraps an entry first, then the back-stack-aware
            // content decorator.
            List decorators = ArrayLists.listOf(new EntryDecorator[]{saveableDecorator, (EntryDecorator) entryDecoratorValue});
            // Entries are rebuilt whenever the list view of the back stack changes. Each route is
            // mapped through entryProvider in stack order.
            boolean entriesChanged = composerImpl.changed(CollectionUtils.toList(backStack));
            Object entriesValue = composerImpl.rememberedValue();
            if (entriesChanged || entriesValue == empty) {
                ArrayList entries;
                // Indexed access is used when the stack is RandomAccess. Otherwise its iterator
                // must be an IndexedIterator, or the cast throws. sizeOrDefault falls back to 10
                // when no size is known.
                if (!((Object) backStack instanceof RandomAccess)) {
                    int capacity = Iterables.sizeOrDefault(backStack, 10);
                    entries = new ArrayList<>(capacity);
                    Iterator iterator = backStack.iterator();
                    while (true) {
                        IndexedIterator indexedIterator = (IndexedIterator) iterator;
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
            ArrayList decoratedEntries = EntryDecorators.rememberDecoratedEntries((List) entriesValue, decorators, composerImpl, 0);
            composerImpl.endReplaceableGroup(false);
            boolean backStackChanged = composerImpl.changed(backStack);
            Object backValue = composerImpl.rememberedValue();
            if (backStackChanged || backValue == empty) {
                backValue = new FunctionReference(0, backStack, BackStack.class, "navigateBack", "navigateBack()V", 0, 5);
                composerImpl.updateRememberedValue(backValue);
            }
            KFunctionRef navigateBack = (KFunctionRef) backValue;
            FillModifier screenModifier = Modifiers.fillMaxSize;
            // All three transition lambdas are keyed on isCompact, so they are rebuilt when the
            // window's compactness flips.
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
            // The back stack's navigateBack is passed as the back action.
            NavDisplays.display(decoratedEntries, screenModifier, null, null, null, transitionSpec, popTransitionSpec, (Function2) predictiveValue, (Action) navigateBack, composerImpl, 48);
            // A dialog is shown while access is missing. On API 30+ both buttons are
            // ActivityAction variants; below API 30 the confirm button runs the permission
            // launcher.
            if (!(Boolean) permissionGranted.getValue()) {
                composerImpl.startReplaceableGroup(-2051700596);
                if (Build.VERSION.SDK_INT >= 30) {
                    composerImpl.startReplaceableGroup(-2051653724);
                    // 1 when this has changed (bit 32, or an instance change under 0x40),
                    // otherwise 0. The same test repeats for each action below.
                    int dismissChanged = thisChanged != 32 && ((dirty & 0x40) == 0 || !composerImpl.changedInstance(this)) ? 0 : 1;
                    Object dismissValue = composerImpl.rememberedValue();
                    if (dismissChanged != 0 || dismissValue == empty) {
                        dismissValue = new ActivityAction(this, 1);
                        composerImpl.updateRememberedValue(dismissValue);
                    }
                    Action dismissAction = (Action) dismissValue;
                    int confirmChanged = thisChanged != 32 && ((dirty & 0x40) == 0 || !composerImpl.changedInstance(this)) ? 0 : 1;
                    Object confirmValue = composerImpl.rememberedValue();
                    if (confirmChanged != 0 || confirmValue == empty) {
                        confirmValue = new ActivityAction(this, 2);
                        composerImpl.updateRememberedValue(confirmValue);
                    }
                    PermissionDialogs.manageStorageDialog(dismissAction, (Action) confirmValue, composerImpl, 0);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(-2051192537);
                    int dismissChanged = thisChanged != 32 && ((dirty & 0x40) == 0 || !composerImpl.changedInstance(this)) ? 0 : 1;
                    Object dismissValue = composerImpl.rememberedValue();
                    if (dismissChanged != 0 || dismissValue == empty) {
                        dismissValue = new ActivityAction(this, 0);
                        composerImpl.updateRememberedValue(dismissValue);
                    }
                    Action dismissAction = (Action) dismissValue;
                    boolean launcherChanged = composerImpl.changedInstance(permissionLauncher);
                    Object confirmValue = composerImpl.rememberedValue();
                    if (launcherChanged || confirmValue == empty) {
                        confirmValue = new LauncherAction(permissionLauncher, 3);
                        composerImpl.updateRememberedValue(confirmValue);
                    }
                    PermissionDialogs.storagePermissionDialog(dismissAction, (Action) confirmValue, composerImpl, 0);
                    composerImpl.endReplaceableGroup(false);
                }
                composerImpl.endReplaceableGroup(false);
            } else {
                // An empty group keeps the group structure identical in both branches of the
                // permission check.
                composerImpl.startReplaceableGroup(-2050684819);
                composerImpl.endReplaceableGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // On recomposition this method is called again with the same changed flags and
            // modifier.
            scope.block = new RestartLambda(changed, 8, this, modifier);
        }
    }

    public final void showRoute(Route route, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1714380859);
        int dirty;
        // Bits 6 carry the route's change state: 4 means changed, 2 means unchanged, and bit 8
        // selects instance comparison.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(route) : composerImpl.changedInstance(route)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipped only when the route is reported unchanged (dirty & 3 == 2).
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Surfaces.surface(Modifiers.fillMaxSize, null, 0L, 0L, 0.0F, 0.0F, null, ComposeHelpers.rememberComposableLambda(-1719808128, new RouteContentLambda(1, route), composerImpl), composerImpl, 12582918, 126);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(changed, 7, this, route);
        }
    }

    /**
     * Handles one intent. Every path ends by replacing the activity's intent with an empty one, so
     * a later onResume does not handle it a second time.
     */
    public final void handleIntent(Intent intent) {
        Uri data = intent.getData();
        LazyRef editorLauncher = this.editorLauncher;
        // Deep links: klyx://open?project=<uri> or klyx://open?file=<uri>
        if (data != null && Checks.areEqual(data.getScheme(), "klyx")) {
            String host = data.getHost();
            if ("open".equals(host)) {
                // The project parameter takes precedence, and file is read only when project is
                // absent.
                String project = data.getQueryParameter("project");
                Uri uri;
                if (project == null || (uri = Uri.parse(project)) == null) {
                    String fileParam = data.getQueryParameter("file");
                    if (fileParam != null) {
                        uri = Uri.parse(fileParam);
                    } else {
                        uri = null;
                    }
                }
                if (uri != null) {
                    FileHandle handle = AndroidHelpers.fileHandleOf(uri);
                    File file = handle.toFile();
                    // Existence is checked through File when the handle maps to a local file, and
                    // through stat otherwise.
                    if (file != null ? file.exists() : handle.stat().exists()) {
                        // A directory opens as a project and launches OpenLambda in mode 0. A
                        // regular file opens in the editor, and anything else is ignored.
                        if (handle.isDirectory()) {
                            ((ProjectViewModel) projectHandler.getValue()).openProject(uri);
                            Coroutines.launch(AndroidHelpers.lifecycleScopeOf(this), null, null, new OpenLambda(this, handle, null, 0), 3);
                        } else {
                            File localFile = handle.toFile();
                            if (localFile != null ? localFile.isFile() : handle.stat().isFile()) {
                                ((EditorViewModel) editorLauncher.getValue()).openFile(uri, null);
                            }
                        }
                    } else {
                        // A path that does not exist launches OpenLambda in mode 1.
                        Coroutines.launch(AndroidHelpers.lifecycleScopeOf(this), null, null, new OpenLambda(this, handle, null, 1), 3);
                    }
                }
            }
            // Any klyx-scheme intent is consumed here, even when the host is not "open" or no
            // usable uri was found.
            setIntent(new Intent());
            return;
        }
        // A VIEW or EDIT intent with data opens that uri in the editor. Without data it is
        // ignored.
        if (!Checks.areEqual(intent.getAction(), "android.intent.action.VIEW")
                && !Checks.areEqual(intent.getAction(), "android.intent.action.EDIT")) {
            if (Checks.areEqual(intent.getAction(), "com.telmevel.terminal.ACTION_NOTIFICATION_TAP")) {
                notificationTapState.updateState(null, Boolean.TRUE);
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
        LifecycleScope scope = AndroidHelpers.lifecycleScopeOf(this);
        SubscriberLambda subscriber = new SubscriberLambda(this, null, 5);
        Subscription subscription = bus.subscribe(Reflection.classOf(AppEvent.class), subscriber);
        // Cancel the subscription once the lifecycle scope's job completes
        Job job = (Job) scope.coroutineContext.get(GlobalStore.jobKey);
        if (job != null) {
            job.invokeOnCompletion(new CancelLambda(subscription, 0));
        }
    }

    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            // After super.onDestroy, this activity is released from the ActivityTracker registered
            // by the application.
            AppComponent component = (AppComponent) appScopeState.getValue();
            ScopedState state;
            try {
                Scope rootScope = (Scope) ((ScopeRegistry) component.container.scopeRegistry).rootScope;
                KClassRef type = Reflection.classOf(ActivityTracker.class);
                state = (ScopedState) rootScope.get(type, null);
            } catch (Throwable e) {
                // A failed lookup is rethrown as MissingStateException, which names
                // ActivityTracker and keeps the cause.
                throw new MissingStateException(Texts.concat("no state of type ", Reflection.classOf(ActivityTracker.class).getName(), " exists"), Reflection.typeOf(ActivityTracker.class), e);
            }
            ((ActivityTracker) state).release(this);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored, handled and then cleared by handleIntent, so the onResume that
        // follows sees only an empty intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // Handles the launch intent on the first resume. Later resumes find the empty intent left
        // behind by handleIntent.
        handleIntent(intent);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
