/*
 * Encodes registration options as just their document selector, either a bare filter list or a
 * null, never as an object with named fields. Decoding reads the same shape back into the internal
 * class, so both directions must change together.
 */
package com.telmevel.lsp

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
internal object TextDocumentRegistrationOptionsSerializer : KSerializer<TextDocumentRegistrationOptions> {
    /**
     * The descriptor declares no elements; it only names the type and marks it as sealed.
     */
    override val descriptor = buildSerialDescriptor(
        "com.telmevel.lsp.TextDocumentRegistrationOptions",
        PolymorphicKind.SEALED
    )

    override fun serialize(encoder: Encoder, value: TextDocumentRegistrationOptions) {
        if (value.documentSelector == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(DocumentSelectorSerializer, value.documentSelector!!)
        }
    }

    override fun deserialize(decoder: Decoder): TextDocumentRegistrationOptions {
        return TextDocumentRegistrationOptionsImpl(
            if (decoder.decodeNotNullMark()) {
                decoder.decodeSerializableValue(DocumentSelectorSerializer)
            } else {
                // A null on the wire yields options whose selector is null.
                decoder.decodeNull()
            }
        )
    }
}
