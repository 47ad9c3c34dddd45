package com.telmevel.menu

/**
 * DSL marker that restricts the scope of `MenuBuilder` to prevent calling
 * nested builder functions in the incorrect order or context.
 */
@DslMarker
annotation class MenuBuilderDsl
