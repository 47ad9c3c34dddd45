/*
 * Holds one shared key, created once from a fixed name string when the class loads.
 */
package unnamed;

public abstract class CioEndpoints {
    public static final NamedKey endpointType = NamedKeys.of("io.ktor.client.engine.cio.Endpoint");
}
