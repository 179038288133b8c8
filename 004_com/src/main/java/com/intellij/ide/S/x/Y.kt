package com.intellij.ide.S.x

import com.intellij.ide.S.t
import com.intellij.openapi.project.Project
import com.intellij.platform.split.connection.v.V
import com.intellij.ui.LicensingFacade
import java.io.File
import java.util.concurrent.CompletableFuture

/** A licensed session of the platform product itself, with the product's plug-ins as reported by the host. */
class Y(
  platformDescriptor: t,
  val productPlugins: List<V>,
  val variantKey: Long,
  val productCode: String,
  val productName: String,
  val buildNumber: String,
  plugins: List<com.intellij.ide.S.K.S>,
  flsUrl: String,
  project: CompletableFuture<Project>,
  onLicenseChecked: (Project, Boolean) -> Unit,
  onLicensingFacadeChanged: (Project, LicensingFacade) -> Unit,
  configDir: File,
) : S(platformDescriptor, plugins, flsUrl, project, onLicenseChecked, onLicensingFacadeChanged, configDir)
