/*
 * Signals a failed custom type registration caused by a star projection, keeping the underlying
 * cause.
 */
package com.telmevel.nodegraph

public class InvalidTypeArgumentException internal constructor(typeName: String, cause: Throwable) :
    NodeGraphException("Failed to register custom type '$typeName'. Star projections are not allowed.", cause)
