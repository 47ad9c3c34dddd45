/*
 * Holds one serializable comment box for the node graph, with its text, tint, canvas position and
 * size; Compose geometry and color types go through custom serializers under fixed protobuf field
 * numbers.
 */
package com.telmevel.nodegraph

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import com.telmevel.nodegraph.util.ColorSerializer
import com.telmevel.nodegraph.util.OffsetSerializer
import com.telmevel.nodegraph.util.SizeSerializer
import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Every field has a default, so a bare constructor call gives a new comment with a fresh
 * time-ordered v7 UUID, placed at the origin and sized 300 by 200.
 */
@Serializable
public data class CommentData(
    @ProtoNumber(1) val id: Uuid = Uuid.generateV7(),
    @ProtoNumber(2) val title: String = "Comment",
    @ProtoNumber(3) val body: String = "",
    @Serializable(with = ColorSerializer::class)
    @ProtoNumber(4) val color: Color = Color(0x5588D66CL),
    @Serializable(with = OffsetSerializer::class)
    @ProtoNumber(5) val position: Offset = Offset.Zero,
    @Serializable(with = SizeSerializer::class)
    @ProtoNumber(6) val size: Size = Size(300f, 200f),
)
