package com.jetbrains.thinclient.startup

/** The byte as text, as [ByteToTextMapper] gives it. */
internal fun Byte.byteToText(): CharSequence = ByteToTextMapper(this)
