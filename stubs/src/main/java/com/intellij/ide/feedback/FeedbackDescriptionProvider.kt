// Stand-in for the host platform's extension: adds a part to the description of a feedback report the user sends.
package com.intellij.ide.feedback

import com.intellij.openapi.project.Project

interface FeedbackDescriptionProvider {
  /** The part to add for [project], or null to add none. */
  suspend fun getDescription(project: Project?): String?
}
