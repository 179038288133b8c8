package com.jetbrains.thinclient.errors.remote

/** A failure the host reported, with the text to show the user. */
open class RemoteDevException(private val text: String, cause: Throwable? = null) : Exception(text, cause) {
  fun errorText(): String = text
}
