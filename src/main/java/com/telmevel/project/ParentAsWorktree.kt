package com.telmevel.project

import com.telmevel.core.file.KxFile

/**
 * The worktree a file opened on its own belongs to: its folder, or the file itself at the root.
 */
fun KxFile.parentAsWorktreeOrSelf(): Worktree = Worktree(parentFile ?: this)
