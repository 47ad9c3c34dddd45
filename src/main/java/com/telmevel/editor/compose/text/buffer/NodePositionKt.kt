/*
 * Shared position on nullTreeNode with zero remainder and zero start offset.
 */
package com.telmevel.editor.compose.text.buffer

internal val NullNodePosition = NodePosition(nullTreeNode, 0, 0)
