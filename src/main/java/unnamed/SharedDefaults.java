/*
 * Holds one shared ConfiguredValue built once from fixed default arguments.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final ConfiguredValue defaults = new ConfiguredValue(15, BaseValues.primary, 2);
}
