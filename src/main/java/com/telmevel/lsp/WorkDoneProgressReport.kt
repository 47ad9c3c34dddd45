package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty report is valid. UInt rules out negative percentages
 * but not values above 100.
 */
@Serializable
data class WorkDoneProgressReport(
    /**
     *
     * Controls enablement state of a cancel button.
     *
     * Clients that don't support cancellation or don't support controlling the button's
     * enablement state are allowed to ignore the property.
     */
    var cancellable: Boolean? = null,

    /**
     * Optional, more detailed associated progress message. Contains
     * complementary information to the `title`.
     *
     * Examples: "3/25 files", "project/src/module2", "node_modules/some_dep".
     * If unset, the previous progress message (if any) is still valid.
     */
    var message: String? = null,

    /**
     *
     * Optional progress percentage to display (value 100 is considered 100%).
     * If not provided infinite progress is assumed and clients are allowed
     * to ignore the `percentage` value in subsequent in report notifications.
     *
     * The value should be steadily rising. Clients are free to ignore values
     * that are not following this rule. The value range is [0, 100].
     */
    var percentage: UInt? = null,
) : WorkDoneProgressNotification {
    /**
     * Always Report, so a receiver can tell this payload from other progress notifications.
     * kotlinx.serialization omits values equal to their default unless encodeDefaults is enabled.
     */
    override val kind: WorkDoneProgressKind = WorkDoneProgressKind.Report
}
