package com.telmevel.core.res

/**
 * Receiver of the generated accessors in this package (`Res.string.back`, ...). The strings file
 * they read is packaged as an asset under composeResources/com.telmevel.core.res/.
 */
public object Res {
    public object string
}
