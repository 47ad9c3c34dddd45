package com.telmevel.core.util

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

/**
 * Reads the string outside composition, blocking until it is loaded.
 */
fun StringResource.string(): String = runBlocking { getString(this@string) }

@JvmName("stringOf")
fun string(resource: StringResource): String = resource.string()
