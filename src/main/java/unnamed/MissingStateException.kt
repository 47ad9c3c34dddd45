package unnamed

import kotlin.reflect.KType

/**
 * No state of [type] is held by the application's component.
 */
class MissingStateException(message: String, val type: KType, cause: Throwable) : IllegalStateException(message, cause)
