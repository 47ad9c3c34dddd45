/*
 * Lists the two toast lengths that showToast maps to Android constants.
 */
package com.telmevel.core.platform

enum class ToastDuration {
    Short,
    Long
}
