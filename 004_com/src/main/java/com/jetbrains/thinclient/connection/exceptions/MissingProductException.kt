package com.jetbrains.thinclient.connection.exceptions

import com.intellij.platform.split.connection.v.a

/** The client knows no licensing descriptor for the host's product. */
class MissingProductException(val product: a) : Exception("no licensing descriptor for the product $product")
