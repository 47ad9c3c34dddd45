/*
 * Pairs a worktree id with a settings path, compared by both fields.
 */
package com.telmevel.settings

import okio.Path

data class SettingsLocation(
    val worktreeId: WorktreeId,
    val path: Path,
)
