package com.telmevel;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.AlreadyStartedException;
import unnamed.AppComponent;
import unnamed.AppInitializer;
import unnamed.ArrayLists;
import unnamed.BufferPolicy;
import unnamed.BusConfig;
import unnamed.Checks;
import unnamed.ClassNames;
import unnamed.CollectionUtils;
import unnamed.Container;
import unnamed.ContainerBuilder;
import unnamed.ContextDefaults;
import unnamed.ContextElement;
import unnamed.ContextLambda;
import unnamed.CoroutineScopeOwner;
import unnamed.Definition;
import unnamed.DefinitionKind;
import unnamed.DefinitionLambda;
import unnamed.DispatchMode;
import unnamed.DispatcherHolder;
import unnamed.Errors;
import unnamed.EventBus;
import unnamed.EventBusHolder;
import unnamed.EventBusProvider;
import unnamed.GlobalStore;
import unnamed.KClassRef;
import unnamed.Module;
import unnamed.ModuleConfigLambda;
import unnamed.Qualifier;
import unnamed.Reflection;
import unnamed.Registry;
import unnamed.Scope;
import unnamed.ScopeRegistry;
import unnamed.ScopedInstanceFactory;
import unnamed.SimpleLazy;
import unnamed.StartLambda;
import unnamed.StaticInstance;

/**
 * Application entry point. It starts the global container once per process, then registers the app
 * component, the event bus holder and the activity tracker as scoped definitions.
 */
public final class KlyxApplication extends Application implements CoroutineScopeOwner {
    public static final int $stable;
    public AppComponent app;
    public final DispatcherHolder dispatcherHolder = DispatcherHolder.INSTANCE;

    static {
        $stable = 0;
    }

