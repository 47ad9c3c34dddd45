/*
 * Starts the process-wide Koin container when the application is created, then makes sure an App
 * component exists in the container's root scope. It then registers an event bus holder and an
 * activity tracker as scoped instances in the container that the App component exposes. onCreate
 * loads the native library first, starts Koin under the global context's lock, and only afterwards
 * reads the container back, so every later registration depends on that start having succeeded.
 * The app field is set before it is read back for the tracker registration. Any throwable raised
 * along the way is rethrown unchanged through sneakyThrow, checked ones included.
 */
package com.telmevel;

import android.app.Application;

import com.telmevel.core.app.App;
import com.telmevel.core.event.BusConfig;
import com.telmevel.core.event.DispatchMode;
import com.telmevel.core.event.EventBus;
import com.telmevel.core.event.EventBusHolder;
import com.telmevel.core.event.EventBusProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.BufferOverflow;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.error.KoinApplicationAlreadyStartedException;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.InstanceRegistry;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.ext.KClassExtKt;
import org.koin.mp.KoinPlatformTools;

import unnamed.ContextLambda;
import unnamed.DefinitionLambda;
import unnamed.ModuleConfigLambda;
import unnamed.StartLambda;

/**
 * Acts as a CoroutineScope whose context is empty, so coroutines launched on it get no parent Job
 * from this scope.
 */
public final class KlyxApplication extends Application implements CoroutineScope {
    public static final int $stable;
    /**
     * Set once in onCreate to the App component that was found in, or added to, the root scope; it
     * is read back before the tracker is registered.
     */
    public App app;
    public final GlobalScope dispatcherHolder = GlobalScope.INSTANCE;

    static {
        $stable = 0;
    }

