/*
 * Holds the three line-ending sequences LF, CRLF and CR.
 */
package com.telmevel.lsp.textDocument

val EOL = arrayOf("\n", "\r\n", "\r")
