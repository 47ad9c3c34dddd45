/*
 * Declares three drawable resources, each built lazily from one ResourceItem that points at a file
 * under this module's composeResources directory, and exposes them as properties of Res.drawable.
 * The collector function then registers all three in a caller-supplied map under their bare names.
 */
package com.telmevel.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix joined to each item path, so the klyx_logo item resolves to
 * composeResources/com.telmevel.resources/drawable/klyx-logo.png.
 */
private const val MD: String = "composeResources/com.telmevel.resources/"

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val composeMultiplatformResource: DrawableResource by lazy {
      // The resource id carries a drawable: prefix, while the collector's map key below does not.
      DrawableResource("drawable:compose_multiplatform", setOf(
        ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
      ))
    }

public val Res.drawable.compose_multiplatform: DrawableResource
  get() = composeMultiplatformResource

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val klyxLogoResource: DrawableResource by lazy {
      DrawableResource("drawable:klyx_logo", setOf(
        ResourceItem(setOf(), "${MD}drawable/klyx-logo.png", -1, -1),
      ))
    }

public val Res.drawable.klyx_logo: DrawableResource
  get() = klyxLogoResource

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val klyxTransparentResource: DrawableResource by lazy {
      DrawableResource("drawable:klyx_transparent", setOf(
        ResourceItem(setOf(), "${MD}drawable/klyx-transparent.png", -1, -1),
      ))
    }

public val Res.drawable.klyx_transparent: DrawableResource
  get() = klyxTransparentResource

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys omit the drawable: prefix, and put replaces any entry already stored under the same key.
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("klyx_logo", Res.drawable.klyx_logo)
  map.put("klyx_transparent", Res.drawable.klyx_transparent)
}
