/*
 * Checked exception with a message and an optional cause, null by default.
 */
package com.telmevel.core.extension

class ExtensionFetchException(message: String, cause: Throwable? = null) : Exception(message, cause)
