package com.telmevel.core.extension

/**
 * Filter Modes For Extensions
 */
enum class ExtensionFilter {
    /**
     * Exclude Any Filtering For Extension Results
     */
    All,

    /**
     * Only Show The Installed Extensions
     */
    Installed,

    /**
     * Exclude Installed Results
     */
    NotInstalled
}
