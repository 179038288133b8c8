// Stand-in for the host rd platform's function form of the project lifetime accessor.
@file:JvmName("ProjectLifetimeFunctionsKt")
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime

fun Project.getLifetime(): Lifetime = lifetime
