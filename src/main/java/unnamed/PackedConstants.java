/*
 * Holds shared zeros; ZERO_PACKED is IntPacker's packing of four zero ints.
 */
package unnamed;

public abstract class PackedConstants {
	public PackedConstants() {
		super();
	}
	
	public static final int ZERO_INT = 0;
	
	public static final long ZERO_PACKED = IntPacker.pack(ZERO_INT, ZERO_INT, ZERO_INT, ZERO_INT);
}
