package com.intellij.platform.split.connection.v.v

/** A size limit of the session tuning (for example a buffer size in bytes). */
class x(@Volatile var limit: Int)
