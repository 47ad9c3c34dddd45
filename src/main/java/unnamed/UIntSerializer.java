/*
 * Serializer for Kotlin UInt that writes and reads it as an inline int under the "kotlin.UInt"
 * descriptor. The unsigned bits pass through a signed int unchanged, so values above
 * Integer.MAX_VALUE travel as negatives and come back intact.
 */
package unnamed;

import kotlin.UInt;

public final class UIntSerializer implements ParcelableSource {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final InlineDescriptor descriptor = Descriptors.inlineDescriptor("kotlin.UInt", IntCodec.INSTANCE);

    @Override
    public final Object deserialize(SavedValue decoder) {
        int uint = decoder.decodeInline(descriptor).decodeInt();
        return UInt.box_impl(UInt.constructor_impl(uint));
    }

    @Override
    public final TypeArgument getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Box encoder, Object boxed) {
        int value = ((UInt) boxed).unbox_impl();
        encoder.encodeInline(descriptor).encodeInt(value);
    }
}
