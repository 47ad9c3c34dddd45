package com.telmevel.core.file

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object KxFileSerializer : KSerializer<KxFile> {
    /**
     * A KxFile is stored as one plain string.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("com.telmevel.core.file.KxFile", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: KxFile) {
        // Only path is written, so a document with no URI path fails here through unsupported.
        encoder.encodeString(value.path)
    }

    override fun deserialize(decoder: Decoder): KxFile {
        return KxFile(decoder.decodeString())
    }
}
