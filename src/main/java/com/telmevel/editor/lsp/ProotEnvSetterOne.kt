/*
 * Copies the proot environment variables into a process environment map, overwriting any entries
 * with the same keys.
 */
package com.telmevel.editor.lsp

import com.telmevel.core.process.prootEnvVars

object ProotEnvSetterOne : (MutableMap<String, String>) -> Unit {
    override fun invoke(environment: MutableMap<String, String>) {
        environment.putAll(prootEnvVars())
    }
}
