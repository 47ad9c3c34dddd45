/*
 * Reads and writes JSON literal elements through a single shared instance. Deserialize takes the
 * current node from the decoder and rejects anything that is not a JsonLiteral. Serialize writes a
 * literal back as the most specific primitive its text parses as. The primitive descriptor carries
 * the kotlinx.serialization JsonLiteral name.
 */
package unnamed;

public final class JsonLiteralSerializer implements ParcelableSource {
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();

    public static final PrimitiveDescriptor descriptor = Descriptors.primitive(
        "kotlinx.serialization.json.JsonLiteral",
        PrimitiveKinds.LITERAL_KIND
    );

    @Override
    public final Object deserialize(SavedValue decoder) {
        NodeSource nodeSource = JsonSupport.asNodeSource(decoder);
        var nodeSourceCursor = nodeSource.getCursorNode();

        if (!(nodeSourceCursor instanceof JsonLiteral)) {
            String reason =
                "Unexpected JSON element, expected JsonLiteral, had " +
                ReflectionFactory.getOrCreateKotlinClass(nodeSourceCursor.getClass());
            // The error includes the offending element's text only when the root config enables
            // verbose errors. Otherwise that argument is null.
            throw new JsonDecodingException(
                JsonMessages.formatError(
                    -1,
                    reason,
                    null,
                    null,
                    !nodeSource
                            .getRootNode()
                            .config.verboseErrors
                        ? null
                        : JsonMessages.shorten(nodeSourceCursor.toString(), -1).toString()
                )
            );
        }
        return (JsonLiteral) nodeSourceCursor;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Box encoder, Object value) {
        JsonLiteral literal = (JsonLiteral) value;
        String content = literal.content;
        // The encoder is checked before anything is written.
        JsonSupport.checkEncoder(encoder);

        // Quoted literals are always written as strings, even when their text looks numeric, so
        // "42" stays a string.
        if (literal.isString) {
            encoder.encodeString(content);
        } else {
            // Unquoted content: try long, unsigned long, double and boolean in turn
            Number longValue = TextNumbers.toLongOrNull(content);
            if (longValue != null) {
                encoder.encodeLong(longValue.longValue());
            } else {
                // Reached only when the text does not fit a signed long. For example,
                // 18446744073709551615 goes here and is written inline through the unsigned-long
                // descriptor using its stored long data.
                ULong unsignedValue = UnsignedText.toULongOrNull(content);
                if (unsignedValue != null) {
                    encoder.encodeInline(ULongSerializer.descriptor).encodeLong(unsignedValue.data);
                } else {
                    Double doubleValue;
                    try {
                        // The syntax check runs before parsing. A NumberFormatException is treated
                        // the same as a failed check.
                        if (DoubleSyntax.isDoubleLiteral(content)) {
                            doubleValue = Double.parseDouble(content);
                        } else {
                            doubleValue = null;
                        }
                    } catch (NumberFormatException e) {
                        doubleValue = null;
                    }

                    if (doubleValue != null) {
                        encoder.encodeDouble(doubleValue);
                    } else {
                        Boolean boolValue;
                        // Only the exact lowercase words match, so "True" falls through to a
                        // string.
                        if (content.equals("true")) {
                            boolValue = Boolean.TRUE;
                        } else if (content.equals("false")) {
                            boolValue = Boolean.FALSE;
                        } else {
                            boolValue = null;
                        }

                        if (boolValue != null) {
                            encoder.encodeBoolean(boolValue);
                        } else {
                            // Anything left, such as null or an identifier, is written unchanged
                            // as a string.
                            encoder.encodeString(content);
                        }
                    }
                }
            }
        }

    }
}
