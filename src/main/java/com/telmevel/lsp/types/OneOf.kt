package com.telmevel.lsp.types

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmName
import kotlinx.serialization.Serializable

/**
 * A value that is one of two types: [Left] holds an [A], [Right] holds a [B]. On the wire it is
 * just the held value; [OneOfSerializer] tells the two apart by the JSON it reads.
 */
@Serializable(with = OneOfSerializer::class)
sealed interface OneOf<out A, out B> {
    @JvmInline
    value class Left<out A>(val value: A) : OneOf<A, Nothing>

    @JvmInline
    value class Right<out B>(val value: B) : OneOf<Nothing, B>
}

val OneOf<*, *>.isLeft: Boolean
    @JvmName("isLeftProperty") get() = this is OneOf.Left

val OneOf<*, *>.isRight: Boolean
    @JvmName("isRightProperty") get() = this is OneOf.Right

@OptIn(ExperimentalContracts::class)
fun <A, B> OneOf<A, B>.isLeft(): Boolean {
    contract { returns(true) implies (this@isLeft is OneOf.Left<A>) }
    return this is OneOf.Left
}

@OptIn(ExperimentalContracts::class)
fun <A, B> OneOf<A, B>.isRight(): Boolean {
    contract { returns(true) implies (this@isRight is OneOf.Right<B>) }
    return this is OneOf.Right
}

fun <T> T.asLeft(): OneOf<T, Nothing> = OneOf.Left(this)

fun <T> T.asRight(): OneOf<Nothing, T> = OneOf.Right(this)
