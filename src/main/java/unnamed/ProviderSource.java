/*
 * Indexed factory: create switches on the index fixed at construction and returns one object per
 * case. Cases return, for example, an empty HashSet, a serializer for a navigation screen object,
 * a TreeSitter language handle, the app's files directory or a small holder. Cases that only read
 * a static key return null. Any index outside 0 to 28 returns DefaultResult.INSTANCE. Cases that
 * use new build a fresh object on every call.
 */
package unnamed;

import com.telmevel.languages.c.TreeSitterC;
import com.telmevel.languages.comment.TreeSitterComment;
import com.telmevel.languages.css.TreeSitterCss;
import com.telmevel.languages.html.TreeSitterHtml;
import com.telmevel.languages.java.TreeSitterJava;
import com.telmevel.languages.javascript.TreeSitterJavascript;
import com.telmevel.languages.python.TreeSitterPython;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ProviderSource implements ActionCallback {
    /**
     * Chooses the branch in create and never changes after construction.
     */
    public final int index;

    public ProviderSource(int index) {
        this.index = index;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0: {
                // Reading the key forces its holder class to initialize
                StaticLocalKey key = StaticLocalKeys.KEY;
                return null;
            }
            case 1:
                return new HashSet();
            case 2:
                // Each serializer pairs a screen's fully qualified name with its singleton
                // instance and no annotations; cases 3, 4 and 9 to 14 follow the same pattern.
                return new ObjectTypeSerializer("com.telmevel.presentation.navigation.Screen.Home", ScreenHome.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectTypeSerializer("com.telmevel.presentation.navigation.Screen.Settings", ScreenSettings.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectTypeSerializer("com.telmevel.presentation.navigation.Screen.Terminal", ScreenTerminal.INSTANCE, new Annotation[0]);
            case 5:
                return new ContentSpacing(0);
            case 6: {
                // Returns null like case 0; only reading the key matters here.
                LocalValueKey key = LocalKeys.KEY;
                return null;
            }
            case 7: {
                Iterator it;
                try {
                    // The iterator comes from an empty array, so the list built below is empty.
                    // Any failure while getting it is rethrown as ServiceConfigurationError.
                    it = Arrays.asList(new LoadedService[0]).iterator();
                } catch (Throwable error) {
                    throw new ServiceConfigurationError(error.getMessage(), error);
                }
                it.getClass();
                // The iterator is wrapped into a sequence, then copied out into a list by toList
                // and toFinalList.
                IteratorWrapper wrapper = new IteratorWrapper(2, it);
                return CollectionUtils.toFinalList(SequenceUtils.toList(new OnceSequence(wrapper)));
            }
            case 8: {
                Iterator it;
                try {
                    it = Arrays.asList(new LoadedFactory[0]).iterator();
                } catch (Throwable error) {
                    throw new ServiceConfigurationError(error.getMessage(), error);
                }
                it.getClass();
                IteratorWrapper wrapper = new IteratorWrapper(2, it);
                // Same path as case 7, but over factory entries instead of services.
                return CollectionUtils.toFinalList(SequenceUtils.toList(new OnceSequence(wrapper)));
            }
            case 9:
                return new ObjectTypeSerializer("com.telmevel.presentation.navigation.SettingsScreen.About", SettingsScreenAbout.INSTANCE, new Annotation[0]);
            case 10:
                return new ObjectTypeSerializer("com.telmevel.presentation.navigation.SettingsScreen.Appearance", SettingsScreenAppearance.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectTypeSerializer("com.telmevel.presentation.navigation.SettingsScreen.DeveloperOptions", SettingsScreenDeveloperOptions.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectTypeSerializer("com.telmevel.presentation.navigation.SettingsScreen.Editor", SettingsScreenEditor.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectTypeSerializer("com.telmevel.presentation.navigation.SettingsScreen.SystemDiagnostics", SettingsScreenSystemDiagnostics.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectTypeSerializer("com.telmevel.presentation.navigation.SettingsScreen.Terminal", SettingsScreenTerminal.INSTANCE, new Annotation[0]);
            case 15:
                return new DefaultStore();
            case 16: {
                LocalValueKey key = ContentLocalKeys.KEY;
                return null;
            }
            case 17:
                // Wraps the shared DefaultValue instance in a new ValueWrapper on each call.
                return new ValueWrapper(DefaultValue.INSTANCE);
            case 18:
                return new FloatHolder(0.0f);
            case 19:
                // Cases 19 to 25 each return the language object from one TreeSitter grammar
                // class.
                return TreeSitterJava.language();
            case 20:
                return TreeSitterPython.language();
            case 21:
                return TreeSitterHtml.language();
            case 22:
                return TreeSitterC.language();
            case 23:
                return TreeSitterCss.language();
            case 24:
                return TreeSitterComment.language();
            case 25:
                return TreeSitterJavascript.language();
            case 26: {
                LocalValueKey key = ViewLocalKeys.KEY;
                return null;
            }
            case 27:
                // Builds the path from the application context's package name, so package a.b
                // gives /data/data/a.b/files. Only a File object is made; nothing on disk is
                // touched.
                return new File(PathStart.concat("/data/data/", Resources2.appContext().getPackageName(), "/files"));
            case 28: {
                LocalValueKey key = HostLocalKeys.KEY;
                return null;
            }
            default:
                // Any index not listed above ends up here rather than throwing.
                return DefaultResult.INSTANCE;
        }
    }
}
