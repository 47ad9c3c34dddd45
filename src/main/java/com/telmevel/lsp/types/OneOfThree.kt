package com.telmevel.lsp.types

import kotlin.jvm.JvmInline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Represents a value that can be one of three types.
 * This interface allows for type-safe handling of one of three possible values.
 *
 * @param A The first possible type
 * @param B The second possible type
 * @param C The third possible type
 */
@Serializable(with = OneOfThreeSerializer::class)
sealed interface OneOfThree<out A, out B, out C> {
    /**
     * Returns the first value; throws if this is not a [First].
     */
    val first: A get() = (this as First<A>).value

    /**
     * Returns the second value; throws if this is not a [Second].
     */
    val second: B get() = (this as Second<B>).value

    /**
     * Returns the third value; throws if this is not a [Third].
     */
    val third: C get() = (this as Third<C>).value

    /**
     * Creates a value containing the first type.
     */
    @Serializable
    @JvmInline
    value class First<out A>(val value: A) : OneOfThree<A, Nothing?, Nothing?>

    /**
     * Creates a value containing the second type.
     */
    @Serializable
    @JvmInline
    value class Second<out B>(val value: B) : OneOfThree<Nothing?, B, Nothing?>

    /**
     * Creates a value containing the third type.
     */
    @Serializable
    @JvmInline
    value class Third<out C>(val value: C) : OneOfThree<Nothing?, Nothing?, C>

    /**
     * Gives a generic serializer(...) factory with one serializer per type parameter, so callers
     * can build a OneOfThree serializer for concrete A, B and C.
     */
    companion object {
        fun <A, B, C> serializer(
            typeSerial0: KSerializer<A>,
            typeSerial1: KSerializer<B>,
            typeSerial2: KSerializer<C>
        ): KSerializer<OneOfThree<A, B, C>> {
            // Argument order must stay A, B, C; swapping two would pair a type with another type's
            // serializer.
            return OneOfThreeSerializer(typeSerial0, typeSerial1, typeSerial2)
        }
    }
}
