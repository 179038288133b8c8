// Stand-in for the host platform's Kotlin getter of the application.
@file:JvmName("ApplicationGetterKt")
package com.intellij.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager

fun getApplication(): Application = ApplicationManager.getApplication()
