package com.telmevel.icons

/**
 * Receiver of the app's icons: `Icons.Water`, `Icons.add`, ... Each icon is an extension property
 * in this package, built in its own file or handed on to the Material icon set.
 */
object Icons
