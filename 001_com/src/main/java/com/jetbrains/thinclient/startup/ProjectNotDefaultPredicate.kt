/*
 * Stateless predicate accepting every project not equal, by equals, to p.d.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.rd.platform.codeWithMe.v.d
import com.jetbrains.rd.platform.codeWithMe.v.p

private object ProjectNotDefaultPredicate : (d) -> Boolean {
  override fun invoke(project: d): Boolean = project != p.d
}
