/*
 * Both functions scan text for line breaks, treating CR LF as one break, and record the offset
 * just past each break as a line start, after an initial 0. analyzeLineStarts also counts each
 * kind of break and checks for plain printable ASCII.
 */
package com.telmevel.editor.compose.text.buffer

internal fun CharSequence.computeLineStartOffsets(): List<Int> {
    // Capacity guesses one line per 16 characters. Offset 0 always starts the first line, so empty
    // text gives [0].
    val lineStarts = ArrayList<Int>(length / 16).apply { add(0) }
    var i = 0

    while (i < length) {
        when (this[i]) {
            '\n' -> lineStarts.add(i + 1)
            '\r' -> {
                // A CR followed by LF is a single break. For "a\r\nb" the starts are [0, 3], not
                // [0, 2, 3].
                if (i + 1 < length && this[i + 1] == '\n') {
                    lineStarts.add(i + 2)
                    i++ // skip '\n'
                } else {
                    lineStarts.add(i + 1)
                }
            }
        }
        i++
    }

    return lineStarts
}

internal fun String.analyzeLineStarts(): LineStarts {
    val lineStarts = ArrayList<Int>(length / 16).apply { add(0) }
    val len = length
    var cr = 0
    var lf = 0
    var crlf = 0
    var simpleCheck = true
    var i = 0

    while (i < len) {
        when (val char = this[i]) {
            '\r' -> {
                if (i + 1 < len && this[i + 1] == '\n') {
                    crlf++
                    lineStarts.add(i + 2)
                    i++ // skip '\n'
                } else {
                    cr++
                    lineStarts.add(i + 1)
                }
            }
            '\n' -> {
                lf++
                lineStarts.add(i + 1)
            }
            else -> {
                // Tab is allowed, but other control characters and anything from DEL upward clear
                // the flag permanently.
                if (simpleCheck && char != '\t' && (char < ' ' || char >= '\u007F')) {
                    simpleCheck = false
                }
            }
        }
        i++
    }

    return LineStarts(
        lineStarts = lineStarts,
        cr = cr,
        lf = lf,
        crlf = crlf,
        isBasicASCII = simpleCheck
    )
}
