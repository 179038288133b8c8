package com.intellij.ide.S.x

import com.intellij.ide.S.t
import com.intellij.openapi.project.Project
import com.intellij.ui.LicensingFacade
import java.io.File
import java.util.concurrent.CompletableFuture

/** A licensed session of a product variant that is a plug-in of the platform product. */
class K(
  platformDescriptor: t,
  val productCode: String,
  val productName: String,
  plugins: List<com.intellij.ide.S.K.S>,
  flsUrl: String,
  project: CompletableFuture<Project>,
  val variantKey: Long,
  onLicenseChecked: (Project, Boolean) -> Unit,
  onLicensingFacadeChanged: (Project, LicensingFacade) -> Unit,
  configDir: File,
) : S(platformDescriptor, plugins, flsUrl, project, onLicenseChecked, onLicensingFacadeChanged, configDir)
