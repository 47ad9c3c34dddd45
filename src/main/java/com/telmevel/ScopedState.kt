package com.telmevel

/**
 * A piece of app state that the application keeps in its component's container.
 */
interface ScopedState
