// Stand-in for the host platform's helper: the address of a client file as the host knows it.
@file:JvmName("RemoteFileAddressesKt")
package com.jetbrains.rdserver.clipboard

/** "client://" followed by the path with forward slashes. */
fun String.toRemoteFileAddress(): String = "client://" + replace('\\', '/')
