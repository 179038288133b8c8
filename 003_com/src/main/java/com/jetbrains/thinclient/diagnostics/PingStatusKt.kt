/*
 * Maps each ping status case onto the metrics status of the same severity.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus

/**
 * This when expression has no else branch, so the compiler requires it to cover every Status case.
 */
internal fun PingStatus.Companion.Status.toMetricsStatus(): MetricsStatus = when (this) {
    is PingStatus.Companion.Status.Normal -> MetricsStatus.NORMAL
    is PingStatus.Companion.Status.Warning -> MetricsStatus.WARNING
    is PingStatus.Companion.Status.Danger -> MetricsStatus.DANGER
}
