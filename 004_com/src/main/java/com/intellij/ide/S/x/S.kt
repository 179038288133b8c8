package com.intellij.ide.S.x

import com.intellij.ide.S.t
import com.intellij.openapi.project.Project
import com.intellij.ui.LicensingFacade
import java.io.File
import java.util.concurrent.CompletableFuture

/**
 * What a licensed client session needs: the product and plug-in descriptors, the licence server's URL,
 * the project to report to, what to do with a licence check's result and with a new licensing state,
 * and the configuration folder.
 */
abstract class S(
  val platformDescriptor: t,
  val plugins: List<com.intellij.ide.S.K.S>,
  val flsUrl: String,
  val project: CompletableFuture<Project>,
  val onLicenseChecked: (Project, Boolean) -> Unit,
  val onLicensingFacadeChanged: (Project, LicensingFacade) -> Unit,
  val configDir: File,
)
