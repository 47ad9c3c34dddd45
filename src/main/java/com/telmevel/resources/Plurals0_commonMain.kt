/*
 * Declares one plural string resource whose item lives in the shared strings.commonMain.cvr file,
 * and registers it under its bare name in a caller-supplied map.
 */
package com.telmevel.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/com.telmevel.resources/"

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val extensionAuthorLabelResource: PluralStringResource by lazy {
      // The id adds a plurals: prefix to the key, which is passed separately as the second
      // argument.
      PluralStringResource("plurals:extension_author_label", "extension_author_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 78),
      ))
    }

public val Res.plurals.extension_author_label: PluralStringResource
  get() = extensionAuthorLabelResource

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("extension_author_label", Res.plurals.extension_author_label)
}
