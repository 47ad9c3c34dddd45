/*
 * Bundles the host, port, proxy, options and tag given at construction into a new Endpoint each
 * time run is called. The secure flag is taken from the settings at call time, not at
 * construction.
 */
package unnamed;

import java.net.Proxy;

public final class HostConnector implements ActionCallback {
    public final String host;
    public final int port;
    public final Proxy proxy;
    public final ConnectionOptions options;
    public final String tag;
    public final Settings settings;

    public HostConnector(Settings settings, String host, int port, Proxy proxy, ConnectionOptions options, String tag) {
        this.settings = settings;
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.options = options;
        this.tag = tag;
    }

    @Override
    public final Object run() {
        // Evaluated on every run, so each endpoint gets the result of the check at the moment it
        // is built.
        boolean secure = SettingsChecks.isSecure(this.settings);

        // Each call builds a fresh TaskRunner from 10, the options and the tag. Config,
        // connections and context come straight from the options.
        return new Endpoint(
            this.host,
            this.port,
            this.proxy,
            secure,
            this.options.config,
            this.options.connections,
            this.options.context,
            new TaskRunner(10, this.options, this.tag)
        );
    }
}
