// Stand-in for the host rd library's helper: a readable dump of a model.
@file:JvmName("PrintToStringKt")
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
