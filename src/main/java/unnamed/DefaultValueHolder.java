/*
 * Holds one shared AtomicReference whose starting value is DefaultValues.DEFAULT.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DefaultValueHolder {
    public static final AtomicReference valueRef = new AtomicReference<>(DefaultValues.DEFAULT);
}
