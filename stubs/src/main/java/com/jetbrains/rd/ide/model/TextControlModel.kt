// Stand-in for the host protocol model: the model of one text control (an editor shown by the client).
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class TextControlModel {
  /** The breadcrumbs session of this text control, if one is running. */
  val crumbsSessionProperty: Property<CrumbSession?> = Property(null)

  /** The crumbs the host computed for the last session. */
  val crumbs: Property<List<RdCrumbModel>> = Property(emptyList())

  /** Whether the host has breadcrumbs for this text control's file. */
  val crumbsAvailable: Property<Boolean> = Property(false)
}
