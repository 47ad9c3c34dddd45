/*
 * Holds a single shared composable lambda for box content.
 */
package com.telmevel.filetree

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ContainedLoadingIndicator
import androidx.compose.runtime.Composable

/**
 * Composable singleton lambdas for FileTree content.
 */
internal object ComposableSingletons {
    /**
     * Created once with the object, so every caller reuses this same lambda instance.
     */
    val lambda_508131411: @Composable (BoxScope.() -> Unit) = { ContainedLoadingIndicator() }
}
