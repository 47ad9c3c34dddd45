/*
 * Names Int, Pair and String roles for editor positions and lines.
 */
package com.telmevel.editor.compose

typealias TextPosition = Int
typealias ByteOffset = Int
typealias RowColumn = Pair<Int, Int>
typealias Line = String
