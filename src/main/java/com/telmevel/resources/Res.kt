package com.telmevel.resources

/**
 * Receiver of the generated accessors in this package (`Res.string.about`, `Res.font.Lilex_Bold`, ...).
 * The files they read are packaged as assets under composeResources/com.telmevel.resources/.
 */
public object Res {
    public object drawable

    public object string

    public object plurals

    public object font
}
