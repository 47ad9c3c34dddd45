/*
 * A stateless singleton serializer for longs: it reports a primitive LONG descriptor named
 * kotlin.Long, writes any Number as its long value and reads a long back boxed.
 */
package unnamed;

public final class LongSerializer implements Serializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG);

    @Override public final TypeArgument getDescriptor() { return descriptor; }

    @Override
    public final void serialize(Box encoder, Object value) {
        // longValue truncates non-integral numbers, so a Double 3.9 is written as 3.
        encoder.encodeLong(((Number) value).longValue());
    }

    @Override
    public final Object deserialize(SavedValue decoder) {
        return decoder.decodeLong();
    }
}
