/*
 * Serializable list of worktrees, with emptiness checks forwarded to that list.
 */
package com.telmevel.project

import kotlinx.serialization.Serializable

@Serializable
data class Project(
    val worktrees: List<Worktree>
) {
    val isEmpty get() = worktrees.isEmpty()
    val isNotEmpty get() = worktrees.isNotEmpty()
}
