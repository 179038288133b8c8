package com.intellij.ide.coroutines;

/** Where the build's licensing data comes from (the product, its assets). */
public class BuildInfoSource {
}
