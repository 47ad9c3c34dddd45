/*
 * KxFileSerializer round-trips a KxFile as a string: content documents as their URI and everything
 * else as a path. On decode, the string's scheme picks how it is rebuilt.
 */
package com.telmevel.core.file

import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.telmevel.core.ContextHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object KxFileSerializer : KSerializer<KxFile> {
    /**
     * A KxFile is stored as one plain string: its path, or a document's content URI.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("com.telmevel.core.file.KxFile", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: KxFile) {
        // Non-content files store their path, which deserialize reads back through the String
        // constructor.
        encoder.encodeString(if (value.raw.uri.scheme == "content") value.raw.uri.toString() else value.path)
    }

    override fun deserialize(decoder: Decoder): KxFile {
        val value = decoder.decodeString()
        val uri = Uri.parse(value)
        return when {
            // Tree URIs need fromTreeUri. The non-null assertion throws if it returns null.
            uri.scheme != "content" -> KxFile(value)
            DocumentsContract.isTreeUri(uri) -> KxFile(DocumentFile.fromTreeUri(ContextHolder.context, uri)!!)
            else -> uri.toKxFile()
        }
    }
}
