/*
 * Singleton ObjectBase subclass with no members beyond its shared instance.
 */
package unnamed;

public final class EmptyObject extends ObjectBase {
	public static final EmptyObject instance = new EmptyObject();
}
