/*
 * Declares one accessor, getSource, which yields a ResponseConfig.
 */
package unnamed;

public interface SourceProvider {
	ResponseConfig getSource();
}
