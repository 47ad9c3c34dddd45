package unnamed

import com.telmevel.Navigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a navigator's navigateBack (kind 5), as MainActivity passes it on as the
 * back action.
 */
class FunctionReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        return (boundReceiver as Navigator).navigateBack()
    }
}
