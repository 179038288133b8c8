package com.jetbrains.thinclient.projectView.nodes

import com.intellij.openapi.vcs.FileStatus

/**
 * Maps a [FileStatus.id] string to the [FileStatus] instance held in each public
 * static field of [FileStatus].
 */
internal object ThinClientProjectViewNodeCompanionFileStatusMappingClosure : () -> Map<String, FileStatus> {
    override fun invoke(): Map<String, FileStatus> {
        return FileStatus::class.java.fields
            .mapNotNull { field -> field.get(null) }
            .filterIsInstance<FileStatus>()
            .associateBy { status -> status.id }
    }
}
