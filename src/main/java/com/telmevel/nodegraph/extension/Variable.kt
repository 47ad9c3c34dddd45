/*
 * Describes a graph variable whose defaults give a null default value, non-system status and a new
 * time-ordered UUID for each instance.
 */
package com.telmevel.nodegraph.extension

import com.telmevel.nodegraph.PinType
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

data class Variable @OptIn(ExperimentalUuidApi::class) constructor(
    val name: String,
    val type: PinType,
    val defaultValue: Any? = null,
    val isSystem: Boolean = false,
    val id: Uuid = Uuid.generateV7()
)
