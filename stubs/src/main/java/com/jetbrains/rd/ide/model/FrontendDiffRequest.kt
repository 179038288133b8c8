// Stand-in for the host client framework's class: a two-side diff of host files shown in the client: its host model, the editors of both
// sides and the ranges that differ.
package com.jetbrains.rd.ide.model

import com.intellij.diff.requests.DiffRequest
import com.intellij.diff.util.Range
import com.intellij.openapi.editor.Editor

class FrontendDiffRequest(val model: FrontendDiffModel, val editor1: Editor, val editor2: Editor, val ranges: List<Range>) : DiffRequest()
