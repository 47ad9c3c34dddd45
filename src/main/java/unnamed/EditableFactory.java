/*
 * Editable factory that builds SpannableBuilder instances of the configured editableClass when one
 * is set, and otherwise falls back to the platform default.
 */
package unnamed;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {

    public static volatile EditableFactory instance;

    public static Class editableClass;

    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence source) {
        // The static field is read once into a local, so the null check and the construction see
        // the same class.
        Class editableClass = EditableFactory.editableClass;
        if (editableClass != null) {
            return new SpannableBuilder(editableClass, source);
        } else {
            return super.newEditable(source);
        }
    }
}
