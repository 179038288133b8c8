// Stand-in for the host client framework's function: the platform's code vision position for the host's.
@file:JvmName("CodeVisionModelsKt")
package com.jetbrains.rdclient.codeVision

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.jetbrains.rd.ide.model.RdCodeVisionAnchorKind

fun RdCodeVisionAnchorKind.toIdeaModel(): CodeVisionAnchorKind = CodeVisionAnchorKind.valueOf(name)
