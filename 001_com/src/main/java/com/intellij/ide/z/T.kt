package com.intellij.ide.z

import kotlinx.coroutines.CoroutineScope

/** Something that runs work in a coroutine scope: [z] gives the scope, [z_3] starts the work. */
interface T {
  fun z(): CoroutineScope

  fun z_3()
}
