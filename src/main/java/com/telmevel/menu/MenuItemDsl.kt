package com.telmevel.menu

/**
 * DSL marker that restricts the scope of `MenuItemBuilder` to prevent calling
 * nested builder functions in the incorrect order or context.
 */
@DslMarker
annotation class MenuItemDsl
