package com.telmevel.ui.page.extension

/**
 * Both endpoints are compile-time constants, so changing them requires a rebuild.
 */
private const val STORE_INDEX_URL = "https://store.example/extensions/index.json"

private const val WORKER_PUBLISH_URL = "https://publish.example"
