// Stand-in for the host platform's extension: a diff tool that makes the viewer of the diff requests it can show.
package com.intellij.diff

import com.intellij.diff.requests.DiffRequest

interface FrameDiffTool {
  fun canShow(request: DiffRequest): Boolean

  fun createComponent(request: DiffRequest): DiffViewer

  /** A viewer of one diff request. */
  interface DiffViewer
}
