/*
 * Exposes the shared ViewFactory.INSTANCE as the single default value.
 */
package unnamed;

public abstract class Defaults {
    public static final ViewFactory defaultValue = ViewFactory.INSTANCE;
}
