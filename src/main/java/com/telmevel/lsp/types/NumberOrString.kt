package com.telmevel.lsp.types

/**
 * @return the number or null if [OneOf] is a [String].
 */
fun OneOf<Int, String>.number(): Int? =
    if (this is OneOf.Left<Int>) this.value else null

/**
 * @return the string or null if [OneOf] is a [Int].
 */
fun OneOf<Int, String>.string(): String? =
    if (isString()) (this as OneOf.Right<String>).value else null

/**
 * Left carries the Int, so number() is non-null exactly when this holds.
 */
fun OneOf<Int, String>.isNumber() = this is OneOf.Left<Int>

/**
 * Guards the Right cast in string().
 */
fun OneOf<Int, String>.isString() = this is OneOf.Right<String>