    /**
     * The empty context holds no Job, so this scope has nothing of its own to cancel and its
     * coroutines have no parent to be cancelled with.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            // The native library is loaded before the container starts; if loading fails, the
            // error reaches the catch below and aborts startup.
            System.loadLibrary("klyx");
            // The config lambda fills a fresh Module, and the assignment inside the call stores
            // that same instance in the array, so listOf wraps the module that was just
            // configured.
            ModuleConfigLambda moduleConfig = new ModuleConfigLambda(22);
            Module[] modules = new Module[1];
            moduleConfig.invoke(modules[0] = new Module(false));
            List moduleList = CollectionsKt.listOf(modules);
            // The context lambda captures this application, and the start lambda carries it
            // together with the module list into the locked block.
            ContextLambda contextLambda = new ContextLambda(5, this);
            GlobalContext store = GlobalContext.INSTANCE;
            StartLambda startLambda = new StartLambda(4, moduleList, contextLambda);
            // The check and the registration of the container happen under the global context's lock, so two
            // racing starts cannot both install a container. A second start throws
            // AlreadyStartedException.
            synchronized (store) {
                KoinApplication builder = KoinApplication.Companion.init();
                if (store.getOrNull() != null) {
                    throw new KoinApplicationAlreadyStartedException("A Koin Application has already been started");
                }
                // The container is registered before the modules are loaded. If startLambda throws,
                // it stays registered and any later start is refused.
                store.startKoin(builder);
                startLambda.invoke(builder);
                // Eager definitions are created after the modules are loaded and while the lock is
                // still held, so they can resolve anything those modules declare.
                builder.getKoin().createEagerInstances();
            }
            Object initializer = KoinPlatformTools.INSTANCE;
            // Read back after the lock is released; all later steps run only when it is non-null.
            Koin globalContainer = store.getOrNull();
            if (globalContainer != null) {
                // Looks App up in the root scope with no qualifier; getOrNull yields null instead
                // of throwing when nothing matches, which selects the creation branch.
                App component = (App) ((Scope) ((ScopeRegistry) globalContainer.getScopeRegistry()).getRootScope()).getOrNull(Reflection.getOrCreateKotlinClass(App.class), null, null);
                if (component == null) {
                    // No component registered yet: create one and register it as a scoped instance
                    KoinApplication componentBuilder = KoinApplication.Companion.init();
                    componentBuilder.getKoin().createEagerInstances();
                    // The new component wraps a separate container built from an empty
                    // KoinApplication, and the bus and tracker below go into that container, not
                    // the global one.
                    component = new App(this, componentBuilder);
                    InstanceRegistry registry = (InstanceRegistry) globalContainer.getInstanceRegistry();
                    // Keying the definition to the root scope's qualifier lets a later root-scope
                    // lookup by type find it.
                    Qualifier qualifier = ((Scope) ((ScopeRegistry) ((Koin) registry.get_koin()).getScopeRegistry()).getRootScope()).getScopeQualifier();
                    Kind kind = Kind.Scoped;
                    DefinitionLambda definitionLambda = new DefinitionLambda(1, component);
                    KClass type = Reflection.getOrCreateKotlinClass(App.class);
                    BeanDefinition definition = new BeanDefinition(qualifier, type, null, definitionLambda, kind, CollectionsKt.emptyList(), null);
                    ScopedInstanceFactory factory = new ScopedInstanceFactory(definition, true);
                    // The index key is the type's full name, then "::", then the qualifier; the
                    // leading true allows an existing mapping under that key to be overridden.
                    registry.saveMapping(true, KClassExtKt.getFullName(type) + "::" + qualifier, factory, true);
                    // The definition was built with an empty secondary-type list, so this loop
                    // saves no extra mapping here.
                    for (KClass secondaryType : (List<KClass>) definition.getSecondaryTypes()) {
                        Qualifier scopeQualifier = definition.getScopeQualifier();
                        registry.saveMapping(true, KClassExtKt.getFullName(secondaryType) + "::" + scopeQualifier, factory, true);
                    }
                }
                // Set on both paths, whether the component was found or just created.
                this.app = component;
                Lazy busLazy = EventBusProvider.lazyBus;
                BufferOverflow bufferPolicy = BufferOverflow.SUSPEND;
                DispatchMode dispatchMode = DispatchMode.CONCURRENT;
                List handlers = CollectionsKt.toList(new ArrayList<>());
                // The bus suspends senders when its buffer is full, uses the CONCURRENT dispatch
                // mode and starts with an empty handler list.
                BusConfig busConfig = new BusConfig(bufferPolicy, dispatchMode, handlers);
                EventBus eventBus = new EventBus(busConfig);
                // A new bus is built here and wrapped in a holder, which is registered with the
                // same steps as App, but in the component's container and keyed by
                // EventBusHolder's full name.
                EventBusHolder busHolder = new EventBusHolder(eventBus);
                InstanceRegistry componentRegistry = (InstanceRegistry) component.getContainer().getInstanceRegistry();
                Qualifier componentQualifier = ((Scope) ((ScopeRegistry) ((Koin) componentRegistry.get_koin()).getScopeRegistry()).getRootScope()).getScopeQualifier();
                Kind busKind = Kind.Scoped;
                DefinitionLambda busDefinitionLambda = new DefinitionLambda(2, busHolder);
                KClass busType = Reflection.getOrCreateKotlinClass(EventBusHolder.class);
                BeanDefinition busDefinition = new BeanDefinition(componentQualifier, busType, null, busDefinitionLambda, busKind, CollectionsKt.emptyList(), null);
                ScopedInstanceFactory busFactory = new ScopedInstanceFactory(busDefinition, true);
                componentRegistry.saveMapping(true, KClassExtKt.getFullName(busType) + "::" + componentQualifier, busFactory, true);
                for (KClass secondaryType : (List<KClass>) busDefinition.getSecondaryTypes()) {
                    Qualifier scopeQualifier = busDefinition.getScopeQualifier();
                    componentRegistry.saveMapping(true, KClassExtKt.getFullName(secondaryType) + "::" + scopeQualifier, busFactory, true);
                }
                // The field is read back with Kotlin's uninitialized-property check; it was set
                // just above on this path, so the throw is not reached.
                App app = this.app;
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // One tracker is made per application start and registered as scoped in the
                // component's container; MainActivity.onDestroy looks it up there by type.
                ActivityTracker tracker = new ActivityTracker();
                InstanceRegistry trackerRegistry = (InstanceRegistry) app.getContainer().getInstanceRegistry();
                Qualifier trackerQualifier = ((Scope) ((ScopeRegistry) ((Koin) trackerRegistry.get_koin()).getScopeRegistry()).getRootScope()).getScopeQualifier();
                Kind trackerKind = Kind.Scoped;
                DefinitionLambda trackerDefinitionLambda = new DefinitionLambda(3, tracker);
                KClass trackerType = Reflection.getOrCreateKotlinClass(ActivityTracker.class);
                BeanDefinition trackerDefinition = new BeanDefinition(trackerQualifier, trackerType, null, trackerDefinitionLambda, trackerKind, CollectionsKt.emptyList(), null);
                ScopedInstanceFactory trackerFactory = new ScopedInstanceFactory(trackerDefinition, true);
                trackerRegistry.saveMapping(true, KClassExtKt.getFullName(trackerType) + "::" + trackerQualifier, trackerFactory, true);
                for (KClass secondaryType : (List<KClass>) trackerDefinition.getSecondaryTypes()) {
                    Qualifier scopeQualifier = trackerDefinition.getScopeQualifier();
                    trackerRegistry.saveMapping(true, KClassExtKt.getFullName(secondaryType) + "::" + scopeQualifier, trackerFactory, true);
                }
                return;
            }
            // This line is reached only when no container is registered after the start
            // block.
            throw new IllegalStateException("KoinApplication has not been started");
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping; the throw inside sneakyThrow
            // happens first, so this outer throw only satisfies the return type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to an erased type never fails, so any throwable, checked or not, leaves
     * this method as it came in; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
