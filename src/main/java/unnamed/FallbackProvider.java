/*
 * Supplies a default value chosen by the kind fixed at construction. provide switches on that
 * kind: some cases return constants or fresh objects, some read optional global state and fall
 * back to an error, some throw because the value must be supplied elsewhere, and one runs a side
 * effect. Kinds above 28 take the default branch, which looks up a hidden database method by
 * reflection.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.AccessibleObject;
import java.util.UUID;

public final class FallbackProvider implements ActionCallback {
    public final int kind;

    /**
     * The marker constructor always selects kind 20.
     */
    public FallbackProvider(ConstructorMarker marker) {
        this.kind = 20;
    }

    public FallbackProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        UnitValue unit = UnitValue.INSTANCE;
        Object result = null;
        switch (kind) {
            case 0: {
                LocalEntry local = AppLocals.local;
                return unit;
            }
            case 1:
                // nextBoundedInt gives 0 to 2147418111, so the result ranges from 65536 to
                // 2147483647 and is never below 65536.
                return PlatformRandom.PLATFORM.nextBoundedInt(2147418112) + 65536;
            case 2:
                // Each call returns a new random UUID string.
                return UUID.randomUUID().toString();
            case 3: {
                StaticLocal local = ListLocals.local;
                return EmptyListDefault.INSTANCE;
            }
            case 4: {
                StaticLocal local = ListLocals.local;
                return EmptyMapDefault.INSTANCE;
            }
            case 5:
                // Returns a new triple on every call, starting with the most negative finite float
                // and then two zeros.
                return new FloatTriple(-3.4028235E38F, 0.0F, 0.0F);
            case 6: {
                // The app object is read from global state; a null app, or a missing delegate in
                // its root scope, goes to ComposeDebug.error, and if that returns, provide returns
                // null.
                KoinApp app = AppGlobals.koinApp;
                if (app == null) {
                    ComposeDebug.error("Koin is not started");
                    return result;
                } else {
                    AppDelegate delegate = (AppDelegate) ((InstanceScope) ((KoinInstance) app.koin).rootScope)
                            .getOrNull(ClassRefs.of(AppDelegate.class));
                    if (delegate == null) {
                        ComposeDebug.error("GlobalApp was accessed before the application was initialized.");
                        return result;
                    } else {
                        return delegate;
                    }
                }
            }
            // Kinds 7, 8, 12 and 17 have no usable default and always throw.
            case 7:
                throw new IllegalStateException("LocalApp not present.");
            case 8:
                throw new IllegalStateException("AppSettings not present.");
            case 9: {
                AppTheme[] themes = AppTheme.values();
                // A new EnumProvider is built on each call from the fixed enum name and all
                // AppTheme constants.
                return new EnumProvider("com.telmevel.data.preferences.AppTheme", themes);
            }
            case 10:
                return new SolidFill(ColorResources.getColor(1308617531));
            case 11: {
                ProvidedLocal local = OptionalLocals.local;
                return null;
            }
            case 12:
                throw new IllegalStateException("No KlyxEditorColorScheme provided");
            case 13: {
                ProvidedLocal local = FlagLocals.local;
                return Boolean.TRUE;
            }
            case 14:
                // Opens a fixed link as a side effect and returns the unit value.
                LinkHelper.open("https://github.com/example-dev");
                return unit;
            case 15:
                return unit;
            case 16: {
                ProvidedLocal local = NullLocals.local;
                return null;
            }
            case 17:
                throw new IllegalStateException("EditorColorScheme not provided");
            case 18: {
                StaticLocal local = FontLocals.local;
                return FontDefaults.DEFAULT;
            }
            case 19:
                // The unexpected call is reported first, then a DefaultProviderException is
                // thrown.
                RuntimeErrors.report("Unexpected call to default provider");
                throw new DefaultProviderException();
            case 20: {
                int capacity = CacheDefaults.capacity;
                // A new cache with capacity 100 is returned on each call.
                return new BoundedCache(100);
            }
            case 21:
                return 1.0f;
            case 22:
                return NamedKeys.of("io.ktor.client.plugins.SaveBody");
            case 23: {
                float base = Dimens.base;
                return unit;
            }
            case 24: {
                float base = Dimens.base;
                return Boolean.TRUE;
            }
            case 25:
                // Each call creates a new Handler bound to the main looper.
                return new Handler(Looper.getMainLooper());
            case 26:
                return true;
            case 27:
                return 2;
            case 28: {
                Object fileSystem;
                try {
                    // The presence of java.nio.file.Files decides the file system: the NIO one if
                    // the class loads, otherwise the legacy one.
                    Class.forName("java.nio.file.Files");
                    fileSystem = new NioFileSystem(15);
                } catch (ClassNotFoundException e) {
                    fileSystem = new LegacyFileSystem(4);
                }

                return fileSystem;
            }
            default:
                try {
                    // Looks up SQLiteDatabase's declared getThreadSession method and makes it
                    // accessible. Any failure is swallowed and null is returned.
                    AccessibleObject declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    result = declaredMethod;
                } catch (Throwable e) {
                }
                return result;
        }
    }
}
