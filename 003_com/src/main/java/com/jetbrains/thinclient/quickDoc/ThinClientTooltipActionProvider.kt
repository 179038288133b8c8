package com.jetbrains.thinclient.quickDoc

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/** Provides the tooltip action of the thin client; each tooltip request gets a new lifetime that ends the previous one's. */
class ThinClientTooltipActionProvider(parentLifetime: Lifetime = Lifetime.Eternal) {
  val currentLifetime: SequentialLifetimes = SequentialLifetimes(parentLifetime)
}
