/*
 * Reads an array of Parcelable from a saved value backed by a Bundle. Bundle-backed values are
 * looked up by their key: from API 34 through the typed platform helper, and below that through
 * the untyped getter. A missing entry goes to keyNotFound. Any other value type is reported with
 * this descriptor's name, and null is returned.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class ParcelableArrayCodec implements ParcelableSource {
    public static final SerialDescriptorHolder PARCELABLE_ARRAY_DESCRIPTOR = DescriptorFactory.create("kotlin.Array<android.os.Parcelable>", new DescriptorArgument[0]);

    public static Parcelable[] getParcelableArray(SavedValue value) {
        if (value instanceof BundleValue) {
            BundleValue source = (BundleValue) value;
            Bundle bundle = source.bundle;
            String key = source.key;
            KClassHandle parcelableClass = ReflectionFactory.createKClass(Parcelable.class);
            Class javaClass = ClassMapping.toJavaClass(parcelableClass);
            Parcelable[] array = null;
            // From API 34 the Java class of Parcelable is passed, so the lookup checks the element
            // type.
            if (Build.VERSION.SDK_INT >= 34) {
                array = (Parcelable[]) PlatformCompat.getParcelableArrayCompat(bundle, key, javaClass);
            } else {
                array = bundle.getParcelableArray(key);
            }
            if (array == null) {
                array = null;
            }
            if (array == null) {
                SavedStateErrors.keyNotFound(key);
                throw null;
            }
            return array;
        } else {
            ComposeDebug.report(ErrorFactory.createIllegalType(PARCELABLE_ARRAY_DESCRIPTOR.name, value));
            return null;
        }
    }
}
