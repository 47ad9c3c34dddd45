/*
 * Wraps Android platform calls in static helpers. They cover typed Bundle getters that take a
 * class argument, package lookup for the running app, accessibility node queries and back-callback
 * registration. Most methods pass their arguments straight to one platform method and return its
 * result unchanged. The back-callback helper does nothing when no dispatcher is found; otherwise
 * it wraps the dispatcher, attaches the wrapper to the registry and then passes it to the
 * callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class PlatformCompat {
    public static PackageInfo getAppPackageInfo(PackageManager packageManager, Context context)
            throws PackageManager.NameNotFoundException {
        // Looks up the calling app's own package with flags 0 and throws NameNotFoundException if
        // the lookup fails.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Passes the class to the typed Bundle getter, so the value is checked against that type
     * during retrieval.
     */
    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        return bundle.getParcelable(str, cls);
    }

    public static Object[] getParcelableArrayCompat(Bundle bundle, String str, Class cls) {
        return bundle.getParcelableArray(str, cls);
    }

    public static ArrayList getParcelableArrayListCompat(Bundle bundle, String str, Class cls) {
        return bundle.getParcelableArrayList(str, cls);
    }

    public static Serializable getSerializableCompat(Bundle bundle, String str, Class cls) {
        return bundle.getSerializable(str, cls);
    }

    public static SparseArray getSparseParcelableArrayCompat(Bundle bundle, String str, Class cls) {
        return bundle.getSparseParcelableArray(str, cls);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    /**
     * Registers back handling only when the owner has an OnBackInvokedDispatcher.
     */
    public static final void registerBackCallback(BackDispatcherOwner owner, BackCallbackRegistry registry,
            WrapperCallback onRegistered) {
        OnBackInvokedDispatcher onBackInvokedDispatcherFindOnBackInvokedDispatcher = owner.findOnBackInvokedDispatcher();
        // Returns early when no dispatcher is found, so neither the registry nor the callback is
        // touched.
        if (onBackInvokedDispatcherFindOnBackInvokedDispatcher == null) {
            return;
        }
        BackDispatcherWrapper backDispatcherWrapper = new BackDispatcherWrapper(onBackInvokedDispatcherFindOnBackInvokedDispatcher, 1000000);
        // The registry is attached before the callback runs, so the callback receives a wrapper
        // that is already registered.
        registry.attach(backDispatcherWrapper);
        onRegistered.invoke(backDispatcherWrapper);
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }
}
