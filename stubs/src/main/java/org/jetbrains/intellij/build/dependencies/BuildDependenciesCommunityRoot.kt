// Stand-in for the build-dependencies helper: the root directory of the community sources.
package org.jetbrains.intellij.build.dependencies

import java.nio.file.Path

class BuildDependenciesCommunityRoot(val communityRoot: Path)
