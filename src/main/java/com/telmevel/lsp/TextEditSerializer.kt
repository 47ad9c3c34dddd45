/*
 * Handles both TextEdit and AnnotatedTextEdit with one structure of three indexed elements.
 * serialize writes range and newText and adds annotationId only for the annotated subtype;
 * deserialize gathers whichever elements arrive, in any order, then picks the subtype by whether
 * annotationId was present.
 */
package com.telmevel.lsp

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Writes `{range, newText}` plus `annotationId` for an [AnnotatedTextEdit]; reads an
 * [AnnotatedTextEdit] when `annotationId` is there and a plain [TextEdit] otherwise.
 */
object TextEditSerializer : KSerializer<TextEdit> {
    /**
     * Indexes 0, 1 and 2 follow this declaration order and are hard-coded in both methods below,
     * so reordering here would mismatch them; annotationId is optional so input without it is
     * accepted.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telmevel.lsp.TextEdit") {
        element<Range>("range")
        element<String>("newText")
        element<String>("annotationId", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: TextEdit) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, Range.serializer(), value.range)
        encodeStringElement(descriptor, 1, value.newText)
        // A plain TextEdit writes no annotationId key at all.
        if (value is AnnotatedTextEdit) encodeStringElement(descriptor, 2, value.annotationId)
    }

    override fun deserialize(decoder: Decoder): TextEdit = decoder.decodeStructure(descriptor) {
        var range: Range? = null
        var newText: String? = null
        var annotationId: String? = null
        // Reads until DECODE_DONE; a key seen twice keeps its last value.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> range = decodeSerializableElement(descriptor, 0, Range.serializer())
                1 -> newText = decodeStringElement(descriptor, 1)
                2 -> annotationId = decodeStringElement(descriptor, 2)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // For example {"newText":"x"} with no range fails here instead of building a half-filled
        // edit.
        if (range == null || newText == null) throw SerializationException("A text edit needs range and newText")
        // Input with range, newText "x" and annotationId "a" yields an AnnotatedTextEdit; the same
        // input without annotationId yields a plain TextEdit.
        if (annotationId != null) AnnotatedTextEdit(range, newText, annotationId) else TextEdit(range, newText)
    }
}
