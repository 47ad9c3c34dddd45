/*
 * Response built either from a builder or from raw bytes plus another response's parts, with mode
 * recording which constructor ran. Every accessor returns its stored field whatever the mode; only
 * getBytes branches on it. In mode 0 getBytes returns the stored SourceHolder, and in mode 1 it
 * wraps the byte array through DisplayMetricsRegistry.fromBytes.
 */
package unnamed;

public final class ResponseWrapper extends ResponseBase {
	public final int mode;
	public final Object bytes;
	public final ResponseConfig config;
	public final ResponseExtras extras;
	public final ResponseMeta meta;
	public final ResponseHeader primary;
	public final ResponseKey source;
	public final ResponseHeader secondary;
	public final ResponseSettings settings;

	@Override
	public final ResponseConfig getSource() {
		switch (mode) {
			case 0:
				return config;
			default:
				return config;
		}
	}

	@Override
	public final SourceHolder getBytes() {
		SourceHolder reusableSource;
		switch (mode) {
			case 0: {
				reusableSource = (SourceHolder) bytes;
				return reusableSource;
			}
			default: {
				byte[] rawBytes = (byte[]) bytes;
				// fromBytes is called on each getBytes in mode 1; its result is not kept in a
				// field.
				reusableSource = DisplayMetricsRegistry.fromBytes(rawBytes);
				return reusableSource;
			}
		}
	}

	@Override
	public final ResponseHeader primary() {
		switch (mode) {
			case 0:
				return primary;
			default:
				return primary;
		}
	}

	@Override
	public final ResponseSettings settings() {
		switch (mode) {
			case 0:
				return settings;
			default:
				return settings;
		}
	}

	@Override
	public final ResponseHeader secondary() {
		switch (mode) {
			case 0:
				return secondary;
			default:
				return secondary;
		}
	}

	@Override
	public final ResponseMeta meta() {
		ResponseMeta responseMeta = meta;
		return responseMeta;
	}

	@Override
	public final ResponseExtras extras() {
		switch (mode) {
			case 0:
				return extras;
			default:
				return extras;
		}
	}

	@Override
	public final ResponseKey getKey() {
		ResponseKey source = this.source;
		return source;
	}

	public ResponseWrapper(ResponseKey key, ResponseBuilder builder) {
		super();
		mode = 0;
		source = key;
		settings = builder.settings;
		meta = builder.meta;
		extras = builder.extras;
		primary = builder.primary;
		secondary = builder.secondary;
		// Builder bytes that are not a SourceHolder, including null, are replaced by
		// SourceHolderCompanion.EMPTY. This keeps the mode 0 cast in getBytes valid.
		SourceHolder holder = builder.bytes instanceof SourceHolder ? (SourceHolder) builder.bytes : null;
		if (holder == null) {
			holder = SourceHolderCompanion.EMPTY;
		}
		bytes = holder;
		config = builder.config;
	}

	public ResponseWrapper(ByteResponseKey key, byte[] bytes, ResponseBase base) {
		super();
		mode = 1;
		source = key;
		// The array is stored as given and must stay a byte[], because getBytes casts it back in
		// mode 1.
		this.bytes = bytes;
		meta = base.meta();
		extras = base.extras();
		primary = base.primary();
		secondary = base.secondary();
		config = base.getSource();
		settings = base.settings();
	}
}
