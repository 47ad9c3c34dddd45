/*
 * Serializable pair of a pin id and its string value, protobuf fields 1 and 2.
 */
package com.telmevel.nodegraph

import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class PinValueEntry(
    @ProtoNumber(1) val pinId: Uuid,
    @ProtoNumber(2) val value: String
)
