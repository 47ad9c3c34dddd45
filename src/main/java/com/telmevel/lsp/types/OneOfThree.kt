package com.telmevel.lsp.types

import kotlin.jvm.JvmInline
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
    value class First<out A>(val value: A) : OneOfThree<A, Nothing, Nothing>

    /**
     * Creates a value containing the second type.
     */
    @Serializable
    @JvmInline
    value class Second<out B>(val value: B) : OneOfThree<Nothing, B, Nothing>

    /**
     * Creates a value containing the third type.
     */
    @Serializable
    @JvmInline
    value class Third<out C>(val value: C) : OneOfThree<Nothing, Nothing, C>

    /**
     * The serialization plugin gives this companion the generic serializer(...) factory, with one
     * serializer per type parameter in the order A, B, C, built on OneOfThreeSerializer.
     */
    companion object
}
