/*
 * Serializer for ShortArrayHolder values that encodes and decodes each element as an unsigned
 * short through UShort.constructor_impl, growing a ShortArrayBuilder while reading. toBuilder
 * seeds the builder with the holder's array and its full length, so decoded elements are appended
 * after the existing ones.
 */
package unnamed;

import kotlin.UShort;

public final class ShortArraySerializer extends ArraySerializer {
	public static final ShortArraySerializer instance;

	@Override
	public final int collectionSize(Object collection) {
		short[] values = ((ShortArrayHolder) collection).values;
		return values.length;
	}

	@Override
	public final void readElement(Decoder decoder, int index, Object builderObject) {
		ShortArrayBuilder builder = (ShortArrayBuilder) builderObject;
		short value = UShort.constructor_impl(decoder.decodeElement(descriptor, index).decodeShort());
		ArrayUtils.ensureCapacity(builder);
		short[] data = builder.data;
		int size = builder.size;
		// The element is stored at the old size and size grows by one: with size 4, data[4] is
		// written and size becomes 5.
		builder.size = size + 1;
		data[size] = value;
	}

	@Override
	public final Object toBuilder(Object collection) {
		short[] values = ((ShortArrayHolder) collection).values;
		ShortArrayBuilder builder = new ShortArrayBuilder();
		builder.data = values;
		builder.size = values.length;
		builder.reserve(10);
		return builder;
	}

	@Override
	public final Object empty() {
		return new ShortArrayHolder(new short[0]);
	}

	@Override
	public final void writeContent(Box encoder, Object collection, int size) {
		short[] values = ((ShortArrayHolder) collection).values;
		int index = 0;
		// Only the first size values are written, which need not be the whole array.
		while (index < size) {
			encoder.encodeElement(descriptor, index).encodeShort(UShort.constructor_impl(values[index]));
			index++;
		}
	}

	static {
		instance = new ShortArraySerializer(ShortArrayDescriptor.INSTANCE);
	}

	public ShortArraySerializer(ParcelableSource parcelableSource) {
		super(parcelableSource);
	}
}
