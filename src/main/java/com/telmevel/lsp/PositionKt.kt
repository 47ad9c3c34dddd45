/*
 * Builds a Position from signed Ints by converting both to UInt.
 */
@file:JvmName("PositionKt")

package com.telmevel.lsp

fun Position(line: Int, character: Int): Position {
    // toUInt reinterprets the bits instead of failing, so a line of -1 becomes 4294967295.
    return Position(line.toUInt(), character.toUInt())
}