    @Override
    public final ContextElement getCoroutineContext() {
        return ContextDefaults.DEFAULT;
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            // The native library is loaded before the container starts. If it cannot be loaded the
            // error reaches the catch below, and onCreate fails.
            System.loadLibrary("klyx");
            ModuleConfigLambda moduleConfig = new ModuleConfigLambda(22);
            Module[] modules = new Module[1];
            moduleConfig.invoke(modules[0] = new Module());
            List moduleList = ArrayLists.listOf(modules);
            ContextLambda contextLambda = new ContextLambda(5, this);
            GlobalStore store = GlobalStore.INSTANCE;
            StartLambda startLambda = new StartLambda(4, moduleList, contextLambda);
            // The check and the set of GlobalStore.current happen under the store's lock, so two
            // racing starts cannot both install a container. A second start throws
            // AlreadyStartedException.
            synchronized (store) {
                ContainerBuilder builder = new ContainerBuilder();
                if (GlobalStore.current != null) {
                    throw new AlreadyStartedException("A Koin Application has already been started");
                }
                // current is published before the modules are loaded. If startLambda throws,
                // current stays set and any later start is refused.
                GlobalStore.current = builder.container;
                startLambda.invoke(builder);
                // Eager instances are created only after every module has been loaded into the
                // builder.
                builder.container.createEagerInstances();
            }
            StaticInstance initializer = AppInitializer.instance;
            Container globalContainer = GlobalStore.current;
            if (globalContainer != null) {
                // A null result means no AppComponent is registered in the root scope yet.
                AppComponent component = (AppComponent) ((Scope) ((ScopeRegistry) globalContainer.scopeRegistry).rootScope).getOrNull(Reflection.classOf(AppComponent.class));
                if (component == null) {
                    // No component registered yet: create one and register it as a scoped instance
                    ContainerBuilder componentBuilder = new ContainerBuilder();
                    componentBuilder.container.createEagerInstances();
                    component = new AppComponent(this, componentBuilder);
                    Registry registry = (Registry) globalContainer.instanceRegistry;
                    Qualifier qualifier = ((Scope) ((ScopeRegistry) ((Container) registry.owner).scopeRegistry).rootScope).scopeQualifier;
                    DefinitionKind kind = DefinitionKind.Scoped;
                    DefinitionLambda definitionLambda = new DefinitionLambda(1, component);
                    KClassRef type = Reflection.classOf(AppComponent.class);
                    Definition definition = new Definition(qualifier, type, definitionLambda, kind);
                    ScopedInstanceFactory factory = new ScopedInstanceFactory(definition);
                    // Mapping keys have the form "<full class name>::<qualifier>".
                    Registry.saveMapping(registry, true, ClassNames.fullName(type) + "::" + qualifier, factory);
                    // Every secondary type is mapped to the same factory, so a lookup by any of
                    // them resolves to this one instance.
                    for (KClassRef secondaryType : (List<KClassRef>) definition.secondaryTypes) {
                        Qualifier scopeQualifier = definition.scopeQualifier;
                        Registry.saveMapping(registry, true, ClassNames.fullName(secondaryType) + "::" + scopeQualifier, factory);
                    }
                }
                // app is assigned before the bus and the tracker are registered, because the
                // tracker step reads it back below.
                this.app = component;
                SimpleLazy busLazy = EventBusProvider.lazyBus;
                BufferPolicy bufferPolicy = BufferPolicy.SUSPEND;
                DispatchMode dispatchMode = DispatchMode.CONCURRENT;
                List handlers = CollectionUtils.toList(new ArrayList<>());
                // The bus suspends when its buffer is full, dispatches concurrently and starts
                // with no handlers.
                BusConfig busConfig = new BusConfig(bufferPolicy, dispatchMode, handlers);
                EventBus eventBus = new EventBus(busConfig);
                EventBusHolder busHolder = new EventBusHolder(eventBus);
                // The bus and the tracker go into the component's own registry, not the global
                // container's.
                Registry componentRegistry = (Registry) component.container.instanceRegistry;
                Qualifier componentQualifier = ((Scope) ((ScopeRegistry) ((Container) componentRegistry.owner).scopeRegistry).rootScope).scopeQualifier;
                DefinitionKind busKind = DefinitionKind.Scoped;
                DefinitionLambda busDefinitionLambda = new DefinitionLambda(2, busHolder);
                KClassRef busType = Reflection.classOf(EventBusHolder.class);
                Definition busDefinition = new Definition(componentQualifier, busType, busDefinitionLambda, busKind);
                ScopedInstanceFactory busFactory = new ScopedInstanceFactory(busDefinition);
                Registry.saveMapping(componentRegistry, true, ClassNames.fullName(busType) + "::" + componentQualifier, busFactory);
                for (KClassRef secondaryType : (List<KClassRef>) busDefinition.secondaryTypes) {
                    Qualifier scopeQualifier = busDefinition.scopeQualifier;
                    Registry.saveMapping(componentRegistry, true, ClassNames.fullName(secondaryType) + "::" + scopeQualifier, busFactory);
                }
                AppComponent app = this.app;
                if (app == null) {
                    Checks.throwUninitialized("app");
                    throw null;
                }
                ActivityTracker tracker = new ActivityTracker();
                Registry trackerRegistry = (Registry) app.container.instanceRegistry;
                Qualifier trackerQualifier = ((Scope) ((ScopeRegistry) ((Container) trackerRegistry.owner).scopeRegistry).rootScope).scopeQualifier;
                DefinitionKind trackerKind = DefinitionKind.Scoped;
                DefinitionLambda trackerDefinitionLambda = new DefinitionLambda(3, tracker);
                KClassRef trackerType = Reflection.classOf(ActivityTracker.class);
                Definition trackerDefinition = new Definition(trackerQualifier, trackerType, trackerDefinitionLambda, trackerKind);
                ScopedInstanceFactory trackerFactory = new ScopedInstanceFactory(trackerDefinition);
                Registry.saveMapping(trackerRegistry, true, ClassNames.fullName(trackerType) + "::" + trackerQualifier, trackerFactory);
                for (KClassRef secondaryType : (List<KClassRef>) trackerDefinition.secondaryTypes) {
                    Qualifier scopeQualifier = trackerDefinition.scopeQualifier;
                    Registry.saveMapping(trackerRegistry, true, ClassNames.fullName(secondaryType) + "::" + scopeQualifier, trackerFactory);
                }
                return;
            }
            // This line is reached only when GlobalStore.current is still null after the start
            // block.
            Errors.illegalState("KoinApplication has not been started");
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown as it is, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Through erasure the cast is to Throwable, so any exception escapes without a throws clause.
     * The return type exists only so callers can write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
