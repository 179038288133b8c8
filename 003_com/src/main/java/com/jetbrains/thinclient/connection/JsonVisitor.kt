package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** How many thin client hosts are being prepared or shown right now. */
internal val thinClientHostsCount: AtomicInteger = AtomicInteger()

/** A solution the host has open, by its session id. */
data class ThinClientHandle(val sessionId: String)

/** The structure of a solution, as loaded from the host. */
class StructureOverview(val items: List<String>)

/** A prepared structure of a solution on the host; [load] reads it. */
interface StructureHandle {
  suspend fun load(): StructureOverview
}

/** Prepares the structure of a solution on the host. */
fun interface StructureHost {
  /** @throws java.io.IOException when the host cannot prepare it */
  suspend fun prepare(sessionId: String): StructureHandle
}

/** Keeps the host's structure of a solution in sync with the client for as long as a lifetime lives. */
fun interface StructureBridge {
  suspend fun start(lifetime: Lifetime, path: String, sessionId: String)
}

/** The structure view of one solution. */
class StructureViewModel(
  val lifetime: Lifetime,
  val source: String,
  val overview: StructureOverview,
  val handle: StructureHandle,
  val sessionId: String,
)

/** The structure views shown, by solution path. */
class StructureViews {
  private val views = ConcurrentHashMap<String, StructureViewModel>()

  fun add(path: String, model: StructureViewModel) {
    views[path] = model
  }

  fun remove(path: String) {
    views.remove(path)
  }

  operator fun get(path: String): StructureViewModel? = views[path]
}

/** The solutions the host has open, by path. */
class SolutionModel {
  val solutions: ViewableMap<String, ThinClientHandle> = ViewableMap()
}

/**
 * The solution structures a client reads from one [source]: it watches the host's solutions ([solutionModel]),
 * prepares and loads each one's structure through [thinClientHost], keeps them in [structureViews] and keeps each
 * in sync through [bridge].
 */
class JsonVisitor(val source: String, val thinClientHost: StructureHost, val bridge: StructureBridge) {
  val solutionModel: SolutionModel = SolutionModel()
  val structureViews: StructureViews = StructureViews()
}
