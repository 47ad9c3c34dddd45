/*
 * Maps a fixed integer kind to the default value that provide() returns, so one class can serve
 * many defaults. Each call runs the switch on kind. A branch returns a shared instance, builds a
 * fresh object, returns null or false, or throws IllegalStateException naming the value that was
 * not provided. Several branches first read a static field of a holder class and then ignore it.
 * No state is kept between calls apart from the final kind.
 */
package unnamed;

import com.telmevel.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

public final class LocalDefaultProvider implements ActionCallback {
    /**
     * Picks the branch in provide(): values 0 to 28 have their own branches, and any other value,
     * including a negative one, falls to default.
     */
    public final int kind;

    public LocalDefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        int kind = this.kind;
        Object result = null;
        switch (kind) {
            case 0:
                {
                    // The root scope is returned only when an application has been registered
                    // globally; otherwise StateChecks.fail is called with the not-started message.
                    KoinApp application = KoinGlobalContext.application;
                    if (application != null) {
                        result = (DependencyScope) ((KoinCore) application.koin).rootScope;
                    } else {
                        StateChecks.fail("KoinApplication has not been started");
                    }
                    return result;
                }
            case 1:
                {
                    // Same null check as kind 0, but the application object itself is the result.
                    KoinApp application = KoinGlobalContext.application;
                    if (application != null) {
                        result = application;
                    } else {
                        StateChecks.fail("KoinApplication has not been started");
                    }
                    return result;
                }
            case 2:
                // A new scroll state is built on each call, so two consumers never share one
                // instance.
                return new ListScrollState(0, 0);
            case 3:
                {
                    // reading the holder's field makes sure its class is initialised
                    DynamicLocal local = NullDefaultLocal.local;
                    return null;
                }
            case 4:
                {
                    // The local read here is unused; the result is the shared DefaultHandler.
                    StaticLocal local = StaticDefaultLocal.local;
                    return DefaultHandler.INSTANCE;
                }
            case 5:
                return DefaultIndication.INSTANCE;
            case 6:
                // Kinds 6, 7, 8, 12, 13, 14 and 20 have no fallback value: reading them without a
                // provided value always throws, and the message names the missing local.
                throw new IllegalStateException("No LocalEventBus provided");
            case 7:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 8:
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 9:
                {
                    DynamicLocal local = NullableOwnerLocal.local;
                    return null;
                }
            case 10:
                {
                    DynamicLocal local = FlagLocal.local;
                    return Boolean.FALSE;
                }
            case 11:
                {
                    StaticLocal local = MarkerLocal.local;
                    return Marker.DEFAULT;
                }
            case 12:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 13:
                throw new IllegalStateException("ScreenSize not present");
            case 14:
                throw new IllegalStateException("No LocalTreeSitter provided");
            case 15:
                {
                    DynamicLocal local = NullableStateLocal.local;
                    return null;
                }
            case 16:
                {
                    // The flags value is read but not used; only the current value held by
                    // GlobalState.instance is returned.
                    int flags = MainActivity.startupFlags;
                    return (AppServices) GlobalState.instance.getValue();
                }
            case 17:
                {
                    StaticLocal local = ThemeLocals.localFlag;
                    return Boolean.FALSE;
                }
            case 18:
                // Each call builds a new AppTheme from a color set with zeroed color arguments,
                // plus new typography and shape sets and the shared ThemeDefaults.
                return new AppTheme(ColorSchemes.colors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, -1, 65535), new TypographySet(), new ShapeSet(), ThemeDefaults.INSTANCE);
            case 19:
                // A random UUID is made per call, so each caller gets a distinct id.
                return UUID.randomUUID();
            case 20:
                throw new IllegalStateException("No value provided for 'LocalNavigator'.");
            case 21:
                return new EmptyState();
            case 22:
                {
                    DispatcherBase local = DispatcherLocal.local;
                    return DefaultDispatcher.INSTANCE;
                }
            case 23:
                {
                    JavaVersionInfo unknown = JavaVersionInfo.UNKNOWN;
                    // The catch covers Throwable, so any failure here yields UNKNOWN. For
                    // "17.0.2_8" the two parts give name "17.0.2" and build 8. For "17-ea",
                    // parseInt("ea") throws NumberFormatException, which also ends in UNKNOWN. A
                    // value with no separator stays whole, with build -1.
                    String property = System.getProperty("java.version");
                    JavaVersionInfo version;
                    try {
                        // "17.0.2_8" or "17-ea" style: name and build number
                        List parts = Strings.split(property, new char[]{'-', '_'});
                        if (parts.size() == 2) {
                            String name = (String) parts.get(0);
                            String build = (String) parts.get(1);
                            version = new JavaVersionInfo(name, Integer.parseInt(build));
                        } else {
                            version = new JavaVersionInfo(property, -1);
                        }
                    } catch (Throwable ignored) {
                        version = JavaVersionInfo.UNKNOWN;
                    }
                    return version;
                }
            case 24:
                {
                    int value = LocalVersion.value;
                    return Boolean.FALSE;
                }
            case 25:
                // The animation state wraps an AnimatedFloat that starts at 0.0F and uses the
                // shared default spec.
                return new AnimationState(new AnimatedFloat(Float.valueOf(0.0F), Shared.defaultSpec, null, 12));
            case 26:
                {
                    // The primary entries are sorted with EntryComparator(13). An empty list
                    // yields a new empty ArrayList. Any entry sends control to the branch that
                    // reads the first element and calls Failures.raise.
                    List entries = Lists.sortedWith((List) Registries.primaryEntries.getValue(), new EntryComparator(13));
                    ArrayList collected = new ArrayList<>();
                    if (entries.size() <= 0) {
                        result = collected;
                    } else {
                        entries.get(0);
                        Failures.raise();
                    }
                    return result;
                }
            case 27:
                {
                    // This mirrors kind 26 for the secondary entries, sorted with
                    // EntryComparator(14).
                    List entries = Lists.sortedWith((List) Registries.secondaryEntries.getValue(), new EntryComparator(14));
                    ArrayList collected = new ArrayList<>();
                    if (entries.size() <= 0) {
                        result = collected;
                    } else {
                        entries.get(0);
                        Failures.raise();
                    }
                    return result;
                }
            case 28:
                {
                    DynamicLocal local = ContentLocal.local;
                    return SharedContent.defaultContent;
                }
            default:
                // The default builds a fresh registry on an empty LinkedHashMap, so iteration
                // follows insertion order.
                return new MapRegistry(new LinkedHashMap<>());
        }
    }
}
