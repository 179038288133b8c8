package com.intellij.ide.session;

/** Access to the stored licensing assets of a build. */
public class AssetAccess {
}
