/*
 * Packs many two-argument functions into one class and picks the body by the integer fixed at
 * construction. Indices 0 to 3 and 27 onward drive composer calls for settings and about screen
 * pieces. Cases 4 and 5 read a character at an index. Cases 6 through 25 build objects by
 * resolving their dependencies from a Scope, with the full assembly of a Room database in case 24,
 * and case 26 joins items into a comma-separated string. Every case casts its two Object arguments
 * to the types it expects, so a mismatched index and argument pair fails with ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.telmevel.data.database.KlyxDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    /**
     * Set once and final; 0 through 28 name explicit cases, and every other value, negative ones
     * included, runs the default icon case.
     */
    public final int caseIndex;

    public DispatchFunction2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Takes and discards the first int, keeping only the second as the case index.
     */
    public DispatchFunction2(int ignored, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    // Each case index selects one of the merged lambda bodies.
    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (caseIndex) {
            case 0: {
                // The content function is read up front and invoked later inside the icon box,
                // with the boxed zero from the next lines.
                a80 content = ComposableSingletons.content;
                final ca0 $this$SettingsScreen = (ca0) param1;
                final int $changed = (Integer) param2;
                final Integer zero = 0;
                // changed is false only when the low two bits of $changed equal 2, and flags keeps
                // bit 0; $changed = 2 gives changed false and flags 0, while $changed = 3 gives
                // true and 1. Both go to Q, and when Q returns false the else branch calls only T.
                final boolean changed = ($changed & 0x0003) != 0x0002;
                final int flags = $changed & 0x0001;
                final qf1 composer = (qf1) $this$SettingsScreen;
                if (composer.Q(flags, changed)) {
                    // Row node: icon box followed by a column with title and description
                    final pq verticalAlignment = se3.p;
                    final cg2 modifierCompanion = cg2.b;
                    final fg2 paddedModifier = vc3.T(modifierCompanion, 16.0f).d(js3.a);
                    final td3 rowPolicy = sd3.a(rv0.f, verticalAlignment, composer, 48);
                    // Long.hashCode folds the 64-bit composer.T into an int as (int)(v ^ (v >>>
                    // 32)); for T = 0x1_0000_0002 that gives 1 ^ 2 = 3. A fresh hash is taken
                    // before each of the three nodes, because T is read again each time.
                    final int hash = Long.hashCode(composer.T);
                    final dy2 locals = composer.l();
                    final fg2 rowModifier = z90.E(composer, paddedModifier);
                    s90.c.getClass();
                    final ab0 nodeFactory = r90.b;
                    // The row, the icon box and the column all repeat this sequence: c0, then k
                    // with the shared node factory when composer.S is true or l0 otherwise, then
                    // measure policy, locals, composite key hash and modifier applied in that
                    // order.
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);

                    } else {
                        composer.l0();
                    }

                    final de setMeasurePolicy = r90.f;
                    Updaters:
                    {
                    }
                    ld3.z(composer, rowPolicy, setMeasurePolicy);
                    final de setLocals = r90.e;
                    ld3.z(composer, locals, setLocals);
                    final Integer boxedHash = hash;
                    final de setCompositeKeyHash = r90.g;
                    ld3.z(composer, boxedHash, setCompositeKeyHash);
                    // Only the row spells out the hash setter and the apply value separately; the
                    // box and the column pass the same two values to a7.v together with their own
                    // hash.
                    final t7 applyCompositeKeyHash = r90.h;
                    ld3.y(composer, applyCompositeKeyHash);
                    final de setModifier = r90.d;
                    ld3.z(composer, rowModifier, setModifier);

                    // Box node holding the icon content
                    final fg2 iconBoxModifier = js3.h(vc3.X(modifierCompanion, 0.0f, 0.0f, 16.0f, 0.0f, 11), 24.0f);
                    final ld2 boxPolicy = et.d(se3.j, false);
                    final int hash2 = Long.hashCode(composer.T);
                    final dy2 scope = composer.l();

                    // The box modifier starts again from the companion cg2.b rather than the row's
                    // padded modifier, then goes through vc3.X and js3.h with 24.0f.
                    final fg2 iconBoxNodeModifier = z90.E(composer, iconBoxModifier);

                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);

                    } else {
                        composer.l0();
                    }

                    ld3.z(composer, boxPolicy, setMeasurePolicy);
                    ld3.z(composer, scope, setLocals);
                    a7.v(hash2, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                    ld3.z(composer, iconBoxNodeModifier, setModifier);
                    // content runs after the box's four setters and before its closing q(true).
                    content.invoke(composer, zero);
                    // The three q(true) calls at the ends of the box, the column and the row match
                    // the three c0 calls in reverse order; moving one would pair it with a
                    // different c0.
                    composer.q(true);

                    // Column node with the title and the description text
                    final fg2 columnModifier = vc3.X(new p12(1.0f, true), 0.0f, 0.0f, 8.0f, 0.0f, 11);
                    // The column's base modifier is p12(1.0f, true) passed through vc3.X with
                    // 8.0f, and j60.a builds its policy from kl(6.0f, true, spacing) and se3.r.
                    final f21 spacing = new f21(4);
                    final l60 columnPolicy = j60.a(new kl(6.0f, true, spacing), se3.r, composer, 6);
                    final int hash3 = Long.hashCode(composer.T);
                    final dy2 locals3 = composer.l();
                    final fg2 columnNodeModifier = z90.E(composer, columnModifier);

                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);

                    } else {
                        composer.l0();
                    }

                    ld3.z(composer, columnPolicy, setMeasurePolicy);
                    ld3.z(composer, locals3, setLocals);
                    a7.v(hash3, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                    ld3.z(composer, columnNodeModifier, setModifier);

                    // Each text reads the ad2.b local through composer.j twice, once for the style
                    // from b and once for the colour from a: the title uses b.h and a.q, the
                    // description b.k and a.s.
                    final lx3 themeLocal = ad2.b;
                    final sc4 titleStyle = ((xc2) composer.j(themeLocal)).b.h;
                    bb4.b("Wipe Terminal Environment", null, ((xc2) composer.j(themeLocal)).a.q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);

                    final sc4 bodyStyle = ((xc2) composer.j(themeLocal)).b.k;
                    bb4.b("Deletes the prefix and version file to force a reinstall", null, ((xc2) composer.j(themeLocal)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    composer.q(true);

                    // Z with a fixed key is followed at once by q(false), before the last q(true)
                    // ends the row.
                    composer.Z(326856435);
                    composer.q(false);
                    composer.q(true);
                } else {
                    // Reached when Q returns false; T is then the only call, and the case still
                    // returns nl4.a like every composer case.
                    composer.T();
                }
                return nl4.a;
            }
            // Cases 1 to 3 only null-check the int through getClass and pass the receiver to w.a,
            // w.d or dw4.a, together with e90.R of 7, 1 or 7.
            case 1: {
                final ca0 $this$SettingsScreen2 = (ca0) param1;
                ((Integer) param2).getClass();
                w.a($this$SettingsScreen2, e90.R(7));
                return nl4.a;
            }
            case 2: {
                final ca0 $this$AboutScreen = (ca0) param1;
                ((Integer) param2).getClass();
                w.d($this$AboutScreen, e90.R(1));
                return nl4.a;
            }
            case 3: {
                final ca0 $this$SettingsScreen = (ca0) param1;
                ((Integer) param2).getClass();
                dw4.a($this$SettingsScreen, e90.R(7));
                return nl4.a;
            }
            case 4: {
                // Returns the char at index, boxed to Character; an index outside 0 to length
                // minus one makes charAt throw IndexOutOfBoundsException.
                CharSequence $this$CharSequence_u24String = (CharSequence) param1;
                int index = (int) param2;
                return $this$CharSequence_u24String.charAt(index);
            }
            case 5: {
                // Same lookup as case 4 but on the holder's text field; a null holder or a null
                // text throws NullPointerException.
                final StringHolder $this$CharSequence_u24String = (StringHolder) param1;
                final int index = (int) param2;
                return $this$CharSequence_u24String.text.charAt(index);
            }
            // Cases 6 to 25 share one pattern: getClass null-checks the scope and the parameters,
            // then scope.get fetches each constructor argument by Kotlin class with a null
            // qualifier. The parameters are read by nothing beyond that check.
            case 6: {
                final Scope $this_module = (Scope) param1;
                final ParametersHolder params = (ParametersHolder) param2;
                $this_module.getClass();
                params.getClass();
                // Returns primaryDao from the KlyxDatabase the scope resolves; case 25 does the
                // same for secondaryDao.
                return ((KlyxDatabase) $this_module.get(Reflection.getOrCreateKotlinClass(KlyxDatabase.class), null)).primaryDao();
            }
            case 7: {
                final Scope $this_module2 = (Scope) param1;
                final ParametersHolder params2 = (ParametersHolder) param2;
                $this_module2.getClass();
                params2.getClass();
                // The scope's Context goes straight to ContextHelpers.create.
                return ContextHelpers.create((Context) $this_module2.get(Reflection.getOrCreateKotlinClass(Context.class), null));
            }
            case 8: {
                Scope $this_module3 = (Scope) param1;
                ParametersHolder params3 = (ParametersHolder) param2;
                $this_module3.getClass();
                params3.getClass();
                // Resolved in argument order: Context first, then DocumentSource.
                return new DocumentProvider(
                        (Context) $this_module3.get(Reflection.getOrCreateKotlinClass(Context.class), null),
                        (DocumentSource) $this_module3.get(Reflection.getOrCreateKotlinClass(DocumentSource.class), null)
                );
            }
            case 9: {
                Scope $this_module4 = (Scope) param1;
                ParametersHolder params4 = (ParametersHolder) param2;
                $this_module4.getClass();
                params4.getClass();
                return new DocumentFileResolver(
                        (Context) $this_module4.get(Reflection.getOrCreateKotlinClass(Context.class), null)
                );
            }
            case 10: {
                Scope $this_module5 = (Scope) param1;
                ParametersHolder params5 = (ParametersHolder) param2;
                $this_module5.getClass();
                params5.getClass();
                return new CustomFontCopier(
                        (Context) $this_module5.get(Reflection.getOrCreateKotlinClass(Context.class), null)
                );
            }
            case 11: {
                Scope $this_module6 = (Scope) param1;
                ParametersHolder params6 = (ParametersHolder) param2;
                $this_module6.getClass();
                params6.getClass();
                // ControllerHolder is built from a ContentCutCache, and cases 21 and 22 in turn
                // resolve a ControllerHolder from the scope.
                return new ControllerHolder(
                        (ContentCutCache) $this_module6.get(Reflection.getOrCreateKotlinClass(ContentCutCache.class), null)
                );
            }
            case 12: {
                Scope $this_module7 = (Scope) param1;
                ParametersHolder params7 = (ParametersHolder) param2;
                $this_module7.getClass();
                params7.getClass();
                return new UriHolder(
                        (DocumentSource) $this_module7.get(Reflection.getOrCreateKotlinClass(DocumentSource.class), null),
                        (TaskScheduler) $this_module7.get(Reflection.getOrCreateKotlinClass(TaskScheduler.class), null)
                );
            }
            case 13: {
                Scope $this_module8 = (Scope) param1;
                ParametersHolder params8 = (ParametersHolder) param2;
                $this_module8.getClass();
                params8.getClass();
                return new FileStoreBase(
                        (Context) $this_module8.get(Reflection.getOrCreateKotlinClass(Context.class), null)
                );
            }
            case 14: {
                Scope $this_module9 = (Scope) param1;
                ParametersHolder params9 = (ParametersHolder) param2;
                $this_module9.getClass();
                params9.getClass();
                return new SelectionAdapter((SelectionRange) $this_module9.get(Reflection.getOrCreateKotlinClass(SelectionRange.class), null));
            }
            case 15: {
                Scope $this_module10 = (Scope) param1;
                ParametersHolder params10 = (ParametersHolder) param2;
                $this_module10.getClass();
                params10.getClass();
                return new TaskScheduler((ContextProvider) $this_module10.get(Reflection.getOrCreateKotlinClass(ContextProvider.class), null));
            }
            case 16: {
                Scope $this_module11 = (Scope) param1;
                ParametersHolder params11 = (ParametersHolder) param2;
                $this_module11.getClass();
                params11.getClass();
                // SettingsStore here and ViewModelState in case 20 take no dependencies, so these
                // cases run only the null checks.
                return new SettingsStore();
            }
            case 17: {
                Scope $this_module12 = (Scope) param1;
                ParametersHolder params12 = (ParametersHolder) param2;
                $this_module12.getClass();
                params12.getClass();
                return new FileStoreWrapper((FileStoreBase) $this_module12.get(Reflection.getOrCreateKotlinClass(FileStoreBase.class), null));
            }
            case 18: {
                Scope $this_module13 = (Scope) param1;
                ParametersHolder params13 = (ParametersHolder) param2;
                $this_module13.getClass();
                params13.getClass();
                // Resolved into locals in the order DocumentProvider, SelectionAdapter,
                // SettingsStore, which is the AppViewModel constructor's parameter order.
                DocumentProvider provider = (DocumentProvider) $this_module13.get(Reflection.getOrCreateKotlinClass(DocumentProvider.class), null);
                SelectionAdapter adapter = (SelectionAdapter) $this_module13.get(Reflection.getOrCreateKotlinClass(SelectionAdapter.class), null);
                SettingsStore store = (SettingsStore) $this_module13.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null);
                return new AppViewModel(provider, adapter, store);
            }
            case 19: {
                Scope $this_module14 = (Scope) param1;
                ParametersHolder params14 = (ParametersHolder) param2;
                $this_module14.getClass();
                params14.getClass();
                return new SelectionViewModel(
                        (DocumentProvider) $this_module14.get(Reflection.getOrCreateKotlinClass(DocumentProvider.class), null),
                        (UriHolder) $this_module14.get(Reflection.getOrCreateKotlinClass(UriHolder.class), null)
                );
            }
            case 20: {
                Scope $this_module15 = (Scope) param1;
                ParametersHolder params15 = (ParametersHolder) param2;
                $this_module15.getClass();
                params15.getClass();
                return new ViewModelState();
            }
            case 21: {
                Scope $this_module16 = (Scope) param1;
                ParametersHolder params16 = (ParametersHolder) param2;
                $this_module16.getClass();
                params16.getClass();
                ControllerHolder controllerHolder = (ControllerHolder) $this_module16.get(Reflection.getOrCreateKotlinClass(ControllerHolder.class), null);
                // Registers three bindings through ValidityChecks.bind and returns the same
                // builder. The order is fixed: the second binding pairs the controller's
                // secondaryHolder with the value field of the ContentFlowSource read from the
                // first binding's lazyValue, so it cannot run before the first.
                ContentStoreBuilder builder = new ContentStoreBuilder();
                PathHolder pathHolder = controllerHolder.pathHolder;
                ContentFlowSource contentFlow = new ContentFlowSource();
                ViewStateFlow viewState = ValidityChecks.bind(builder, pathHolder, contentFlow);
                ValidityChecks.bind(builder, controllerHolder.secondaryHolder, ((ContentFlowSource) viewState.lazyValue.getValue()).value);
                // The third binding wraps the same pathHolder in a ContentHolder with 2 and pairs
                // it with a new ContentRenderer.
                ContentHolder holder2 = new ContentHolder(pathHolder, 2);
                ContentRenderer contentRenderer = new ContentRenderer();
                ValidityChecks.bind(builder, holder2, contentRenderer);
                return builder;
            }
            case 22: {
                Scope $this_module17 = (Scope) param1;
                ParametersHolder params17 = (ParametersHolder) param2;
                $this_module17.getClass();
                params17.getClass();
                return new ContentCutCacheWrapper((ControllerHolder) $this_module17.get(Reflection.getOrCreateKotlinClass(ControllerHolder.class), null));
            }
            case 23: {
                Scope $this_module18 = (Scope) param1;
                ParametersHolder params18 = (ParametersHolder) param2;
                $this_module18.getClass();
                params18.getClass();
                // Returns the resolver of the scope's Context; getClass makes a null resolver
                // throw here rather than at a later use.
                ContentResolver ip = ((Context) $this_module18.get(Reflection.getOrCreateKotlinClass(Context.class), null)).getContentResolver();
                ip.getClass();
                return ip;
            }
            case 24: {
                // Builds the Room database "klyx_database"
                final Scope scope = (Scope) param1;
                final ParametersHolder paramsHolder = (ParametersHolder) param2;
                scope.getClass();
                paramsHolder.getClass();
                // The database is tied to the application context rather than to the resolved
                // Context itself, and getClass rejects a null application context.
                final Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null);
                final Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();

                final String name = "klyx_database";
                // When gy3.R accepts the name, f21.f receives the message and the case returns
                // null without building anything.
                if (gy3.R(name)) {
                    f21.f("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    return null;
                }

                // Every builder collection starts empty and the journal mode is AUTOMATIC; these
                // same objects go into DatabaseConfiguration, and the later checks read them back
                // from it.
                final ArrayList migrations = new ArrayList<>();
                final ArrayList typeConverters = new ArrayList<>();
                final JournalMode journalMode = JournalMode.AUTOMATIC;
                final za2 migrationContainer = new za2(1);
                final Set migrationStartAndEndVersions = new LinkedHashSet<>();
                final LinkedHashSet migrationsNotRequiredFrom = new LinkedHashSet<>();
                final ArrayList autoMigrationSpecs = new ArrayList<>();
                final g20 databaseClass = Reflection.getOrCreateKotlinClass(KlyxDatabase.class);

                // A version that is both a migration start or end version and listed as not
                // requiring migration is passed to f21.e with the version appended, and the case
                // returns null.
                if (!migrationsNotRequiredFrom.isEmpty()) {
                    Iterator versions = migrationsNotRequiredFrom.iterator();

                    while (versions.hasNext()) {
                        final int version = ((Number) versions.next()).intValue();
                        if (migrationStartAndEndVersions.contains(version)) {
                            f21.e(zs3.c(version, "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "));
                            return null;
                        }
                    }
                }

                final sf0 openHelperFactory = new sf0(6);
                // AUTOMATIC is resolved against the application context before it is stored, and
                // the one executor gl.e serves as both query and transaction executor.
                final JournalMode resolvedJournalMode = journalMode.resolve$room_runtime(applicationContext);
                final fl queryExecutor = gl.e;
                final fl transactionExecutor = queryExecutor;
                final DatabaseConfiguration databaseConfiguration = new DatabaseConfiguration(applicationContext, name, openHelperFactory, migrationContainer, migrations, false, resolvedJournalMode, queryExecutor, transactionExecutor, null, true, false, migrationStartAndEndVersions, null, null, null, typeConverters, autoMigrationSpecs, false, null, null);
                // The implementation name comes from the canonical name minus the package prefix,
                // with dots turned into underscores and _Impl appended. A class a.b.Outer.Inner in
                // package a.b gives Outer_Inner_Impl, loaded as a.b.Outer_Inner_Impl; with no
                // package the whole canonical name is used and loaded without a prefix.
                final Class targetClass = va0.A(databaseClass);
                final Package aPackage = targetClass.getPackage();
                String fullPackage;
                // A null package or package name counts as the empty string, which also drops the
                // + 1 skip over the separating dot below.
                if (aPackage == null || (fullPackage = aPackage.getName()) == null) {
                    fullPackage = "";
                }
                final String fullName = targetClass.getCanonicalName();
                fullName.getClass();

                final String simpleName = (fullPackage.length() != 0 ? fullName.substring(fullPackage.length() + 1) : fullName)
                        .replace('.', '_');
                simpleName.getClass();
                final String implName = simpleName.concat("_Impl");

                Object instance;
                try {
                    final Class<?> implClass = Class.forName(fullPackage.length() == 0 ? implName : fullPackage + "." + implName, true,
                            targetClass.getClassLoader());
                    implClass.getClass();
                    // The class is loaded with initialization enabled on the target class's loader
                    // and created through its no-argument declared constructor.
                    instance = implClass.getDeclaredConstructor(null).newInstance(null);
                } catch (final ClassNotFoundException classNotFoundException) {
                    // Each named reflective failure is wrapped in a RuntimeException whose message
                    // names the target class, with the original kept as the cause; the
                    // missing-class message also names the expected implementation.
                    final StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Cannot find implementation for ");
                    stringBuilder.append(targetClass.getCanonicalName());
                    stringBuilder.append(". ");
                    stringBuilder.append(implName);
                    stringBuilder.append(" does not exist. Is Room annotation processor correctly configured?");

                    throw new RuntimeException(stringBuilder.toString(), (Throwable) classNotFoundException);
                } catch (final IllegalAccessException illegalAccessException) {
                    final StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Cannot access the constructor ");
                    stringBuilder.append(targetClass.getCanonicalName());
                    throw new RuntimeException(stringBuilder.toString(), (Throwable) illegalAccessException);
                } catch (final InstantiationException instantiationException) {
                    final StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Failed to create an instance of ");
                    stringBuilder.append(targetClass.getCanonicalName());
                    throw new RuntimeException(stringBuilder.toString(), (Throwable) instantiationException);
                } catch (final ReflectiveOperationException reflectiveException) {
                    // Remaining reflective failures propagate unchanged
                    throw sneakyThrow(reflectiveException);
                }

                // A newInstance result that is not a RoomDatabase fails this cast with
                // ClassCastException.
                final RoomDatabase roomDatabase = (RoomDatabase) instance;
                roomDatabase.getClass();
                roomDatabase.j = true;

                sy0 openDelegate;
                try {
                    // If c() throws ko2, the open delegate counts as absent and the null branch
                    // below is taken.
                    openDelegate = roomDatabase.c();
                    openDelegate.getClass();
                } catch (final ko2 notImplemented) {
                    openDelegate = null;
                }

                if (openDelegate == null) {
                    final lb2 openHelperProvider = new lb2(23, roomDatabase);
                    final jn functionAdapter = new jn(2, roomDatabase, vc3.class, "compatTransactionCoroutineExecute", "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1, 7);
                    new r51(databaseConfiguration, openHelperProvider, functionAdapter);
                    throw null;
                }
                final jn adapter = new jn(2, roomDatabase, vc3.class, "compatTransactionCoroutineExecute", "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1, 8);
                // With a delegate, the connection manager is built from the configuration, the
                // delegate and a function adapter, and b() is stored in f only after
                // connectionManager is set.
                roomDatabase.connectionManager = new r51(databaseConfiguration, openDelegate, adapter);
                roomDatabase.f = roomDatabase.b();

                // Match every required auto migration spec with a supplied one
                final LinkedHashMap autoMigrationSpecMap = new LinkedHashMap<>();
                final Set requiredSpecClasses = roomDatabase.d();
                final List specs = databaseConfiguration.autoMigrationSpecs;
                final int specCount = specs.size();
                // usedSpecs records which supplied specs are claimed. Each required class scans
                // the list from the end, so when two supplied specs match, the later one wins and
                // the earlier stays unclaimed. With supplied [A, B] and required {B}, index 1 is
                // claimed, and the check below then finds index 0 unclaimed.
                final boolean[] usedSpecs = new boolean[specCount];
                Iterator specIterator = requiredSpecClasses.iterator();

                while (specIterator.hasNext()) {
                    final g20 specClass = (g20) specIterator.next();
                    int found = -1;
                    for (int index = specs.size() - 1; index >= 0; index--) {
                        if (specClass.d(specs.get(index))) {
                            usedSpecs[index] = true;
                            found = index;
                            break;
                        }
                    }

                    // A required spec with no match ends the build: f21.h gets the class name from
                    // b(), and the case returns null.
                    if (found < 0) {
                        f21.h("A required auto migration spec (", specClass.b(), ") is missing in the database configuration.");
                        return null;
                    }
                    autoMigrationSpecMap.put(specClass, specs.get(found));
                }

                // Any supplied spec that no required class claimed is reported, and the case
                // returns null.
                for (int index = specs.size() - 1; index >= 0; index--) {
                    if (index >= specCount || !usedSpecs[index]) {
                        f21.f("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                        return null;
                    }
                }

                Iterator autoMigrations = roomDatabase.a(autoMigrationSpecMap).iterator();
                // A non-empty result from a(autoMigrationSpecMap) ends the build by throwing what
                // a7.i returns.
                if (autoMigrations.hasNext()) {
                    throw a7.i(autoMigrations);
                }

                // Match every required type converter with a supplied one
                final LinkedHashMap requiredTypeConverterClasses = roomDatabase.e();
                final List converters = databaseConfiguration.typeConverters;
                // Each entry maps a class to the converter classes it needs. Converters are
                // matched like the specs, scanning from the end, and each match is stored in
                // roomDatabase.i keyed by the required converter class. A missing converter goes
                // to w21.m, which names both classes, and the case returns null.
                final boolean[] usedConverters = new boolean[converters.size()];

                for (Map.Entry entry : (Set<Map.Entry>) requiredTypeConverterClasses.entrySet()) {
                    final g20 kClass = (g20) entry.getKey();

                    for (g20 requiredConverterClass : (List<g20>) entry.getValue()) {
                        int found = -1;
                        for (int index = converters.size() - 1; index >= 0; index--) {
                            if (requiredConverterClass.d(converters.get(index))) {
                                usedConverters[index] = true;
                                found = index;
                                break;
                            }
                        }

                        if (found >= 0) {
                            final Object item = converters.get(found);
                            requiredConverterClass.getClass();
                            item.getClass();
                            roomDatabase.i.put(requiredConverterClass, item);
                            continue;
                        }
                        w21.m("A required type converter (", requiredConverterClass.b(), ") for ", kClass.b(), " is missing in the database configuration.");
                        return null;
                    }
                }

                // Unlike an unmatched spec, an unclaimed supplied converter throws
                // IllegalArgumentException naming it; supplied [X, Y] with only Y required leaves
                // usedConverters [false, true], so X is named.
                for (int index = converters.size() - 1; index >= 0; index--) {
                    if (!usedConverters[index]) {
                        throw new IllegalArgumentException("Unexpected type converter " + converters.get(index) + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                    }
                }

                // The transaction executor is wrapped in bi, and both executor fields are
                // null-checked through qu1.q0 before use.
                roomDatabase.internalQueryExecutor = databaseConfiguration.queryExecutor;
                final Executor configuredTransactionExecutor = databaseConfiguration.transactionExecutor;
                roomDatabase.internalTransactionExecutor = new bi(configuredTransactionExecutor);
                Executor delegateExecutor = roomDatabase.internalQueryExecutor;
                if (delegateExecutor == null) {
                    qu1.q0("internalQueryExecutor");
                    throw null;
                }
                // a is assigned from the query executor inside this expression, and b is then
                // derived from a's field f combined with the wrapped transaction executor, so a
                // must be set first.
                final nf0 scopeContext = (roomDatabase.a = vb0.a(ua0.C(new u21(delegateExecutor), uu3.a()))).f;
                final bi transactionExecutorWrapper = roomDatabase.internalTransactionExecutor;
                if (transactionExecutorWrapper == null) {
                    qu1.q0("internalTransactionExecutor");
                    throw null;
                }
                roomDatabase.b = scopeContext.x(new u21(transactionExecutorWrapper));

                final r51 manager = roomDatabase.connectionManager;
                if (manager == null) {
                    qu1.q0("connectionManager");
                    throw null;
                }
                // Walks the connection manager's h through sm0 wrappers via d() until an e33 is
                // found; a null start, a null d() result or any other type leaves null.
                p04 holder = (p04) manager.h;
                unwrapCopyHelper:
                {
                    if (holder != null) {
                        while (true) {
                            if (holder instanceof e33) {
                                break unwrapCopyHelper;
                            }

                            if (!(holder instanceof sm0)) {
                                break;
                            }
                            holder = ((sm0) holder).d();
                        }
                    }

                    holder = null;
                }
                final e33 copyOpenHelper = (e33) holder;

                final r51 connectionManager = roomDatabase.connectionManager;
                if (connectionManager == null) {
                    qu1.q0("connectionManager");
                    throw null;
                }
                // Same walk as above, this time looking for an en.
                p04 holder1 = (p04) connectionManager.h;
                Object autoClosingHelper = null;
                if (holder1 != null) {
                    while (true) {
                        if (holder1 instanceof en) {
                            autoClosingHelper = holder1;
                            break;
                        }

                        if (!(holder1 instanceof sm0)) {
                            break;
                        }
                        holder1 = ((sm0) holder1).d();
                    }
                }
                final en autoClosingOpenHelper = (en) autoClosingHelper;

                // Returns the configured instance cast to KlyxDatabase.
                return (KlyxDatabase) roomDatabase;
            }
            case 25: {
                Scope $this_module19 = (Scope) param1;
                ParametersHolder params19 = (ParametersHolder) param2;
                $this_module19.getClass();
                params19.getClass();
                return ((KlyxDatabase) $this_module19.get(Reflection.getOrCreateKotlinClass(KlyxDatabase.class), null)).secondaryDao();
            }
            case 26: {
                // Joins items step by step: an empty accumulator yields just the item's text, and
                // anything else gets a comma and a space before the item. Starting from an empty
                // string with x, y, z gives x, then x, y, then x, y, z.
                String param = (String) param1;
                lf0 elem = (lf0) param2;
                param.getClass();
                elem.getClass();
                return param.length() == 0 ? elem.toString() : param + ", " + elem;
            }
            case 27: {
                final ca0 $this$AboutScreen = (ca0) param1;
                final int $changed = (Integer) param2;
                final qf1 composer = (qf1) $this$AboutScreen;
                // Same bit test as case 0; when Q passes, bb4.b is called with the About string,
                // and otherwise only T is called.
                if (composer.Q($changed & 0x0001, ($changed & 0x0003) != 0x0002)) {
                    bb4.b("About", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.T();
                }
                return nl4.a;
            }
            case 28: {
                final ca0 $this$SettingsTopAppBar = (ca0) param1;
                final int $changed = (Integer) param2;
                final qf1 composer = (qf1) $this$SettingsTopAppBar;
                if (composer.Q($changed & 0x0001, ($changed & 0x0003) != 0x0002)) {
                    // Passes the icon from bd2.N with the Back description to oo1.a.
                    oo1.a(bd2.N(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return nl4.a;
            }
            default: {
                final ca0 $this$AboutScreen = (ca0) param1;
                final int $changed = (Integer) param2;
                final qf1 composer = (qf1) $this$AboutScreen;
                if (composer.Q($changed & 0x0001, ($changed & 0x0003) != 0x0002)) {
                    // The icon is read through getValue on IconCache.aboutIcon on each call, and
                    // the tint is the d colour of the ad2.b local.
                    final ImageVector icon = (ImageVector) (IconCache.aboutIcon.getValue());
                    final long tint = ((xc2) composer.j(ad2.b)).a.d;
                    oo1.a(icon, null, js3.h(vc3.T(cg2.b, 10.0f), 28.0f), tint, composer, 432, 0);
                } else {
                    composer.T();
                }
                return nl4.a;
            }
        }
    }

    /**
     * Rethrows any Throwable without wrapping: the unchecked cast to T lets a checked exception
     * leave a method that does not declare it. The RuntimeException return type only lets callers
     * write throw sneakyThrow(...), and no value is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
