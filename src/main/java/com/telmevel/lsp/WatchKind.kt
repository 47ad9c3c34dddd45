package com.telmevel.lsp

/**
 * Bit flags for the kinds of file system events a watcher is interested in.
 */
public object WatchKind {
    /**
     * Interested in create events
     */
    public const val Create: Int = 1

    /**
     * Interested in change events
     */
    public const val Change: Int = 2

    /**
     * Interested in delete events
     */
    public const val Delete: Int = 4
}
